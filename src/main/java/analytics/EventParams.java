package analytics;

import android.os.Bundle;

import app.settings.ConnectionState;
import util.EventKeys;

/**
 * Parameters of an analytics event, where kind names the place that logs it (18 also marks the
 * speed-test step of the connect dialog). A server event adds the server's name.
 */
public final class EventParams implements app.analytics.EventParams {
    public final int kind;
    public final ConnectionState server;

    public EventParams(final int kind) {
        this(kind, null);
    }

    public EventParams(final int kind, final ConnectionState server) {
        this.kind = kind;
        this.server = server;
    }

    /**
     * The kind is always added; the server name only when a server was given, so kind-only events
     * carry one parameter.
     */
    @Override
    public final void addConfigFlags(final Bundle bundle) {
        bundle.putInt(EventKeys.EVENT_KIND, kind);
        if (server != null) {
            bundle.putString(EventKeys.SERVER_NAME, server.getDisplayName());
        }
    }
}
