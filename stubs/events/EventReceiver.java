// Stand-in for Crashlytics' analytics-event receiver: one event name with its parameters.
package events;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle params, String name);
}
