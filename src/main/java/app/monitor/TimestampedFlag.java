/*
 * A mutable pair of a boolean flag and a long timestamp, both set by the constructor.
 */
package app.monitor;

public final class TimestampedFlag {
    public boolean enabled;
    public long timestamp;

    public TimestampedFlag(boolean enabled, long timestamp) {
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
