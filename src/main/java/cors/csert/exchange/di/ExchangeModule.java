/*
 * Builds an ExchangeRepository from three ApiService instances and a SettingsStore; the factory
 * class in this package calls this method and rejects a null result.
 */
package cors.csert.exchange.di;

import cors.csert.exchange.repository.ExchangeRepository;
import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

public class ExchangeModule {

    /**
     * The three ApiService parameters are told apart only by position, so callers must pass likes,
     * subscribers and comments in this order.
     */
    public ExchangeRepository provideExchangeRepository(ApiService likesApi,
                                                        SettingsStore settingsStore,
                                                        ApiService subscribersApi,
                                                        ApiService commentsApi) {
        return new ExchangeRepository(likesApi, settingsStore, subscribersApi, commentsApi);
    }
}
