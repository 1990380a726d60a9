// Stand-in for Firebase's FirebaseMessagingService (the served firebase-messaging is built on
// AndroidX, which this app does not use; no push arrives from Google's servers, so only code that
// calls the callbacks reaches them).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
