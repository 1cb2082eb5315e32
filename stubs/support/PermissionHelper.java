// Stand-in for androidx.core's PermissionChecker: whether this process holds a permission (0 = granted).
package support;

import android.content.Context;
import android.os.Process;

public final class PermissionHelper {
    public static int checkPermission(Context context, String permission) {
        // This stub skips the app-op check that PermissionChecker also makes.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
