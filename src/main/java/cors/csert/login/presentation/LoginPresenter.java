package cors.csert.login.presentation;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.login.di.LoginModule;
import cors.csert.login.model.LoginRepository;

/**
 * Stores the signed-in state once the sign-in page has left the youtube.com cookie.
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    LoginRepository repository;

    public LoginPresenter() {
        App.getInstance().provideLoginComponent(new LoginModule()).injectPresenter(this);
    }

    public void login() {
        repository.setLoggedIn(true);
        getViewState().loginOk();
    }
}
