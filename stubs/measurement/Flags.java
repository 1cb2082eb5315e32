// Stand-in for the measurement SDK's flags: the trigger-notifications flag.
package measurement;

public final class Flags {
    public static final Flags TRIGGER_NOTIFICATIONS = new Flags();
}
