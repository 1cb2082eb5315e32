// Stands in for AndroidX ContextCompat.checkSelfPermission.
package core;

import android.content.Context;
import android.os.Process;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
