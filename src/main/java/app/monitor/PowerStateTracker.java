/*
 * Reduces one device condition to the value 1 (off) or 2 (on) for a StateMonitor, in one of two
 * modes set by the constructor used. Kind 0 reads power-save mode from PowerManager and listens
 * for its change broadcast. Kind 1 reads a TimestampedFlag cached in MonitorState, recomputing it
 * from the newest last-known location through v_2 once its timestamp has passed, and listens for
 * time ticks and time or zone changes. When a matching broadcast arrives, ReceiverHandler kind 0
 * calls refresh, which asks the owning MonitorService to apply state.
 */
package app.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import java.util.Calendar;

import support.PermissionHelper;

public final class PowerStateTracker extends StateMonitor {
    /**
     * 0 for the Context constructor and 1 for the MonitorState constructor; it decides what source
     * is cast to in evaluate.
     */
    public final int kind;
    public final Object source;
    public final MonitorService owner;

    public PowerStateTracker(MonitorService service, Context context) {
        super(service);
        this.kind = 0;
        this.owner = service;
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    @Override
    public final IntentFilter createFilter() {
        switch (this.kind) {
            case 0:
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return filter;
            default:
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction("android.intent.action.TIME_SET");
                filter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                filter2.addAction("android.intent.action.TIME_TICK");
                return filter2;
        }
    }

    @Override
    public final int evaluate() {
        switch (this.kind) {
            case 0:
                PowerManager powerManager = (PowerManager) this.source;
                // Both branches map false to 1 and true to 2.
                return !powerManager.isPowerSaveMode() ? 1 : 2;
            default:
                MonitorState monitorState = (MonitorState) this.source;
                TimestampedFlag state = (TimestampedFlag) monitorState.cachedState;
                boolean enabled;
                // The cached state is only recomputed once its update time has passed
                if (state.timestamp <= System.currentTimeMillis()) {
                    Location lastKnownLocation = null;
                    Location gpsLocation = null;
                    // A result of 0 is taken as granted. Any exception from the provider query is
                    // swallowed, leaving that location null.
                    if (PermissionHelper.checkPermission((Context) monitorState.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (((LocationManager) monitorState.locationManager).isProviderEnabled("network")) {
                                lastKnownLocation = ((LocationManager) monitorState.locationManager).getLastKnownLocation("network");
                            }
                        } catch (Exception unused) {
                        }
                    }
                    if (PermissionHelper.checkPermission((Context) monitorState.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (((LocationManager) monitorState.locationManager).isProviderEnabled("gps")) {
                                gpsLocation = ((LocationManager) monitorState.locationManager).getLastKnownLocation("gps");
                            }
                        } catch (Exception unused2) {
                        }
                    }
                    // Keeps the newer fix: gps replaces network when both exist and gps is later,
                    // or when only gps exists. Example: network time 1000 and gps time 2000
                    // selects gps.
                    if (gpsLocation != null && lastKnownLocation != null ? gpsLocation.getTime() > lastKnownLocation.getTime() : gpsLocation != null) {
                        lastKnownLocation = gpsLocation;
                    }
                    if (lastKnownLocation == null) {
                        // Without a location, 22:00 to 06:00 counts as enabled
                        int hour = Calendar.getInstance().get(11);
                        enabled = hour < 6 || hour >= 22;
                    } else {
                        TimestampedFlag cachedState = (TimestampedFlag) monitorState.cachedState;
                        long now = System.currentTimeMillis();
                        // The v_2 instance is created once and shared through the static field e.
                        if (com.google.android.gms.internal.ads.v_2.e == null) {
                            com.google.android.gms.internal.ads.v_2.e = new com.google.android.gms.internal.ads.v_2();
                        }
                        com.google.android.gms.internal.ads.v_2 calculator = com.google.android.gms.internal.ads.v_2.e;
                        // The offsets are one day (86400000 ms). c, b and a are read after the
                        // call for now; only b is read after the call for the following day.
                        calculator.a(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), now - 86400000L);
                        calculator.a(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), now);
                        boolean isEnabled = calculator.c == 1;
                        long firstEvent = calculator.b;
                        long secondEvent = calculator.a;
                        calculator.a(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), now + 86400000L);
                        long nextFirstEvent = calculator.b;
                        // If either event is -1, the next recompute is 12 hours away (43200000
                        // ms). Otherwise it is one minute after the next event past now. Example:
                        // first=1000, second=5000, now=3000 gives 5000+60000=65000; with now=6000
                        // it becomes the next day's b plus 60000.
                        long nextUpdate = firstEvent != -1L && secondEvent != -1L
                                ? (now > secondEvent ? nextFirstEvent + 0L : now > firstEvent ? secondEvent + 0L : firstEvent + 0L) + 60000L
                                : 43200000L + now;
                        cachedState.enabled = isEnabled;
                        cachedState.timestamp = nextUpdate;
                        // state and cachedState were both read from monitorState.cachedState, so
                        // this returns the value just stored.
                        enabled = state.enabled;
                    }
                } else {
                    enabled = state.enabled;
                }
                return !enabled ? 1 : 2;
        }
    }

    @Override
    public final void refresh() {
        switch(this.kind) {
            case 0:
                // Both kinds trigger the same re-apply.
                this.owner.applyState(true, true);
                return;
            default:
                this.owner.applyState(true, true);
                return;
        }
    }
    /**
     * Builds kind 1, whose source is the MonitorState holding the cached flag and the location
     * services.
     */
    public PowerStateTracker(MonitorService service, MonitorState state) {
        super(service);
        this.kind = 1;
        this.owner = service;
        this.source = state;
    }
}
