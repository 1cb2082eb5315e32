package comparators;

import java.util.Comparator;

import weighting.WeightedRule;

/**
 * Kind 8: orders weighted rules by priority, the lowest position first.
 */
public final class PriorityComparator implements Comparator<WeightedRule> {
    public final int kind;

    public PriorityComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final WeightedRule first, final WeightedRule second) {
        // Integer.compare cannot overflow the way subtracting priorities could; priority 1 sorts
        // before 4.
        return Integer.compare(first.priority, second.priority);
    }
}
