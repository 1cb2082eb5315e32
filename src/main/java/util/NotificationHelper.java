package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.ixnoza.megavpn.R;
import com.v2ray.ang.service.V2RayServiceManager;

import f0.s_2;

/**
 * The app's notification channels and builders, and whether the V2Ray VPN runs.
 */
public final class NotificationHelper {
    /**
     * No instances; every member is static.
     */
    private NotificationHelper() {
    }

    /**
     * Needs API 26. An importance of 0 asks for the quiet level of a service's ongoing notice.
     */
    public static void createChannel(Context context, String id, String name, int importance, int lightColor, int lockscreenVisibility) {
        // Any importance of 0 or below falls back to IMPORTANCE_LOW; positive values pass through
        // unchecked.
        NotificationChannel channel = new NotificationChannel(id, name, importance > 0 ? importance : NotificationManager.IMPORTANCE_LOW);
        channel.setLightColor(lightColor);
        channel.setLockscreenVisibility(lockscreenVisibility);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }

    /**
     * Sets the title, the text and the ic_notification icon; the caller adds the rest, builds it
     * and posts it.
     */
    public static s_2 buildNotification(Context context, String channelId, String title, String text) {
        s_2 builder = new s_2(context, channelId).setContentTitle(title).setContentText(text);
        builder.s.icon = R.drawable.ic_notification;
        return builder;
    }

    /**
     * Removes the connection notification (id 1, as ReceiverHandler shows it).
     */
    public static void cancelNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
    }

    /**
     * context is ignored. The answer comes only from the V2RayServiceManager singleton, not from
     * any system VPN state.
     */
    public static boolean isVpnRunning(Context context) {
        return V2RayServiceManager.INSTANCE.isRunning();
    }
}
