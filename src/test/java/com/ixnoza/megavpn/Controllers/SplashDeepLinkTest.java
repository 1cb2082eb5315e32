package com.ixnoza.megavpn.Controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push tapped in the tray starts the launcher activity with the message's data as extras. */
@RunWith(RobolectricTestRunner.class)
public class SplashDeepLinkTest {
    @After
    public void unsubscribe() {
        // The topic set outlives the test. Removing "offers" keeps a later test from passing on
        // this one's subscription.
        FirebaseMessaging.getInstance(null).subscribedTopics.remove("offers");
    }

    @Test
    public void pushExtrasSubscribeToTopicAndOpenLink() {
        Intent tapped = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("REMOTE_DATA_LINK", "http://127.0.0.1/offers")
                .putExtra("REMOTE_DATA_TOPIC", "offers");

        // setup() runs create, start, postCreate, resume and visible, so all of the splash
        // screen's launch work has run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();

        // The link is the first activity started; the splash screen's own requests come after it.
        Intent opened = null;
        // getNextStartedActivity takes the most recent start first, so after draining, opened
        // holds the first activity started.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            opened = next;
        }
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/offers", opened.getDataString());
        // The splash screen finishes after handing the link on.
        assertTrue(splash.isFinishing());
        assertTrue(FirebaseMessaging.getInstance(null).subscribedTopics.contains("offers"));
    }
}
