// Stand-in for androidx.collection's ArraySet as AppCompat keeps its delegates (weak references).
package collection;

import java.util.LinkedHashSet;

public final class WeakList extends LinkedHashSet {
    public WeakList(int capacity) {
        super(Math.max(capacity, 1));
    }
}
