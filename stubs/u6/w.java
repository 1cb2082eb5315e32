// Stand-in for the measurement service's flag holder (obfuscated u6.w): U is one flag. Compile-only.
package u6;

public final class w {
    public static Object U;
}
