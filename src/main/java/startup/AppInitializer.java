package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * First step of the app start, before the native library is initialised: sets up Firebase.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context) {
        // Must run before any Firebase service, Crashlytics included, is used.
        FirebaseApp.initializeApp(context);
    }
}
