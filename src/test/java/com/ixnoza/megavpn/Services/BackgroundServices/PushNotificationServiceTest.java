package com.ixnoza.megavpn.Services.BackgroundServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * A message handed to onStartCommand becomes a tray notification when it carries a title and body;
 * its link and topic go with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    private ShadowNotificationManager deliver(Intent message) {
        // Only create() runs; the message goes straight into onStartCommand as its intent.
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        service.onStartCommand(message, 0, 1);
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void messageBecomesNotificationWithItsLinkAndTopic() {
        Intent message = new Intent()
                .putExtra("gcm.n.title", "New servers")
                .putExtra("gcm.n.body", "Faster servers are online")
                .putExtra("REMOTE_DATA_LINK", "http://127.0.0.1/news")
                .putExtra("REMOTE_DATA_TOPIC", "news");

        // The service posts its notification under id 0.
        Notification notification = deliver(message).getNotification(0);

        assertEquals("New servers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Faster servers are online", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads the intent the PendingIntent wraps without sending it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/news", opened.getDataString());
        assertTrue(FirebaseMessaging.getInstance(null).subscribedTopics.contains("news"));
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        Intent message = new Intent().putExtra("REMOTE_DATA_LINK", "http://127.0.0.1/news");

        // Without title and body extras nothing is posted, even though a link is present.
        assertEquals(0, deliver(message).size());
    }
}
