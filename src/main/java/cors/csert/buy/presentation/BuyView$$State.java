/*
 * Moxy view state for BuyView: it records each command the presenter issues in the mViewCommands
 * queue and forwards the call to any views that are currently attached. Each command subclass
 * stores its argument and repeats the call in apply, which the library uses to bring a view that
 * attaches later up to date. The strategy class passed to each command decides what stays queued:
 * AddToEndSingleStrategy drops an earlier command of the same kind before appending, while
 * AddToEndStrategy appends every one.
 */
package cors.csert.buy.presentation;

import java.util.Iterator;

/**
 * Each method builds a command and passes it to beforeApply. It then calls the same method on every
 * view in mViews, and passes the command to afterApply only when mViews has views.
 */
public class BuyView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<BuyView> implements BuyView {
    /**
     * The String is stored in the command, so a view that attaches later sees the same text.
     */
    @Override
    public void showError(String message) {
        BuyView$$State.ShowErrorCommand command = new BuyView$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        // With no views attached, only beforeApply receives the command and afterApply is skipped.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                // Each attached view receives the call directly; the queued command serves views
                // that attach later.
                BuyView view = (BuyView)iterator.next();
                view.showError(message);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The Throwable overload uses its own command class but the same showError tag as the String
     * overload.
     */
    @Override
    public void showError(Throwable error) {
        BuyView$$State.ShowThrowableCommand command = new BuyView$$State.ShowThrowableCommand(error);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                BuyView view = (BuyView)iterator.next();
                view.showError(error);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void buyOk(boolean like) {
        // The like value is stored in the command, so a replay shows the flag from this call.
        BuyView$$State.BuyOkCommand command = new BuyView$$State.BuyOkCommand(like);
        this.mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while (iterator.hasNext()) {
                BuyView view = (BuyView) iterator.next();
                view.buyOk(like);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void balanceError() {
        // This takes no argument; each queued BalanceErrorCommand replays the same call.
        BuyView$$State.BalanceErrorCommand command = new BuyView$$State.BalanceErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while (iterator.hasNext()) {
                BuyView view = (BuyView) iterator.next();
                view.balanceError();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideProgress() {
        // hideProgress and showProgress are separate command kinds, so the queue can hold one of
        // each.
        BuyView$$State.HideProgressCommand command = new BuyView$$State.HideProgressCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                BuyView view = (BuyView)iterator.next();
                view.hideProgress();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showProgress() {
        BuyView$$State.ShowProgressCommand command = new BuyView$$State.ShowProgressCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                BuyView view = (BuyView)iterator.next();
                view.showProgress();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Carries the Throwable for showError(Throwable); apply calls that overload on the given view.
     */
    public class ShowThrowableCommand extends com.arellomobile.mvp.viewstate.ViewCommand<BuyView> {
        public final Throwable error;

        ShowThrowableCommand(Throwable message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.error = message;
        }

        @Override
        public void apply(BuyView mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * Carries the String for showError(String); apply picks that overload by the field's static
     * type.
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<BuyView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BuyView mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * BuyOkCommand and BalanceErrorCommand use AddToEndStrategy; the other commands use
     * AddToEndSingleStrategy.
     */
    public class BuyOkCommand extends com.arellomobile.mvp.viewstate.ViewCommand<BuyView> {
        /**
         * Holds the flag passed to buyOk; apply hands it back unchanged.
         */
        public final boolean ok;

        BuyOkCommand(boolean like) {
            super("buyOk", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.ok = like;
        }

        @Override
        public void apply(BuyView mvpView) {
            mvpView.buyOk(this.ok);
        }
    }

    /**
     * Appended on every balanceError call, so several queued entries replay in order to a new
     * view.
     */
    public class BalanceErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<BuyView> {
        BalanceErrorCommand() {
            super("balanceError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(BuyView mvpView) {
            mvpView.balanceError();
        }
    }

    /**
     * apply only calls showProgress; the command carries no data.
     */
    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<BuyView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BuyView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Paired with ShowProgressCommand; apply calls hideProgress on the given view.
     */
    public class HideProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<BuyView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BuyView mvpView) {
            mvpView.hideProgress();
        }
    }
}
