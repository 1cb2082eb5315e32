// Stand-in for Firebase encoders' JSON value writer (obfuscated j9.e_2). Compile-only.
package j9;

import android.util.JsonWriter;

import java.io.Writer;

public final class e_2 {
    public final JsonWriter b;

    public e_2(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, Object ignoreNullValues) {
        this.b = new JsonWriter(writer);
    }

    public e_2 h(Object value) {
        throw new UnsupportedOperationException();
    }

    public void j() {
        throw new UnsupportedOperationException();
    }
}
