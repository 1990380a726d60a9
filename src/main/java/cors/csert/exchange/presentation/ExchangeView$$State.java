/*
 * Records every ExchangeView call as a Moxy ViewCommand, so it can be forwarded to the views
 * attached now and kept for views that attach later. Each public method wraps its arguments in one
 * of the nested command classes. mViewCommands, inherited from MvpViewState, then queues that
 * command according to the strategy the command passed to super. On replay each command calls the
 * matching ExchangeView method from apply() with the values it stored. AddToEnd commands pile up,
 * one per call, while AddToEndSingle commands replace an earlier command of their own kind.
 */
package cors.csert.exchange.presentation;

import cors.csert.exchange.model.ExchangeItem;
import cors.csert.subcribers.db.Comment;
import cors.csert.subcribers.db.Like;
import cors.csert.subcribers.db.Subscription;

import java.util.List;

/**
 * Every method keeps one order. It builds a command with the arguments, hands it to mViewCommands.beforeApply, calls the
 * same method on each view in mViews, then hands the same command to mViewCommands.afterApply. New methods should keep that
 * order.
 */
public class ExchangeView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<ExchangeView> implements ExchangeView {
    /**
     * The long goes to each view and into StopLikesShowViewPauseCommand.pauseValue unchanged, so a
     * view that attaches later is replayed the same number.
     */
    @Override
    public void stopLikesShowViewPause(long j) {
        StopLikesShowViewPauseCommand stopLikesShowViewPauseCommand = new StopLikesShowViewPauseCommand(j);
        this.mViewCommands.beforeApply(stopLikesShowViewPauseCommand);
        // When mViews is null or empty, no view is called and afterApply is skipped, so the command reaches
        // only beforeApply.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            // Attached views get the call straight from this loop; the stored command is only used
            // when a view attaches afterwards and the queue is replayed to it.
            for (ExchangeView stopLikesShowViewPause : this.mViews) {
                stopLikesShowViewPause.stopLikesShowViewPause(j);
            }
            // This is reached only after every view in mViews has received the call.
            this.mViewCommands.afterApply(stopLikesShowViewPauseCommand);
        }
    }

    /**
     * ShowExchangeCommand is queued with AddToEndStrategy, so every call adds one entry; after
     * showExchange(a) and showExchange(b), a view attaching later is replayed a and then b.
     */
    @Override
    public void showExchange(ExchangeItem exchangeItem) {
        ShowExchangeCommand showExchangeCommand = new ShowExchangeCommand(exchangeItem);
        this.mViewCommands.beforeApply(showExchangeCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showExchange : this.mViews) {
                showExchange.showExchange(exchangeItem);
            }
            this.mViewCommands.afterApply(showExchangeCommand);
        }
    }

    /**
     * Uses the same showError tag as the Throwable overload, but each overload builds its own
     * command class and calls its own view method.
     */
    @Override
    public void showError(String str) {
        ShowErrorStringCommand showErrorStringCommand = new ShowErrorStringCommand(str);
        this.mViewCommands.beforeApply(showErrorStringCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showError : this.mViews) {
                showError.showError(str);
            }
            this.mViewCommands.afterApply(showErrorStringCommand);
        }
    }

    /**
     * The Throwable object itself is kept in the command and is not turned into a message here;
     * the view decides how to show it.
     */
    @Override
    public void showError(Throwable th) {
        ShowErrorThrowableCommand showErrorThrowableCommand = new ShowErrorThrowableCommand(th);
        this.mViewCommands.beforeApply(showErrorThrowableCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showError : this.mViews) {
                showError.showError(th);
            }
            this.mViewCommands.afterApply(showErrorThrowableCommand);
        }
    }

    /**
     * The same List object reaches every attached view and the stored command; no copy is made,
     * and a null list passes through unchanged.
     */
    @Override
    public void showThreeSubscription(List<Subscription> list) {
        ShowThreeSubscriptionCommand showThreeSubscriptionCommand = new ShowThreeSubscriptionCommand(list);
        this.mViewCommands.beforeApply(showThreeSubscriptionCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showThreeSubscription : this.mViews) {
                showThreeSubscription.showThreeSubscription(list);
            }
            this.mViewCommands.afterApply(showThreeSubscriptionCommand);
        }
    }

    /**
     * As in showThreeSubscription, one List<Like> object is shared by all views and the queued
     * ShowThreeLikesCommand.
     */
    @Override
    public void showThreeLikes(List<Like> list) {
        ShowThreeLikesCommand showThreeLikesCommand = new ShowThreeLikesCommand(list);
        this.mViewCommands.beforeApply(showThreeLikesCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showThreeLikes : this.mViews) {
                showThreeLikes.showThreeLikes(list);
            }
            this.mViewCommands.afterApply(showThreeLikesCommand);
        }
    }

    /**
     * With no arguments, ShowEmptyCommand carries no data, yet each call still adds its own entry
     * under AddToEndStrategy.
     */
    @Override
    public void showEmpty() {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        this.mViewCommands.beforeApply(showEmptyCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showEmpty : this.mViews) {
                showEmpty.showEmpty();
            }
            this.mViewCommands.afterApply(showEmptyCommand);
        }
    }

    /**
     * The comments list is shared by reference with the views and with ShowThreeCommentsCommand,
     * as in the other list methods.
     */
    @Override
    public void showThreeComments(List<Comment> list) {
        ShowThreeCommentsCommand showThreeCommentsCommand = new ShowThreeCommentsCommand(list);
        this.mViewCommands.beforeApply(showThreeCommentsCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showThreeComments : this.mViews) {
                showThreeComments.showThreeComments(list);
            }
            this.mViewCommands.afterApply(showThreeCommentsCommand);
        }
    }

    /**
     * Queued under AddToEndStrategy, so a view attaching later receives successRate once for every
     * earlier call.
     */
    @Override
    public void successRate() {
        SuccessRateCommand successRateCommand = new SuccessRateCommand();
        this.mViewCommands.beforeApply(successRateCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView successRate : this.mViews) {
                successRate.successRate();
            }
            this.mViewCommands.afterApply(successRateCommand);
        }
    }

    /**
     * Unlike the showError overloads, this command uses AddToEndStrategy, so repeated limit errors
     * are all kept and replayed in order.
     */
    @Override
    public void showErrorLimit() {
        ShowErrorLimitCommand showErrorLimitCommand = new ShowErrorLimitCommand();
        this.mViewCommands.beforeApply(showErrorLimitCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showErrorLimit : this.mViews) {
                showErrorLimit.showErrorLimit();
            }
            this.mViewCommands.afterApply(showErrorLimitCommand);
        }
    }

    /**
     * Each call is queued separately, so showNext is replayed as many times as it was called.
     */
    @Override
    public void showNext() {
        ShowNextCommand showNextCommand = new ShowNextCommand();
        this.mViewCommands.beforeApply(showNextCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showNext : this.mViews) {
                showNext.showNext();
            }
            this.mViewCommands.afterApply(showNextCommand);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest ShowProgressCommand, so calling showProgress
     * twice leaves one entry for replay.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView showProgress : this.mViews) {
                showProgress.showProgress();
            }
            this.mViewCommands.afterApply(showProgressCommand);
        }
    }

    /**
     * HideProgressCommand is its own class, so the queue can hold one show and one hide at once;
     * the later of the two sits last, so replay ends in the state set most recently.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExchangeView hideProgress : this.mViews) {
                hideProgress.hideProgress();
            }
            this.mViewCommands.afterApply(hideProgressCommand);
        }
    }

    /**
     * The show*, successRate and stopLikesShowViewPause commands pass AddToEndStrategy
     * to super. Only the error and progress commands pass AddToEndSingleStrategy.
     */
    public class ShowExchangeCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        /**
         * Kept for apply(); replay hands the view this same ExchangeItem instance.
         */
        public final ExchangeItem exchange;

        ShowExchangeCommand(ExchangeItem exchangeItem) {
            // The name string equals the view method that apply() calls, as in every command here.
            super("showExchange", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.exchange = exchangeItem;
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showExchange(this.exchange);
        }
    }

    /**
     * Holds no data, so every replayed instance makes the same showEmpty call.
     */
    public class ShowEmptyCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        ShowEmptyCommand() {
            super("showEmpty", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showEmpty();
        }
    }

    /**
     * Uses AddToEndSingleStrategy, like the other error and progress commands.
     */
    public class ShowErrorStringCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        /**
         * Passed to showError(String) in apply() without any check, so null reaches the view as
         * given.
         */
        public final String message;

        /**
         * The showError tag is shared with ShowErrorThrowableCommand; only the class and the
         * stored field differ.
         */
        ShowErrorStringCommand(String str) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showError(this.message);
        }
    }

    /**
     * Counterpart of ShowErrorStringCommand for Throwable arguments, with the same tag and the
     * same strategy.
     */
    public class ShowErrorThrowableCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        public final Throwable error;

        ShowErrorThrowableCommand(Throwable th) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showError(this.error);
        }
    }

    /**
     * Only the list reference is stored, so later changes to the caller's list are seen when apply()
     * runs.
     */
    public class ShowThreeSubscriptionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        public final List<Subscription> subscriptions;

        ShowThreeSubscriptionCommand(List<Subscription> list) {
            super("showThreeSubscription", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.subscriptions = list;
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showThreeSubscription(this.subscriptions);
        }
    }

    public class ShowThreeLikesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        /**
         * The same list instance that the live showThreeLikes call received.
         */
        public final List<Like> likes;

        ShowThreeLikesCommand(List<Like> list) {
            super("showThreeLikes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.likes = list;
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showThreeLikes(this.likes);
        }
    }

    public class ShowThreeCommentsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        /**
         * The same list instance that the live showThreeComments call received; replay sees
         * whatever it holds at that time.
         */
        public final List<Comment> comments;

        ShowThreeCommentsCommand(List<Comment> list) {
            super("showThreeComments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.comments = list;
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showThreeComments(this.comments);
        }
    }

    public class ShowProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        ShowProgressCommand() {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showProgress();
        }
    }

    /**
     * Its own class rather than a flag on ShowProgressCommand, so replacing one never removes the
     * other from the queue.
     */
    public class HideProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        HideProgressCommand() {
            super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.hideProgress();
        }
    }

    public class SuccessRateCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        SuccessRateCommand() {
            super("successRate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.successRate();
        }
    }

    public class ShowErrorLimitCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        ShowErrorLimitCommand() {
            super("showErrorLimit", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showErrorLimit();
        }
    }

    public class ShowNextCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        ShowNextCommand() {
            super("showNext", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showNext();
        }
    }

    /**
     * pauseValue is a long, matching stopLikesShowViewPause, so the replayed number is exactly the
     * one passed in.
     */
    public class StopLikesShowViewPauseCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ExchangeView> {
        public final long pauseValue;

        StopLikesShowViewPauseCommand(long j) {
            super("stopLikesShowViewPause", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.pauseValue = j;
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.stopLikesShowViewPause(this.pauseValue);
        }
    }
}
