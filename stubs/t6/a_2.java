// Stand-in for Firebase Messaging's NotificationParams (obfuscated t6.a_2): reads the notification
// part of a message's extras, held under the "gcm.n." keys (gcm.n.title, gcm.n.body, gcm.n.image).
package t6;

import android.os.Bundle;

public class a_2 {
    public final Bundle extras;

    public a_2(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Any gcm.n. key counts here, unlike Firebase, which requires gcm.n.e to be "1".
     */
    public static boolean u(Bundle extras) {
        for (String key : extras.keySet()) {
            if (key.startsWith("gcm.n.")) {
                return true;
            }
        }
        return false;
    }

    public String getString(String name) {
        return extras.getString("gcm.n." + name);
    }

    /** Crashlytics' report encoder under the same obfuscated name: c encodes a report as JSON (compile-only). */
    public String c(y8.e2_2 report) {
        throw new UnsupportedOperationException();
    }
}
