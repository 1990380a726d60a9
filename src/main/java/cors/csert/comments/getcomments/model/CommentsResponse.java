package cors.csert.comments.getcomments.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

import java.util.List;

public class CommentsResponse {

    @c_2(a = "resp")
    @a_2
    private List<String> comments = null;

    /**
     * comments starts as null, so this can return null. Callers must check for it.
     */
    public List<String> getComments() {
        return comments;
    }
}
