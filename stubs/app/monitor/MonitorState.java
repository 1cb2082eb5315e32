// Stand-in for AppCompat's TwilightManager: its context, location manager and cached state.
package app.monitor;

import android.content.Context;
import android.location.LocationManager;

public final class MonitorState {
    public final Context context;
    public final LocationManager locationManager;
    public final Object cachedState;

    public MonitorState(Context context, LocationManager locationManager, Object cachedState) {
        this.context = context;
        this.locationManager = locationManager;
        this.cachedState = cachedState;
    }
}
