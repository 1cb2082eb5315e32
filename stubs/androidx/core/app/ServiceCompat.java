// Stands in for AndroidX ServiceCompat (also named s2.d_2, compat.ServiceHelper in the app).
package androidx.core.app;

import android.app.Notification;
import android.app.Service;

public final class ServiceCompat {
    private ServiceCompat() {
    }

    public static void startForeground(Service service, int id, Notification notification) {
        service.startForeground(id, notification);
    }
}
