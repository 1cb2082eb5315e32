package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnoza.megavpn.Controllers.IntermediateLoadingActivity;
import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;
import com.ixnoza.megavpn.Services.CoreServices.VpnStatisticsService;
import com.v2ray.ang.util.Utils;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnService;

import app.settings.ConnectionState;
import app.vpn.ConnectionStateObservable;
import callbacks.BaseCallback;
import events.StatEventType;
import events.StateEvent;
import events.StateListener;
import serverdata.ServerDataService;

/**
 * The main screen as a new user meets it: MainActivity launched as the splash launches it, its
 * server data from the server-data stand-in, the V2Ray stand-in behind the VPN layer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    ServerDataService dataService;
    ActivityController<MainActivity> screen;

    @After
    public void end() {
        // screen stays null when launch failed before building the activity.
        if (screen != null) screen.pause().stop().destroy();
        // Stops the V2Ray service so a connected VPN does not carry into the next test.
        Utils.INSTANCE.stopVService(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // pendingTests is static; zero it so a count left by this test does not reach the next.
        ConnectionStateObservable.pendingTests.set(0);
        dataService.stop();
    }

    MainFragment launch(Path data) throws Exception {
        // null serves the default data; a path serves that file instead.
        dataService = data == null ? ServerDataService.start() : ServerDataService.start(data);
        dataService.pointNativeSettingsHere();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("EXTRA_IIA", false).putExtra("EXTRA_CHS", false);
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // FragmentManager's fragment list is not public, so reflection reads it. Its first entry
        // is the MainFragment the activity added.
        Field fragments = FragmentManager.class.getDeclaredField("fragments");
        fragments.setAccessible(true);
        MainFragment fragment = (MainFragment) ((List<?>) fragments.get(screen.get().getSupportFragmentManager())).get(0);
        // The data loads off the main thread, and the tests read config, so wait for it first.
        waitFor(() -> fragment.serverRepository.config != null, "server data");
        return fragment;
    }

    /** Runs the main looper, and lets background work go on, until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition, String what) throws Exception {
        // 300 rounds of 100 ms looper time make 30 s at most. The real 10 ms sleep lets background
        // threads run meanwhile.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Checked once more, so a condition met on the last round still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("never came: " + what);
    }

    /** The user grants the VPN permission the screen asks for, as the system dialog would. */
    void grantVpnPermission() throws Exception {
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null, "VPN permission request");
        // prepare now returns null, as after a granted permission, so the connect does not ask
        // again.
        ShadowVpnService.setPrepareResult(null);
        // Returns the started permission intent to the screen with RESULT_OK, and removes it from
        // the started list.
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).getNextStartedActivity(), Activity.RESULT_OK, null);
    }

    /** The host's part: creates and starts the statistics service the app asked for. */
    static void hostStartsStatisticsService() throws Exception {
        // Robolectric records a started service but does not run it, so the test creates the
        // service and delivers its start command itself.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, "statistics service start");
        Robolectric.buildService(VpnStatisticsService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; returns null when
     * none matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void connectMeasuresTheServersAndReachesConnectedAndTheNextScreen() throws Exception {
        // The delay tests connect to open sockets on these two ports. The try closes both sockets
        // when the test ends.
        try (ServerSocket one = new ServerSocket(10086); ServerSocket two = new ServerSocket(10087)) {
            MainFragment fragment = launch(null);
            // The server data goes stale while the user stays on the screen; the click refreshes it.
            shadowOf(Looper.getMainLooper()).idleFor(AppConfig.dataMaxValidityInMillisValue + 1000, TimeUnit.MILLISECONDS);
            // The click must reload the data; the refresh time growing past this value proves it
            // did.
            long loadedAt = fragment.serverRepository.lastRefreshTime.get();
            ((View) fragment.binding.connectButton).performClick();
            // The click shows the loading dialog while the refresh is still running.
            assertTrue(fragment.loadingDialog.isAdded());
            assertFalse(fragment.loadingDialog.refreshDone.get());
            // What the screen shows at each state, read right after the screen's own callback.
            Map<StatEventType, String> shown = new HashMap<>();
            fragment.vpnController.addListener(new BaseCallback() {
                @Override
                public void onStateEvent(StateEvent event) {
                    // Only plain state events, with no bundle or info, are recorded. Each entry
                    // reads subtitle|status|badge color.
                    if (event.bundle == null && event.info == null) shown.put(event.type, ((TextView) fragment.binding.vpnStatusSubtitle).getText() + "|"
                            + ((TextView) fragment.binding.vpnStatusText).getText() + "|" + ((ColorDrawable) ((View) fragment.binding.chooseBtn).getBackground()).getColor());
                }
            });
            grantVpnPermission();
            // The refresh has finished by the time the permission request is made.
            assertTrue(fragment.serverRepository.lastRefreshTime.get() > loadedAt);
            // The delay tests ran through the V2Ray stand-in: real connects to the listening servers.
            for (ConnectionState server : fragment.serverRepository.config.getServers()) {
                // A latency above 0 means each server was actually measured.
                assertTrue(server.latency > 0);
            }
            hostStartsStatisticsService();
            waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null, "next screen");

            assertEquals(StatEventType.CONNECTED, fragment.vpnController.getCurrentState());
            int disconnectedBadge = fragment.getResources().getColor(R.color.CURRENT_SERVER_BADGE_DISCONNECT_BG);
            int connectedBadge = fragment.getResources().getColor(R.color.CURRENT_SERVER_BADGE_CONNECT_BG);
            // While starting and connecting, the screen shows the do-not-leave warning, an empty
            // status and the disconnected badge.
            assertEquals(fragment.getString(R.string.do_not_leave_warning) + "||" + disconnectedBadge, shown.get(StatEventType.START));
            assertEquals(fragment.getString(R.string.do_not_leave_warning) + "||" + disconnectedBadge, shown.get(StatEventType.CONNECTING));
            // Once connected, the subtitle is empty, the status reads on and the badge turns to
            // the connected color.
            assertEquals("|" + fragment.getString(R.string.vpn_is_on) + "|" + connectedBadge, shown.get(StatEventType.CONNECTED));
            // Connected, the connect button's animation runs at double speed.
            assertEquals(2.0F, ((LottieAnimationView) fragment.binding.connectButton).getSpeed(), 0);
            assertEquals(View.VISIBLE, ((Chronometer) fragment.binding.connectDuration).getVisibility());
            // Connected, the screen moves on to IntermediateLoadingActivity and finishes itself.
            assertEquals(IntermediateLoadingActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.get().isFinishing());
        }
    }

    @Test
    public void anUnreachableServerFailsAndIsRetriedAfterItsDelay() throws Exception {
        // Servers whose connection is checked over HTTP; the check goes to an address where
        // nothing listens.
        Path data = Files.createTempFile("servers", ".json");
        // Switches the checker type from None to Http. The escaped quotes match the JSON as it
        // sits inside a string of the data file.
        Files.writeString(data, new String(Files.readAllBytes(ServerDataService.DEFAULT_DATA_FILE))
                .replace("checkerType\\\":\\\"None", "checkerType\\\":\\\"Http"));
        // This setting is static; it is kept here and put back in finally, so other tests see the
        // list unchanged.
        List<String> checkerUrls = AppConfig.httpConnectionCheckerUrlsValue;
        // Nothing listens on this port in this test, so every check fails.
        AppConfig.httpConnectionCheckerUrlsValue = Collections.singletonList("http://127.0.0.1:10086/");
        try {
            MainFragment fragment = launch(data);
            List<Object[]> states = new ArrayList<>();
            fragment.vpnController.register(new StateListener() {
                @Override
                public void onStateEvent(StateEvent event) {
                    // uptimeMillis follows the looper's simulated clock, so the gaps below measure
                    // scheduled delays, not real time.
                    if (event.bundle == null && event.info == null) states.add(new Object[]{event.type, SystemClock.uptimeMillis()});
                }
            });
            ((View) fragment.binding.connectButton).performClick();
            grantVpnPermission();
            hostStartsStatisticsService();
            waitFor(() -> states.stream().anyMatch(s -> s[0] == StatEventType.FAILED_TO_CONNECT), "failure");
            // Uses the first failure's time; later failures from the retry do not count.
            long failedAt = (Long) states.stream().filter(s -> s[0] == StatEventType.FAILED_TO_CONNECT).findFirst().get()[1];
            waitFor(() -> ((TextView) fragment.binding.vpnStatusText).getText().toString().equals(fragment.getString(R.string.vpn_is_off)), "failure shown");
            waitFor(() -> states.stream().anyMatch(s -> s[0] == StatEventType.START && (Long) s[1] > failedAt), "retry");
            // The first START after the failure is the retry. The 200 ms slack below allows for
            // waitFor's 100 ms steps.
            long retriedAt = (Long) states.stream().filter(s -> s[0] == StatEventType.START && (Long) s[1] > failedAt).findFirst().get()[1];
            // The retry waits retryDelayAfterFailedToConnect (AppConfig.retryDelayAfterFailedToConnectValue).
            assertTrue(retriedAt - failedAt >= AppConfig.retryDelayAfterFailedToConnectValue && retriedAt - failedAt < AppConfig.retryDelayAfterFailedToConnectValue + 200);
        } finally {
            AppConfig.httpConnectionCheckerUrlsValue = checkerUrls;
        }
    }

    @Test
    public void disconnectAsksForConfirmationAndYesDisconnects() throws Exception {
        MainFragment connecting = launch(null);
        // Connects directly, without the button, to reach the connected state quickly.
        connecting.vpnController.connect(connecting.serverRepository.config.getServers().get(0));
        hostStartsStatisticsService();
        waitFor(() -> connecting.vpnController.isConnected(1), "connected");
        // Destroys the first screen so launch builds a fresh one; the VPN stays up meanwhile.
        screen.pause().stop().destroy();

        // Back on the main screen while connected, as the detail screen's close button opens it.
        MainFragment fragment = launch(null);
        // A fresh screen reads the running VPN and shows it as on.
        assertEquals(fragment.getString(R.string.vpn_is_on), ((TextView) fragment.binding.vpnStatusText).getText().toString());
        ((View) fragment.binding.connectButton).performClick();
        // Any earlier AlertDialog is passed over until one shows the confirmation message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fragment.getString(R.string.disconnect_confirm_message)) != null, "confirmation");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((TextView) fragment.binding.vpnStatusText).getText().toString().equals(fragment.getString(R.string.vpn_is_off)), "disconnected shown");
        assertEquals(StatEventType.DISCONNECTED, fragment.vpnController.getCurrentState());
        // Once disconnected, the connection timer is hidden.
        assertEquals(View.GONE, ((Chronometer) fragment.binding.connectDuration).getVisibility());
    }

    @Test
    public void offlineShowsTheNetworkMessageWithItsRetry() throws Exception {
        MainFragment fragment = launch(null);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the device counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((View) fragment.binding.connectButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.get().getWindow().getDecorView();
        assertNotNull(findText(root, fragment.getString(R.string.network_issue)));
        // Offline, no permission request is started.
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());

        // Back online, the message's retry asks for the VPN permission to connect.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Back online, the message's retry button starts the connect.
        findText(root, fragment.getString(R.string.retry_text)).performClick();
        // The started intent is the one VpnService.prepare returns, so the retry asks for the VPN
        // permission.
        assertSame(VpnService.prepare(screen.get()), shadowOf(screen.get()).peekNextStartedActivity());
    }
}
