/*
 * Gives the comments feature one access point to the network and the stored settings. addOrder and
 * requestComments pass the parameter map unchanged to ApiService, while getBalance and
 * getDeviceHash read values from SettingsStore. It holds no state beyond the two references given
 * to its constructor.
 */
package cors.csert.comments.getcomments.repository;

import io.reactivex.Single;

import cors.csert.comments.getcomments.model.CommentsResponse;
import cors.csert.limits.SettingsStore;
import cors.csert.login.response.BalanceResponse;
import cors.csert.network.ApiService;

import java.util.Map;

public class GetCommentsRepository {

    private SettingsStore session;
    private ApiService api;

    public GetCommentsRepository(SettingsStore session, ApiService api) {
        this.session = session;
        this.api = api;
    }

    public Single<BalanceResponse> addOrder(Map<String, String> map) {
        return api.addOrder(map);
    }

    public String getBalance() {
        return session.getBalance();
    }

    public Single<CommentsResponse> requestComments(Map<String, String> map) {
        return api.fetchComments(map);
    }

    public String getDeviceHash() {
        return session.getDeviceHash();
    }
}
