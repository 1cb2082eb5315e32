// Stands in for AndroidX NotificationCompat.Style: the base style, which adds nothing.
package f0;

import android.app.Notification;

public class r_2 {
    public void apply(Notification.Builder builder) {
    }
}
