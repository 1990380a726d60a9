/*
 * Writes LoginPresenter's package-visible repository field directly, so both classes must stay in
 * one package.
 */
package cors.csert.login.presentation;

import cors.csert.login.model.LoginRepository;

public final class LoginPresenterInjector {

    public static void injectRepository(LoginPresenter presenter, LoginRepository repository) {
        presenter.repository = repository;
    }
}
