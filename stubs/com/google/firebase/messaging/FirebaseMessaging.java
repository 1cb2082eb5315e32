// Stand-in for Firebase Messaging's FirebaseMessaging: h.k(v_2) subscribes to the v_2's topic,
// which is recorded (and logged).
package com.google.firebase.messaging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.FirebaseApp;
import y9.v_2;

public class FirebaseMessaging {
    /** Runs a connectivity-triggered sync after the delay (compile-only). */
    public static void b(com.google.android.gms.internal.ads.bv task, long delayMillis) {
        throw new UnsupportedOperationException();
    }

    private static FirebaseMessaging instance;

    public final List<String> subscribedTopics = new ArrayList<>();
    public final TopicsTask h = new TopicsTask();

    /**
     * The app is ignored here, while Firebase keeps one instance per app.
     */
    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The topic subscriber: k runs a topic subscription. */
    public class TopicsTask {
        public void k(v_2 subscription) {
            synchronized (subscribedTopics) {
                subscribedTopics.add(subscription.topic);
            }
            Log.i("FirebaseMessaging", "subscribeToTopic " + subscription.topic);
        }
    }
}
