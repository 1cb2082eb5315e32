package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;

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

import app.callbacks.AdDisplayCallback;
import app.di.SingletonComponentImpl;
import app.interstitial.AdPlacement;
import lookup.EntryPoints;
import serverdata.ServerDataService;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdCacheTest {
    ServerDataService dataService;
    SingletonComponentImpl component;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Serves the server data locally and points the app's native settings at it, so the main
        // screen loads its data from here.
        dataService = ServerDataService.start();
        dataService.pointNativeSettingsHere();
        component = EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponentImpl.class);
    }

    @After
    public void tearDown() {
        MobileAds.setTestLoadOutcome(null, false);
        if (main != null) {
            main.pause().stop().destroy();
        }
        dataService.stop();
    }

    /** Opens the main screen, taps connect and lets the given time pass; true when the connect went on. */
    boolean tapConnectAndWait(long millis) throws Exception {
        // Only the first call opens the screen and taps. Later calls only let more time pass on
        // that same screen.
        if (main == null) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra("EXTRA_IIA", false).putExtra("EXTRA_CHS", false);
            main = Robolectric.buildActivity(MainActivity.class, intent).setup();
            main.get().findViewById(R.id.connect_button).performClick();
        }
        // Time moves in 100 ms looper steps. The short real sleep between them lets background
        // threads answer.
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // The connect raises its click counter and asks for the VPN permission.
        return component.selectionPrefs().getInt("CBCN", 0) == 1
                && shadowOf(main.get()).peekNextStartedActivity() != null;
    }

    @Test
    public void beforeConnectAdIsShownAndTheConnectGoesOnWhenItCloses() throws Exception {
        assertTrue(tapConnectAndWait(500));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("QVBQX0NPTk5FQ1RfQURfU0hPV04 ")));
    }

    @Test
    public void unansweredLoadLetsTheConnectGoOnAtItsTimeout() throws Exception {
        MobileAds.setTestLoadOutcome(null, true);
        // With (null, true) the load never answers. One second short of the dialog timeout, the
        // connect must still be waiting.
        assertFalse(tapConnectAndWait(AppConfig.preparingDialogTimeoutInMillisValue - 1000));
        // Two more seconds carry past the timeout, and the connect then goes on without an ad.
        assertTrue(tapConnectAndWait(2000));
    }

    @Test
    public void failedLoadLetsTheConnectGoOn() throws Exception {
        MobileAds.setTestLoadOutcome(new LoadAdError(3, "No fill."), false);
        // A failed load must not hold the connect up; 500 ms is enough for it to go on.
        assertTrue(tapConnectAndWait(500));
    }

    @Test
    public void failedLoadTakesAnotherPlacementsReadyAdAndRenewsIt() {
        // The provider's declared type needs the cast to reach the cache's preload and
        // getLoadedAd.
        InterstitialAdCache cache = (InterstitialAdCache) component.actionHandlerProvider.get();
        cache.preload(AdPlacement.DISCONNECT);
        // Idle lets the disconnect ad finish loading before loads are set to fail.
        shadowOf(Looper.getMainLooper()).idle();
        Object disconnectAd = cache.getLoadedAd(AdPlacement.DISCONNECT, false);
        assertNotNull(disconnectAd);

        MobileAds.setTestLoadOutcome(new LoadAdError(3, "No fill."), false);
        // A one-slot array, so the anonymous callback can store the ad it is given.
        Object[] answer = new Object[1];
        cache.showAd(AdPlacement.BEFORE_CONNECT, new AdDisplayCallback() {
            @Override
            public void onLoaded(Object ad) {
                answer[0] = ad;
                MobileAds.setTestLoadOutcome(null, false); // the renewing load may fill
            }
        }, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // useAlternativeAds: the ready disconnect ad stands in; renewAlternativeAd: a new one is loaded.
        assertSame(disconnectAd, answer[0]);
        assertNotNull(cache.getLoadedAd(AdPlacement.DISCONNECT, false));
        assertNotSame(disconnectAd, cache.getLoadedAd(AdPlacement.DISCONNECT, false));
    }
}
