// Stands in for R8's synthesized outline class (obfuscated a8.a_2): p appends two texts and returns the
// builder's text; w is the outlined call before a branch that R8 made unreachable (throw null).
package a8;

public final class a_2 {

    public static String p(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void w(Object value) {
        throw new UnsupportedOperationException();
    }
}
