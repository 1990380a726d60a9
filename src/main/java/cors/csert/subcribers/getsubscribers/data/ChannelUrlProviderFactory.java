package cors.csert.subcribers.getsubscribers.data;

import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

/**
 * Dagger-style factory: builds a ChannelUrlProvider by constructor; ChannelUrlProviderInjector
 * sets its cookie source afterwards.
 */
public final class ChannelUrlProviderFactory {

    public static ChannelUrlProvider create(SettingsStore settings, ApiService api) {
        return new ChannelUrlProvider(settings, api);
    }
}
