// Stands in for Volley's Response (obfuscated l3.p_2), here built from an error. Compile-only.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package l3;

import com.android.volley.VolleyError;

public final class p_2 {

    public p_2(VolleyError error) {
    }
}
