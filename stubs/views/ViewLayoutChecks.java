// Stand-in for androidx.core's ViewCompat.isLaidOut.
package views;

import android.view.View;

public final class ViewLayoutChecks {
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
