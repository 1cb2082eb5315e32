// Stand-in for Firebase's custom-thread-factory settings: thread priority and StrictMode policy.
package tasks;

import android.os.StrictMode;

public final class PriorityRunnable {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
