// Stand-in for Volley's DefaultRetryPolicy (as the app names it): a timeout and a number of retries;
// retry rethrows the error once the retries are used up.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package network;

import com.android.volley.VolleyError;

public class RequestRetry {
    private final int timeoutMs;
    private final int maxRetries;
    private int retries;

    public RequestRetry(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

    /**
     * The timeout never grows here, unlike Volley's DefaultRetryPolicy, which grows it on each
     * retry.
     */
    public int getTimeoutMs() {
        return timeoutMs;
    }

    public void retry(VolleyError error) throws VolleyError {
        retries++;
        if (retries > maxRetries) {
            throw error;
        }
    }
}
