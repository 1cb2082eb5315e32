// Stand-in for Google Mobile Ads' logger (obfuscated o5.g0_2): j logs an error with its cause.
package o5;

import android.util.Log;

public class g0_2 {
    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
