/*
 * Builds the buy repository from one SettingsStore and two order-submitting ApiService instances,
 * and keeps their order: first payment source, then second.
 */
package cors.csert.buy.di;

import cors.csert.buy.repository.BuyRepository;
import cors.csert.buy.repository.BuyRepositoryImpl;
import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

public class BuyModule {

    /**
     * The SettingsStore argument backs the photo URL, device hash and balance getters. The two
     * ApiService arguments become the first and second order endpoints.
     */
    public BuyRepository provideBuyRepository(SettingsStore apiService,
                                              ApiService paymentSource,
                                              ApiService secondPaymentSource) {
        return new BuyRepositoryImpl(apiService, paymentSource, secondPaymentSource);
    }
}
