package app.analytics;

import android.os.Bundle;

/**
 * Fills the parameters of an analytics event.
 */
public interface EventParams {
    /**
     * Adds this event's keys to the given bundle and does not create one.
     */
    void addConfigFlags(Bundle bundle);
}
