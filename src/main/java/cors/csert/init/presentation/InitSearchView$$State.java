/*
 * Turns each InitSearchView call into a stored Moxy command and forwards it to the attached views,
 * so the init screen's state can be replayed to a view that attaches after the call. initAppOk is
 * queued once for every call. The error and progress commands replace any earlier command of their
 * own kind, which keeps the replay short. The nested command classes keep the arguments and call
 * the matching view method in apply().
 */
package cors.csert.init.presentation;

/**
 * Uses the same pattern as ExchangeView$$State: each call becomes a command that goes to
 * beforeApply, then to every view in mViews, then to afterApply.
 */
public class InitSearchView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<InitSearchView> implements InitSearchView {

    /**
     * The int result is kept in InitAppOkCommand and stays queued under AddToEndStrategy, so a
     * view that attaches after init has finished still receives it.
     */
    @Override
    public void initAppOk(int i) {
        InitAppOkCommand initAppOkCommand = new InitAppOkCommand(i);
        this.mViewCommands.beforeApply(initAppOkCommand);
        // With no attached views, only beforeApply gets the command and afterApply is skipped.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (InitSearchView initAppOk : this.mViews) {
                initAppOk.initAppOk(i);
            }
            this.mViewCommands.afterApply(initAppOkCommand);
        }
    }

    /**
     * A String error replaces an earlier queued ShowErrorStringCommand, so only the newest message
     * is replayed.
     */
    @Override
    public void showError(String str) {
        ShowErrorStringCommand showErrorStringCommand = new ShowErrorStringCommand(str);
        this.mViewCommands.beforeApply(showErrorStringCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (InitSearchView showError : this.mViews) {
                showError.showError(str);
            }
            this.mViewCommands.afterApply(showErrorStringCommand);
        }
    }

    /**
     * Same tag as the String overload but a separate command class, so a String error and a
     * Throwable error can both be queued.
     */
    @Override
    public void showError(Throwable th) {
        ShowErrorThrowableCommand showErrorThrowableCommand = new ShowErrorThrowableCommand(th);
        this.mViewCommands.beforeApply(showErrorThrowableCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (InitSearchView showError : this.mViews) {
                showError.showError(th);
            }
            this.mViewCommands.afterApply(showErrorThrowableCommand);
        }
    }

    /**
     * Repeated calls, like the two in InitSearchPresenter.initApp, leave a single queued
     * ShowProgressCommand.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (InitSearchView showProgress : this.mViews) {
                showProgress.showProgress();
            }
            this.mViewCommands.afterApply(showProgressCommand);
        }
    }

    /**
     * With one show and one hide queued, replay follows their order in the queue; after
     * showProgress and then hideProgress, a new view ends with progress hidden.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (InitSearchView hideProgress : this.mViews) {
                hideProgress.hideProgress();
            }
            this.mViewCommands.afterApply(hideProgressCommand);
        }
    }


    /**
     * initAppOk passes AddToEndStrategy, while showError, showProgress and hideProgress pass
     * AddToEndSingleStrategy.
     */
    public class InitAppOkCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InitSearchView> {
        /**
         * Whatever int the presenter received; SearchActivity treats 1 differently from every
         * other value.
         */
        public final int initResult;

        InitAppOkCommand(int i) {
            super("initAppOk", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.initResult = i;
        }

        @Override
        public void apply(InitSearchView initSearchView) {
            initSearchView.initAppOk(this.initResult);
        }
    }


    public class ShowErrorStringCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InitSearchView> {
        /**
         * Passed to the view without any check, so a null message is forwarded as null.
         */
        public final String message;

        ShowErrorStringCommand(String str) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(InitSearchView initSearchView) {
            initSearchView.showError(this.message);
        }
    }


    public class ShowErrorThrowableCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InitSearchView> {
        /**
         * Kept as the object itself, so the view can build its own message from it.
         */
        public final Throwable error;

        ShowErrorThrowableCommand(Throwable th) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(InitSearchView initSearchView) {
            initSearchView.showError(this.error);
        }
    }


    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InitSearchView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InitSearchView initSearchView) {
            initSearchView.showProgress();
        }
    }


    public class HideProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InitSearchView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InitSearchView initSearchView) {
            initSearchView.hideProgress();
        }
    }
}
