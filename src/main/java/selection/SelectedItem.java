package selection;

/**
 * Kind 19: the item a Selector picked and its index in the list it picked from.
 */
public final class SelectedItem {
    /**
     * index is into the list passed to select, which may be a subset.
     */
    public final int index;
    public final Object item;
    public final int kind;

    public SelectedItem(final int index, final Object item, final int kind) {
        this.index = index;
        this.item = item;
        this.kind = kind;
    }
}
