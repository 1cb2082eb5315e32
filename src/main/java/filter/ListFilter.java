package filter;

import android.os.SystemClock;

import app.settings.ConnectionState;

import com.ixnoza.megavpn.CrossCutting.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 16: keeps the servers whose measured delay is valid, that is measured at all and, when the
 * setting excludes expired delays, measured no longer ago than their validity.
 */
public final class ListFilter {
    public final int kind;

    public ListFilter(final int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new list and leaves the input unchanged. Every item must be a ConnectionState.
     */
    public final List apply(final List list) {
        final List<ConnectionState> valid = new ArrayList<>();
        for (final Object item : list) {
            final ConnectionState state = (ConnectionState) item;
            // latency 0 or below means never measured. lastChecked must come from elapsedRealtime.
            // With a validity of 60000 ms, a delay checked 30000 ms ago is kept and one checked
            // 90000 ms ago is dropped.
            if (state.latency > 0 && (!AppConfig.neverIncludeExpiredDelayInValidDelayMatcherValue
                    || SystemClock.elapsedRealtime() - state.lastChecked <= AppConfig.delayResultValidityMillisValue)) {
                valid.add(state);
            }
        }
        return valid;
    }
}
