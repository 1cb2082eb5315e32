package selection;


import java.util.List;

/**
 * Picks one item of a non-empty list.
 */
public interface Selector {
    /**
     * list must not be empty; SwitchAction throws on one.
     */
    SelectedItem select(List list);
}
