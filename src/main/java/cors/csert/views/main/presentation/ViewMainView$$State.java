/*
 * Records each ViewMainView call as a command in mViewCommands and forwards the call to the
 * attached views, so calls made while no view is attached are kept for replay. The four command
 * classes store the call's arguments and repeat the call in apply.
 */
package cors.csert.views.main.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Iterator;

/**
 * Stands in for ViewMainView: each BaseView call becomes a command, goes to beforeApply, reaches
 * every view in mViews, then goes to afterApply.
 */
public class ViewMainView$$State extends MvpViewState<ViewMainView> implements ViewMainView {


    // BaseView
    @Override
    public void showError(String message) {
        // One command object is made per call, and beforeApply queues it under its strategy before
        // any view sees it.
        ViewMainView$$State.ShowErrorMessageCommand showMessageCommand = new ViewMainView$$State.ShowErrorMessageCommand(message);
        this.mViewCommands.beforeApply(showMessageCommand);
        // With mViews null or empty, no view is called and only beforeApply receives the command.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ViewMainView view = (ViewMainView) iterator.next();
                view.showError(message);
            }

            // afterApply runs only after every attached view has received the call.
            this.mViewCommands.afterApply(showMessageCommand);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Shares the showError tag with the message command but is a separate class, holding the
        // Throwable.
        ViewMainView$$State.ShowErrorThrowableCommand showErrorCommand = new ViewMainView$$State.ShowErrorThrowableCommand(throwable);
        this.mViewCommands.beforeApply(showErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ViewMainView view = (ViewMainView) iterator.next();
                view.showError(throwable);
            }

            this.mViewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showProgress() {
        ViewMainView$$State.ShowProgressCommand showProgressCommand = new ViewMainView$$State.ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ViewMainView view = (ViewMainView) iterator.next();
                view.showProgress();
            }

            this.mViewCommands.afterApply(showProgressCommand);
        }
    }

    @Override
    public void hideProgress() {
        ViewMainView$$State.HideProgressCommand hideProgressCommand = new ViewMainView$$State.HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ViewMainView view = (ViewMainView) iterator.next();
                view.hideProgress();
            }

            this.mViewCommands.afterApply(hideProgressCommand);
        }
    }


    public class ShowErrorMessageCommand extends ViewCommand<ViewMainView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // AddToEndSingleStrategy keeps at most one queued command of this class, so a newer
            // error replaces the older one a returning view would be shown.
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ViewMainView view) {
            // Replays the stored message onto a view, as when a view attaches after the call was
            // made.
            view.showError(this.message);
        }
    }


    public class ShowErrorThrowableCommand extends ViewCommand<ViewMainView> {
        public final Throwable throwable;

        ShowErrorThrowableCommand(Throwable throwable) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ViewMainView view) {
            // Reissues the saved Throwable to the given view.
            view.showError(this.throwable);
        }
    }


    public class ShowProgressCommand extends ViewCommand<ViewMainView> {
        /**
         * Stores no arguments; replay simply repeats the call.
         */
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ViewMainView view) {
            view.showProgress();
        }
    }


    public class HideProgressCommand extends ViewCommand<ViewMainView> {
        HideProgressCommand() {
            // Being its own class, this command is tracked in the queue apart from
            // ShowProgressCommand.
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ViewMainView view) {
            view.hideProgress();
        }
    }

}
