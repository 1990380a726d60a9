package cors.csert.subcribers.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

/**
 * The items done on the exchange, one table per type; StorageModule opens it as "mysubscr.db".
 */
@Database(entities = {Subscription.class, Like.class, Comment.class}, version = 1)
public abstract class MySubscriptionsDataBase extends RoomDatabase {

    public abstract SubscriptionDao subscriptionDao();

    public abstract LikeDao likeDao();

    public abstract CommentDao commentDao();
}
