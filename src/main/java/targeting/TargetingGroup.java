package targeting;

import java.util.List;

/**
 * Targeting rules with the ad-load strategies used when they apply.
 */
public class TargetingGroup {
    public static final int DEFAULT = 0;

    public final List<TargetingRule> rules;
    public final List<AdLoadStrategy> strategies;

    /**
     * flags is accepted but not kept; lists are kept as given.
     */
    public TargetingGroup(List<TargetingRule> rules, List<AdLoadStrategy> strategies, int flags) {
        this.rules = rules;
        this.strategies = strategies;
    }
}
