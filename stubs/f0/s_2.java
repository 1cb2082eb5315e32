// Stands in for AndroidX NotificationCompat.Builder: collects a notification's parts (s holds icon,
// defaults and flags) and builds a platform Notification from them.
package f0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

import java.util.ArrayList;

public class s_2 {
    /** The notification being built: icon, defaults, flags. */
    public final Notification s = new Notification();
    /** Content intent. */
    public PendingIntent g;
    /** Actions. */
    public final ArrayList<m_2> b = new ArrayList<>();
    /** Show the time. */
    public boolean k = true;
    /** Priority. */
    public int j;
    /** Colour. */
    public int o;

    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private Uri sound;
    private Bitmap largeIcon;
    private r_2 style;

    public s_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    public s_2 setContentTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public s_2 setContentText(CharSequence text) {
        this.text = text;
        return this;
    }

    /** setFlag. */
    public void e(int mask, boolean value) {
        s.flags = value ? s.flags | mask : s.flags & ~mask;
    }

    /** setLargeIcon. */
    public void f(Bitmap icon) {
        largeIcon = icon;
    }

    /** setSound. */
    public void g(Uri sound) {
        this.sound = sound;
    }

    /** setStyle. */
    public void h(r_2 style) {
        this.style = style;
    }

    public Notification build() {
        // Always uses the API 26 channel constructor; AndroidX's builder also runs on older
        // platforms.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(s.when).setShowWhen(k).setContentTitle(title).setContentText(text).setContentIntent(g)
                .setPriority(j).setColor(o).setDefaults(s.defaults).setSound(sound).setLargeIcon(largeIcon);
        if (s.icon != 0) {
            builder.setSmallIcon(s.icon);
        }
        for (m_2 action : b) {
            builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, action.icon),
                    action.title, action.actionIntent).build());
        }
        if (style != null) {
            style.apply(builder);
        }
        Notification notification = builder.build();
        notification.flags |= s.flags;
        return notification;
    }
}
