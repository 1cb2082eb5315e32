// Stand-in for Firebase's AnalyticsConnector (obfuscated n8.d_2): logs an event with an origin.
package n8;

import android.os.Bundle;

public interface d_2 {
    void f(String origin, String name, Bundle params);
}
