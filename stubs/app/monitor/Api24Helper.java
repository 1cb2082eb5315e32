// Stand-in for AppCompat's API 24 helper: the PackageManager flag that also matches disabled components.
package app.monitor;

import android.content.pm.PackageManager;

public final class Api24Helper {
    public static int matchDisabledComponents() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
