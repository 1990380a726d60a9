package cors.csert.service;

import cors.csert.limits.SettingsStore;

public final class SubscriptionServiceInjector {
    /**
     * Assigns the package-visible field directly; SubscriptionService.onCreate runs it.
     */
    public static void injectUserInfo(SubscriptionService service, SettingsStore settingsStore) {
        service.settingsStore = settingsStore;
    }
}
