// Stand-in for a Crashlytics background step (a merged lambda). Compile-only.
package callbacks;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public TaskCallable(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException();
    }
}
