// Stand-in for androidx.core's ViewCompat.requestApplyInsets.
package views;

import android.view.View;

public final class InsetsHelpers {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
