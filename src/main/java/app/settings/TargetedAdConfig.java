package app.settings;

import annotations.ConfigKey;
import policy.PolicyList;

public class TargetedAdConfig {
    @ConfigKey("enable")
    private final boolean enable;

    @ConfigKey("policies")
    private final PolicyList policies;

    public TargetedAdConfig(boolean enable, PolicyList policies) {
        this.enable = enable;
        this.policies = policies;
    }

    public PolicyList getPolicies() {
        return policies;
    }

    /**
     * Checks the local switch first, so policies is consulted only when enabled, and must then be
     * non-null.
     */
    public boolean isPolicyEnabled() {
        if (!enable)
            return false;

        return policies.isPolicyEnabled();
    }
}
