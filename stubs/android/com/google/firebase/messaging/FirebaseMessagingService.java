// Stand-in for Firebase Cloud Messaging's service base class (see FirebaseMessaging). Subclasses keep their
// overrides; nothing calls them, since no push message or new token ever arrives here.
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
