package common;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Running statistics of the measured server delays: how many were measured and their average.
 */
public final class DelayTracker {
    public static final AtomicInteger attempts = new AtomicInteger();
    public static final AtomicLong total = new AtomicLong();
    /**
     * The average of the measured delays in ms.
     */
    public static final AtomicLong maxCount = new AtomicLong();

    private DelayTracker() {
    }

    /**
     * Failed measurements (zero or less) are not counted.
     */
    public static void record(Long delayMillis) {
        // Null, zero and negative delays are skipped and leave both count and total unchanged.
        if (delayMillis != null && delayMillis > 0) {
            long sum = total.addAndGet(delayMillis);
            // The value is recomputed from the running total each time. Delays of 100 and 300 give
            // 400 / 2 = 200.
            maxCount.set(sum / attempts.incrementAndGet());
        }
    }
}
