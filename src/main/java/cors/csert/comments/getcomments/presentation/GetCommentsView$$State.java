/*
 * Sits between the presenter and its attached views. Each method wraps the call in a command,
 * records it with beforeApply, forwards it to every attached view, then calls afterApply. Commands
 * are kept for views that attach later, according to each command's strategy. AddToEndSingle keeps
 * only the newest command with a given tag. AddToEnd appends every call. For example, showProgress
 * followed by hideProgress keeps both, with hide last, so a reattached view ends with the spinner
 * hidden.
 */
package cors.csert.comments.getcomments.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class GetCommentsView$$State extends MvpViewState<GetCommentsView> implements GetCommentsView {

    @Override
    public void showError(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        // afterApply runs only when at least one view received the call.
        if (mViews != null && !mViews.isEmpty()) {
            for (GetCommentsView viewCommand : mViews) {
                viewCommand.showError(message);
            }
            mViewCommands.afterApply(showMessageCommand);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(e);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (GetCommentsView viewCommand : mViews) {
                viewCommand.showError(e);
            }
            mViewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showComments(List<String> comments) {
        ShowCommentsCommand showCommentsCommand = new ShowCommentsCommand(comments);
        mViewCommands.beforeApply(showCommentsCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (GetCommentsView viewCommand : mViews) {
                viewCommand.showComments(comments);
            }
            mViewCommands.afterApply(showCommentsCommand);
        }
    }

    @Override
    public void buyOk(boolean item) {
        BuyResultCommand showBuyResult = new BuyResultCommand(item);
        mViewCommands.beforeApply(showBuyResult);

        if (mViews != null && !mViews.isEmpty()) {
            for (GetCommentsView viewCommand : mViews) {
                viewCommand.buyOk(item);
            }
            mViewCommands.afterApply(showBuyResult);
        }
    }

    @Override
    public void balanceError() {
        BalanceErrorCommand showBuyError = new BalanceErrorCommand();
        mViewCommands.beforeApply(showBuyError);

        if (mViews != null && !mViews.isEmpty()) {
            for (GetCommentsView viewCommand : mViews) {
                viewCommand.balanceError();
            }
            mViewCommands.afterApply(showBuyError);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (GetCommentsView viewCommand : mViews) {
                viewCommand.showProgress();
            }
            mViewCommands.afterApply(showProgressCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews != null && !mViews.isEmpty()) {
            for (GetCommentsView viewCommand : mViews) {
                viewCommand.hideProgress();
            }
            mViewCommands.afterApply(hideProgressCommand);
        }
    }

    public class ShowMessageCommand extends ViewCommand<GetCommentsView> {
        public final String message;

        ShowMessageCommand(String message) {
            // Shares the "showError" tag with ShowErrorCommand, so the single strategy keeps only
            // the latest error of either kind.
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(GetCommentsView mvpView) {
            mvpView.showError(message);
        }
    }


    public class ShowErrorCommand extends ViewCommand<GetCommentsView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(GetCommentsView mvpView) {
            mvpView.showError(error);
        }
    }

    public class BuyResultCommand extends ViewCommand<GetCommentsView> {
        public final boolean success;

        BuyResultCommand(boolean item) {
            // AddToEnd keeps every purchase result in the queue.
            super("buyOk", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.success = item;
        }

        @Override
        public void apply(GetCommentsView mvpView) {
            mvpView.buyOk(success);
        }
    }


    public class ShowCommentsCommand extends ViewCommand<GetCommentsView> {
        public final List<String> comments;

        ShowCommentsCommand(List<String> comments) {
            // Every comment list shown is kept and replayed in order.
            super("showComments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.comments = comments;
        }

        @Override
        public void apply(GetCommentsView mvpView) {
            mvpView.showComments(comments);
        }
    }

    public class BalanceErrorCommand extends ViewCommand<GetCommentsView> {

        BalanceErrorCommand() {
            // AddToEnd keeps every balance error.
            super("balanceError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

        }

        @Override
        public void apply(GetCommentsView mvpView) {
            mvpView.balanceError();
        }
    }

    public class ShowProgressCommand extends ViewCommand<GetCommentsView> {

        ShowProgressCommand() {
            // Tagged apart from hideProgress, so the queue keeps the latest of each in call order.
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

        }

        @Override
        public void apply(GetCommentsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<GetCommentsView> {

        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

        }

        @Override
        public void apply(GetCommentsView mvpView) {
            mvpView.hideProgress();
        }
    }
}
