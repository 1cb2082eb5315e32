// Stand-in for the measurement SDK's script helpers (argument checks, command lookup, number
// conversions) as app.util.DispatchHolder calls them. Compile-only where marked.
package scriptutil;

import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.n_2;

import java.util.List;

import script.Scope;

public final class ScriptUtil {
    public static void requireScope(Scope scope) {
        if (scope == null) {
            throw new NullPointerException();
        }
    }

    public static g0_2 toCommand(String name) {
        return g0_2.valueOf(name);
    }

    public static void checkArgCount(g0_2 command, int count, List args) {
        checkArgCountNamed(command.name(), count, args);
    }

    public static void checkArgCountNamed(String name, int count, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(name + " takes " + count + " arguments, not " + args.size());
        }
    }

    public static void checkMinArgCount(g0_2 command, int count, List args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(command.name() + " takes at least " + count + " arguments, not " + args.size());
        }
    }

    public static int toInt32(Double value) {
        return (int) toUint32(value);
    }

    public static long toUint32(Double value) {
        return ((long) value.doubleValue()) & 0xFFFFFFFFL;
    }

    public static boolean strictEquals(n_2 left, n_2 right) {
        throw new UnsupportedOperationException();
    }

    public static boolean isArrayIndex(n_2 value) {
        throw new UnsupportedOperationException();
    }
}
