// Stand-in for WorkManager's BroadcastReceiverConstraintTracker: handles its broadcast.
package tracker;

import android.content.Intent;

public abstract class BroadcastTracker {
    public abstract void onBroadcast(Intent intent);
}
