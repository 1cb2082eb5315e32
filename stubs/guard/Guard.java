// Stand-in for a library's checkNotNull(value, name) precondition.
package guard;

public final class Guard {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        return value;
    }
}
