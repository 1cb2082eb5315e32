package chains;

import java.util.ArrayList;
import java.util.List;

import weighting.WeightedRule;

/**
 * Kind 2: the server-matching rules the data's matchers enable, kept in priority order.
 */
public final class RuleChain {
    public final int kind;
    /**
     * The list starts empty and its order is the priority order, so insertion order matters.
     */
    public final List<WeightedRule> rules = new ArrayList<>();

    public RuleChain(final int kind) {
        this.kind = kind;
    }
}
