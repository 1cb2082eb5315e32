// Stand-in for Firebase datatransport's PriorityMapping (obfuscated e5.a_2). Compile-only.
package e5;

public final class a_2 {
    public static Object b(int value) {
        throw new UnsupportedOperationException();
    }
}
