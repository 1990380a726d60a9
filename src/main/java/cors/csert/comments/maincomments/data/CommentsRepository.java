package cors.csert.comments.maincomments.data;

import io.reactivex.Single;

import cors.csert.limits.SettingsStore;
import cors.csert.likes.mainlikes.model.BalanceResponse;
import cors.csert.network.ApiService;

import java.util.Map;

/**
 * Sends balance requests through ApiService and reads and writes stored values through
 * SettingsStore.
 */
public class CommentsRepository {

    private ApiService api;
    private SettingsStore storage;

    public CommentsRepository(SettingsStore storage, ApiService api) {
        this.storage = storage;
        this.api = api;
    }

    /**
     * The map goes to api.fetchBalance as given, so the caller must put in every request parameter.
     */
    public Single<BalanceResponse> requestBalance(Map<String, String> map){
        return api.fetchBalance(map);
    }

    public String getToken(){
        return storage.getDeviceHash();
    }

    public void setBalance(String balance){
        storage.setBalance(balance);
    }
}
