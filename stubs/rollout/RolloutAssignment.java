// Stand-in for Crashlytics' rollout assignment: a rollout id with its variant id.
package rollout;

public final class RolloutAssignment {
    public final String rolloutId;
    public final String variantId;

    public RolloutAssignment(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
