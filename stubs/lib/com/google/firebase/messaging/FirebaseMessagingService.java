// Stand-in for firebase-messaging's FirebaseMessagingService (push service; plain stand-in): written from this project's callers.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that is handed push messages and new tokens; nothing binds to it.
 */
public class FirebaseMessagingService extends Service {

    /** Called for each push message; a test delivers one with a {@link RemoteMessage} of its data. */
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
