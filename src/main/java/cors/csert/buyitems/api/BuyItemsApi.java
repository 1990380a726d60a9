/*
 * Routes each order kind to its own ApiService by posting the caller's parameter map unchanged,
 * and reads the device hash from the settings store.
 */
package cors.csert.buyitems.api;

import io.reactivex.Single;

import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

import java.util.Map;

import okhttp3.ResponseBody;

public class BuyItemsApi {
    private ApiService likesApi;
    private ApiService subscribersApi;
    private ApiService commentsApi;
    private SettingsStore session;

    /**
     * Argument order is likes, session, subscribers, comments, which differs from the field order.
     */
    public BuyItemsApi(ApiService likesApi, SettingsStore session, ApiService subscribersApi, ApiService commentsApi) {
        this.likesApi = likesApi;
        this.session = session;
        this.subscribersApi = subscribersApi;
        this.commentsApi = commentsApi;
    }

    /**
     * Each add*Order method only delegates, and the map is passed as given, so callers build the
     * method and every key themselves.
     */
    public Single<ResponseBody> addLikesOrder(Map<String, String> params) {
        return likesApi.postRequest(params);
    }

    public Single<ResponseBody> addSubscribersOrder(Map<String, String> params) {
        return subscribersApi.postRequest(params);
    }

    public Single<ResponseBody> addCommentsOrder(Map<String, String> params) {
        return commentsApi.postRequest(params);
    }

    /**
     * Reads the session on each call, so it returns the currently stored device hash.
     */
    public String getToken() {
        return session.getDeviceHash();
    }
}
