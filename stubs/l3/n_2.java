// Stand-in for Volley's Response.ErrorListener (obfuscated l3.n_2): k receives the error.
package l3;

import com.android.volley.VolleyError;

public interface n_2 {
    void k(VolleyError error);
}
