package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;


/**
 * Logs the app's analytics events to Firebase Analytics, names as given.
 */
public final class AnalyticsLogger {
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsLogger(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * An event without parameters still sends an empty Bundle.
     */
    public void logEvent(String name) {
        logEvent(new Bundle(), name);
    }

    /**
     * A fresh Bundle is filled on every call, so no parameters carry over between events.
     */
    public void logEvent(String name, EventParams params) {
        final Bundle bundle = new Bundle();
        params.addConfigFlags(bundle);
        logEvent(bundle, name);
    }

    public void logEvent(Bundle params, String name) {
        firebaseAnalytics.logEvent(name, params);
    }
}
