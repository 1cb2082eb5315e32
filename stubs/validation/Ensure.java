// Stand-in for Glide's Preconditions.checkNotNull.
package validation;

public final class Ensure {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
