/*
 * Handles Firebase Cloud Messaging callbacks: incoming messages are only logged, and each new
 * registration token is written to SettingsStore as the device hash. tokenStore is filled through
 * the app component in onCreate by way of MyFirebaseMessagingServiceInjector, and onNewToken
 * relies on it being set.
 */
package cors.csert.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cors.csert.base.App;
import cors.csert.limits.SettingsStore;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    SettingsStore tokenStore;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }
        // The data and notification parts are checked separately; a message can carry either, both
        // or neither.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onCreate() {
        // Injection happens first in onCreate, so tokenStore is filled before any message or token
        // is handled.
        App.getInstance().getAppComponent().injectFirebaseService(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        storeToken(token);
    }

    private void storeToken(String token) {
        tokenStore.setDeviceHash(token);
    }
}
