package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.ixnoza.megavpn.Controllers.DetailActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {

    @After
    public void tearDown() {
        // The load outcome is set through a static call; set it back to filling so later tests are
        // unaffected.
        MobileAds.setTestLoadOutcome(null, false);
    }

    @Test
    public void failedNativeAdGivesTheBanner() {
        // Every load in this test fails with code 3.
        MobileAds.setTestLoadOutcome(new LoadAdError(3, "No fill."), false);
        // setup() runs the activity through resume, which starts the native ad load.
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class).setup();
        ViewGroup banner = detail.get().findViewById(R.id.bannerAdView);
        assertEquals(1, banner.getChildCount()); // the banner that waits for the native ad

        // After nativeAdRetry retries nativeAdDelayBetweenRetries apart, the failure adds its banner.
        shadowOf(Looper.getMainLooper()).idleFor((AppConfig.nativeAdRetryValue + 1) * AppConfig.nativeAdDelayBetweenRetriesValue, TimeUnit.MILLISECONDS);
        assertEquals(2, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, detail.get().findViewById(R.id.native_ad_placeholder).getVisibility());
        detail.pause().stop().destroy();
    }
}
