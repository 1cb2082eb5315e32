package events;

import android.os.Bundle;

import app.settings.ConnectionState;
import info.ConnectionInfo;

/**
 * One event of the V2Ray layer: a state change (code 1 from the core's start and stop results,
 * code 3 from its running / not running answer), a message with a bundle (code 1: a delay-test
 * result), or a detail result (ping or speed) of a connection.
 */
public final class StateEvent {
    public final int code;
    public final StatEventType type;
    public final ConnectionState state;
    public final Object extra;
    public final Bundle bundle;
    public final ConnectionInfo info;

    /**
     * Leaves bundle and info null, so StateListener dispatches on code and type. type must be
     * non-null unless code is 3.
     */
    public StateEvent(int code, StatEventType type, ConnectionState state, Object extra) {
        this.code = code;
        this.type = type;
        this.state = state;
        this.extra = extra;
        this.bundle = null;
        this.info = null;
    }

    /**
     * Only the bundle is set; StateListener checks it first, so the null type is never switched
     * on.
     */
    public StateEvent(int code, Bundle bundle) {
        this.code = code;
        this.type = null;
        this.state = null;
        this.extra = null;
        this.bundle = bundle;
        this.info = null;
    }

    /**
     * code is 0 and type null; the non-null info is what routes it.
     */
    public StateEvent(ConnectionState state, ConnectionInfo info) {
        this.code = 0;
        this.type = null;
        this.state = state;
        this.extra = null;
        this.bundle = null;
        this.info = info;
    }
}
