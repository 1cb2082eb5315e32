/*
 * Immutable record of one connection statistics event, holding its type, an elapsed time that may
 * be null as a boxed Long, and the connection state before and after the change.
 */
package app.vpn;

import events.StatEventType;
import app.settings.ConnectionState;

public final class ConnectionEvent {

	public final StatEventType status;
	public final Long duration;
	public final ConnectionState fromState;
	public final ConnectionState toState;

	public ConnectionEvent(StatEventType eventType, Long timeElapsed, ConnectionState session, ConnectionState currentState) {
		status = eventType;
		duration = timeElapsed;
		fromState = session;
		toState = currentState;
	}
}
