// Stand-in for Volley's StringRequest: a GET of url whose body goes to listener and whose failure
// goes to errorListener; retryPolicy (optional) sets the timeout and the retries; cancel drops the answer.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package com.android.volley.toolbox;

import com.android.volley.Response;

import network.RequestRetry;

public class StringRequest {
    public final String url;
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;
    public RequestRetry retryPolicy;
    /** Whether server errors and connection errors are retried (this stand-in retries every error). */
    public boolean retryServerErrors;
    public boolean retryConnectionErrors;
    public volatile boolean canceled;

    public StringRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void cancel() {
        canceled = true;
    }
}
