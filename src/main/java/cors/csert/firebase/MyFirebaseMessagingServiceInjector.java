/*
 * Sets the service's tokenStore field, which onNewToken uses to save each token.
 */
package cors.csert.firebase;

import cors.csert.limits.SettingsStore;

public final class MyFirebaseMessagingServiceInjector {
    public static void inject(MyFirebaseMessagingService myFirebaseMessagingService, SettingsStore settingsStore) {
        myFirebaseMessagingService.tokenStore = settingsStore;
    }
}
