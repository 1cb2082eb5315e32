package monitor;

/**
 * Told the result of a connection check.
 */
public interface ConnectionListener {
    /**
     * connected carries the check's outcome and nothing else of it.
     */
    void onConnectionChecked(boolean connected);
}
