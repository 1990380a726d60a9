package cors.csert.init.di;

/**
 * Has no members. InitSearchPresenter passes a new one to App.provideInitSearchComponent to get
 * the component that injects it.
 */
public class InitSearchModule {
}
