// Stand-in for merged library statics (a Glide pool factory, a measurement number conversion).
// Compile-only.
package shared;

import factories.IndexedFactory;
import objpools.ObjectPool;

public final class SharedUtils {
    public static ObjectPool createPool(int size, IndexedFactory factory) {
        throw new UnsupportedOperationException();
    }

    public static int toInt(double value) {
        throw new UnsupportedOperationException();
    }
}
