package cors.csert.login.presentation;

import cors.csert.base.BaseView;

public interface LoginView extends BaseView {

    /**
     * Called once the account is signed in; LoginActivity opens the likes section.
     */
    void loginOk();
}
