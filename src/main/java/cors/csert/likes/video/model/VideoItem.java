/*
 * Serializable Gson model for one video row, mapping snake_case JSON keys to a title, watch
 * thumbnail URL, view count, user image URL and watch link. Both adapters read it to fill their
 * list rows.
 */
package cors.csert.likes.video.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItem implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnail_for_watch")
    @Expose
    private String thumbnailForWatch;
    /**
     * Kept as text. The adapters parse it with Long.parseLong and show a no-views string when that
     * fails, such as for a null or empty value.
     */
    @SerializedName("view_count")
    @Expose
    private String viewCount;
    /**
     * There is no setter, so only deserialization fills it.
     */
    @SerializedName("user_image_url")
    @Expose
    private String userImageUrl;
    @SerializedName("watch_link")
    @Expose
    private String watchLink;


    /**
     * @return The viewCount
     */
    public String getViewCount() {
        return viewCount;
    }

    /**
     * @param viewCount The view_count
     */
    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * @return The userImageUrl
     */
    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setThumbnailForWatch(String thumbnailForWatch) {
        this.thumbnailForWatch = thumbnailForWatch;
    }

    public String getThumbnailForWatch() {
        return thumbnailForWatch;
    }

    public void setWatchLink(String watchLink) {
        this.watchLink = watchLink;
    }

    public String getWatchLink() {
        return watchLink;
    }

}
