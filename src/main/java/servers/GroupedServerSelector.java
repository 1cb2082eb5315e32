package servers;

import java.util.ArrayList;
import java.util.List;

import selection.ServerSelector;
import strategy.ServerSortStrategy;

/**
 * Splits the list into groups of groupSize items, in list order, and picks within the first group
 * that still has items before moving on to the next.
 */
public class GroupedServerSelector extends ServerSelector {
    public final int groupSize;

    public GroupedServerSelector(List items, ServerSortStrategy strategy, int groupSize) {
        super(items, strategy);
        this.groupSize = groupSize;
    }

    @Override
    public List candidates() {
        List group = new ArrayList();
        // Ends because candidates is only called with items remaining. Example: five items,
        // groupSize 2 slice [0,2), [2,4), [4,5).
        for (int start = 0; group.isEmpty(); start += groupSize) {
            // The long sum keeps start + groupSize from overflowing int.
            List<?> slice = items.subList(start, (int) Math.min((long) start + groupSize, items.size()));
            for (Object item : slice) {
                if (remaining.contains(item)) {
                    group.add(item);
                }
            }
        }
        return group;
    }
}
