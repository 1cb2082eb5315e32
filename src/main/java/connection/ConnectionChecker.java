package connection;

import monitor.ConnectionListener;

/**
 * Checks whether the connection reaches the internet and tells the listener.
 */
public interface ConnectionChecker {
    /**
     * The listener gets the result through onConnectionChecked; false means the connection does
     * not work.
     */
    void checkConnection(ConnectionListener listener);

    void cancelAll();
}
