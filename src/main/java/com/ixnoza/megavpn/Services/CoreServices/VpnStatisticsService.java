/*
 * Foreground service that tracks the VPN connection state for the app and enforces a timed
 * auto-disconnect. It keeps the last connected and last disconnected ConnectionState, and it
 * treats the connection as down when no config is connected or when both fields hold the same
 * object. onStateChanged stores normalized state events and cancels or starts the two StatsTimer
 * countdowns. onTimerFinished either re-applies the current config with FakeFlag or stops the
 * connection. State is saved under VFSSI in onDestroy and restored in onCreate when the VPN is
 * still running.
 */
package com.ixnoza.megavpn.Services.CoreServices;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.SystemClock;

import com.ixnoza.megavpn.Controllers.SplashActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.VpnDetectionPrefs;
import com.ixnoza.megavpn.MyApplication;
import com.ixnoza.megavpn.R;

import events.StatEventType;

import app.settings.ConnectionState;
import app.settings.StateFlag;

import f0.s_2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.ui.VpnStateListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ads.AppOpenAdManager;

import util.NotificationHelper;

import app.vpn.ConnectionEvent;
import app.vpn.ConnectionStateObservable;
import app.vpn.StatsTimer;
import vpn.VpnServiceBase;

public class VpnStatisticsService extends VpnServiceBase {
    /**
     * A static lock taken inside getConnectionState; being static, it is shared by every instance.
     */
    public static final Object STATE_LOCK = new Object();
    /**
     * Set by setLastConnectedConfig(null) to the connected config; while the two fields hold the
     * same object, the connection counts as DISCONNECTED.
     */
    public ConnectionState lastDisconnectedConfig;
    /**
     * Countdown for configs whose version is not 2. It is created lazily with
     * maxConnectionDurationValue.
     */
    public StatsTimer statsTimer;
    /**
     * Countdown for version 2 configs. It is created lazily with maxAdConnectionDurationValue.
     */
    public StatsTimer statsTimerAlt;
    public ConnectionStateObservable statsManager;
    public VpnDetectionPrefs stateStore;
    public ConnectionState lastConnectedConfig;
    public StatEventType connectionState = StatEventType.DISCONNECTED;
    /**
     * SystemClock.elapsedRealtime() at the last CONNECTED event. It is null after a disconnect and
     * is restored from saved state in onCreate.
     */
    public Long connectedSinceMillis = null;
    /**
     * The lock taken by getLastConnectedConfig and setLastConnectedConfig.
     */
    public final Object configLock = new Object();

