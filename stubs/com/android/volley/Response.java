// Stands in for Volley's Response, here built from an error (compile-only), and its Listener
// (onResponse receives the response) and ErrorListener (onErrorResponse receives the error).
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package com.android.volley;

public final class Response {

    /**
     * The error is dropped here; Volley's Response keeps it in a public error field.
     */
    public Response(VolleyError error) {
    }

    public interface Listener {
        void onResponse(Object response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
