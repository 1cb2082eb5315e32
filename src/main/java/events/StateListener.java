package events;

import android.os.Bundle;

import app.settings.ConnectionState;
import info.ConnectionInfo;

/**
 * Listener of the V2Ray layer's events; onStateEvent hands each event to the callback for it, and
 * every callback does nothing unless overridden.
 */
public abstract class StateListener {

    /**
     * Order matters: bundle and info events carry a null type, so they must be caught before the
     * type switch. A null type would make the switch throw.
     */
    public void onStateEvent(StateEvent event) {
        if (event.bundle != null) {
            onMessage(event.code, event.bundle);
        } else if (event.info != null) {
            onEvent(event.info, event.state);
        } else if (event.code == 3) {
            // The core's answer whether it runs.
            if (event.type == StatEventType.CONNECTED) {
                onConnected(event.state);
            } else {
                onDisconnected(event.state);
            }
        } else {
            // A code other than 3 with no payload is a state change.
            switch (event.type) {
                case START:
                    onStart(event.state);
                    return;
                case CONNECTING:
                    onConnecting(event.state);
                    return;
                case CONNECTED:
                    // The core reports its VPN service connected.
                    onReconnected(event.state);
                    return;
                case FAILED_TO_CONNECT:
                    onFailed(event.state);
                    return;
                case DISCONNECTED:
                    onDisconnectedWithCleanup(event.state);
                    return;
                default:
                    // Only STATISTICS_RECEIVED gets here, since every other type has its own case.
                    onStateChanged(event.type, event.state);
            }
        }
    }

    public void onStart(ConnectionState connectionState) {
    }

    public void onConnecting(ConnectionState connectionState) {
    }

    public void onConnected(ConnectionState connectionState) {
    }

    public void onReconnected(ConnectionState connectionState) {
    }

    public void onFailed(ConnectionState connectionState) {
    }

    public void onDisconnected(ConnectionState connectionState) {
    }

    public void onDisconnectedWithCleanup(ConnectionState connectionState) {
    }

    public void onStateChanged(StatEventType statEventType, ConnectionState connectionState) {
    }

    public void onMessage(int code, Bundle bundle) {
    }

    public void onEvent(ConnectionInfo info, ConnectionState connectionState) {
    }
}
