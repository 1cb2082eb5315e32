package app.json;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A Json array. Its internal representation contains a {@link ArrayList}. Iteration over the array
 * is delegated to this inner array list.
 */
public final class JsonArray extends JsonElement implements Iterable {

    /**
     * Backing list. Equality, hashing and iteration all delegate to it, so arrays with equal
     * elements in the same order are equal.
     */
    public final ArrayList elements;

    {
        /**
         * Creates an empty JsonArray.
         * The capacity of the underlying {@link ArrayList} will be 10.
         */
        elements = new ArrayList<>() ;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * <p>Only other instances of this class will be considered equal,
     * where another instances contains the same value. The
     * implementation ensures that the comparison is <em>symmetric</em>.
     *
     * <p>Note that validation happens on value level, not on referential level, so two elements
     * are considered equal even when they are different instances. The only case where they
     * are <em>strictly equal</em>, is when one instance is compared with itself.
     *
     * <p>Comparing a {@code JsonArray} with a {@code JsonObject} will return {@code false} rather than throwing a ClassCastException.
     *
     * @param   other   the reference object with which to compare.
     * @return  {@code true} if the objects are equal <i>(not only same reference!)</i>.
     */
    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof JsonArray && ((JsonArray) other).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        // Derived only from the element list, consistent with equals.
        return elements.hashCode();
    }

    @Override
    public Iterator iterator() {
        // The backing list's own iterator, so remove() through it changes this array.
        return elements.iterator();
    }
}
