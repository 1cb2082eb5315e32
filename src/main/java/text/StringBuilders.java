package text;

public final class StringBuilders {

    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) builder.append(part);
    }

    /**
     * The number is appended before the tail, and the builder keeps both afterwards.
     */
    public static String finish(StringBuilder builder, int number, String tail) {
        return builder.append(number).append(tail).toString();
    }
}
