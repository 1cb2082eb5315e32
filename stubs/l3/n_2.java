// Stand-in for Volley's Response.ErrorListener (obfuscated l3.n_2): k receives the error.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package l3;

import com.android.volley.VolleyError;

public interface n_2 {
    void k(VolleyError error);
}
