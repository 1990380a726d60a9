package cors.csert.login.di;

/**
 * Has no members. LoginPresenter passes a new one to App.provideLoginComponent.
 */
public class LoginModule {
}
