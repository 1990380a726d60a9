package cors.csert.login.di;

import cors.csert.login.presentation.LoginPresenter;

/**
 * Fills LoginPresenter's repository; LoginPresenter calls injectPresenter(this) in its constructor.
 */
public interface LoginInjector {
    void injectPresenter(LoginPresenter presenter);
}
