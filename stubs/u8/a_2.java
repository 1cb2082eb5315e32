// Stand-in for Crashlytics' analytics event receiver (obfuscated u8.a_2).
package u8;

import android.os.Bundle;

public interface a_2 {
    void f(Bundle params);
}
