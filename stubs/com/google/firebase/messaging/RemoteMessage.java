// Stand-in for Firebase Messaging's RemoteMessage, built from the message's extras: t the extras, u
// the data map and v the notification, both filled in by their reader.
package com.google.firebase.messaging;

import android.os.Bundle;

import t.k_2;
import t6.a_2;

public class RemoteMessage {
    public final Bundle t;
    public k_2 u;
    public Notification v;

    public RemoteMessage(Bundle extras) {
        this.t = extras;
    }

    /** Stand-in for RemoteMessage.Notification: a title, b body, c image URL. */
    public static class Notification {
        public String a;
        public String b;
        public String c;

        public Notification(a_2 params) {
            a = params.getString("title");
            b = params.getString("body");
            c = params.getString("image");
        }
    }
}
