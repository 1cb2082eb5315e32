// Stand-in for Firebase Messaging's FirebaseMessagingService: a service whose start intent's extras
// become a RemoteMessage (ia.t_2) handed to c (onMessageReceived); d is onDeletedMessages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ia.t_2;

public class FirebaseMessagingService extends Service {

    public void c(t_2 message) {
    }

    public void d() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            c(new t_2(intent.getExtras()));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
