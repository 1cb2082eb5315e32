// Stands in for Volley's Response (obfuscated l3.p_2), here built from an error. Compile-only.
package l3;

import com.android.volley.VolleyError;

public final class p_2 {

    public p_2(VolleyError error) {
    }
}
