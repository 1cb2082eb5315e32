package status;

import android.widget.TextView;

import app.ui.DetailFragment;

/**
 * Kind 5: shows the resolved address of the server (or its name when it did not resolve) as the
 * detail screen's IP text.
 */
public final class StatusUpdater implements Runnable {
    public final DetailFragment fragment;
    public final Object address;
    public final String host;
    public final int kind;

    public StatusUpdater(DetailFragment fragment, Object address, String host, int kind) {
        this.fragment = fragment;
        this.address = address;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Runs after the lookup, when the view may be gone; with no binding the update is dropped.
        // A null address falls back to host.
        if (fragment.binding != null) {
            ((TextView) fragment.binding.ipText).setText(address != null ? address.toString() : host);
        }
    }
}
