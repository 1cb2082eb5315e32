// Stand-in for Firebase's FirebaseApp: the one default app, made by initializeApp.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public static FirebaseApp getInstance() {
        // Makes the app if needed, unlike Firebase, which throws when it was never initialized.
        return initializeApp(null);
    }
}
