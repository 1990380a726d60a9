/*
 * Factory that creates a BuyRepository each time get is called. It takes one value from each of
 * its three providers and passes them to BuyModule. get goes through the provider overload to the
 * direct overload, so the null check lives in one place. create only wires the module and
 * providers into a new factory. Nothing is cached here, so every get asks the providers again and
 * builds a fresh repository.
 */
package cors.csert.buy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cors.csert.buy.repository.BuyRepository;
import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

import javax.inject.Provider;

public final class BuyModule_ProvideBuyRepositoryFactory implements Factory<BuyRepository> {
    private final BuyModule module;
    private final Provider<SettingsStore> apiProvider;
    private final Provider<ApiService> firstPaymentProvider;
    private final Provider<ApiService> secondPaymentProvider;

    public BuyModule_ProvideBuyRepositoryFactory(BuyModule module,
                                                 Provider<SettingsStore> apiProvider,
                                                 Provider<ApiService> firstPaymentProvider,
                                                 Provider<ApiService> secondPaymentProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.firstPaymentProvider = firstPaymentProvider;
        this.secondPaymentProvider = secondPaymentProvider;
    }

    @Override
    public BuyRepository get() {
        // Providers are resolved at call time, so whether the same services are reused depends on
        // the providers, not on this factory.
        return provideBuyRepository(module, apiProvider, firstPaymentProvider, secondPaymentProvider);
    }

    public static BuyRepository provideBuyRepository(BuyModule instance,
                                                     SettingsStore apiService,
                                                     ApiService paymentSource,
                                                     ApiService secondPaymentSource) {

        // If the module returns null, this throws a NullPointerException with the given message
        // instead of handing null to the graph.
        return Preconditions.checkNotNull(instance.provideBuyRepository(apiService, paymentSource, secondPaymentSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BuyRepository provideBuyRepository(BuyModule instance,
                                                     Provider<SettingsStore> apiService,
                                                     Provider<ApiService> paymentSource,
                                                     Provider<ApiService> secondPaymentSource) {
        // Providers are asked in argument order: settings store first, then the first and second
        // payment source.
        return provideBuyRepository(instance, apiService.get(),
                paymentSource.get(),
                secondPaymentSource.get());
    }

    /**
     * Static entry point. It only stores the arguments; no provider is touched until get.
     */
    public static BuyModule_ProvideBuyRepositoryFactory create(BuyModule module,
                                         Provider<SettingsStore> apiProvider,
                                         Provider<ApiService> firstPaymentProvider,
                                         Provider<ApiService> secondPaymentProvider) {
        return new BuyModule_ProvideBuyRepositoryFactory(module,
                apiProvider,
                firstPaymentProvider,
                secondPaymentProvider);
    }

}
