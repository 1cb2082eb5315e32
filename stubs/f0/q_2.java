// Stands in for AndroidX NotificationCompat.BigPictureStyle: a notification that shows a picture.
package f0;

import android.app.Notification;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public class q_2 extends r_2 {
    /** The picture. */
    public IconCompat e;
    /** The large icon while expanded, used when g is set. */
    public IconCompat f;
    public boolean g;

    @Override
    public void apply(Notification.Builder builder) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle();
        if (e != null) {
            style.bigPicture(e.toIcon());
        }
        if (g) {
            style.bigLargeIcon(f == null ? (Icon) null : f.toIcon());
        }
        builder.setStyle(style);
    }
}
