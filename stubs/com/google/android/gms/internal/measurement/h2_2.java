// Stands in for h2_2, an obfuscated Play Services measurement helper (R8-outlined string building).
package com.google.android.gms.internal.measurement;

public final class h2_2 {

    public static StringBuilder k(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static String h(String first, String second) {
        return String.valueOf(first).concat(String.valueOf(second));
    }
}
