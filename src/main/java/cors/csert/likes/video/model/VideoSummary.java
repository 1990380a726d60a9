/*
 * Gson model with getters only, holding a thumbnail URL and a title read from the JSON keys
 * thumbnail_url and title, so its values arrive only through deserialization.
 */
package cors.csert.likes.video.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoSummary {
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("title")
    @Expose
    private String title;/**
     *
     * @return
     * The thumbnailUrl
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }
}
