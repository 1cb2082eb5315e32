package app.json;

/**
 * Represent an empty Json element.
 */
public final class JsonNull extends JsonElement {

    /**
     * Shared instance. Any other JsonNull still compares equal to it, because equals checks only
     * the class.
     */
    public static final JsonNull INSTANCE = new JsonNull();

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * <p>Only other instances of this class will be considered equal.
     *
     * @param other the reference object with which to compare.
     * @return {@code true} if the given object is equal.
     */
    @Override
    public boolean equals(Object other) {
        // For a JsonNull, it's enough to know the class of other
        return other instanceof JsonNull;
    }

    @Override
    public int hashCode() {
        // Constant hash, so all JsonNull objects, which equals treats as equal, hash alike.
        return JsonNull.class.hashCode();
    }
}
