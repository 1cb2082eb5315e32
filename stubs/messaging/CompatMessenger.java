// Stand-in for Firebase iid's MessengerCompat around a binder.
package messaging;

import android.os.IBinder;

public final class CompatMessenger {
    public CompatMessenger(IBinder binder) {
    }
}
