// Stands in for AndroidX LifecycleOwner: something with a lifecycle that observers are told about.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
