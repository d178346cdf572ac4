// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging, not served
// here): the app's messaging service takes each push as the message intent that FCM delivers to it
// (action "com.google.android.c2dm.intent.RECEIVE", the message's fields as extras) and hands it on
// as a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Called for each message that reaches the service. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
