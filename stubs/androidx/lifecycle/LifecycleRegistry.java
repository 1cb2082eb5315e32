// Stands in for AndroidX LifecycleRegistry: holds an owner's state (created, started, resumed) and
// tells its observers of every step.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
    static final int CREATED = 1, STARTED = 2, RESUMED = 3;

    private final s_2 owner;
    private final ArrayList<e_2> observers = new ArrayList<>();
    private int state = CREATED;

    public LifecycleRegistry(s_2 owner) {
        this.owner = owner;
    }

    /** addObserver: the observer is brought up to the current state at once. */
    public void a(e_2 observer) {
        observers.add(observer);
        observer.a(owner);
        if (state >= STARTED) {
            observer.f(owner);
        }
        if (state >= RESUMED) {
            observer.e(owner);
        }
    }

    void moveTo(int target) {
        while (state < target) {
            state++;
            for (e_2 observer : new ArrayList<>(observers)) {
                if (state == STARTED) {
                    observer.f(owner);
                } else {
                    observer.e(owner);
                }
            }
        }
        while (state > target) {
            for (e_2 observer : new ArrayList<>(observers)) {
                if (state == RESUMED) {
                    observer.c(owner);
                } else {
                    observer.g(owner);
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
