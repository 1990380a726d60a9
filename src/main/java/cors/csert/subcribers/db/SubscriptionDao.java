/*
 * Room generates this DAO. getLast(0) returns no rows, and getLast(5) returns the five rows with
 * the highest ids, or all of them if there are fewer.
 */
package cors.csert.subcribers.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface SubscriptionDao {

    @Insert
    void insert(Subscription subscription);

    @Query("SELECT * FROM subscriptions ORDER BY id DESC LIMIT :count")
    List<Subscription> getLast(int count);
}
