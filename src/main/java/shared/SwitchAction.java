package shared;

import selection.SelectedItem;

import java.util.List;

import common.Randoms;
import strategy.ServerSortStrategy;

/**
 * Kind 17: picks a random item.
 */
public final class SwitchAction implements ServerSortStrategy {
    public final int kind;
    public final Object target;

    public SwitchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public SelectedItem select(List list) {
        // Uniform over list; an empty list makes nextInt throw IllegalArgumentException. target is
        // not read.
        int index = Randoms.RANDOM.nextInt(list.size());
        return new SelectedItem(index, list.get(index), kind);
    }
}
