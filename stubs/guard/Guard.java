// Stand-in for Guava's Preconditions.checkNotNull(value, message), as gRPC calls it.
package guard;

public final class Guard {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            // Guava throws the bare message.
            throw new NullPointerException(name + " == null");
        }
        return value;
    }
}
