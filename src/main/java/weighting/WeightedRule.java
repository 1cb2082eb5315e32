package weighting;

import providers.MatchRule;

/**
 * A matching rule with the position its matcher gives it.
 */
public final class WeightedRule {
    public final MatchRule rule;
    /**
     * Stored as given; no range is checked, and ordering is left to callers.
     */
    public final int priority;

    public WeightedRule(final MatchRule rule, final int priority) {
        this.rule = rule;
        this.priority = priority;
    }
}
