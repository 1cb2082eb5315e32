// Stands in for AndroidX LifecycleRegistry: holds an owner's state (created, started, resumed) and
// tells its observers of every step.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    static final int CREATED = 1, STARTED = 2, RESUMED = 3;

    private final LifecycleOwner owner;
    private final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();
    private int state = CREATED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** The observer is brought up to the current state at once. */
    @Override
    public void addObserver(DefaultLifecycleObserver observer) {
        // An observer added twice is kept and told twice here; AndroidX ignores the second add.
        observers.add(observer);
        observer.onCreate(owner);
        if (state >= STARTED) {
            observer.onStart(owner);
        }
        if (state >= RESUMED) {
            observer.onResume(owner);
        }
    }

    void moveTo(int target) {
        while (state < target) {
            state++;
            for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) {
                if (state == STARTED) {
                    observer.onStart(owner);
                } else {
                    observer.onResume(owner);
                }
            }
        }
        while (state > target) {
            for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) {
                if (state == RESUMED) {
                    observer.onPause(owner);
                } else {
                    observer.onStop(owner);
                }
            }
            state--;
        }
    }

    void reset() {
        observers.clear();
        state = CREATED;
    }
}
