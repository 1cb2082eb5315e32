package listeners;

import app.ads.NativeAdType;

/**
 * Told of an event of a native ad slot (DispatchTask case 22).
 */
public interface ConnectionListener {
    /**
     * Not the monitor.ConnectionListener that connection checks report to.
     */
    void onEvent(NativeAdType type);
}
