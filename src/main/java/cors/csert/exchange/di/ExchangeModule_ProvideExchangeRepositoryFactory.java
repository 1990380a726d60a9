/*
 * Produces ExchangeRepository instances on demand: the constructor stores the module and four
 * providers, and each get() pulls one value from every provider and hands them to the module. A
 * static helper makes the module call and refuses a null result, and a static overload taking
 * providers builds the factory itself. Nothing is cached, so every get() yields a new repository.
 */
package cors.csert.exchange.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cors.csert.exchange.repository.ExchangeRepository;
import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

import javax.inject.Provider;

public final class ExchangeModule_ProvideExchangeRepositoryFactory implements Factory<ExchangeRepository> {
    private final ExchangeModule module;
    /**
     * Three providers share the type ApiService; only their constructor position separates likes,
     * subscribers and comments, so swapping two of them still compiles.
     */
    private final Provider<ApiService> likesApiProvider;
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<ApiService> subscribersApiProvider;
    private final Provider<ApiService> commentsApiProvider;

    public ExchangeModule_ProvideExchangeRepositoryFactory(ExchangeModule module,
                                                           Provider<ApiService> likesApiProvider,
                                                           Provider<SettingsStore> settingsStoreProvider,
                                                           Provider<ApiService> subscribersApiProvider,
                                                           Provider<ApiService> commentsApiProvider) {
        this.module = module;
        this.likesApiProvider = likesApiProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.subscribersApiProvider = subscribersApiProvider;
        this.commentsApiProvider = commentsApiProvider;
    }

    @Override
    public ExchangeRepository get() {
        // Every provider is asked on each call, in the order likes, settings, subscribers,
        // comments; if any provider throws, no repository is built.
        return provideExchangeRepository(module, likesApiProvider.get(), settingsStoreProvider.get(),
                subscribersApiProvider.get(), commentsApiProvider.get());
    }

    /**
     * Static, so code already holding resolved values can reach the module without a factory
     * instance.
     */
    public static ExchangeRepository provideExchangeRepository(ExchangeModule instance,
                                                               ApiService likesApi,
                                                               SettingsStore settingsStore,
                                                               ApiService subscribersApi,
                                                               ApiService commentsApi) {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(instance.provideExchangeRepository(likesApi, settingsStore, subscribersApi, commentsApi),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called with providers, it returns the factory itself, so nothing is resolved until get().
     */
    public static ExchangeModule_ProvideExchangeRepositoryFactory provideExchangeRepository(ExchangeModule module,
                                                                                          Provider<ApiService> likesApiProvider,
                                                                                          Provider<SettingsStore> settingsStoreProvider,
                                                                                          Provider<ApiService> subscribersApiProvider,
                                                                                          Provider<ApiService> commentsApiProvider) {
        return new ExchangeModule_ProvideExchangeRepositoryFactory(module, likesApiProvider, settingsStoreProvider,
                subscribersApiProvider, commentsApiProvider);
    }
}
