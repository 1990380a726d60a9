package cors.csert.subcribers.getsubscribers.data;

import cors.csert.network.ApiService;

/**
 * Writes ChannelUrlProvider.cookieSource directly, which works because both classes share a
 * package and the field is not private.
 */
public final class ChannelUrlProviderInjector {
    public static void injectCookieSource(ChannelUrlProvider instance, ApiService cookieSource) {
        instance.cookieSource = cookieSource;
    }
}
