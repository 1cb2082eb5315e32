package shared;

import com.google.android.gms.internal.ads.aq0;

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
    public aq0 select(List list) {
        int index = Randoms.RANDOM.nextInt(list.size());
        return new aq0(index, list.get(index), kind);
    }
}
