package tasks;

import com.android.volley.VolleyError;

import l3.n_2;

import providers.ConfigCallback;

/**
 * Kind 29: a failed request delivers no document.
 */
public final class ErrorAdapter implements n_2 {
    public final int kind;
    public final ConfigCallback callback;

    public ErrorAdapter(final int kind, final ConfigCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void k(final VolleyError error) {
        callback.deliver(null);
    }
}
