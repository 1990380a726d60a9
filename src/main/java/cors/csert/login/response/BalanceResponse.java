package cors.csert.login.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the order calls: resp.error holds the backend's error text, resp.comments the
 * comments it hands back to be looked at again.
 */
public class BalanceResponse {

    @Expose
    @SerializedName("resp")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data {

        @Expose
        @SerializedName("error")
        private String error;

        @Expose
        @SerializedName("comments")
        private List<String> comments;

        public String getError() {
            return error;
        }

        public List<String> getComments() {
            return comments;
        }
    }
}
