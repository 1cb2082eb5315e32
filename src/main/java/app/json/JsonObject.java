package app.json;

import com.google.gson.internal.LinkedTreeMap;

/**
 * A Json object. Its internal representation contains an {@link LinkedTreeMap}, which holds
 * the properties of the object.
 */
public final class JsonObject extends JsonElement {

    /**
     * Members of this object. Equality and hashing delegate to this map, so objects with the same
     * key/value pairs are equal.
     */
    public final LinkedTreeMap members = new LinkedTreeMap(false);

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * <p>Only other instances of this class will be considered equal,
     * where another instances contains the same (key, value) pairs. The
     * implementation ensures that the comparison is <em>symmetric</em>.
     *
     * <p>Note that validation happens on value level, not on referential level, so two elements
     * are considered equal even when they are different instances.
     *
     *
     * <p>Comparing a {@code JsonObject} with a {@code JsonArray} will return {@code false} rather than throwing a ClassCastException.
     *
     * @param   other   the reference object with which to compare.
     * @return  {@code true} if the objects are equal <i>(not only same reference!)</i>.
     */
    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof JsonObject && ((JsonObject) other).members.equals(members);
    }

    @Override
    public int hashCode() {
        // Derived only from members, consistent with equals.
        return members.hashCode();
    }
}
