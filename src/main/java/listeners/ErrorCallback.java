package listeners;

import com.android.volley.VolleyError;

import java.util.concurrent.atomic.AtomicInteger;

import monitor.ConnectionListener;

/**
 * Failure of one URL of a connection check (kind 9): when the last URL still counted fails, the
 * listener is told the connection does not work.
 */
public final class ErrorCallback implements com.android.volley.Response.ErrorListener {
    /**
     * Shared by every URL of one check.
     */
    public final AtomicInteger remaining;
    public final String url;
    public final ConnectionListener listener;
    public final int kind;

    public ErrorCallback(final AtomicInteger remaining, final String url, final ConnectionListener listener, final int kind) {
        this.remaining = remaining;
        this.url = url;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        // Only the failure that brings the shared count to zero reports. With 3 URLs, the third
        // failure tells the listener false, once.
        if (remaining.decrementAndGet() == 0) {
            listener.onConnectionChecked(false);
        }
    }
}
