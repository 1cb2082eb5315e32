package common;

import com.google.android.gms.internal.ads.aq0;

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
    public aq0 select(List list) {
        return new aq0(0, list.get(0), kind);
    }
}
