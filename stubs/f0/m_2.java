// Stands in for AndroidX NotificationCompat.Action: a notification button.
package f0;

import android.app.PendingIntent;

public class m_2 {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;

    public m_2(int icon, CharSequence title, PendingIntent actionIntent) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = actionIntent;
    }
}
