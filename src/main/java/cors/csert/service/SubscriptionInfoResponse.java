package cors.csert.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of user.update: resp.subscribers_today is the count of subscribers the user's channel got
 * today.
 */
public class SubscriptionInfoResponse {

    @Expose
    @SerializedName("resp")
    private Data resp;

    public Data getResp() {
        return resp;
    }

    public static class Data {

        @Expose
        @SerializedName("subscribers_today")
        private int subscribersToday;

        public int getSubscribersToday() {
            return subscribersToday;
        }
    }
}
