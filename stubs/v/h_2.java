// Stand-in for an R8 ordinal helper (obfuscated v.h_2). Compile-only.
package v;

public final class h_2 {
    public static int b(int value) {
        throw new UnsupportedOperationException();
    }
}
