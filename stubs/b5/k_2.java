// Stand-in for Firebase datatransport's SQLite event store (obfuscated b5.k_2): its encoding y and O,
// which maps a cursor with a function. Compile-only.
package b5;

import android.database.Cursor;

import s4.c_2;

public final class k_2 {
    public static c_2 y;

    public static Object O(Cursor cursor, i_2 function) {
        throw new UnsupportedOperationException();
    }
}
