package tasks;

import com.android.volley.VolleyError;

import com.android.volley.Response;

import providers.ConfigCallback;

/**
 * Kind 29: a failed request delivers no document.
 */
public final class ErrorAdapter implements Response.ErrorListener {
    public final int kind;
    public final ConfigCallback callback;

    public ErrorAdapter(final int kind, final ConfigCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        // The error itself is dropped: callers get the same null as when no document could be
        // parsed.
        callback.deliver(null);
    }
}
