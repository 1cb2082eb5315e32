package service;

import android.content.Context;

import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import com.v2ray.ang.util.MessageUtil;

import app.di.SingletonComponentImpl;
import app.settings.ConnectionState;
import app.vpn.ConnectionStateObservable;
import filters.ProtocolFilter;
import kotlin.Pair;
import lookup.EntryPoints;
import scheduling.Scheduler;
import servers.ProtocolType;

/**
 * The delay tester: has the V2Ray core measure the delay of each V2Ray server (message 7). Each
 * answer (71) comes back through ReceiverHandler kind 11, which counts it off
 * ConnectionStateObservable.pendingTests.
 */
public final class ServiceConfig {
    public final Context context;

    public ServiceConfig(Context context) {
        // The application context, so keeping this object never holds an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Runs the delay tests after delayMillis. Without force, no new run starts while tests of an
     * earlier one are still pending.
     */
    public final void schedule(long delayMillis, boolean force) {
        // Posted to the main thread; runTests reads the repository there.
        Scheduler.postDelayed((int) delayMillis, () -> runTests(force));
    }

    public final void runTests(boolean force) {
        // Forced runs skip this check, so their tests add to the pending count.
        if (!force && ConnectionStateObservable.pendingTests.get() > 0) {
            return;
        }
        SingletonComponentImpl component = EntryPoints.get(context, SingletonComponentImpl.class);
        ConfigRepository repository = component.configRepositoryProvider.get();
        if (repository.config == null) {
            return;
        }
        config.ServiceConfig profiles = component.v2rayManagerProvider.get().config;
        for (ConnectionState server : new ProtocolFilter(8, ProtocolType.V2Ray).apply(repository.config.getServers())) {
            String guid = profiles.getGuid(server);
            // Servers with an empty guid are skipped and never counted as pending.
            if (!guid.isEmpty()) {
                // Counted before sending, so an answer cannot arrive before its test is counted.
                ConnectionStateObservable.pendingTests.incrementAndGet();
                MessageUtil.INSTANCE.sendMsg2Service(context, 7, new Pair<>(server.id, guid));
            }
        }
    }
}
