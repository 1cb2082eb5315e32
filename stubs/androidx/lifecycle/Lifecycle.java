// Stands in for AndroidX Lifecycle: an owner's lifecycle, which observers are added to.
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(DefaultLifecycleObserver observer);
}
