package common;

import android.content.Context;

import app.media.DataHolder;
import app.settings.ConnectionState;
import connection.ConnectionChecker;
import servers.CheckerType;

/**
 * The connection check a server asks for, and the null checks of the VPN layer.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * The HTTP check for a server whose checker type is Http; null (no check) otherwise.
     */
    public static ConnectionChecker createChecker(Context context, ConnectionState state) {
        // A null state or any other checker type gives null, so callers must handle having no
        // check.
        return state != null && state.getCheckerType() == CheckerType.Http ? DataHolder.getInstance(context) : null;
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The message names the value: name "state" gives "state must not be null".
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal. Otherwise the first value's equals decides.
        return first == null ? second == null : first.equals(second);
    }
}
