package policy;

import targeting.TargetingGroup;
import targeting.TargetingRule;

/**
 * The ad-targeting policies of a TargetedAdConfig.
 */
public class PolicyList {
    public final TargetingGroup group;

    public PolicyList(TargetingGroup group) {
        this.group = group;
    }

    /** True when at least one rule of the group is on. */
    public boolean isPolicyEnabled() {
        // An empty rule list gives false; a null one throws NullPointerException.
        for (TargetingRule rule : group.rules) {
            if (rule.enable) return true;
        }
        return false;
    }
}
