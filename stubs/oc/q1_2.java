// Stand-in for an R8 enum-name helper (obfuscated oc.q1_2). Compile-only.
package oc;

public final class q1_2 {
    public static String o(int value) {
        throw new UnsupportedOperationException();
    }
}
