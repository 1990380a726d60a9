package cors.csert.buyitems.api;

import io.reactivex.Single;

import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Each order kind goes to its own ApiService, and params are posted unchanged.
 */
public class BuyItemsApi {
    private ApiService followersApi;
    private ApiService likesApi;
    private ApiService commentsApi;
    private SettingsStore session;

    /**
     * Argument order is followers, session, likes, comments, which differs from the field order.
     */
    public BuyItemsApi(ApiService followersApi, SettingsStore session, ApiService likesApi, ApiService commentsApi) {
        this.followersApi = followersApi;
        this.session = session;
        this.likesApi = likesApi;
        this.commentsApi = commentsApi;
    }

    public Single<ResponseBody> addFollowersOrder(Map<String, String> params) {
        return followersApi.postRequest(params);
    }

    public Single<ResponseBody> addLikesOrder(Map<String, String> params) {
        return likesApi.postRequest(params);
    }

    public Single<ResponseBody> addCommentsOrder(Map<String, String> params) {
        return commentsApi.postRequest(params);
    }

    /**
     * The token is the session's device hash.
     */
    public String getToken() {
        return session.getDeviceHash();
    }
}
