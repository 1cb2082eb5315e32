// Stand-in for Kotlin's Intrinsics (obfuscated qc.b_2): u = checkNotNullParameter.
package qc;

public class b_2 {
    public static void u(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
