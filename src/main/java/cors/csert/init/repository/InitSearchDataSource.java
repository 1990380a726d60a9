/*
 * Gives InitSearchPresenter one object for both the network calls and the stored settings. The
 * three request methods return the ApiService appInit observables unchanged, and each setter
 * forwards its value straight to SettingsStore. It keeps no state beyond the four references set
 * in the constructor.
 */
package cors.csert.init.repository;

import io.reactivex.Observable;

import cors.csert.limits.SettingsStore;
import cors.csert.login.response.PaymentConfig;
import cors.csert.login.response.UpdateInfo;
import cors.csert.login.response.UserDataResponse;
import cors.csert.network.ApiService;

import java.util.Map;

/**
 * Wraps SettingsStore and three ApiService instances. The three request*Init methods send the
 * same appInit call with the same params, to the likes, subscribers and comments services.
 */
public class InitSearchDataSource {
    private SettingsStore settingsStore;
    /**
     * Serves requestLikesInit.
     */
    private ApiService apiService;
    /**
     * Serves requestSubscribersInit.
     */
    private ApiService apiServiceSecond;
    /**
     * Serves requestCommentsInit.
     */
    private ApiService apiServiceThird;

    public InitSearchDataSource(SettingsStore settingsStore, ApiService apiService, ApiService apiServiceSecond, ApiService apiServiceThird) {
        this.settingsStore = settingsStore;
        this.apiService = apiService;
        this.apiServiceSecond = apiServiceSecond;
        this.apiServiceThird = apiServiceThird;
    }

    /**
     * MyFirebaseMessagingService also calls SettingsStore.setDeviceHash, with the push token
     * instead of the hash from the init response.
     */
    public void setDeviceHash(String deviceHash) {
        settingsStore.setDeviceHash(deviceHash);
    }

    public Observable<UserDataResponse> requestLikesInit(Map<String, String> params) {
        return apiService.appInit(params);
    }

    /**
     * The presenter calls this after setAppConfig, at the end of the branch that handles the
     * paymentMethod response.
     */
    public void resetLimits() {
        settingsStore.resetLimits();
    }

    public void setLimitPerHour(int limitPerHour) {
        settingsStore.setLimitPerHour(limitPerHour);
    }

    public void setAppConfig(PaymentConfig config) {
        settingsStore.setAppConfig(config);
    }

    public Observable<UserDataResponse> requestSubscribersInit(Map<String, String> params) {
        return apiServiceSecond.appInit(params);
    }

    public Observable<UserDataResponse> requestCommentsInit(Map<String, String> params) {
        return apiServiceThird.appInit(params);
    }

    public void setLimitPerDay(int limitPerDay) {
        settingsStore.setLimitPerDay(limitPerDay);
    }

    public void setLikeLimitPerHour(int limitPerHour) {
        settingsStore.setLikeLimitPerHour(limitPerHour);
    }

    public void setLikeLimitPerDay(int limitPerDay) {
        settingsStore.setLikeLimitPerDay(limitPerDay);
    }

    public void setAppData(UpdateInfo appData) {
        settingsStore.setAppData(appData);
    }
}
