package callbacks;

import app.monitor.DispatchTask;

import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;

import db.LoadCallback;

import model.ParsedConfig;

import providers.ConfigCallback;

import scheduling.Scheduler;

/**
 * Kind 1 ends a fetch of the repository in payload: keeps the document (a new one also brings
 * its settings into AppConfig), then on the main thread DispatchTask refreshes the callback in
 * target and releases the refresh gate.
 */
public final class ServiceCallback implements LoadCallback {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ServiceCallback(final Object target, final int kind, final Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onLoaded(final ParsedConfig config) {
        final ConfigRepository repository = (ConfigRepository) payload;
        repository.config = config;
        repository.appSettings.saveConfig(config);
        repository.appSettings.loadConfig();
        Scheduler.post(new DispatchTask(this, 26, (ConfigCallback) target));
    }

    @Override
    public final void onFailed() {
        ((ConfigRepository) payload).config = null;
        Scheduler.post(new DispatchTask(this, 26, (ConfigCallback) target));
    }
}
