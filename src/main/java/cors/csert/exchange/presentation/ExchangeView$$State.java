package cors.csert.exchange.presentation;

import cors.csert.exchange.model.ExchangeItem;
import cors.csert.subcribers.db.Comment;
import cors.csert.subcribers.db.Like;
import cors.csert.subcribers.db.Subscription;

import java.util.List;

/**
 * Every method keeps one order. It builds a command with the arguments, hands it to a.a, calls the
 * same method on each view in b, then hands the same command to a.b. New methods should keep that
 * order.
 */
public class ExchangeView$$State extends com.arellomobile.mvp.b.a_2<ExchangeView> implements ExchangeView {
    @Override
    public void stopLikesShowViewPause(long j) {
        StopLikesShowViewPauseCommand stopLikesShowViewPauseCommand = new StopLikesShowViewPauseCommand(j);
        this.a.a(stopLikesShowViewPauseCommand);
        // When b is null or empty, no view is called and a.b is skipped, so the command reaches
        // only a.a.
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView stopLikesShowViewPause : this.b) {
                stopLikesShowViewPause.stopLikesShowViewPause(j);
            }
            // This is reached only after every view in b has received the call.
            this.a.b(stopLikesShowViewPauseCommand);
        }
    }

    @Override
    public void showExchange(ExchangeItem exchangeItem) {
        ShowExchangeCommand showExchangeCommand = new ShowExchangeCommand(exchangeItem);
        this.a.a(showExchangeCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showExchange : this.b) {
                showExchange.showExchange(exchangeItem);
            }
            this.a.b(showExchangeCommand);
        }
    }

    /**
     * Both showError overloads use the command name "showError" but have separate command classes
     * for the String and Throwable payloads.
     */
    @Override
    public void showError(String str) {
        ShowErrorStringCommand showErrorStringCommand = new ShowErrorStringCommand(str);
        this.a.a(showErrorStringCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showError : this.b) {
                showError.showError(str);
            }
            this.a.b(showErrorStringCommand);
        }
    }

    @Override
    public void showError(Throwable th) {
        ShowErrorThrowableCommand showErrorThrowableCommand = new ShowErrorThrowableCommand(th);
        this.a.a(showErrorThrowableCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showError : this.b) {
                showError.showError(th);
            }
            this.a.b(showErrorThrowableCommand);
        }
    }

    @Override
    public void showThreeSubscription(List<Subscription> list) {
        ShowThreeSubscriptionCommand showThreeSubscriptionCommand = new ShowThreeSubscriptionCommand(list);
        this.a.a(showThreeSubscriptionCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showThreeSubscription : this.b) {
                showThreeSubscription.showThreeSubscription(list);
            }
            this.a.b(showThreeSubscriptionCommand);
        }
    }

    @Override
    public void showThreeLikes(List<Like> list) {
        ShowThreeLikesCommand showThreeLikesCommand = new ShowThreeLikesCommand(list);
        this.a.a(showThreeLikesCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showThreeLikes : this.b) {
                showThreeLikes.showThreeLikes(list);
            }
            this.a.b(showThreeLikesCommand);
        }
    }

    @Override
    public void showEmpty() {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        this.a.a(showEmptyCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showEmpty : this.b) {
                showEmpty.showEmpty();
            }
            this.a.b(showEmptyCommand);
        }
    }

    @Override
    public void showThreeComments(List<Comment> list) {
        ShowThreeCommentsCommand showThreeCommentsCommand = new ShowThreeCommentsCommand(list);
        this.a.a(showThreeCommentsCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showThreeComments : this.b) {
                showThreeComments.showThreeComments(list);
            }
            this.a.b(showThreeCommentsCommand);
        }
    }

    @Override
    public void successRate() {
        SuccessRateCommand successRateCommand = new SuccessRateCommand();
        this.a.a(successRateCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView successRate : this.b) {
                successRate.successRate();
            }
            this.a.b(successRateCommand);
        }
    }

    @Override
    public void showErrorLimit() {
        ShowErrorLimitCommand showErrorLimitCommand = new ShowErrorLimitCommand();
        this.a.a(showErrorLimitCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showErrorLimit : this.b) {
                showErrorLimit.showErrorLimit();
            }
            this.a.b(showErrorLimitCommand);
        }
    }

    @Override
    public void showNext() {
        ShowNextCommand showNextCommand = new ShowNextCommand();
        this.a.a(showNextCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showNext : this.b) {
                showNext.showNext();
            }
            this.a.b(showNextCommand);
        }
    }

    /**
     * showProgress, hideProgress and both showError methods are not declared in ExchangeView; they
     * come from BaseView.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.a.a(showProgressCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView showProgress : this.b) {
                showProgress.showProgress();
            }
            this.a.b(showProgressCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.a.a(hideProgressCommand);
        if (this.b != null && !this.b.isEmpty()) {
            for (ExchangeView hideProgress : this.b) {
                hideProgress.hideProgress();
            }
            this.a.b(hideProgressCommand);
        }
    }

    /**
     * The show*, successRate and stopLikesShowViewPause commands pass com.arellomobile.mvp.b.a.b_2
     * to super. Only the error and progress commands pass a_2.
     */
    public class ShowExchangeCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        public final ExchangeItem exchange;

        ShowExchangeCommand(ExchangeItem exchangeItem) {
            // The name string equals the view method that a() calls, as in every command here.
            super("showExchange", com.arellomobile.mvp.b.a.b_2.class);
            this.exchange = exchangeItem;
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showExchange(this.exchange);
        }
    }

    public class ShowEmptyCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        ShowEmptyCommand() {
            super("showEmpty", com.arellomobile.mvp.b.a.b_2.class);
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showEmpty();
        }
    }

    /**
     * Uses a_2, like the other error and progress commands.
     */
    public class ShowErrorStringCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        public final String message;

        ShowErrorStringCommand(String str) {
            super("showError", com.arellomobile.mvp.b.a.a_2.class);
            this.message = str;
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showError(this.message);
        }
    }

    public class ShowErrorThrowableCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        public final Throwable error;

        ShowErrorThrowableCommand(Throwable th) {
            super("showError", com.arellomobile.mvp.b.a.a_2.class);
            this.error = th;
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showError(this.error);
        }
    }

    /**
     * Only the list reference is stored, so later changes to the caller's list are seen when a()
     * runs.
     */
    public class ShowThreeSubscriptionCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        public final List<Subscription> subscriptions;

        ShowThreeSubscriptionCommand(List<Subscription> list) {
            super("showThreeSubscription", com.arellomobile.mvp.b.a.b_2.class);
            this.subscriptions = list;
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showThreeSubscription(this.subscriptions);
        }
    }

    public class ShowThreeLikesCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        public final List<Like> likes;

        ShowThreeLikesCommand(List<Like> list) {
            super("showThreeLikes", com.arellomobile.mvp.b.a.b_2.class);
            this.likes = list;
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showThreeLikes(this.likes);
        }
    }

    public class ShowThreeCommentsCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        public final List<Comment> comments;

        ShowThreeCommentsCommand(List<Comment> list) {
            super("showThreeComments", com.arellomobile.mvp.b.a.b_2.class);
            this.comments = list;
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showThreeComments(this.comments);
        }
    }

    public class ShowProgressCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showProgress();
        }
    }

    public class HideProgressCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.hideProgress();
        }
    }

    public class SuccessRateCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        SuccessRateCommand() {
            super("successRate", com.arellomobile.mvp.b.a.b_2.class);
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.successRate();
        }
    }

    public class ShowErrorLimitCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        ShowErrorLimitCommand() {
            super("showErrorLimit", com.arellomobile.mvp.b.a.b_2.class);
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showErrorLimit();
        }
    }

    public class ShowNextCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        ShowNextCommand() {
            super("showNext", com.arellomobile.mvp.b.a.b_2.class);
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.showNext();
        }
    }

    /**
     * pauseValue keeps the given long as is, with no check on sign or range.
     */
    public class StopLikesShowViewPauseCommand extends com.arellomobile.mvp.b.b_2<ExchangeView> {
        public final long pauseValue;

        StopLikesShowViewPauseCommand(long j) {
            super("stopLikesShowViewPause", com.arellomobile.mvp.b.a.b_2.class);
            this.pauseValue = j;
        }

        @Override
        public void a(ExchangeView exchangeView) {
            exchangeView.stopLikesShowViewPause(this.pauseValue);
        }
    }
}
