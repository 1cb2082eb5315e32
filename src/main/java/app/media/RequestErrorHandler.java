/*
 * Retry policy for Volley requests, built from a timeout and retry limit, that passes each retry
 * decision to RequestRetry.
 */
package app.media;

import com.android.volley.VolleyError;
import network.RequestRetry;

public final class RequestErrorHandler extends RequestRetry {
    @Override
    public final void retry(VolleyError error) throws VolleyError {
        error.toString();
        super.retry(error);
    }

    protected RequestErrorHandler(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries);
    }
}
