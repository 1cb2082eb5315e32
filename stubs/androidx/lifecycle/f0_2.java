// Stands in for AndroidX ProcessLifecycleOwner: the app is started (foreground) while any of its
// activities is started and resumed while any is resumed; the activities report to B.
package androidx.lifecycle;

public class f0_2 implements s_2 {
    /** The process's single owner. */
    public static final f0_2 B = new f0_2();

    /** Its lifecycle. */
    public final LifecycleRegistry y = new LifecycleRegistry(this);
    private int started;
    private int resumed;

    public void activityStarted() {
        if (++started == 1) {
            y.moveTo(LifecycleRegistry.STARTED);
        }
    }

    public void activityResumed() {
        if (++resumed == 1) {
            y.moveTo(LifecycleRegistry.RESUMED);
        }
    }

    public void activityPaused() {
        if (resumed > 0 && --resumed == 0) {
            y.moveTo(LifecycleRegistry.STARTED);
        }
    }

    public void activityStopped() {
        if (started > 0 && --started == 0) {
            y.moveTo(LifecycleRegistry.CREATED);
        }
    }
}
