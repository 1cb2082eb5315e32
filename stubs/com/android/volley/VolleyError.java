// Stand-in for Volley's VolleyError: the error of a failed request.
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
