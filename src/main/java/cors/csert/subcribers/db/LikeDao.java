/*
 * Room builds this: insert adds a row, and getLast(n) gives up to n rows, highest id first.
 */
package cors.csert.subcribers.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface LikeDao {

    @Insert
    void insert(Like like);

    @Query("SELECT * FROM likes ORDER BY id DESC LIMIT :count")
    List<Like> getLast(int count);
}
