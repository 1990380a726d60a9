/*
 * Implements BuyRepository by plain delegation. The two order calls go to addOrder on the first
 * and second ApiService. The three string getters read from the SettingsStore. Nothing is cached
 * or transformed here, so the threading and errors of each Single are those of the ApiService it
 * came from.
 */
package cors.csert.buy.repository;

import io.reactivex.Single;

import cors.csert.limits.SettingsStore;
import cors.csert.login.response.BalanceResponse;
import cors.csert.network.ApiService;

import java.util.Map;

public class BuyRepositoryImpl implements BuyRepository{
    /**
     * Local settings source behind getPhotoUrl, getDeviceHash and getBalance.
     */
    private SettingsStore apiService;
    private ApiService paymentSource;
    private ApiService secondPaymentSource;

    public BuyRepositoryImpl(SettingsStore apiService,
                             ApiService paymentSource,
                             ApiService secondPaymentSource) {
        this.apiService = apiService;
        this.paymentSource = paymentSource;
        this.secondPaymentSource = secondPaymentSource;
    }

    @Override
    public Single<BalanceResponse> loadFirstPayment(Map<String, String> data) {
        // Returns the service's Single as is; the request runs when the caller subscribes.
        return paymentSource.addOrder(data);
    }

    @Override
    public String getPhotoUrl() {
        return apiService.getPhotoUrl();
    }

    @Override
    public Single<BalanceResponse> loadSecondPayment(Map<String, String> data) {
        // Same as loadFirstPayment, but against the second service.
        return secondPaymentSource.addOrder(data);
    }

    @Override
    public String getDeviceHash() {
        return apiService.getDeviceHash();
    }

    @Override
    public String getBalance() {
        return apiService.getBalance();
    }
}
