package checks;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.media.DataHolder;
import monitor.ConnectionListener;

/**
 * Answer of one URL of a connection check: the first answer tells the listener the connection
 * works and cancels the other requests; zeroing the count keeps later failures from reporting.
 */
public final class SuccessCallback implements com.android.volley.Response.Listener {
    public final DataHolder checker;
    public final AtomicInteger remaining;
    public final AtomicBoolean answered;
    public final String url;
    public final ConnectionListener listener;

    public SuccessCallback(final DataHolder checker, final AtomicInteger remaining, final AtomicBoolean answered,
                           final String url, final ConnectionListener listener) {
        this.checker = checker;
        this.remaining = remaining;
        this.answered = answered;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void onResponse(final Object response) {
        // getAndSet lets only the first of several concurrent answers through.
        if (!answered.getAndSet(true)) {
            // The count is zeroed before cancelling, so failures from the cancelled requests find
            // nothing left and do not report.
            remaining.set(0);
            checker.cancelAll();
            listener.onConnectionChecked(true);
        }
    }
}
