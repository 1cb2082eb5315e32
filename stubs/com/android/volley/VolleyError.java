// Stand-in for Volley's VolleyError: the error of a failed request.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
