package selection;

import java.util.ArrayList;
import java.util.List;

import strategy.ServerSortStrategy;

/**
 * Hands out each item of a list once, in the order its strategy picks, until reset.
 */
public abstract class ServerSelector {
    public final List items;
    public final ServerSortStrategy strategy;
    public final List remaining = new ArrayList();

    public ServerSelector(List items, ServerSortStrategy strategy) {
        this.items = items;
        this.strategy = strategy;
        // Runs before subclass fields are set, so reset must not call candidates.
        reset();
    }

    public synchronized void reset() {
        remaining.clear();
        remaining.addAll(items);
    }

    /**
     * The items the next pick is made from; never empty while items remain.
     */
    public abstract List candidates();

    /**
     * Returns null once every item was handed out; consume false only looks.
     */
    public synchronized Object next(boolean consume) {
        if (remaining.isEmpty()) {
            return null;
        }
        // With a random strategy, a look (consume false) and the next take may return different
        // items.
        Object item = strategy.select(candidates()).item;
        if (consume) {
            remaining.remove(item);
        }
        return item;
    }
}
