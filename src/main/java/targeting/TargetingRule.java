package targeting;

import java.util.List;

import common.DelayMatcherType;

/**
 * One ad-targeting rule: the values it matches for its type, and whether it is on.
 */
public class TargetingRule {
    public final boolean enable;
    public final DelayMatcherType type;
    public final List<String> values;

    /**
     * Lists are kept as passed, not copied; callers sharing them see changes.
     */
    public TargetingRule(boolean enable, DelayMatcherType type, List<String> values) {
        this.enable = enable;
        this.type = type;
        this.values = values;
    }
}
