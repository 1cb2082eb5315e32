/*
 * Adapts VPN state callbacks to four kinds of receiver, picked by kind. Kind 0 updates a
 * ChooseServerFragment's speed-test progress, 1 forwards to a ConnectionStateObservable, 2 feeds
 * VpnStatisticsService, and 3 stores test delays through MmkvManager and on ConfigRepository
 * endpoints. Kinds 0 and 3 react only to onMessage with code 1, whose bundle holds a "content"
 * Pair whose second element is itself a Pair ending in a Long delay. Kind 1 either emits a
 * StateEvent or calls updateState, depending on the callback, and kind 2 turns each state callback
 * into a StatEventType. Callbacks for kinds they do not handle do nothing.
 */
package app.ui;

import android.os.Bundle;
import android.os.SystemClock;

import com.ixnoza.megavpn.R;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.Services.CoreServices.VpnStatisticsService;
import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import com.v2ray.ang.util.MmkvManager;
import common.DelayTracker;
import events.StatEventType;
import app.settings.ConnectionState;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.monitor.DispatchTask;
import events.StateEvent;
import events.StateListener;
import filters.ProtocolFilter;
import info.ConnectionInfo;
import util.NotificationHelper;
import servers.ProtocolType;
import scheduling.Scheduler;
import java.util.List;
import kotlin.Pair;
import app.vpn.ConnectionStateObservable;

import java.io.Serializable;
import java.util.UUID;

public final class VpnStateListener extends StateListener {

    // Selects which behaviour the callbacks run and how target is interpreted.
    public final int kind;
    /**
     * Must match kind: a ChooseServerFragment, ConnectionStateObservable, VpnStatisticsService or
     * ConfigRepository for kinds 0 to 3. A wrong type fails only when a callback casts it.
     */
    public final Object target;

    public VpnStateListener(int j, Object obj) {
        super();

        this.kind = j;
        this.target = obj;
    }

    @Override
    public final void onConnected(ConnectionState connectionState) {
        StatEventType statEventType = StatEventType.CONNECTED;
        int kind = this.kind;
        Object target = this.target;
        int i = 3;
        switch (kind) {
            case 1:
                ConnectionStateObservable connectionStateObservable = (ConnectionStateObservable) target;
                // The event is built with code 3, this state and a null payload; onDisconnected
                // builds the same shape with DISCONNECTED.
                StateEvent stateEvent = new StateEvent(i, statEventType, connectionState, null);
                connectionStateObservable.emit(stateEvent);
                return;
            case 2:
                // Statistics receive only the event type; the ConnectionState argument is dropped.
                VpnStatisticsService.onStateChanged((VpnStatisticsService) target, statEventType);
                return;
            default:
        }
    }

