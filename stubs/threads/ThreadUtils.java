// Stand-in for the datatransport runtime's Logging.getTag (as the app's merged DispatchTask case 9
// names it): the log tag of a transport component.
package threads;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static String tagFor(String name) {
        return "TransportRuntime." + name;
    }
}
