// Stands in for AndroidX ProcessLifecycleOwner: the app is started (foreground) while any of its
// activities is started and resumed while any is resumed; the activities report to get().
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    /** The process's single owner. */
    private static final ProcessLifecycleOwner newInstance = new ProcessLifecycleOwner();

    /** Its lifecycle. */
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int started;
    private int resumed;

    public static ProcessLifecycleOwner get() {
        return newInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted() {
        if (++started == 1) {
            registry.moveTo(LifecycleRegistry.STARTED);
        }
    }

    public void activityResumed() {
        if (++resumed == 1) {
            registry.moveTo(LifecycleRegistry.RESUMED);
        }
    }

    public void activityPaused() {
        // Steps down at once here; AndroidX delays pause and stop by 700 ms.
        if (resumed > 0 && --resumed == 0) {
            registry.moveTo(LifecycleRegistry.STARTED);
        }
    }

    public void activityStopped() {
        if (started > 0 && --started == 0) {
            registry.moveTo(LifecycleRegistry.CREATED);
        }
    }

    /**
     * Test hook: Robolectric makes a new Application for every test in one JVM, while this owner is
     * static; this forgets the earlier tests' started activities and observers, keeping the given one.
     */
    public static void resetForTest(DefaultLifecycleObserver keep) {
        newInstance.started = 0;
        newInstance.resumed = 0;
        newInstance.registry.reset();
        newInstance.registry.addObserver(keep);
    }
}
