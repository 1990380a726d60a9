/*
 * Gson maps the JSON key resp to comments, and when that key is absent the list remains null.
 */
package cors.csert.comments.getcomments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResponse {

    @SerializedName(value = "resp")
    @Expose
    private List<String> comments = null;

    public List<String> getComments() {
        return comments;
    }
}
