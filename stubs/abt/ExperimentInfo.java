// Stand-in for Firebase A/B Testing's AbtExperimentInfo.
package abt;

import java.util.Date;

public final class ExperimentInfo {
    public final String experimentId;
    public final String variantId;
    public final String triggerEvent;
    public final Date startTime;
    public final long triggerTimeout;
    public final long timeToLive;

    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeout, long timeToLive) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTime = startTime;
        this.triggerTimeout = triggerTimeout;
        this.timeToLive = timeToLive;
    }
}
