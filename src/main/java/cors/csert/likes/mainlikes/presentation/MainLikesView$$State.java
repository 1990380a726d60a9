package cors.csert.likes.mainlikes.presentation;

public class MainLikesView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<MainLikesView> implements MainLikesView {
                                                

    @Override
    public void showBalance(double likes) {
        // The command is built and handed over before any check for views. With nothing in mViews, the
        // method returns right after.
        ShowBalanceCommand showBalanceCommand = new ShowBalanceCommand(likes);
        mViewCommands.beforeApply(showBalanceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MainLikesView viewCommand : mViews) {
            viewCommand.showBalance(likes);
        }

        mViewCommands.afterApply(showBalanceCommand);
    }

    /**
     * Keeps the balance so it can be applied to a view later through apply(MainLikesView).
     */
    public class ShowBalanceCommand extends com.arellomobile.mvp.viewstate.ViewCommand<MainLikesView> {
        public final double likes;

        ShowBalanceCommand(double likes) {
            super("showBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.likes = likes;
        }

        @Override
        public void apply(MainLikesView mViewState) {
            mViewState.showBalance(likes);
        }
    }
}
