/*
 * Room entity for the subscriptions table, with the same columns as Like. Room reads and writes
 * each private field through its getter and setter pair.
 */
package cors.csert.subcribers.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A channel subscribed to on the exchange. The newest rows have the highest id.
 */
@Entity(tableName = "subscriptions")
public class Subscription {

    /**
     * Room assigns the key on insert when it is 0; a non-zero id is kept as set.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String itemId;

    private String imageUrl;

    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
