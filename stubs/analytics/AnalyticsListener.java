// Stand-in for Crashlytics' analytics-event listener: receives analytics messages as Bundles.
package analytics;

import android.os.Bundle;

public interface AnalyticsListener {
    void onMessage(int id, Bundle extras);
}
