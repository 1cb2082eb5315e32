package sorting;

import app.settings.ConnectionState;

import java.util.Comparator;

/**
 * Kind 6: orders servers by measured delay, the lowest first.
 */
public final class OrderComparator implements Comparator<Object> {
    public final int kind;

    public OrderComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        // Long.compare avoids subtraction overflow; equal delays give 0, so a stable sort keeps
        // their order.
        return Long.compare(((ConnectionState) first).latency, ((ConnectionState) second).latency);
    }
}