    @Override
    public final void onCreate() {
        super.onCreate();

        // Saved state is restored only if the VPN is still running; otherwise the store is cleared
        // so that a dead session's state is not reused.
        ConnectionEvent vpnServiceState = stateStore.get("VFSSI", null, ConnectionEvent.class);
        if (vpnServiceState != null && NotificationHelper.isVpnRunning(this)) {
            // A config field that is already set keeps its value; only a null field takes the
            // saved one.
            lastConnectedConfig = lastConnectedConfig == null ? vpnServiceState.fromState : lastConnectedConfig;
            lastDisconnectedConfig = lastDisconnectedConfig == null ? vpnServiceState.toState : lastDisconnectedConfig;
            connectionState = vpnServiceState.status;
            connectedSinceMillis = vpnServiceState.duration;
        } else {
            stateStore.clear();
        }

        // The manager and its connector share one SoftReference, so neither keeps the service
        // alive. onDestroy sets both back to null.
        statsManager.statisticsService = statsManager.connector.sessionRef = new SoftReference<>(this);
        statsManager.register(statsListener);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public static void onTimerFinished(VpnStatisticsService service) {
        AppOpenAdManager holder = ((MyApplication) service.getApplicationContext()).vpnStateHolder;

        boolean shouldTry;

        // The background flag is read under the holder's monitor.
        synchronized (holder) {
            shouldTry = holder.isInBackground;
        }
        // In the background the method always goes on. In the foreground it acts only when
        // foreground auto-disconnect is on and a version 2 config is connected and not yet
        // disconnected. For example, foreground, flag on and a version 1 config returns with no
        // action.
        if (!shouldTry && (
                !AppConfig.adServerForegroundAutoDisconnectValue
                        || service.lastConnectedConfig == null
                        || service.lastConnectedConfig == service.lastDisconnectedConfig
                        || !service.lastConnectedConfig.matchesVersion(2)
        )) {
            return;
        }

        // The fake-flag path runs only when it is enabled and the state is not DISCONNECTED;
        // otherwise control goes straight to the stop.
        if (AppConfig.fakeConfigOnAutoDisconnectValue && service.isActive()) {
            ConnectionStateObservable manager = service.statsManager;
            boolean applied;
            // Re-apply a copy of the active config marked with the fake flag instead of stopping
            try {
                ConnectionState activeConfig = manager.getCurrentServer();
                if (activeConfig != null) {
                    // The clone is changed, not the active config itself, and the clone is what
                    // connect receives.
                    ConnectionState flaggedConfig = activeConfig.clone();
                    StateFlag fakeFlag = StateFlag.FakeFlag;
                    ArrayList flags = flaggedConfig.flags;
                    // The flag is added at most once, so a clone that already carries it does not
                    // get a duplicate.
                    if (!flags.contains(fakeFlag)) {
                        flags.add(fakeFlag);
                    }
                    flaggedConfig.updateFlags();
                    manager.connect(flaggedConfig);
                    applied = true;
                } else {
                    applied = false;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                applied = false;
            }
            // A successful re-apply skips the stop; a null config or an exception falls through
            // to it.
            if (applied) {
                return;
            }
        }

        // The connection is stopped before the holder is asked to finish, with false.
        service.statsManager.stop();
        ((MyApplication) service.getApplicationContext()).vpnStateHolder.finishMainActivity(false);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(
                    this,
                    "MEG_STAT_NOTIF_CH_ID",
                    "Orbit Statistics Service",
                    0,
                    -12303292,
                    0
            );
        }

        Intent resultIntent = new Intent(this, SplashActivity.class);

        // FLAG_IMMUTABLE exists only from API 23; older devices get FLAG_UPDATE_CURRENT alone.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, resultIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        s_2 notificationBuilder = NotificationHelper.buildNotification(

                this, "MEG_STAT_NOTIF_CH_ID",
                getString(R.string.app_name),
                getString(R.string.notification_is_running, getString(R.string.app_base_name)));

        notificationBuilder.g = contentIntent;

        notificationBuilder.e(Notification.FLAG_ONGOING_EVENT, true);

        notificationBuilder.k = false;

        notificationBuilder.e(Notification.FLAG_ONLY_ALERT_ONCE, true);

        Notification notification = notificationBuilder.build();

        // Both branches post under the fixed id 123, so each start command reuses the same
        // foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.app.ServiceCompat.startForeground(
                    this,
                    123,
                    notification
            );
        } else {
            startForeground(123, notification);
        }

        // START_STICKY asks the system to recreate the service after it is killed, which is when
        // onCreate restores the VFSSI state.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {

        // Any state other than DISCONNECTED is saved together with the start time and both
        // configs; a disconnected service clears the store instead.
        if (connectionState != StatEventType.DISCONNECTED) {
            stateStore.put("VFSSI", new ConnectionEvent(connectionState, connectedSinceMillis, lastConnectedConfig, lastDisconnectedConfig), ConnectionEvent.class);
        } else {
            stateStore.clear();
        }

        // true removes the foreground notification as well.
        stopForeground(true);

        // A timer left running would finish on this destroyed service.
        if (statsTimer != null) {
            statsTimer.cancel();
        }
        if (statsTimerAlt != null) {
            statsTimerAlt.cancel();
        }

        // This undoes the registration and SoftReference set in onCreate, so the manager no longer
        // reaches this instance.
        statsManager.unregister(statsListener);
        statsManager.statisticsService = statsManager.connector.sessionRef = null;
    }

    public final ConnectionState getLastConnectedConfig() {
        synchronized (configLock) {
            return lastConnectedConfig;
        }
    }

    /**
     * Takes both the instance monitor and STATE_LOCK. When the VPN is not running, it also writes
     * DISCONNECTED into connectionState. Otherwise a null config, or a config equal to the
     * disconnected one, gives DISCONNECTED; any other case gives the normalized stored state.
     */
    public final synchronized StatEventType getConnectionState() {
        synchronized (STATE_LOCK) {
            if (!NotificationHelper.isVpnRunning(this)) {
                return connectionState = StatEventType.DISCONNECTED;
            }
            return lastConnectedConfig == null || lastConnectedConfig == lastDisconnectedConfig ? StatEventType.DISCONNECTED : connectionState.normalize();
        }
    }

    /**
     * Returns the live state only if the connected config matches one of the given versions,
     * checked in argument order. No arguments or no match gives DISCONNECTED. For example, (1, 2)
     * with a version 2 config returns getConnectionState().
     */
    public final synchronized StatEventType getStateForConfigTypes(int... types) {
        for (int type : types) {
            if (lastConnectedConfig != null && lastConnectedConfig.matchesVersion(type))
                return getConnectionState();
        }
        return StatEventType.DISCONNECTED;
    }

    public final synchronized boolean isConnected() {
        return getConnectionState() == StatEventType.CONNECTED;
    }

    /**
     * True for CONNECTED and for every other state except DISCONNECTED.
     */
    public final synchronized boolean isActive() {
        return getConnectionState() != StatEventType.DISCONNECTED;
    }

    /**
     * Built with the value 2 and this service; it is registered in onCreate and unregistered in
     * onDestroy.
     */
    public final VpnStateListener statsListener = new VpnStateListener(2, this);

    public final void startStatisticsTimer() {
        // Does nothing unless a config is connected, has not been marked disconnected, and the
        // state is active.
        if (lastConnectedConfig == null || lastConnectedConfig == lastDisconnectedConfig || !isActive()) {
            return;
        }
        CountDownTimer mLocalRateUpdater;
        // Version 2 configs use statsTimerAlt, and all others use statsTimer. Each timer is built
        // on first use and reused after that.
        if (lastConnectedConfig.getVersion() == 2) {
            mLocalRateUpdater = statsTimerAlt == null ? statsTimerAlt = new StatsTimer(this, AppConfig.maxAdConnectionDurationValue, 0) : statsTimerAlt;
        } else {
            mLocalRateUpdater = statsTimer == null ? statsTimer = new StatsTimer(this, AppConfig.maxConnectionDurationValue, 1) : statsTimer;
        }
        // Cancelling before start makes a running countdown restart from its full length.
        mLocalRateUpdater.cancel();
        mLocalRateUpdater.start();
    }

    public final void setLastConnectedConfig(ConnectionState state) {
        synchronized (configLock) {
            String.format("setLastConnectedConfig: config: %s, lastConnectedConfig: %s, lastDisconnectedConfig: %s", System.identityHashCode(state), System.identityHashCode(lastConnectedConfig), System.identityHashCode(lastDisconnectedConfig));
            // A non-null state becomes the connected config. Null marks a disconnect by copying
            // the connected config into lastDisconnectedConfig, so both fields hold the same
            // object. Reconnecting with that same object clears lastDisconnectedConfig: connect A,
            // disconnect (both hold A), then connect A again leaves disconnected as null.
            if (state != null) {
                lastConnectedConfig = state;
                String.format("\t\t\t\t mLastConnectedConfig = lastConnectedConfig =========> lastConnectedConfig: %s, mLastConnectedConfig: %s, mLastDisconnectedConfig: %s", System.identityHashCode(state), System.identityHashCode(lastConnectedConfig), System.identityHashCode(lastDisconnectedConfig));
            } else {
                lastDisconnectedConfig = lastConnectedConfig;
                String.format("\t\t\t\t mLastDisconnectedConfig = mLastConnectedConfig =========> lastConnectedConfig: %s, mLastConnectedConfig: %s, mLastDisconnectedConfig: %s", System.identityHashCode(state), System.identityHashCode(lastConnectedConfig), System.identityHashCode(lastDisconnectedConfig));
            }
            if (state == lastDisconnectedConfig) {
                lastDisconnectedConfig = null;
            }
        }
    }

    /**
     * Locks the service's own monitor, the one the synchronized getters use, and stores the
     * normalized state.
     */
    public static void onStateChanged(VpnStatisticsService service, StatEventType statsState) {
        synchronized (service) {
            statsState.name();
            service.connectionState = statsState.normalize();
            // On CONNECTED, both countdowns are cancelled and the start time is reset. A new
            // countdown, which is statsTimerAlt, starts only for a version 2 config with
            // foreground auto-disconnect enabled.
            if (service.connectionState == StatEventType.CONNECTED) {
                service.connectedSinceMillis = null;
                CountDownTimer mTimerUpdaterState = service.statsTimer;
                if (mTimerUpdaterState != null) {
                    mTimerUpdaterState.cancel();
                }
                CountDownTimer mTimerUpdaterStateAdNetwork = service.statsTimerAlt;
                if (mTimerUpdaterStateAdNetwork != null) {
                    mTimerUpdaterStateAdNetwork.cancel();
                }
                service.connectedSinceMillis = SystemClock.elapsedRealtime();
                if (AppConfig.adServerForegroundAutoDisconnectValue && service.lastConnectedConfig != null
                        && service.lastConnectedConfig != service.lastDisconnectedConfig
                        && service.lastConnectedConfig.matchesVersion(2)) {
                    service.startStatisticsTimer();
                }
            } else if (service.connectionState == StatEventType.DISCONNECTED) {
                // The config pair is marked disconnected here only when this experimental flag is
                // set.
                if (AppConfig.experimentalConfigsValue.disconnectUiWhenAnotherVpnConnected) {
                    service.setLastConnectedConfig(null);
                }
                service.connectedSinceMillis = null;
                CountDownTimer mTimerUpdaterState = service.statsTimer;
                if (mTimerUpdaterState != null) {
                    mTimerUpdaterState.cancel();
                }
                CountDownTimer mTimerUpdaterStateAdNetwork2 = service.statsTimerAlt;
                if (mTimerUpdaterStateAdNetwork2 != null) {
                    mTimerUpdaterStateAdNetwork2.cancel();
                }
                // An exception while checking or stopping is recorded, so it does not escape the
                // state update.
                try {
                    // isVpnConnected reads the app's in-background flag: in the foreground the
                    // service stays until the app leaves, when AppOpenAdManager stops it.
                    if (((MyApplication) service.getApplicationContext()).isVpnConnected()) {
                        service.stopSelf();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }
}
