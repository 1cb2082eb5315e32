package app.vpn;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.ixnoza.megavpn.Services.CoreServices.VpnStatisticsService;
import com.v2ray.ang.util.MessageUtil;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.monitor.DispatchTask;
import app.monitor.ReceiverHandler;
import app.settings.ConnectionState;
import app.ui.VpnStateListener;
import callbacks.BaseCallback;
import compat.ReceiverRegistrar;
import events.StateEvent;
import events.StateListener;
import events.StatEventType;
import scheduling.Scheduler;
import service.ServiceConfig;
import util.NotificationHelper;

/**
 * The app's VPN controller over V2rayManager: connects and stops, passes the V2Ray layer's events
 * on to the registered listeners and screen callbacks, and answers the VPN state from the
 * statistics service, which it starts on connect.
 */
public final class ConnectionStateObservable {
    /**
     * Delay tests sent to the V2Ray core and not answered yet.
     */
    public static final AtomicInteger pendingTests = new AtomicInteger();

    public final Context context;
    public final V2rayManager connector;
    /**
     * The delay tester.
     */
    public final ServiceConfig settings;
    /**
     * Forwards the V2Ray layer's events to this observable.
     */
    public final VpnStateListener listener = new VpnStateListener(1, this);
    public final ReceiverHandler testResultReceiver = new ReceiverHandler(11, this);
    /**
     * Copy-on-write lists let listeners register or unregister during emit without a
     * ConcurrentModificationException.
     */
    public final List<StateListener> observers = new CopyOnWriteArrayList<>();
    public final List<BaseCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Set by the statistics service while it runs.
     */
    public SoftReference<VpnStatisticsService> statisticsService;
    public ConnectionState currentServer;
    public String protocolName;
    /**
     * The address of the server the V2Ray core connects to.
     */
    public String serverAddress;

    public ConnectionStateObservable(Context context, V2rayManager connector, ServiceConfig settings) {
        // The application context is kept, so this long-lived observable and its receiver hold no
        // Activity.
        this.context = context.getApplicationContext();
        this.connector = connector;
        this.settings = settings;
        connector.listeners.add(listener);
        // Delay-test results come back as broadcasts to testResultReceiver.
        ReceiverRegistrar.registerReceiver(this.context, testResultReceiver, new IntentFilter("com.ixnoza.megavpn.com.v2ray.ang.action.activity"));
    }

    public final VpnStatisticsService getStatisticsService() {
        // A local copy means a concurrent change to the field cannot slip in between the null
        // check and get().
        SoftReference<VpnStatisticsService> reference = statisticsService;
        return reference == null ? null : reference.get();
    }

    /**
     * Whether the statistics service runs; with start set, one that does not run is started.
     */
    public final boolean isStatisticsServiceBound(boolean start) {
        // This reflects the state before any start, so it returns false even when start has just
        // launched the service.
        boolean bound = getStatisticsService() != null;
        if (!bound && start) {
            startStatisticsService();
        }
        return bound;
    }

    public final void startStatisticsService() {
        Intent intent = new Intent(context, VpnStatisticsService.class);
        // From API 26 the service must go to the foreground, which its onStartCommand does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The state of a connection to a server of one of the given versions (1 the user's servers, 2
     * ad servers); DISCONNECTED while the statistics service does not run.
     */
    public final StatEventType getState(int... versions) {
        VpnStatisticsService service = getStatisticsService();
        return service == null ? StatEventType.DISCONNECTED : service.getStateForConfigTypes(versions);
    }

    public final StatEventType getCurrentState() {
        VpnStatisticsService service = getStatisticsService();
        return service == null ? StatEventType.DISCONNECTED : service.getConnectionState();
    }

    public final boolean isConnected() {
        return getCurrentState() == StatEventType.CONNECTED;
    }

    /**
     * Version 1 is the user's own servers, the check TargetedAdHelper makes.
     */
    public final boolean isConnected(int version) {
        return getState(version) == StatEventType.CONNECTED;
    }

    /**
     * Connected or on the way there.
     */
    public final boolean isActive(int version) {
        // Every state except DISCONNECTED counts, FAILED_TO_CONNECT included.
        return getState(version) != StatEventType.DISCONNECTED;
    }

    public final boolean isRunning() {
        // This comes from the notification helper, not the statistics service, so it can differ
        // from getCurrentState.
        return NotificationHelper.isVpnRunning(context);
    }

    /**
     * The elapsedRealtime of the connect, or null.
     */
    public final Long getConnectedSince() {
        VpnStatisticsService service = getStatisticsService();
        // Null while the statistics service does not run.
        return service == null ? null : service.connectedSinceMillis;
    }

    public final ConnectionState getCurrentServer() {
        return currentServer;
    }

    /**
     * Connects to the server through V2rayManager (DispatchTask 23 on the main thread) and has the
     * statistics service follow it. False for a server whose protocol this build cannot run.
     */
    public final boolean connect(ConnectionState state) {
        // The check comes before any field changes, so an unsupported server leaves currentServer
        // as it was.
        if (!ConnectionState.SUPPORTED_TYPES.contains(state.getProtocol())) {
            return false;
        }
        currentServer = state;
        protocolName = state.getProtocol().name();
        VpnStatisticsService service = getStatisticsService();
        // Only a running service is given the server here. A service started by this call is not
        // handed it by this call.
        if (service != null) {
            service.setLastConnectedConfig(state);
        } else {
            startStatisticsService();
        }
        // The connect is only queued on the main thread, so true means queued, not connected.
        Scheduler.post(new DispatchTask(this, 23, state));
        return true;
    }

    /**
     * Stops the V2Ray core; its answer reports DISCONNECTED.
     */
    public final void stop() {
        connector.showStoppedNotification();
    }

    /**
     * Stops a connection to a server of the given version.
     */
    public final void stop(int version) {
        // Nothing happens when that version is disconnected. stop() stops whatever runs, not only
        // that version.
        if (isActive(version)) {
            stop();
        }
    }

    /**
     * Asks the V2Ray core whether it runs; the answer reports CONNECTED or DISCONNECTED.
     */
    public final void refreshState() {
        // The answer comes back later as a state event, not from this call.
        MessageUtil.INSTANCE.sendMsg2Service(context, 1, "");
    }

    public final void register(StateListener observer) {
        observers.add(observer);
    }

    public final void unregister(StateListener observer) {
        observers.remove(observer);
    }

    public final void addListener(BaseCallback callback) {
        callbacks.add(callback);
    }

    public final void removeListener(BaseCallback callback) {
        callbacks.remove(callback);
    }

    public final void updateState(StatEventType type, ConnectionState state) {
        // State changes go out as version 1 events with no info, so BaseCallback dispatches them
        // by type.
        emit(new StateEvent(1, type, state, null));
    }

    public final void emit(StateEvent event) {
        // Observers hear each event before callbacks, each in registration order, on the caller's
        // thread.
        for (StateListener observer : observers) {
            observer.onStateEvent(event);
        }
        for (BaseCallback callback : callbacks) {
            callback.onStateEvent(event);
        }
    }
}
