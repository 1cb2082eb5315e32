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

    /**
     * Test hook: Robolectric makes a new Application for every test in one JVM, while this owner is
     * static; this forgets the earlier tests' started activities and observers, keeping the given one.
     */
    public static void resetForTest(e_2 keep) {
        B.started = 0;
        B.resumed = 0;
        B.y.reset();
        B.y.a(keep);
    }
}
