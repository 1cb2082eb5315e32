// Stand-in for WorkManager's SettableFuture: a future completed by set or setException.
package futures;

import java.util.concurrent.CompletableFuture;

public final class SettableResult extends CompletableFuture {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
