// Stand-in for the measurement SDK's event wrapper: the current event value.
package events;

public final class EventHolder {
    public Object current;
}
