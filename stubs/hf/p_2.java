// Stand-in for Firebase In-App Messaging's log helper (obfuscated hf.p_2): x logs a message.
package hf;

import android.util.Log;

public final class p_2 {
    public static void x(String message) {
        Log.i("FIAM.Headless", message);
    }
}
