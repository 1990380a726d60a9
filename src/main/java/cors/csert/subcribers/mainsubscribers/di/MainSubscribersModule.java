package cors.csert.subcribers.mainsubscribers.di;

/**
 * The MainSubscribersPresenter constructor passes this to App.provideMainSubscribersComponent. It
 * declares no members.
 */
public class MainSubscribersModule {
}
