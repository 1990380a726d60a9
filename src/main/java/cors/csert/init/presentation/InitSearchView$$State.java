package cors.csert.init.presentation;

/**
 * Uses the same pattern as ExchangeView$$State: each call becomes a command that goes to a.a, then
 * to every view in b, then to a.b.
 */
public class InitSearchView$$State extends com.arellomobile.mvp.b.a_2<InitSearchView> implements InitSearchView {

    @Override
    public void initAppOk(int i) {
        InitAppOkCommand initAppOkCommand = new InitAppOkCommand(i);
        this.a.a(initAppOkCommand);
        // With no attached views, only a.a gets the command and a.b is skipped.
        if (this.b != null && !this.b.isEmpty()) {
            for (InitSearchView initAppOk : this.b) {
                initAppOk.initAppOk(i);
            }
            this.a.b(initAppOkCommand);
        }
    }

    @Override
    public void showError(String str) {
        ShowErrorStringCommand showErrorStringCommand = new ShowErrorStringCommand(str);
        this.a.a(showErrorStringCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (InitSearchView showError : this.b) {
                showError.showError(str);
            }
            this.a.b(showErrorStringCommand);
        }
    }

    @Override
    public void showError(Throwable th) {
        ShowErrorThrowableCommand showErrorThrowableCommand = new ShowErrorThrowableCommand(th);
        this.a.a(showErrorThrowableCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (InitSearchView showError : this.b) {
                showError.showError(th);
            }
            this.a.b(showErrorThrowableCommand);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.a.a(showProgressCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (InitSearchView showProgress : this.b) {
                showProgress.showProgress();
            }
            this.a.b(showProgressCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.a.a(hideProgressCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (InitSearchView hideProgress : this.b) {
                hideProgress.hideProgress();
            }
            this.a.b(hideProgressCommand);
        }
    }


    /**
     * initAppOk passes b_2, while showError, showProgress and hideProgress pass a_2.
     */
    public class InitAppOkCommand extends com.arellomobile.mvp.b.b_2<InitSearchView> {
        public final int initResult;

        InitAppOkCommand(int i) {
            super("initAppOk", com.arellomobile.mvp.b.a.b_2.class);
            this.initResult = i;
        }

        @Override
        public void a(InitSearchView initSearchView) {
            initSearchView.initAppOk(this.initResult);
        }
    }


    /**
     * The String and Throwable overloads share the name "showError" but are separate command
     * classes with separate payloads.
     */
    public class ShowErrorStringCommand extends com.arellomobile.mvp.b.b_2<InitSearchView> {
        public final String message;

        ShowErrorStringCommand(String str) {
            super("showError", com.arellomobile.mvp.b.a.a_2.class);
            this.message = str;
        }

        @Override
        public void a(InitSearchView initSearchView) {
            initSearchView.showError(this.message);
        }
    }


    public class ShowErrorThrowableCommand extends com.arellomobile.mvp.b.b_2<InitSearchView> {
        public final Throwable error;

        ShowErrorThrowableCommand(Throwable th) {
            super("showError", com.arellomobile.mvp.b.a.a_2.class);
            this.error = th;
        }

        @Override
        public void a(InitSearchView initSearchView) {
            initSearchView.showError(this.error);
        }
    }


    /**
     * showProgress and hideProgress are two commands with distinct names, not one command with a
     * flag.
     */
    public class ShowProgressCommand extends com.arellomobile.mvp.b.b_2<InitSearchView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(InitSearchView initSearchView) {
            initSearchView.showProgress();
        }
    }


    public class HideProgressCommand extends com.arellomobile.mvp.b.b_2<InitSearchView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(InitSearchView initSearchView) {
            initSearchView.hideProgress();
        }
    }
}
