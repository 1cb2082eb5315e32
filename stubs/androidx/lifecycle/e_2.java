// Stands in for AndroidX DefaultLifecycleObserver: a = onCreate, b = onDestroy, c = onPause,
// e = onResume, f = onStart, g = onStop.
package androidx.lifecycle;

public interface e_2 {
    default void a(s_2 owner) {
    }

    default void b(s_2 owner) {
    }

    default void c(s_2 owner) {
    }

    default void e(s_2 owner) {
    }

    default void f(s_2 owner) {
    }

    default void g(s_2 owner) {
    }
}
