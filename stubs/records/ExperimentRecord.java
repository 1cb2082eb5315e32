// Stand-in for a Firebase In-App Messaging experiment payload.
package records;

public abstract class ExperimentRecord {
    public abstract String getExperimentId();

    public abstract String getVariantId();

    public abstract String getTriggerEvent();

    public abstract long getStartTime();

    public abstract long getTriggerTimeout();

    public abstract long getTimeToLive();
}
