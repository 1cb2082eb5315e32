// Stand-in for Play services' Preconditions: checkNotNull (and Hilt's checkState).
// Kept by hand: no reachable registry serves Play services.
package checks;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
