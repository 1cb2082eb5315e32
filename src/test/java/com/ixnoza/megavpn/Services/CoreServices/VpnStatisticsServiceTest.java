package com.ixnoza.megavpn.Services.CoreServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.MyApplication;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;
import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import com.v2ray.ang.util.MmkvManager;
import com.v2ray.ang.util.Utils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import app.di.SingletonComponentImpl;
import app.ui.MainFragmentTest;
import app.settings.ConnectionState;
import app.settings.StateFlag;
import app.vpn.ConnectionStateObservable;
import events.StatEventType;
import lookup.EntryPoints;
import serverdata.ServerDataService;

/**
 * The statistics service behind a connection made on the main screen: started by the connect, it
 * keeps the state and its notification, and its auto-disconnect timer ends a connection left in
 * the background for its duration.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnStatisticsServiceTest {
    ServerDataService dataService;
    ActivityController<MainActivity> screen;
    ServiceController<VpnStatisticsService> service;
    ConnectionStateObservable vpn;
    ConnectionState server;

    @After
    public void end() {
        // Puts back true, which one test turns off.
        AppConfig.fakeConfigOnAutoDisconnectValue = true;
        if (service != null) service.destroy();
        // Stops the V2Ray service the connect started, so the next test starts from no connection.
        Utils.INSTANCE.stopVService(RuntimeEnvironment.getApplication());
        // Runs the callbacks the destroy and stop have posted.
        shadowOf(Looper.getMainLooper()).idle();
        ConnectionStateObservable.pendingTests.set(0);
        dataService.stop();
    }

    /** Connects from the main screen's controller. */
    void connect() throws Exception {
        dataService = ServerDataService.start();
        dataService.pointNativeSettingsHere();
        Application app = RuntimeEnvironment.getApplication();
        // The process lifecycle is reset with the app's state holder, so the background state seen
        // here comes from this test's own activity.
        ProcessLifecycleOwner.resetForTest(((MyApplication) app).vpnStateHolder);
        screen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("EXTRA_IIA", false)).setup();
        SingletonComponentImpl component = EntryPoints.get(app, SingletonComponentImpl.class);
        ConfigRepository repository = component.configRepositoryProvider.get();
        // The data fetch runs off the main thread; the first server is only there once the config
        // has arrived.
        MainFragmentTest.waitFor(() -> repository.config != null, "server data");
        vpn = component.connectionStateProvider.get();
        server = repository.config.getServers().get(0);
        vpn.connect(server);
        // The host's part: the service the connect asked for is created and started.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VpnStatisticsService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(VpnStatisticsService.class, started).create().startCommand(0, 1);
        MainFragmentTest.waitFor(() -> vpn.isConnected(1), "connected");
        // A foreground notification shows the service went to the foreground.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
    }

    /** Connects, the user leaves the app, and its duration nearly runs out. */
    void connectAndStayInTheBackground() throws Exception {
        connect();
        Application app = RuntimeEnvironment.getApplication();
        // The app's last activity stops: the process lifecycle puts the app in the background.
        screen.pause().stop().destroy();
        assertTrue(((MyApplication) app).vpnStateHolder.isInBackground);
        // The clock stops 1000 ms short of the duration. The tests then move it 2000 ms more,
        // ending 1000 ms past it; for a 60000 ms duration that is 59000 ms, then 61000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(AppConfig.maxConnectionDurationValue - 1000, TimeUnit.MILLISECONDS);
        assertTrue(vpn.isConnected(1));
        assertEquals(server, vpn.getCurrentServer());
    }

    @Test
    public void theTimerEndsTheConnectionAfterItsDurationInTheBackground() throws Exception {
        connectAndStayInTheBackground();
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        // fakeConfigOnAutoDisconnect: the core is moved to the placeholder config, quietly.
        MainFragmentTest.waitFor(() -> vpn.getCurrentServer().hasAnyFlag(StateFlag.FakeFlag), "placeholder connection");
        // The placeholder is a copy: the server the user picked keeps its own flags.
        assertFalse(server.hasAnyFlag(StateFlag.FakeFlag));
        String outbound = MmkvManager.INSTANCE.decodeServerConfig(MmkvManager.INSTANCE.getSelectServer()).getProxyOutbound().getServerAddress();
        assertNotEquals("127.0.0.1", outbound);
    }

    @Test
    public void withoutThePlaceholderTheTimerDisconnects() throws Exception {
        AppConfig.fakeConfigOnAutoDisconnectValue = false;
        connectAndStayInTheBackground();
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        MainFragmentTest.waitFor(() -> vpn.getState(1) == StatEventType.DISCONNECTED, "disconnected");
        assertFalse(vpn.isRunning());
    }

    @Test
    public void theNotificationsStopButtonDisconnects() throws Exception {
        connect();
        // The V2Ray layer's notification, posted as the core started (id 1).
        NotificationManager notifications = service.get().getSystemService(NotificationManager.class);
        // The first action is the stop button, as its title check confirms.
        Notification.Action stop = shadowOf(notifications).getNotification(1).actions[0];
        assertEquals(service.get().getString(R.string.notification_action_stop_v2ray), stop.title.toString());
        // Sending the PendingIntent is what tapping the button does.
        stop.actionIntent.send();
        MainFragmentTest.waitFor(() -> vpn.getState(1) == StatEventType.DISCONNECTED, "disconnected");
        assertFalse(vpn.isRunning());
    }
}
