/*
 * Room implements this: insert adds one row, and getLast returns at most count rows, highest id
 * first.
 */
package cors.csert.subcribers.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface CommentDao {

    @Insert
    void insert(Comment comment);

    @Query("SELECT * FROM comments ORDER BY id DESC LIMIT :count")
    List<Comment> getLast(int count);
}
