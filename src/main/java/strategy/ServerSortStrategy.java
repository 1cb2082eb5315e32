package strategy;

import selection.Selector;

/**
 * The order in which a ServerSelector hands out its items: which item of the remaining ones comes
 * next.
 */
public interface ServerSortStrategy extends Selector {
}
