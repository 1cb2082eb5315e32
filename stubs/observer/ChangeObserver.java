// Stand-in for the measurement SDK's Gservices content observer. Compile-only.
package observer;

import android.database.ContentObserver;

public final class ChangeObserver extends ContentObserver {
    public final Object owner;
    public final int kind;

    public ChangeObserver(Object owner, int kind) {
        super(null);
        this.owner = owner;
        this.kind = kind;
    }
}
