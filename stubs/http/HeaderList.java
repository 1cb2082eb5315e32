// Stand-in for OkHttp's Headers.Builder: name/value pairs in order.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served OkHttp keeps private.
package http;

import java.util.ArrayList;

public final class HeaderList {
    public final int kind;
    public final ArrayList entries = new ArrayList();

    public HeaderList(int kind) {
        this.kind = kind;
    }
}
