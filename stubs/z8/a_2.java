// Stand-in for Crashlytics' report JSON transform (obfuscated z8.a_2): its encoder a and the readers
// of report parts. Compile-only.
package z8;

import android.util.JsonReader;

import java.util.List;

import x7.x_2;

public final class a_2 {
    public static t6.a_2 a;

    public static Object a(JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static Object b(JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static List d(JsonReader reader, x_2 parser) {
        throw new UnsupportedOperationException();
    }

    public static Object e(JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static Object g(JsonReader reader) {
        throw new UnsupportedOperationException();
    }
}
