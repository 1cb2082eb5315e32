package events;

/**
 * The VPN connection states the V2Ray layer reports, and STATISTICS_RECEIVED for traffic reports.
 */
public enum StatEventType {
    START,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    FAILED_TO_CONNECT,
    STATISTICS_RECEIVED;

    /**
     * The state a connection is in after this event: a failed attempt leaves it disconnected and a
     * statistics report comes only from a connected one.
     */
    public final StatEventType normalize() {
        switch (this) {
            case FAILED_TO_CONNECT:
                return DISCONNECTED;
            case STATISTICS_RECEIVED:
                return CONNECTED;
            default:
                return this;
        }
    }
}
