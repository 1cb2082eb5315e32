package callbacks;

import app.monitor.DispatchTask;

import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;

import db.LoadCallback;

import model.ParsedConfig;

import providers.ConfigCallback;

import scheduling.Scheduler;

import app.settings.ConnectionState;
import app.vpn.ConnectionStateObservable;
import events.StatEventType;
import monitor.ConnectionListener;

/**
 * Kind 1 ends a fetch of the repository in payload: keeps the document (a new one also brings
 * its settings into AppConfig), then on the main thread DispatchTask refreshes the callback in
 * target and releases the refresh gate. Kind 16 reports the connection check of the server in
 * payload to the observable in target: CONNECTED when the check passed, else FAILED_TO_CONNECT.
 */
public final class ServiceCallback implements LoadCallback, ConnectionListener {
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
        // For kind 1 the payload must be a ConfigRepository.
        final ConfigRepository repository = (ConfigRepository) payload;
        repository.config = config;
        // The document is saved first, so loadConfig brings this document's settings into
        // AppConfig.
        repository.appSettings.saveConfig(config);
        repository.appSettings.loadConfig();
        // Success and failure both post DispatchTask 26, so the refresh gate is released either
        // way.
        Scheduler.post(new DispatchTask(this, 26, (ConfigCallback) target));
    }

    @Override
    public final void onFailed() {
        ((ConfigRepository) payload).config = null;
        Scheduler.post(new DispatchTask(this, 26, (ConfigCallback) target));
    }

    @Override
    public final void onConnectionChecked(final boolean connected) {
        ((ConnectionStateObservable) target).updateState(connected ? StatEventType.CONNECTED : StatEventType.FAILED_TO_CONNECT, (ConnectionState) payload);
    }
}
