/*
 * Acts as one BroadcastReceiver whose behaviour is chosen by kind, with target cast to a different
 * type in each branch. The kinds cover monitor refresh, forwarding to trackers, connectivity
 * transitions, fan-out to registered receivers, screen state, network-type detection, measurement
 * triggers, a one-shot messaging registration, connection-test results and, by default, VPN status
 * codes. VPN codes update the foreground notification through showNotification or
 * stopForegroundNotification and dispatch StateEvents on V2rayManager. Kind 10 unregisters itself
 * and clears target after its first successful run.
 */
package app.monitor;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.internal.ads.ba_2;
import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.gt0;
import com.google.android.gms.internal.ads.jb_2;
import com.google.android.gms.internal.ads.jz0;
import com.google.android.gms.internal.ads.lu0;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnoza.megavpn.R;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.Services.CoreServices.VpnStatisticsService;
import app.vpn.ConnectionStateObservable;
import app.vpn.V2rayManager;
import events.StateEvent;
import events.StatEventType;
import info.ConnectionInfo;
import app.settings.ConnectionState;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.core.app.ServiceCompat;
import tracker.BroadcastTracker;
import tracker.NetworkTracker;
import logging.Logger;
import connectivity.ConnectivityWatcher;
import connectivity.RequestQueue;
import screen.ScreenState;
import broadcast.ReceiverRegistry;
import tasks.DispatchTask;
import measurement.Flags;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.Scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ReceiverHandler extends BroadcastReceiver {
    /**
     * Selects the onReceive branch. target must be the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    /**
     * Not final, because kind 10 sets it to null after unregistering.
     */
    public Object target;

    public ReceiverHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Matching is by action only, through each filter's hasAction. The entry loop finishes before
     * any onReceive runs. Because the lock is reentrant, a receiver that edits the registry in its
     * callback does not disturb that iteration.
     */
    private final void dispatchToReceivers(Context context, Intent intent) {
        ReceiverRegistry registry = (ReceiverRegistry) this.target;
        synchronized (registry) {
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) registry.receivers).entrySet()) {
                if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                    arrayList.add((BroadcastReceiver) entry.getKey());
                }
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
            }
        }
    }

    /**
     * stopForeground(true) also removes the notification. It is skipped once the weak reference to
     * the service has cleared.
     */
    public final void stopForegroundNotification() {


        if (((V2rayManager) this.target).sessionRef != null && ((V2rayManager) this.target).sessionRef.get() != null) {
            ((VpnStatisticsService) ((V2rayManager) this.target).sessionRef.get()).stopForeground(true);
        }
    }

    /**
     * Does nothing once the service reference is gone or no state is set. An empty or null text is
     * replaced by the open-app string only when AppConfig.showOpenAppAsDefaultNotificationTextValue is set.
     */
    public final void showNotification(String str) {
        if (((V2rayManager) this.target).sessionRef == null || ((V2rayManager) this.target).sessionRef.get() == null || ((V2rayManager) this.target).state == null) {
            return;
        }
        // Example: with an empty str, the open-app string is used when the flag is set; with the
        // flag unset, the empty text is kept.
        String text = (str == null || str.isEmpty()) && AppConfig.showOpenAppAsDefaultNotificationTextValue ? ((V2rayManager) this.target).context.getString(R.string.open_app_notification) : str;
        Context context = ((V2rayManager) this.target).context;
        // The title defaults to the connected wording and switches to connecting when
        // state.matchesVersion(2) holds.
        String title = context.getString(R.string.notification_title, context.getString(R.string.notification_connected));
        if (((V2rayManager) this.target).state.matchesVersion(2)) {
            Context context2 = ((V2rayManager) this.target).context;
            title = context2.getString(R.string.notification_title, context2.getString(R.string.notification_connecting));
        }
        ((V2rayManager) this.target).notificationBuilder.setContentTitle(title);
        ((V2rayManager) this.target).notificationBuilder.setContentText(text);
        Notification notification = ((V2rayManager) this.target).notificationBuilder.build();
        VpnStatisticsService vpnStatisticsService = (VpnStatisticsService) ((V2rayManager) this.target).sessionRef.get();
        // Both paths use notification id 1, so each call replaces the same foreground notification
        // rather than adding one.
        if (Build.VERSION.SDK_INT >= 33) {
            vpnStatisticsService.getClass();
            ServiceCompat.startForeground(vpnStatisticsService, 1, notification);
        } else {
            vpnStatisticsService.startForeground(1, notification);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        // Holds the network-type code for kind 8. It starts at 3 because mobile subtypes 1 and 2
        // leave it unchanged.
        int i = 3;
        switch (kind) {
            // Kind 0 refreshes the StateMonitor on every intent, whatever the action.
            case 0:
                ((StateMonitor) this.target).refresh();
                return;
            case 1:
                if (intent != null) {
                    ((BroadcastTracker) this.target).onBroadcast(intent);
                    return;
                }
                return;
            case 2:
                // Only CONNECTIVITY_CHANGE is handled; null intents or actions are ignored, and
                // the tracker stores a freshly read state.
                if (intent == null || intent.getAction() == null || !intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    return;
                }
                Logger workLogger = Logger.get();
                String tag = NetworkTracker.TAG;
                workLogger.debug();
                ((NetworkTracker) this.target).setState(((NetworkTracker) this.target).readState());
                return;
            case 3:
                ConnectivityWatcher connectivityMonitor = (ConnectivityWatcher) this.target;
                // The new value is stored before the comparison, so only a change acts. On
                // reconnect, pending requests are restarted under the RequestManager's lock. On
                // disconnect, only a null check on the listener happens.
                boolean wasConnected = connectivityMonitor.connected;
                connectivityMonitor.connected = ConnectivityWatcher.isConnected(context);
                if (wasConnected != ((ConnectivityWatcher) this.target).connected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        boolean connected = ((ConnectivityWatcher) this.target).connected;
                    }
                    ConnectivityWatcher watcher = (ConnectivityWatcher) this.target;
                    w4_2 listener = watcher.listener;
                    if (watcher.connected) {
                        synchronized ((com.bumptech.glide.RequestManager) listener.v) {
                            ((RequestQueue) listener.u).restartRequests();
                        }
                    } else {
                        listener.getClass();
                    }
                }
                return;
            case 4:
                dispatchToReceivers(context, intent);
                return;
            case 5:
                // USER_PRESENT sets the flag and SCREEN_OFF clears it; any other action leaves it
                // unchanged.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenState) this.target).userPresent = true;
                    return;
                }
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenState) this.target).userPresent = false;
                    return;
                }
                return;
            case 6:
                // Kinds 6 and 7 each make a single call on target with no use of the intent.
                ba_2 controller = (ba_2) this.target;
                Handler handler = ba_2.F;
                controller.d();
                return;
            case 7:
                jb_2 player = (jb_2) this.target;
                int flag = jb_2.I;
                player.c(3);
                return;
            case 8:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Maps the active network to a type code; 0 when it cannot be determined
                detect:
                {
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException unused) {
                            i = 0;
                            break detect;
                        }
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            i = 1;
                            break detect;
                        }
                        // Non-mobile types: 1 gives 2, 6 gives 5, 9 gives 7, and any other type
                        // except 0, 4 and 5 gives 8. Types 0, 4 and 5 fall through to the subtype
                        // mapping.
                        int type = activeNetworkInfo.getType();
                        if (type != 0) {
                            if (type == 1) {
                                i = 2;
                                break detect;
                            }
                            if (type != 4 && type != 5) {
                                if (type != 6) {
                                    i = type != 9 ? 8 : 7;
                                } else {
                                    i = 5;
                                }
                                break detect;
                            }
                        }
                        // Subtypes 1 and 2 keep 3, subtype 13 gives 5, subtype 18 gives 2, and
                        // subtype 20 gives 9 only when jz0.a is at least 29. Other listed subtypes
                        // give 4, and unlisted ones give 6.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                break detect;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                i = 4;
                                break detect;
                            case 13:
                                i = 5;
                                break detect;
                            case 18:
                                i = 2;
                                break detect;
                            case 20:
                                if (jz0.a >= 29) {
                                    i = 9;
                                    break detect;
                                }
                                // Leaves only the switch, so subtype 20 below level 29 reaches the
                                // assignment of 0 below.
                                break;
                            default:
                                i = 6;
                                break detect;
                        }
                    }
                    // Reached when no ConnectivityManager is available or through the subtype 20
                    // break.
                    i = 0;
                }
                // From jz0.a 31 up, code 5 is not reported directly. A gt0 built on the tracker is
                // registered on the main executor and at once unregistered. A RuntimeException
                // from getting the service or registering reports 5 through lu0.f instead.
                if (jz0.a >= 31 && i == 5) {
                    lu0 typeTracker = (lu0) this.target;
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    } catch (RuntimeException unused3) {
                        lu0.f(5, typeTracker);
                        return;
                    }
                    // getClass sits outside the try, so a null TelephonyManager throws a
                    // NullPointerException rather than falling back.
                    telephonyManager.getClass();
                    try {
                        gt0 callback = new gt0(typeTracker);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException unused2) {
                        lu0.f(5, typeTracker);
                    }
                } else {
                    lu0.f(i, (lu0) this.target);
                }
                return;
            case 9:
                MeasurementLogger measurementLogger;
                String message;
                // A null intent, a null action and an unknown action all end in a single warning;
                // only TRIGGERS_AVAILABLE does work.
                if (intent == null) {
                    measurementLogger = ((MeasurementService) this.target).logger;
                    MeasurementService.checkInitialized(measurementLogger);
                    message = "App receiver called with null intent";
                } else {
                    String action = intent.getAction();
                    if (action == null) {
                        measurementLogger = ((MeasurementService) this.target).logger;
                        MeasurementService.checkInitialized(measurementLogger);
                        message = "App receiver called with null action";
                    } else {
                        if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            MeasurementService service = (MeasurementService) this.target;
                            q9_2.a();
                            // Returns without logging when the trigger-notifications flag is off
                            // for a null key.
                            if (!service.config.isEnabled((String)null, Flags.TRIGGER_NOTIFICATIONS)) {
                                return;
                            }
                            MeasurementLogger triggerLogger = service.logger;
                            MeasurementService.checkInitialized(triggerLogger);
                            triggerLogger.info.log("App receiver notified triggers are available");
                            Scheduler scheduler = service.scheduler;
                            MeasurementService.checkInitialized(scheduler);
                            // checkInitialized runs before each use of logger and scheduler.
                            // DispatchTask code 29 is posted with the service so the work happens
                            // off this call.
                            scheduler.post(new DispatchTask(29, service));
                            return;
                        }
                        measurementLogger = ((MeasurementService) this.target).logger;
                        MeasurementService.checkInitialized(measurementLogger);
                        message = "App receiver called with unknown action";
                    }
                }
                measurementLogger.warning.log(message);
                return;
            case 10:
                bv registration = (bv) this.target;
                // Runs once: after b() succeeds, the receiver unregisters from a() and nulls
                // target. A later broadcast then finds null and does nothing.
                if (registration != null && registration.b()) {
                    ((FirebaseMessaging) ((bv) this.target).w).getClass();
                    FirebaseMessaging.b((bv) this.target, 0L);
                    ((bv) this.target).a().unregisterReceiver(this);
                    this.target = null;
                }
                return;
                
            case 11:
                // Only key 71 is handled. pendingTests is decremented before the listener runs, so
                // it drops even when dispatch throws.
                if (intent.getIntExtra("key", 0) == 71) {
                    try {
                        ConnectionStateObservable.pendingTests.decrementAndGet();
                        Bundle bundle = new Bundle();
                        // The "content" extra is copied into a fresh Bundle and sent as a
                        // StateEvent of code 1.
                        bundle.putSerializable("content", intent.getSerializableExtra("content"));
                        ((ConnectionStateObservable) this.target).listener.onStateEvent(new StateEvent(1, bundle));
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                return;
            default:
                // Key codes: 11 and 12 dispatch CONNECTED or DISCONNECTED with lastState, and 31
                // shows the notification and notifies CONNECTED with the current state. 32 and 41
                // stop the foreground notification, 61 carries a number and 100 a dash-separated
                // string. Any other key is ignored.
                int intExtra = intent.getIntExtra("key", 0);
                StateEvent event;
                StatEventType eventType;
                V2rayManager manager;
                if (intExtra != 11) {
                    if (intExtra == 12) {
                        manager = (V2rayManager)this.target;
                        eventType = StatEventType.DISCONNECTED;
                        ConnectionState profile = manager.lastState;
                        event = new StateEvent(3, eventType, profile, null);
                    } else if (intExtra != 31) {
                        if (intExtra == 32) {
                            ((V2rayManager) this.target).lastState = ((V2rayManager) this.target).state;
                            stopForegroundNotification();
                            ((V2rayManager) this.target).notifyState(StatEventType.FAILED_TO_CONNECT, ((V2rayManager) this.target).lastState);
                            return;
                        } else if (intExtra == 41) {
                            stopForegroundNotification();
                            ((V2rayManager) this.target).notifyState(StatEventType.DISCONNECTED, ((V2rayManager) this.target).lastState);
                            return;
                        } else if (intExtra == 61) {
                            String stringExtra = intent.getStringExtra("content");
                            // Stays -1 when content is null or not an integer, which selects the
                            // error text below. Example: "120" parses to 120 and goes through
                            // toScale into the success text, while "0" gives the error text.
                            int connectedTimeSafely = -1;
                            try {
                                connectedTimeSafely = Integer.parseInt(stringExtra);
                            } catch (Exception e) {
                                e.toString();
                            }

                            // The notification is only updated when
                            // AppConfig.showSpeedInfoInNotificationValue is set. The event is dispatched in
                            // either case.
                            if (AppConfig.showSpeedInfoInNotificationValue) {
                                Context context2 = ((V2rayManager) this.target).context;
                                if (connectedTimeSafely > 0) {
                                    connectedTimeSafely = V2rayManager.toScale(connectedTimeSafely);
                                    showNotification(context2.getString(R.string.v2ray_custom_notif_success, connectedTimeSafely));
                                } else {
                                    showNotification(context2.getString(R.string.v2ray_custom_notif_error));
                                }
                            }
                            manager = (V2rayManager)this.target;
                            // The raw string is passed even when parsing failed.
                            event = new StateEvent(manager.state, new ConnectionInfo(null, null, null, stringExtra));
                            manager.dispatchEvent(event);
                            return;
                        } else if (intExtra != 100) {
                            return;
                        } else {
                            String content = intent.getSerializableExtra("content").toString();
                            if (AppConfig.showSpeedInfoInNotificationValue) {
                                showNotification(content);
                            }
                            // Part 1 becomes the first ConnectionInfo argument and part 0 the
                            // second. Example: "10 KB - 20 KB" gives "20 KB" then "10 KB". Content
                            // with no '-' yields one part, so parts[1] throws.
                            String[] parts = content.split("-");
                            event = new StateEvent(((V2rayManager) this.target).state, new ConnectionInfo(parts[1].trim(), parts[0].trim(), "", null));
                            manager = (V2rayManager)this.target;
                            manager.dispatchEvent(event);
                            return;
                        }
                    } else {
                        // An empty text falls back to the open-app string only when that setting
                        // is on.
                        showNotification("");
                        ((V2rayManager) this.target).notifyState(StatEventType.CONNECTED, ((V2rayManager) this.target).state);
                        return;
                    }
                } else {
                    manager = (V2rayManager)this.target;
                    eventType = StatEventType.CONNECTED;
                    ConnectionState profile = manager.lastState;
                    event = new StateEvent(3, eventType, profile, null);
                }
                // Shared dispatch for keys 11 and 12, whose events differ only in type.
                manager.dispatchEvent(event);
                return;
        }
    }

    public ReceiverHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * variant is not stored, so this behaves like the two-argument constructor.
     */
    public ReceiverHandler(Object target, int kind, int variant) {
        this.kind = kind;
        this.target = target;
    }

}
