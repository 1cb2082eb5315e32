package observers;

import android.os.Bundle;

import app.analytics.EventParams;

/**
 * Kind 7: the parameters of the event logged when a refresh rebuilds the server pool; it adds none.
 */
public final class StateAction implements EventParams {
    /**
     * Not read by this class; the event adds no parameters either way.
     */
    public final int kind;

    public StateAction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void addConfigFlags(final Bundle bundle) {
    }
}
