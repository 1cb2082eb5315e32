package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnoza.megavpn.Controllers.ChooseActivity;
import com.ixnoza.megavpn.Controllers.DetailActivity;
import com.ixnoza.megavpn.Controllers.IntermediateLoadingActivity;
import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.R;
import com.ixnoza.megavpn.Services.CoreServices.VpnStatisticsService;
import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import com.v2ray.ang.service.V2RayServiceManager;
import com.v2ray.ang.util.Utils;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.InterstitialAdCache;
import app.common.DefaultSelection;
import app.di.SingletonComponentImpl;
import app.interstitial.AdPlacement;
import app.settings.ConnectionState;
import app.vpn.ConnectionStateObservable;
import lookup.EntryPoints;
import serverdata.ServerDataService;

/**
 * The choose-server, connecting and detail screens, each launched as the app launches it, with the
 * server data from the server-data stand-in (its two servers listening on this machine) and the
 * V2Ray stand-in behind the VPN.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final List<ServerSocket> servers = new ArrayList<>();
    private ServerDataService dataService;
    private final ServerSelectionPrefs prefs = new ServerSelectionPrefs(RuntimeEnvironment.getApplication());

    @After
    public void end() throws Exception {
        // The VPN service is stopped and the posted work drained, so no connection carries into
        // the next test.
        Utils.INSTANCE.stopVService(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // This counter is static and outlives the test, so it is reset here.
        ConnectionStateObservable.pendingTests.set(0);
        if (dataService != null) dataService.stop();
        // Sockets are closed only after the data service stops, so it never points at a port that
        // is already free.
        for (ServerSocket server : servers) server.close();
    }

    /** Serves the shipped data file with its servers moved to free local ports and given the type. */
    private void serveData(String type) throws Exception {
        // The data file holds server configs as JSON strings inside JSON, so the type is matched
        // in its escaped form. Passing "V2Ray" leaves the text unchanged.
        String data = new String(Files.readAllBytes(ServerDataService.DEFAULT_DATA_FILE), StandardCharsets.UTF_8)
                .replace("\\\"type\\\":\\\"V2Ray\\\"", "\\\"type\\\":\\\"" + type + "\\\"");
        for (String port : new String[]{"10086", "10087"}) {
            // Port 0 makes the system pick a free port. The socket stays open so that port stays
            // taken and accepts connections. Every occurrence of the old port text is replaced,
            // first 10086 and then 10087.
            servers.add(new ServerSocket(0));
            data = data.replace(port, String.valueOf(servers.get(servers.size() - 1).getLocalPort()));
        }
        Path file = Files.createTempFile("servers", ".json");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        dataService = ServerDataService.start(file);
        dataService.pointNativeSettingsHere();
    }

    private static SingletonComponentImpl app() {
        return EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponentImpl.class);
    }

    private static List<ConnectionState> loadServers() throws Exception {
        ConfigRepository repository = app().configRepositoryProvider.get();
        // The callback does nothing; the test polls until the repository's config is set.
        repository.enqueue(config -> { }, false);
        MainFragmentTest.waitFor(() -> repository.config != null, "server data");
        return repository.config.getServers();
    }

    /** Connects as the main screen does; the host creates the statistics service the app starts. */
    private static ConnectionState connect(int index) throws Exception {
        ConnectionState server = loadServers().get(index);
        ConnectionStateObservable vpn = app().connectionStateProvider.get();
        vpn.connect(server);
        // Robolectric does not run started services, so the statistics service is built from the
        // intent the connect left behind. It then gets one start command with flags 0 and startId
        // 1.
        Robolectric.buildService(VpnStatisticsService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        MainFragmentTest.waitFor(() -> vpn.isConnected(1), "connected");
        return server;
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The chooser's row that shows the text. */
    private static View row(Activity chooser, String text) {
        ArrayList<View> found = new ArrayList<>();
        chooser.findViewById(R.id.recyclerView).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The matched view is a text inside the row; its parent is the row, which takes the click.
        return (View) found.get(0).getParent();
    }

    @Test
    public void pickingAServerSavesItAndReturnsToMain() throws Exception {
        serveData("V2Ray");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                intent(MainActivity.class).putExtra("EXTRA_IIA", false).putExtra("EXTRA_CHS", false)).setup();
        main.get().findViewById(R.id.chooseBtn).performClick();
        // The loading dialog is up while the server data loads, before the chooser has started.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.loadingMessage));
        MainFragmentTest.waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null, "the chooser");
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());

        // Main pauses before the chooser is created and stops after it, in the order Android uses
        // when one screen covers another. restart().resume() below is the return to main.
        main.pause();
        Activity chooser = Robolectric.buildActivity(ChooseActivity.class, next).setup().get();
        main.stop();
        ConnectionState server = app().configRepositoryProvider.get().config.getServers().get(1);
        assertNotNull(row(chooser, chooser.getString(R.string.optimal_server_title)));
        assertNotNull(row(chooser, chooser.getString(R.string.fastest_server_title)));
        View picked = row(chooser, server.getDisplayName());
        // No delay has been measured in this test, so the row shows "-".
        assertEquals("-", ((TextView) picked.findViewById(R.id.serverDelay)).getText().toString());

        picked.performClick();
        assertEquals(DefaultSelection.UserSelected, prefs.getSelection().first);
        assertEquals(server.id, prefs.getSelection().second);
        assertTrue(chooser.isFinishing());
        // Not connected: the chooser only finishes, and main below it comes back on its own.
        assertNull(shadowOf(chooser).getNextStartedActivity());
        main.restart().resume();
        assertEquals(server.getDisplayName(), text(main.get(), R.id.chooseBtn));
    }

    @Test
    public void pickingWhileConnectedBringsMainBackToReconnect() throws Exception {
        serveData("V2Ray");
        connect(0);
        ConfigRepository repository = app().configRepositoryProvider.get();
        // The delay tests the app runs before an optimal connect; each row then shows its delay.
        app().serviceConfigProvider.get().schedule(0, true);
        // The second server's latency above zero shows the delay tests have finished.
        MainFragmentTest.waitFor(() -> repository.config.getServers().get(1).getLatency() > 0, "delay of the second server");
        Activity chooser = Robolectric.buildActivity(ChooseActivity.class, intent(ChooseActivity.class)).setup().get();
        View picked = row(chooser, repository.config.getServers().get(1).getDisplayName());
        assertTrue(((TextView) picked.findViewById(R.id.serverDelay)).getText().toString().endsWith(" ms"));

        picked.performClick();
        Intent main = shadowOf(chooser).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Unlike a pick made while disconnected, main is started again with this extra set.
        assertTrue(main.getBooleanExtra("EXTRA_CHS", false));
        // CLEAR_TOP brings the existing main forward instead of stacking a new one.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void pickingWhenTheSelectServerAdIsDueClosesAfterTheAd() throws Exception {
        serveData("V2Ray");
        loadServers();
        // The count is one below the ad value, so this pick is the one that makes the ad due.
        prefs.putInt(AppConfig.numOfSelectServerToShowAdValue - 1, "SSIBCN");
        Activity chooser = Robolectric.buildActivity(ChooseActivity.class, intent(ChooseActivity.class)).setup().get();

        row(chooser, chooser.getString(R.string.fastest_server_title)).performClick();
        assertEquals(DefaultSelection.Fastest, prefs.getSelection().first);
        // A waiting dialog holds the chooser open; it finishes only once the posted ad work runs
        // and closes the dialog.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertFalse(chooser.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wait.isShowing());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void connectingPlaysShowsTheAfterConnectAdAndOpensDetail() throws Exception {
        ActivityController<IntermediateLoadingActivity> screen =
                Robolectric.buildActivity(IntermediateLoadingActivity.class, intent(IntermediateLoadingActivity.class)).setup();
        // 200 ms of looper time is enough for the animation to advance and for the detail screen
        // to start.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(((LottieAnimationView) screen.get().findViewById(R.id.boosting_animation)).getProgress() > 0);

        Intent detail = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The ad was shown here, so the detail screen does not show it again.
        assertFalse(detail.getBooleanExtra("EXTRA_SAIF", true));
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void connectingWithoutItsAdLeavesTheAdToDetail() {
        // The after-connect ad's turn comes on every second detail view; this one is not a turn.
        prefs.putInt(1, "DFVC");
        ActivityController<IntermediateLoadingActivity> screen =
                Robolectric.buildActivity(IntermediateLoadingActivity.class, intent(IntermediateLoadingActivity.class)).setup();
        // After the not-eligible duration the screen moves on without an ad, so detail is told to
        // show it.
        shadowOf(Looper.getMainLooper()).idleFor(AppConfig.intermediateLoadingNotEligibleDurationMillisValue, TimeUnit.MILLISECONDS);

        assertTrue(shadowOf(screen.get()).getNextStartedActivity().getBooleanExtra("EXTRA_SAIF", false));
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void detailShowsServerIpAndPingAndPingAgainAsksAgain() throws Exception {
        serveData("V2RayCustom");
        ConnectionState server = connect(1);
        Activity detail = Robolectric.buildActivity(DetailActivity.class,
                intent(DetailActivity.class).putExtra("EXTRA_SAIF", false)).setup().get();
        assertEquals(server.getDisplayName(), text(detail, R.id.countryText));
        // The servers listen on this machine, so the detected IP is 127.0.0.1.
        MainFragmentTest.waitFor(() -> text(detail, R.id.ipText).equals("127.0.0.1"), "the server's IP");
        MainFragmentTest.waitFor(() -> text(detail, R.id.ping_time).matches("\\d+ ms"), "the ping");

        detail.findViewById(R.id.pingButton).performClick();
        // A new ping first resets the text to "calculating" before the result arrives.
        assertEquals(detail.getString(R.string.calculating), text(detail, R.id.ping_time));
        MainFragmentTest.waitFor(() -> text(detail, R.id.ping_time).matches("\\d+ ms"), "the ping again");
    }

    @Test
    public void detailShowsSpeedsAndCloseReturnsToMainStillConnected() throws Exception {
        serveData("V2Ray");
        connect(0);
        Activity detail = Robolectric.buildActivity(DetailActivity.class,
                intent(DetailActivity.class).putExtra("EXTRA_SAIF", false)).setup().get();
        // Before any traffic report the speed reads zero.
        assertEquals("0 B/s↓", text(detail, R.id.detailDownSpeed));
        // The core's traffic report, on the app's action as the V2Ray service sends it.
        detail.sendBroadcast(new Intent(V2RayServiceManager.ACTION_ACTIVITY).setPackage(detail.getPackageName())
                .putExtra("key", 100).putExtra("content", "1.5 KB/s↑-20 KB/s↓"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20 KB/s↓", text(detail, R.id.detailDownSpeed));
        assertEquals("1.5 KB/s↑", text(detail, R.id.detailUpSpeed));

        detail.findViewById(R.id.closeButton).performClick();
        Intent main = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Closing from detail does not set this extra, unlike picking a server while connected.
        assertFalse(main.getBooleanExtra("EXTRA_CHS", true));
        assertTrue(detail.isFinishing());
        assertTrue(app().connectionStateProvider.get().isConnected(1));
        // The disconnect ad's turn (every disconnect click by default) preloads it, as on resume.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((InterstitialAdCache) app().actionHandlerProvider.get()).isAdReady(AdPlacement.DISCONNECT));
    }

    @Test
    public void rateUsComesAfterTheSetNumberOfConnections() {
        // At one below the set number no rating dialog appears at all. At the number itself the
        // next detail screen shows it.
        prefs.putInt(AppConfig.vpnConnectedTimesToShowRatingDialogValue - 1, "VCTK");
        Robolectric.buildActivity(DetailActivity.class, intent(DetailActivity.class)).setup();
        assertNull(ShadowDialog.getLatestDialog());

        prefs.putInt(AppConfig.vpnConnectedTimesToShowRatingDialogValue, "VCTK");
        Robolectric.buildActivity(DetailActivity.class, intent(DetailActivity.class)).setup();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar));
    }
}
