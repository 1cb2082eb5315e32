// Stand-in for AppCompat's AutoNightModeManager base (as the app names it): the broadcast filter it
// listens to, its evaluation, and refresh on a broadcast.
package app.monitor;

import android.content.IntentFilter;

public abstract class StateMonitor {
    public final MonitorService service;

    public StateMonitor(MonitorService service) {
        this.service = service;
    }

    public abstract IntentFilter createFilter();

    public abstract int evaluate();

    public abstract void refresh();
}
