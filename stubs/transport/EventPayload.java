// Stand-in for Firebase datatransport's TransportContext with a priority (type only).
package transport;

public final class EventPayload {
}
