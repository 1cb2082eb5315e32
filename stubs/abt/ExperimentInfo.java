// Stand-in for Firebase A/B Testing's AbtExperimentInfo.
package abt;

import java.util.Date;

public final class ExperimentInfo {
    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeout, long timeToLive) {
    }
}
