// Stand-in for a Glide pool of reusable objects (here, released write locks).
package pools;

import java.util.ArrayDeque;

public final class RecyclingPool {
    public final int kind;
    private final ArrayDeque queue = new ArrayDeque();

    public RecyclingPool(int kind) {
        this.kind = kind;
    }

    /**
     * The pool is unbounded here, unlike Glide's write-lock pool, which keeps at most ten.
     */
    public boolean offer(Object value) {
        return queue.offer(value);
    }
}
