package common;

import selection.SelectedItem;

import java.util.List;

import strategy.ServerSortStrategy;

/**
 * Kind 8: picks the first item, so the items come in list order.
 */
public final class SwitchFunction implements ServerSortStrategy {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public SelectedItem select(List list) {
        // The list must not be empty, or get(0) throws; the pick is always index 0.
        return new SelectedItem(0, list.get(0), kind);
    }
}
