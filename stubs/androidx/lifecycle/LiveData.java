// Stand-in for AndroidX lifecycle's LiveData as WorkManager's operation uses it: a lock
// (a), the pending value (f), the not-set marker (k) and the runnable that posts it (j).
// Compile-only.
package androidx.lifecycle;

public class LiveData {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Runnable j;
}
