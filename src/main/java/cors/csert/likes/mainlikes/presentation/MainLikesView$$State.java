package cors.csert.likes.mainlikes.presentation;

public class MainLikesView$$State extends com.arellomobile.mvp.b.a_2<MainLikesView> implements MainLikesView {
                                                

    @Override
    public void showBalance(double likes) {
        // The command is built and handed over before any check for views. With nothing in b, the
        // method returns right after.
        ShowBalanceCommand showBalanceCommand = new ShowBalanceCommand(likes);
        a.a(showBalanceCommand);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (MainLikesView viewCommand : b) {
            viewCommand.showBalance(likes);
        }

        a.b(showBalanceCommand);
    }

    /**
     * Keeps the balance so it can be applied to a view later through a(MainLikesView).
     */
    public class ShowBalanceCommand extends com.arellomobile.mvp.b.b_2<MainLikesView> {
        public final double likes;

        ShowBalanceCommand(double likes) {
            super("showBalance", com.arellomobile.mvp.b.a.b_2.class);
            this.likes = likes;
        }

        @Override
        public void a(MainLikesView mViewState) {
            mViewState.showBalance(likes);
        }
    }
}
