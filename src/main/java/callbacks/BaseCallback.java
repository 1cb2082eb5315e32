package callbacks;

import android.os.Bundle;

import app.settings.ConnectionState;
import events.StateEvent;
import events.StatEventType;
import info.ConnectionInfo;

/**
 * A screen's callback on the VPN state (ConnectionStateObservable.addListener); onStateEvent
 * hands each event to the callback for it, and every callback does nothing unless overridden.
 */
public abstract class BaseCallback {

    public void onStateEvent(StateEvent event) {
        // A bundle wins over info and info wins over type, so an event with a bundle reaches only
        // onServiceMessage.
        if (event.bundle != null) {
            onServiceMessage(event.code, event.bundle);
        } else if (event.info != null) {
            onRequestResult(event.info, event.state);
        } else {
            // With neither bundle nor info set, type must not be null, because a switch on a null
            // enum throws NullPointerException.
            switch (event.type) {
                case START:
                    onStarted(event.state);
                    return;
                case CONNECTING:
                    onConnecting(event.state);
                    return;
                case CONNECTED:
                    onConnected(event.state);
                    return;
                case FAILED_TO_CONNECT:
                    onFailed(event.state);
                    return;
                case DISCONNECTED:
                    onDisconnected(event.state);
                    return;
                default:
                    // Types other than the five above land here.
                    onStatusChanged(event.type, event.state);
            }
        }
    }

    /**
     * The empty defaults let a screen override only the events it needs.
     */
    public void onStarted(ConnectionState connectionState) {
    }

    public void onConnecting(ConnectionState connectionState) {
    }

    public void onConnected(ConnectionState connectionState) {
    }

    public void onFailed(ConnectionState connectionState) {
    }

    public void onDisconnected(ConnectionState connectionState) {
    }

    public void onStatusChanged(StatEventType status, ConnectionState connectionState) {
    }

    public void onServiceMessage(int code, Bundle bundle) {
    }

    public void onRequestResult(ConnectionInfo result, ConnectionState connectionState) {
    }
}
