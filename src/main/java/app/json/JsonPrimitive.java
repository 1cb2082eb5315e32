package app.json;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * A class representing a Json primitive value. A primitive value
 * is either a String, a Number or a Boolean.
 *
 * <p>This is an immutable object.
 */

public final class JsonPrimitive extends JsonElement {

    /**
     * Holds a Boolean, Number or String. Every constructor rejects null, so this is non-null once
     * constructed.
     */
    public final Serializable value;

    /**
     * Create a JsonPrimitive containing a boolean value.
     *
     * @param bool the value to create the primitive with
     */
    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        this.value = string;
    }

    /**
     * Integral means BigInteger, Long, Integer, Short or Byte. A Double such as 2.0, or a String
     * of digits, is not integral.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        var intValue = jsonPrimitive.value;
        if (!(intValue instanceof Number)) {
            return false;
        }
        Number number = (Number) intValue;
        return number instanceof BigInteger
                || number instanceof Long
                || number instanceof Integer
                || number instanceof Short
                || number instanceof Byte;
    }

    /**
     * Convenience method to retrieve the primitive contained value as a number. If the contained
     * value is a proper number type, no additional transformation is done.
     * If the contained value is a String, it gets converted to a new LazilyParsedNumber.
     *
     * @return the primitive as a number
     *
     * @throws  UnsupportedOperationException if the primitive is neither a number nor a string.
     */
    public Number getAsNumber() {
        if (value instanceof Number) {
            return (Number) value;
        } else if (value instanceof String) {
            // A String value is wrapped in a new LazilyParsedNumber on every call, not cached.
            return new LazilyParsedNumber((String) value);
        } else {
            throw new UnsupportedOperationException("Primitive is neither a number nor a string");
        }
    }

    /**
     * Convenience method to retrieve the primitive as a string, regardless of how it is originally stored.
     *
     * @return the primitive as a string
     */
    public String getAsString() {
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number) {
            // Uses the number's own toString, e.g. Integer 5 gives "5" and Double 2.0 gives "2.0".
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            throw new AssertionError("Unexpected value type: " + value.getClass());
        }
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * <p>Only other instances of this class will be considered equal
     * <em>(not Number instances)</em>, where another instance contains the same
     * value or (in the case of Number instances) the same <i>integral</i> value (i.e. byte, short,
     * int, long or BigInteger). The implementation ensures that the comparison is <em>symmetric</em>.
     *
     * <p>Note that validation happens on value level, not on referential level, so two elements
     * are considered equal even when they are different instances. The only case where they
     * are <em>strictly equal</em>, is when one instance is compared with itself.
     *
     * @param obj the reference object with which to compare.
     * @return {@code true} if the objects are equal <i>(not only same reference!)</i>.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check keeps equals symmetric and rejects null.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive that = (JsonPrimitive) obj;
        if (this.value == null) {
            return that.value == null;
        }
        // Filters further based on the type of Number contained.
        if (JsonPrimitive.isIntegral(this) && JsonPrimitive.isIntegral(that)) {
            // Both integral: compared as longs, so Integer 1 equals Long 1; a BigInteger, which
            // may not fit a long, is compared as a BigInteger.
            if (this.value instanceof BigInteger || that.value instanceof BigInteger) {
                return new BigInteger(this.getAsString()).equals(new BigInteger(that.getAsString()));
            }
            return this.getAsNumber().longValue() == that.getAsNumber().longValue();
        }
        if (value instanceof Number && that.value instanceof Number) {
            var a = this.getAsNumber().doubleValue();
            var b = that.getAsNumber().doubleValue();
            // Other numbers compare as doubles, e.g. Integer 1 equals Double 1.0. NaN is made
            // equal to NaN so equals stays reflexive.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        // Strings and Booleans use their own equals, so the String "1" never equals the Number 1.
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        long value1;
        if (JsonPrimitive.isIntegral(this)) {
            value1 = this.getAsNumber().longValue();
        } else if (value instanceof Number) {
            // A whole double hashes as the long it equals, so Double 1.0 and Integer 1 agree.
            double doubleValue = this.getAsNumber().doubleValue();
            value1 = doubleValue == (long) doubleValue ? (long) doubleValue : Double.doubleToLongBits(doubleValue);
        } else {
            return value.hashCode();
        }
        // Folds 64 bits into an int the way Long.hashCode does, e.g. 5L gives 5.
        return (int) (value1 ^ value1 >>> 32);
    }
}
