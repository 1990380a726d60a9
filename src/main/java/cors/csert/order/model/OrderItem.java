/*
 * Maps one order from JSON through Gson: an id, a photo URL, a cnt value, a likes value and a
 * comment count. The fields are boxed Integers, so a key missing from the JSON leaves its field
 * null.
 */
package cors.csert.order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderItem {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("photo_url")
    private String photoUrl;

    @Expose
    @SerializedName("cnt")
    private Integer count;

    @Expose
    @SerializedName("likes")
    private Integer likes;

    @Expose
    @SerializedName("comments_count")
    private Integer commentsCount;

    public Integer getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getLikes() {
        return likes;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }
}
