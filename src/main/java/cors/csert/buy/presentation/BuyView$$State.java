package cors.csert.buy.presentation;

import java.util.Iterator;

/**
 * Each method builds a command and passes it to a.a. It then calls the same method on every view
 * in b, and passes the command to a.b only when b has views.
 */
public class BuyView$$State extends com.arellomobile.mvp.b.a_2<BuyView> implements BuyView {
    @Override
    public void showMessage(String message) {
        BuyView$$State.ShowErrorCommand command = new BuyView$$State.ShowErrorCommand(message);
        this.a.a(command);
        // With no views attached, only a.a receives the command and a.b is skipped.
        if(this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                BuyView view = (BuyView)iterator.next();
                view.showMessage(message);
            }

            this.a.b(command);
        }

    }

    @Override
    public void showError(Throwable error) {
        BuyView$$State.ShowThrowableCommand command = new BuyView$$State.ShowThrowableCommand(error);
        this.a.a(command);
        if(this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                BuyView view = (BuyView)iterator.next();
                view.showError(error);
            }

            this.a.b(command);
        }
    }

    @Override
    public void showBuyOk(boolean like) {
        BuyView$$State.BuyOkCommand command = new BuyView$$State.BuyOkCommand(like);
        this.a.a(command);
        if (b != null && !b.isEmpty()) {
            Iterator iterator = b.iterator();

            while (iterator.hasNext()) {
                BuyView view = (BuyView) iterator.next();
                view.showBuyOk(like);
            }

            a.b(command);
        }
    }

    @Override
    public void showBalanceError() {
        BuyView$$State.BalanceErrorCommand command = new BuyView$$State.BalanceErrorCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            Iterator iterator = b.iterator();

            while (iterator.hasNext()) {
                BuyView view = (BuyView) iterator.next();
                view.showBalanceError();
            }

            a.b(command);
        }
    }

    @Override
    public void hideProgress() {
        BuyView$$State.HideProgressCommand command = new BuyView$$State.HideProgressCommand();
        this.a.a(command);
        if(this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                BuyView view = (BuyView)iterator.next();
                view.hideProgress();
            }

            this.a.b(command);
        }

    }

    @Override
    public void showProgress() {
        BuyView$$State.ShowProgressCommand command = new BuyView$$State.ShowProgressCommand();
        this.a.a(command);
        if(this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while(iterator.hasNext()) {
                BuyView view = (BuyView)iterator.next();
                view.showProgress();
            }

            this.a.b(command);
        }

    }

    /**
     * Shares the tag "showError" with ShowErrorCommand, although the two call different view
     * methods.
     */
    public class ShowThrowableCommand extends com.arellomobile.mvp.b.b_2<BuyView> {
        public final Throwable error;

        ShowThrowableCommand(Throwable message) {
            super("showError", com.arellomobile.mvp.b.a.a_2.class);
            this.error = message;
        }

        @Override
        public void a(BuyView mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.b.b_2<BuyView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.b.a.a_2.class);
            this.message = message;
        }

        @Override
        public void a(BuyView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    /**
     * BuyOkCommand and BalanceErrorCommand use strategy b_2; the other commands use a_2.
     */
    public class BuyOkCommand extends com.arellomobile.mvp.b.b_2<BuyView> {
        public final boolean ok;

        BuyOkCommand(boolean like) {
            // ok holds the like flag, not a success flag.
            super("buyOk", com.arellomobile.mvp.b.a.b_2.class);
            this.ok = like;
        }

        @Override
        public void a(BuyView mvpView) {
            mvpView.showBuyOk(this.ok);
        }
    }

    public class BalanceErrorCommand extends com.arellomobile.mvp.b.b_2<BuyView> {
        BalanceErrorCommand() {
            super("balanceError", com.arellomobile.mvp.b.a.b_2.class);
        }

        @Override
        public void a(BuyView mvpView) {
            mvpView.showBalanceError();
        }
    }

    public class ShowProgressCommand extends com.arellomobile.mvp.b.b_2<BuyView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(BuyView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends com.arellomobile.mvp.b.b_2<BuyView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(BuyView mvpView) {
            mvpView.hideProgress();
        }
    }
}
