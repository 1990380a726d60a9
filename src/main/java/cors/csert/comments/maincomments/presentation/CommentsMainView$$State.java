/*
 * Moxy view state for CommentsMainView: records each showBalance call as a command and forwards it
 * to attached views.
 */
package cors.csert.comments.maincomments.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class CommentsMainView$$State extends MvpViewState<CommentsMainView> implements CommentsMainView {
    public class ShowBalanceCommand extends ViewCommand<CommentsMainView> {
        public final double balance;

        ShowBalanceCommand(double balance) {
            // AddToEndStrategy appends every command to the history, so views attached later
            // replay each balance in order.
            super("showBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(CommentsMainView mViewCommand) {
            mViewCommand.showBalance(balance);
        }
    }

    @Override
    public void showBalance(double balance) {
        ShowBalanceCommand command = new ShowBalanceCommand(balance);
        mViewCommands.beforeApply(command);

        // With no views attached, beforeApply still records the command but afterApply is skipped.
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (CommentsMainView v : this.mViews) {
            v.showBalance(balance);
        }

        mViewCommands.afterApply(command);
    }
}
