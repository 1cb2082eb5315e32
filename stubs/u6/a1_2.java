// Stand-in for an R8 switch map of the measurement service (obfuscated u6.a1_2). Compile-only.
package u6;

public final class a1_2 {
    public static int[] a;
}
