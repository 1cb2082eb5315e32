package tasks;

import callbacks.ServiceCallback;

import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;

import providers.ConfigCallback;

/**
 * Kind 1: one data request of the repository. It holds the refresh gate until the request ends:
 * a forced request, or one with no data held or data past its validity, runs the fetch chain and
 * ends in ServiceCallback; any other hands the data held to the callback at once.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final ConfigRepository repository;
    public final ConfigCallback callback;
    public final boolean forceRefresh;

    public TaskRunnable(final int kind, final ConfigRepository repository, final ConfigCallback callback, final boolean forceRefresh) {
        this.kind = kind;
        this.repository = repository;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        // Blocks until the gate is free, so run this off the main thread.
        repository.refreshGate.acquireUninterruptibly();
        if (forceRefresh || repository.config == null || repository.isStale()) {
            // The gate is still held when run returns on this path.
            repository.buildFetchChain().load(new ServiceCallback(callback, 1, repository));
        } else {
            repository.refresh(callback, false);
            // Released only after the cached data was handed over.
            repository.refreshGate.release();
        }
    }
}
