// Stand-in for Glide's disk-cache write lock: the lock and how many threads wait on it.
package diskcache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
