package fetching;

import android.os.SystemClock;

import db.ConfigLoader;
import db.LoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import model.ParsedConfig;

/**
 * Runs its providers one after another on the executor, each after its own delay. A provider that
 * fails gives way to the next; when stopAtFirst is set the first document ends the chain, otherwise
 * the last one does. The callback fails when no provider gives a document.
 */
public final class FetchChain implements ConfigLoader {
    public final Executor executor;
    public final boolean stopAtFirst;
    public final List<ConfigLoader> providers = new ArrayList<>();
    public final List<Long> delays = new ArrayList<>();

    public FetchChain(final Executor executor, final boolean stopAtFirst) {
        this.executor = executor;
        this.stopAtFirst = stopAtFirst;
    }

    /**
     * Keeps providers and delays in lockstep, so index i of one matches index i of the other.
     */
    public final void addProvider(final ConfigLoader provider, final long delayMs) {
        providers.add(provider);
        delays.add(delayMs);
    }

    @Override
    public final void load(final LoadCallback callback) {
        run(0, null, callback);
    }

    private void run(final int index, final ParsedConfig found, final LoadCallback callback) {
        // An empty chain fails at once, on the caller's thread. found holds the latest document.
        // Without stopAtFirst, with A ok, B failed and C ok, C's document wins. With it, A's wins
        // and B and C never run.
        if (index == providers.size() || (found != null && stopAtFirst)) {
            if (found != null) {
                callback.onLoaded(found);
            } else {
                callback.onFailed();
            }
            return;
        }
        executor.execute(() -> {
            // Sleeps on the executor's thread, not the caller's.
            SystemClock.sleep(delays.get(index));
            providers.get(index).load(new LoadCallback() {
                @Override
                public void onLoaded(final ParsedConfig config) {
                    run(index + 1, config, callback);
                }

                @Override
                public void onFailed() {
                    // A failure keeps the earlier document, so it cannot erase a success.
                    run(index + 1, found, callback);
                }
            });
        });
    }
}