    @Override
    public final void onDisconnected(ConnectionState connectionState) {
        StatEventType statEventType = StatEventType.DISCONNECTED;
        int kind = this.kind;
        Object target = this.target;
        int i = 3;
        switch (kind) {
            case 1:
                ConnectionStateObservable connectionStateObservable = (ConnectionStateObservable) target;
                StateEvent stateEvent = new StateEvent(i, statEventType, connectionState, null);
                connectionStateObservable.emit(stateEvent);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) target, statEventType);
                return;
            default:
        }
    }

    @Override
    public final void onMessage(int i, Bundle bundle) {
        int kind = this.kind;
        Object target = this.target;
        int j;
        switch (kind) {
            case 0:
                j = 1;
                int zero = ChooseServerFragment.ZERO;
                // Only message code 1 is handled; other codes return before the bundle is read.
                if (i != j) {
                    return;
                }
                try {
                    Serializable serializable = bundle.getSerializable("content");
                    Pair content = (Pair) serializable;
                    Pair result = (Pair) content.getSecond();
                    // pendingTests is read once, so the percentage and the threshold check below
                    // use the same count even if the shared counter changes meanwhile.
                    int i2 = ConnectionStateObservable.pendingTests.get();
                    ChooseServerFragment chooseServerFragment = (ChooseServerFragment) target;
                    List catalog = chooseServerFragment.serverRepository.config.getServers();
                    // The total counts only the servers that the V2Ray ProtocolFilter keeps from
                    // the repository's list.
                    int size = new ProtocolFilter(8, ProtocolType.V2Ray).apply(catalog).size();
                    int i3 = 100;
                    int i4 = i3 * (size - i2);
                    // Example: 8 servers with 2 pending gives 100 * 6 / 8 = 75 by integer
                    // division. If pending exceeds the total, the result is negative and Math.max
                    // clamps it to 0. With no matching servers, the division by zero throws
                    // ArithmeticException, which the catch records.
                    int i5 = i4 / size;
                    String message = chooseServerFragment.getString(R.string.check_speed_message);
                    chooseServerFragment.showProgress(Math.max(i5, 0), message);
                    // While tests remain, refresh the list only for positive delays; at or below
                    // minRemainForSpeedTestProgressToConsideredFinishValue the progress closes and the list
                    // is rebuilt when native ads are enabled.
                    if (i2 > AppConfig.minRemainForSpeedTestProgressToConsideredFinishValue) {
                        // The second element of the result pair is read as a Long delay; a zero or
                        // negative delay skips the redraw.
                        if (((Long) result.getSecond()).longValue() <= 0) {
                            return;
                        }
                        chooseServerFragment.serverAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        chooseServerFragment.hideProgress();
                        // The adapter gets the repository's current server list afresh only when
                        // enableSortedServersListValue is set; otherwise the progress just closes.
                        if (AppConfig.enableSortedServersListValue) {
                            chooseServerFragment.serverAdapter.setServers(chooseServerFragment.serverRepository.config.getServers());
                            chooseServerFragment.serverAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                } catch (Exception exception) {
                    // A missing "content" entry, an unexpected type or a failing cast ends here
                    // and is sent to Crashlytics instead of escaping the listener.
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    return;
                }
            case 1:
                ConnectionStateObservable obs = (ConnectionStateObservable) target;
                // Kind 1 forwards every message code with its bundle, without the code-1 filter
                // that kinds 0 and 3 apply.
                StateEvent event = new StateEvent(i, bundle);
                obs.emit(event);
                return;
            case 3:
                if (i != 1) {
                    return;
                }
                try {
                    Serializable polyArguments = bundle.getSerializable("content");
                    Pair rstReason2 = (Pair) polyArguments;
                    Object uuid = rstReason2.getFirst();
                    // The pair's first element is the config's UUID; its second is a Pair of a
                    // string key and a Long delay.
                    UUID configId = (UUID) uuid;
                    Pair duration2 = (Pair) rstReason2.getSecond();
                    // The delay is persisted under the string key before the endpoint lookup, so
                    // it is stored even when getEndpoint finds nothing.
                    MmkvManager.INSTANCE.encodeServerTestDelayMillis((String) duration2.getFirst(), (Long) duration2.getSecond());
                    ConfigRepository configRepository = (ConfigRepository) target;
                    ConnectionState configEndpoint = configRepository.getEndpoint(configId);
                    if (configEndpoint != null) {
                        configEndpoint.latency = (Long) duration2.getSecond();
                        // elapsedRealtime counts from boot and is not affected by wall-clock
                        // changes.
                        configEndpoint.lastChecked = SystemClock.elapsedRealtime();
                    }
                    // Every reported delay is recorded, including those whose endpoint was not
                    // found.
                    DelayTracker.record((Long) duration2.getSecond());
                    if (configEndpoint != null) {
                        String url = configEndpoint.getDisplayName();
                        String.format("delay calculated - %s : %s", url, duration2.getSecond());
                    }
                    return;
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    return;
                }
            default:
        }
    }

    @Override
    public final void onReconnected(ConnectionState connectionState) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                DispatchTask task = new DispatchTask(this, 24, connectionState);
                // The reconnect is forwarded after delayBeforePerformingConnectionCheckMillisValue rather
                // than immediately.
                Scheduler.postDelayed(AppConfig.delayBeforePerformingConnectionCheckMillisValue, task);
                return;
            case 2:
                // For statistics, a reconnect is reported as CONNECTED, so kind 2 cannot tell it
                // apart from a first connection.
                VpnStatisticsService.onStateChanged((VpnStatisticsService) target, StatEventType.CONNECTED);
                return;
            default:
        }
    }

    @Override
    public final void onConnecting(ConnectionState connectionState) {
        StatEventType statEventType = StatEventType.CONNECTING;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ConnectionStateObservable connectionStateObservable = (ConnectionStateObservable) target;
                // Connecting goes through updateState rather than emit, as do failures, starts,
                // generic state changes and cleanup disconnects. Only onConnected, onDisconnected,
                // onMessage and onEvent build a StateEvent directly.
                connectionStateObservable.updateState(statEventType, connectionState);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) target, statEventType);
                return;
            default:
        }
    }

    @Override
    public final void onDisconnectedWithCleanup(ConnectionState connectionState) {
        StatEventType statEventType = StatEventType.DISCONNECTED;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ConnectionStateObservable connectionStateObservable = (ConnectionStateObservable) target;
                // The notification is cancelled before any recalculation is scheduled or the state
                // is updated.
                NotificationHelper.cancelNotification(connectionStateObservable.context);
                // && binds tighter than ||, so recalculateRealDelayForV2rayOnEveryDisconnectValue alone is
                // enough; recalculating on an ad-server disconnect also needs a non-null state with mode 2.
                if ((AppConfig.recalculateRealDelayForV2rayOnEveryDisconnectValue)
                        || (AppConfig.recalculateRealDelayForV2rayOnAdServerDisconnectValue) && connectionState != null && connectionState.matchesVersion(2)) {
                    // After this optional call, updateState below still runs with DISCONNECTED,
                    // whether or not the recalculation was scheduled.
                    connectionStateObservable.settings.schedule(AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnectValue, true);
                }
                connectionStateObservable.updateState(statEventType, connectionState);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) target, statEventType);
                return;
            default:
        }
    }

    @Override
    public final void onFailed(ConnectionState connectionState) {
        StatEventType statEventType = StatEventType.FAILED_TO_CONNECT;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ConnectionStateObservable connectionStateObservable = (ConnectionStateObservable) target;
                connectionStateObservable.updateState(statEventType, connectionState);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) target, statEventType);
                return;
            default:
        }
    }

    @Override
    public final void onStateChanged(StatEventType statEventType, ConnectionState connectionState) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ConnectionStateObservable connectionStateObservable = (ConnectionStateObservable) target;
                // The caller's StatEventType is passed through unchanged, while the other
                // callbacks each fix their own type.
                connectionStateObservable.updateState(statEventType, connectionState);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) target, statEventType);
                return;
            default:
        }
    }

    @Override
    public final void onStart(ConnectionState connectionState) {
        StatEventType statEventType = StatEventType.START;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ConnectionStateObservable connectionStateObservable = (ConnectionStateObservable) target;
                connectionStateObservable.updateState(statEventType, connectionState);
                return;
            case 2:
                VpnStatisticsService.onStateChanged((VpnStatisticsService) target, statEventType);
                return;
            default:
        }
    }

    @Override
    public final void onEvent(ConnectionInfo receiverEvent, ConnectionState connectionState) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ConnectionStateObservable connectionStateObservable = (ConnectionStateObservable) target;
                // Only kind 1 handles connection info; the statistics kind ignores these events.
                StateEvent stateEvent = new StateEvent(connectionState, receiverEvent);
                connectionStateObservable.emit(stateEvent);
                return;
            default:
        }
    }
}
