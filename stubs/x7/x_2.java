// Stand-in for Crashlytics' JSON object parser (obfuscated x7.x_2).
package x7;

import android.util.JsonReader;

import java.io.IOException;

public interface x_2 {
    Object f(JsonReader reader) throws IOException;
}
