package cors.csert.subcribers.mainsubscribers.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Iterator;

/**
 * Stands in for the real views: each call is wrapped in a command, handed to beforeApply, forwarded
 * to every view in mViews, then handed to afterApply.
 */
public class MainSubscribersView$$State extends MvpViewState<MainSubscribersView> implements MainSubscribersView {

    @Override
    public void showBalance(double balance) {
        // The same command instance goes to beforeApply before the loop and to afterApply after it,
        // so both calls must use this one object.
        MainSubscribersView$$State.ShowBalanceCommand showBalanceCommand = new MainSubscribersView$$State.ShowBalanceCommand(balance);
        this.mViewCommands.beforeApply(showBalanceCommand);
        // When mViews is null or empty, no view is called and afterApply is skipped; only
        // beforeApply sees the command.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MainSubscribersView view = (MainSubscribersView)iterator.next();
                view.showBalance(balance);
            }

            this.mViewCommands.afterApply(showBalanceCommand);
        }
    }

    /**
     * Keeps the balance so that apply can pass the same value to whichever view it is given.
     */
    public class ShowBalanceCommand extends ViewCommand<MainSubscribersView> {
        public final double balance;

        ShowBalanceCommand(double balance) {
            // The "showBalance" tag and the class passed here form the identity the base
            // ViewCommand receives, so changing either changes how the command is treated.
            super("showBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(MainSubscribersView view) {
            view.showBalance(this.balance);
        }
    }
}
