// Stands in for a_2, an obfuscated library helper (R8-outlined string building).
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
