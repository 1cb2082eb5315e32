// Stand-in for Google Mobile Ads' internal broadcast-receiver registry: each receiver with its filter.
package broadcast;

import java.util.HashMap;

public final class ReceiverRegistry {
    public final HashMap receivers = new HashMap();
}
