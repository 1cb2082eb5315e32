package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.Controllers.SplashActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.MyApplication;
import com.ixnoza.megavpn.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.di.SingletonComponentImpl;
import entrypoint.ApplicationEntryPoint;
import lookup.EntryPoints;
import serverdata.ServerDataService;

/** The start as Android's launcher makes it, and the splash flow a new user goes through. */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {
    private ServerDataService dataService;
    private ActivityController<SplashActivity> screen;

    @After
    public void end() {
        // The activity is run to destroy, and the static endpoint list one test changes is
        // cleared, so nothing leaks into later tests.
        screen.pause().stop().destroy();
        if (dataService != null) dataService.stop();
        AppConfig.ipDetailEndpointsValue = Collections.emptyList();
    }

    /** Launches the activity the manifest names for the launcher, with the launcher's intent. */
    private SplashActivity launch() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher entry, so the test fails if another activity becomes the
        // launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        return screen.get();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean textOnView(View view, CharSequence text) {
        // Hidden views are skipped along with their children; the search is depth-first.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (textOnView(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void appStartsAndShowsTheSplashScreen() {
        SplashActivity splash = launch();

        // MyApplication.onCreate ran to its end: its app-open ad manager follows the activities
        assertSame(splash, ((MyApplication) splash.getApplication()).vpnStateHolder.lastActivity);
        // the splash counted this open
        assertEquals(1, new ServerSelectionPrefs(splash).getInt("AOTK", 0));
        assertTrue(shown(splash, R.id.loadingText) && shown(splash, R.id.progressBar) && shown(splash, R.id.progressText));
        assertFalse(shown(splash, R.id.retryButton));
    }

    @Test
    public void splashLoadsTheServersAndOpensTheMainScreen() throws Exception {
        dataService = ServerDataService.start();
        dataService.pointNativeSettingsHere();
        // IP lookups go to the data service's /ip, which answers with 127.0.0.1.
        AppConfig.ipDetailEndpointsValue = Collections.singletonList(dataService.url() + "/ip");
        SplashActivity splash = launch();
        ShadowActivity host = shadowOf(splash);
        // The first step is asking for VPN permission.
        assertEquals(splash.getString(R.string.waiting_for_vpn_permission), ((TextView) splash.findViewById(R.id.loadingText)).getText().toString());

        // the user allows the VPN, then the notifications
        host.receiveResult(host.getNextStartedActivity(), Activity.RESULT_OK, null);
        ShadowActivity.PermissionsRequest asked = host.getLastRequestedPermission();
        // Robolectric does not answer permission requests, so the grant is delivered to the
        // activity directly.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = null;
        // Loading runs on background threads. This polls up to 200 rounds of 100 ms looper time
        // plus a 20 ms real sleep, and skips started intents without a component.
        for (int i = 0; i < 200 && (next == null || next.getComponent() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            next = host.getNextStartedActivity();
        }

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        SingletonComponentImpl component = (SingletonComponentImpl) EntryPoints.get(splash, ApplicationEntryPoint.class);
        List<?> servers = component.configRepositoryProvider.get().config.getServers();
        // The data has two servers.
        assertEquals(2, servers.size());
        assertEquals("127.0.0.1", component.serviceSettingsProvider.get().geoData.ip);
    }

    @Test
    public void offlineShowsTheNetworkMessageAndRetryStartsAgain() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is kept so the same one can be restored for retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network means offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = launch();

        assertTrue(textOnView(splash.getWindow().getDecorView(), splash.getText(R.string.network_issue)));
        assertTrue(shown(splash, R.id.retryButton));
        assertFalse(shown(splash, R.id.progressBar));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        splash.findViewById(R.id.retryButton).performClick();

        assertFalse(shown(splash, R.id.retryButton));
        assertTrue(shown(splash, R.id.progressBar));
        assertEquals(splash.getString(R.string.waiting_for_vpn_permission), ((TextView) splash.findViewById(R.id.loadingText)).getText().toString());
        // Retry starts over at the VPN permission: the started intent is the one
        // VpnService.prepare returns.
        assertSame(VpnService.prepare(splash), shadowOf(splash).getNextStartedActivity());
    }
}
