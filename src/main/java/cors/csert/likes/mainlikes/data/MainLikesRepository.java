/*
 * Wraps the settings store and the API service for the likes main screen. The balance request goes
 * straight to ApiService as an Rx Single. The stored balance, rate-app state, device hash, account
 * data and login flag are read and written through SettingsStore. Nothing is cached here, so each
 * getter reads the store on every call.
 */
package cors.csert.likes.mainlikes.data;

import io.reactivex.Single;

import cors.csert.likes.mainlikes.model.BalanceResponse;
import cors.csert.limits.SettingsStore;
import cors.csert.login.response.UpdateInfo;
import cors.csert.network.ApiService;

import java.util.Map;

public class MainLikesRepository {

    /**
     * Holds the local values. The rate-app state lives in the store's launch entry.
     */
    private SettingsStore prefs;
    private ApiService api;
    
    public MainLikesRepository(SettingsStore settingsStore, ApiService apiService) {
        prefs = settingsStore;
        api = apiService;
    }

    public Single<BalanceResponse> fetchBalance(Map<String, String> params) {
        return api.fetchBalance(params);
    }

    public String getBalance() {
        return prefs.getBalance();
    }
    
    /**
     * Stores whatever text it is given as the balance that BuyPresenter checks orders against.
     * MainLikesPresenter passes the balance here, so 12.0 becomes "12.0".
     */
    public void setBalance(String balance) {
        prefs.setBalance(balance);
    }

    public String getRateAppState() {
        // MainLikesActivity reads this value as null, "" or "1" to decide on the rate prompt.
        return prefs.getLaunch();
    }

    public void setRateAppState(String launch){
        prefs.setLaunch(launch);
    }
    
    public String getDeviceHash() {
        return prefs.getDeviceHash();
    }

    /**
     * Read back through getDeviceHash.
     */
    public void setDeviceHash(String deviceHash) {
        prefs.setDeviceHash(deviceHash);
    }

    public UpdateInfo getAccount() {
        return prefs.getAppData();
    }

    public boolean isAuthorized() {
        return prefs.isLoggedIn();
    }
}
