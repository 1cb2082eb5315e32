// Stand-in for Google UMP's consent information: consent is not required and ads may be requested.
// An update records status 1 (not required) in the store and tells the listener on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import session.SessionListener;

public class ConsentInformation {
    private static ConsentInformation instance;

    public final ConsentStore store;

    private ConsentInformation(Context context) {
        store = new ConsentStore(context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE));
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    public boolean canRequestAds() {
        return true;
    }

    public void requestUpdate(Activity activity, SessionListener listener) {
        synchronized (store.lock) {
            store.settings.sharedPreferences.edit().putInt("consent_status", 1).commit();
            store.loaded = true;
        }
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
