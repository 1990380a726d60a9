package cors.csert.subcribers.mainsubscribers.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Iterator;

/**
 * Stands in for the real views: each call is wrapped in a command, handed to this.a.a, forwarded
 * to every view in this.b, then handed to this.a.b.
 */
public class MainSubscribersView$$State extends MvpViewState<MainSubscribersView> implements MainSubscribersView {

    @Override
    public void showBalance(double balance) {
        // The same command instance goes to this.a.a before the loop and to this.a.b after it, so
        // both calls must use this one object.
        MainSubscribersView$$State.ShowBalanceCommand showBalanceCommand = new MainSubscribersView$$State.ShowBalanceCommand(balance);
        this.a.a(showBalanceCommand);
        // When this.b is null or empty, no view is called and this.a.b is skipped; only this.a.a
        // sees the command.
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                MainSubscribersView view = (MainSubscribersView)iterator.next();
                view.showBalance(balance);
            }

            this.a.b(showBalanceCommand);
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
            super("showBalance", com.arellomobile.mvp.b.a.b_2.class);
            this.balance = balance;
        }

        @Override
        public void apply(MainSubscribersView view) {
            view.showBalance(this.balance);
        }
    }
}
