package cors.csert.likes.mainlikes.data;

import a.b.w;

import cors.csert.likes.mainlikes.model.BalanceResponse;
import cors.csert.limits.SettingsStore;
import cors.csert.login.response.UpdateInfo;
import cors.csert.network.ApiService;

import java.util.Map;

/**
 * Thin layer over SettingsStore and ApiService that holds no state of its own.
 */
public class MainLikesRepository {

    private SettingsStore prefs;
    private ApiService api;
    
    public MainLikesRepository(SettingsStore settingsStore, ApiService apiService) {
        prefs = settingsStore;
        api = apiService;
    }

    public w<BalanceResponse> fetchBalance(Map<String, String> params) {
        return api.fetchLikes(params);
    }

    public String getUserId() {
        return prefs.getAccountName();
    }
    
    /**
     * Stores whatever text it is given. MainLikesPresenter passes the balance here, so 12.0
     * becomes "12.0".
     */
    public void setUserId(String userId) {
        prefs.setAccountName(userId);
    }

    /**
     * The activity treats null, "" and "1" as the three rate-prompt states.
     */
    public String getRateAppState() {
        return prefs.getLaunch();
    }

    public void setRateAppState(String launch){
        prefs.setLaunch(launch);
    }
    
    public String getDeviceHash() {
        return prefs.getDeviceHash();
    }

    /**
     * Written through setFirebase but read back through getDeviceHash.
     */
    public void setDeviceHash(String deviceHash) {
        prefs.setFirebase(deviceHash);
    }

    public UpdateInfo getAccount() {
        return prefs.getAppData();
    }

    public boolean isAuthorized() {
        return prefs.isLoggedIn();
    }
}
