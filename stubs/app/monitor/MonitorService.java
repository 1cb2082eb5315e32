// Stand-in for AppCompat's delegate as its night-mode managers call it: re-apply day/night.
package app.monitor;

public interface MonitorService {
    void applyState(boolean allowRecreation, boolean isLocalNightMode);
}
