package cors.csert.subcribers.mainsubscribers.interactor;

import cors.csert.likes.mainlikes.model.BalanceResponse;
import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

import io.reactivex.Single;

import java.util.Map;

/**
 * Sends the subscribers balance request through the f. service and keeps the balance in
 * SettingsStore, where orders are checked against it.
 */
public class MainSubscribersInteractor {

    private SettingsStore settings;
    private ApiService api;

    public MainSubscribersInteractor(SettingsStore settings, ApiService api) {
        this.settings = settings;
        this.api = api;
    }

    public Single<BalanceResponse> requestBalance(Map<String, String> map) {
        return api.fetchBalance(map);
    }

    public String getToken() {
        return settings.getDeviceHash();
    }

    public void setBalance(String balance) {
        settings.setBalance(balance);
    }
}
