package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.zb_2;
import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.MyApplication;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    AppOpenAdManager manager;

    @Before
    public void setUp() {
        manager = ((MyApplication) RuntimeEnvironment.getApplication()).vpnStateHolder;
        // Earlier tests in this JVM may have left activities started, so this app's manager counted
        // a visit as it registered: start from a fresh install's state.
        ProcessLifecycleOwner.resetForTest(manager);
        // Clears the stored AOTBL value so a value saved by an earlier test does not carry over.
        manager.preferences.remove("AOTBL", null);
        // These flags are static and outlive any one manager; reset them so a value left by one
        // test does not leak into the next.
        AppOpenAdManager.isLoadingAd = false;
        AppOpenAdManager.isShowingAd = false;
        // Every second visit is the ad's turn. The three visits below rely on this: visit two
        // shows the ad, visits one and three do not.
        AppConfig.showAppOpenAdEveryNTimeValue = 2; // showAppOpenAdEveryNTime
        // Lets the ad load with no VPN connected, as in these tests.
        AppConfig.requestAppOpenAdOnlyIfAppConnectedValue = false; // requestAppOpenAdOnlyIfAppConnected
    }

    @After
    public void tearDown() {
        // Sets the statics back to 10 and true for the tests that follow.
        AppConfig.showAppOpenAdEveryNTimeValue = 10;
        AppConfig.requestAppOpenAdOnlyIfAppConnectedValue = true;
        // Loads fill again, so a failure set here reaches no other test.
        MobileAds.setTestLoadOutcome(null, false);
    }

    @Test
    public void appOpenAdShowsOnItsTurnAndReloadsAfterClosing() {
        // First visit: not its turn, but the next one is, so the ad is loaded for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_IIA", false).putExtra("EXTRA_CHS", false);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Kept so that, after the ad closes, the test can tell a new ad replaced it.
        zb_2 loaded = manager.appOpenAd;
        assertNotNull(loaded);
        first.pause().stop();

        // Second visit: its turn. The ad shows over the new screen; when it closes, a new one loads.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, intent).create().start();
        assertSame(second.get(), manager.lastActivity);
        boolean shown = false;
        // Steps one task at a time. A full idle would run both the show and the close, and
        // isShowingAd would never be seen true. The wait is capped at 100 tasks.
        for (int task = 0; task < 100 && !shown; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            shown = AppOpenAdManager.isShowingAd;
        }
        assertTrue(shown);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenAdManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
        second.resume().pause().stop().destroy();
        // Destroying the activity clears lastActivity, so the ad keeps no finished screen.
        assertNull(manager.lastActivity);

        // Third visit: not its turn. The loaded ad stays for a later one.
        zb_2 reloaded = manager.appOpenAd;
        ActivityController<MainActivity> third = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(reloaded, manager.appOpenAd);
        third.pause().stop().destroy();
    }

    @Test
    public void aFailingLoadIsRetriedTheGivenNumberOfTimesOnly() {
        // From here on every load fails with code 3.
        MobileAds.setTestLoadOutcome(new LoadAdError(3, "No fill."), false);
        manager.appOpenAd = null;
        ShadowLog.clear();
        manager.loadAppOpenAd(2);
        // Lets ten retry delays pass, more than two retries need, so a fourth attempt would also
        // have time to log.
        shadowOf(Looper.getMainLooper()).idleFor(AppConfig.appOpenDelayBetweenRetriesValue * 10L, TimeUnit.MILLISECONDS);
        // One first load plus two retries gives three failure events. Log lines are matched by
        // their prefix exactly as written.
        assertEquals(3, ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.startsWith("QVBQX09QRU5fQURfRkFJTEVE ")).count());
    }
}
