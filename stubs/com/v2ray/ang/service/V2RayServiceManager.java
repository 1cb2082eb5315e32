// Stand-in for v2rayNG's V2RayServiceManager and the V2Ray core behind it (not rebuilt). It answers
// on the app's action with the result codes in the "key" extra and a "content" extra:
// start -> 31 (START_SUCCESS) when the selected server has a config, else 32 (START_FAILURE);
// stop (4) -> 41 when running; register client (1) -> 11 running / 12 not running;
// measure delay (6) -> 61 with the selected server's delay in ms as text ("-1" when not running or failed);
// measure config (7, content Pair(server id, guid)) -> 71 with Pair(server id, Pair(guid, delay ms or -1)).
// A delay is a real, timed TCP connect to the server address and port of the config.
// While running it also takes messages broadcast on the service action (a notification's stop button).
package com.v2ray.ang.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.util.MmkvManager;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

public final class V2RayServiceManager {
    public static final V2RayServiceManager INSTANCE = new V2RayServiceManager();

    public static final String ACTION_ACTIVITY = "com.ixnoza.megavpn.com.v2ray.ang.action.activity";
    public static final String ACTION_SERVICE = "com.ixnoza.megavpn.com.v2ray.ang.action.service";
    public static final int MSG_REGISTER_CLIENT = 1;
    public static final int MSG_STATE_STOP = 4;
    public static final int MSG_MEASURE_DELAY = 6;
    public static final int MSG_MEASURE_CONFIG = 7;
    public static final int MSG_STATE_RUNNING = 11;
    public static final int MSG_STATE_NOT_RUNNING = 12;
    public static final int MSG_STATE_START_SUCCESS = 31;
    public static final int MSG_STATE_START_FAILURE = 32;
    public static final int MSG_STATE_STOP_SUCCESS = 41;
    public static final int MSG_MEASURE_DELAY_SUCCESS = 61;
    public static final int MSG_MEASURE_CONFIG_SUCCESS = 71;
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private final ExecutorService measurements = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "v2ray-delay");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean running;
    /** The application whose service-action broadcasts reach onServiceMessage. */
    private Context listeningOn;
    private final BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onServiceMessage(context.getApplicationContext(), intent.getIntExtra("key", 0), intent.getSerializableExtra("content"));
        }
    };

    public void startV2Ray(Context context) {
        MmkvManager store = MmkvManager.INSTANCE;
        ServerConfig config = store.decodeServerConfig(store.getSelectServer());
        // No core or VPN service starts here; running only records that the selected server has a
        // config, unlike v2rayNG, which starts its service.
        running = config != null;
        Context app = context.getApplicationContext();
        if (running && listeningOn != app) {
            listeningOn = app;
            app.registerReceiver(serviceReceiver, new IntentFilter(ACTION_SERVICE), Context.RECEIVER_NOT_EXPORTED);
        }
        broadcast(context, running ? MSG_STATE_START_SUCCESS : MSG_STATE_START_FAILURE, "");
    }

    public boolean isRunning() {
        return running;
    }

    public void onServiceMessage(Context context, int what, Serializable content) {
        switch (what) {
            case MSG_REGISTER_CLIENT:
                broadcast(context, running ? MSG_STATE_RUNNING : MSG_STATE_NOT_RUNNING, "");
                return;
            case MSG_STATE_STOP:
                // Only a running service is there to receive the stop and answer it.
                if (running) {
                    running = false;
                    broadcast(context, MSG_STATE_STOP_SUCCESS, "");
                }
                return;
            case MSG_MEASURE_DELAY: {
                ServerConfig config = MmkvManager.INSTANCE.decodeServerConfig(MmkvManager.INSTANCE.getSelectServer());
                boolean live = running;
                // Timed by a plain TCP connect, unlike v2rayNG, which measures through the running
                // core.
                measurements.execute(() -> broadcast(context, MSG_MEASURE_DELAY_SUCCESS,
                        String.valueOf(live ? measureDelay(config) : -1L)));
                return;
            }
            case MSG_MEASURE_CONFIG: {
                Pair<?, ?> request = (Pair<?, ?>) content;
                String guid = (String) request.getSecond();
                ServerConfig config = MmkvManager.INSTANCE.decodeServerConfig(guid);
                measurements.execute(() -> broadcast(context, MSG_MEASURE_CONFIG_SUCCESS,
                        new Pair<>(request.getFirst(), new Pair<>(guid, measureDelay(config)))));
                return;
            }
            default:
        }
    }

    /** Milliseconds (rounded up) of a TCP connect to the config's server; -1 when it fails. */
    private static long measureDelay(ServerConfig config) {
        if (config == null) {
            return -1L;
        }
        ServerConfig.ProxyOutbound outbound = config.getProxyOutbound();
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(outbound.getServerAddress(), outbound.getServerPort()), CONNECT_TIMEOUT_MS);
            return (System.nanoTime() - start + 999_999L) / 1_000_000L;
        } catch (IOException | IllegalArgumentException e) {
            return -1L;
        }
    }

    private static void broadcast(Context context, int key, Serializable content) {
        Intent intent = new Intent(ACTION_ACTIVITY);
        intent.setPackage(context.getPackageName());
        intent.putExtra("key", key);
        intent.putExtra("content", content);
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(intent));
    }
}
