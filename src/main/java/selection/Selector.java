package selection;

import com.google.android.gms.internal.ads.aq0;

import java.util.List;

/**
 * Picks one item of a non-empty list.
 */
public interface Selector {
    aq0 select(List list);
}
