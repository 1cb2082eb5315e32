// Stand-in for Google UMP's consent form (obfuscated q6.i_2): a shows the privacy options as a plain
// dialog and tells the listener (without error) once it is closed.
package q6;

import android.app.Activity;
import android.app.AlertDialog;

public final class i_2 {
    public void a(Activity activity, b8.a_2 listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> listener.a(null))
                .show();
    }
}
