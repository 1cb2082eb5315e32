package filters;

import java.util.ArrayList;
import java.util.List;

import app.settings.ConnectionState;
import servers.ProtocolType;

/**
 * Kind 8: keeps the servers that run on the given protocol.
 */
public final class ProtocolFilter {
    public final int kind;
    public final ProtocolType protocol;

    public ProtocolFilter(int kind, ProtocolType protocol) {
        this.kind = kind;
        this.protocol = protocol;
    }

    /**
     * A new list in input order; the input is untouched.
     */
    public final List<ConnectionState> apply(List list) {
        List<ConnectionState> kept = new ArrayList<>();
        for (Object item : list) {
            ConnectionState state = (ConnectionState) item;
            // == comparison: a null protocol keeps only servers whose getProtocol returns null.
            if (state.getProtocol() == protocol) {
                kept.add(state);
            }
        }
        return kept;
    }
}
