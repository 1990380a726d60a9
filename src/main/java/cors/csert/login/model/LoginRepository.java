package cors.csert.login.model;

import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

/**
 * Keeps the signed-in state. Signing in itself happens in the WebView, so neither service is
 * called here.
 */
public class LoginRepository {

    private SettingsStore settingsStore;

    public LoginRepository(SettingsStore settingsStore, ApiService apiService, ApiService apiServiceSecond) {
        this.settingsStore = settingsStore;
    }

    public void setLoggedIn(boolean loggedIn) {
        settingsStore.setLoggedIn(loggedIn);
    }
}
