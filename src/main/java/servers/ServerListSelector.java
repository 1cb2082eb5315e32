package servers;

import java.util.List;

import selection.ServerSelector;
import strategy.ServerSortStrategy;

/**
 * Picks among all the items not handed out yet.
 */
public class ServerListSelector extends ServerSelector {
    public ServerListSelector(List items, ServerSortStrategy strategy) {
        super(items, strategy);
    }

    @Override
    public List candidates() {
        // The live list, not a copy; strategies must not change it.
        return remaining;
    }
}
