/*
 * Declares what the exchange screen can be told to show: an exchange item, lists of subscriptions,
 * likes and comments, empty, next, success and limit states, and a long pause value; errors and
 * progress come from BaseView.
 */
package cors.csert.exchange.presentation;

import cors.csert.base.BaseView;
import cors.csert.exchange.model.ExchangeItem;
import cors.csert.subcribers.db.Comment;
import cors.csert.subcribers.db.Like;
import cors.csert.subcribers.db.Subscription;

import java.util.List;

public interface ExchangeView extends BaseView {

    void stopLikesShowViewPause(long pauseValue);

    void showExchange(ExchangeItem exchange);

    void showThreeSubscription(List<Subscription> subscription);

    void showThreeLikes(List<Like> likes);

    void showEmpty();

    void showThreeComments(List<Comment> comments);

    void successRate();

    void showErrorLimit();

    void showNext();
}
