/*
 * Reacts to VPN service callbacks for one of two screens, chosen by type: 0 for the detail screen
 * and 1 for the main screen. On the detail screen, request results fill in speed or ping text, and
 * a disconnect returns to MainActivity. On the main screen, service message 1 moves the loading
 * dialog's progress from the count of pending delay tests, and it can mark an endpoint slow and,
 * if configured, save that endpoint as the next optimal choice. Start, connecting, connected,
 * disconnected and status changes go through applyStatusChanges. A failure clears a user-picked
 * server, stops the VPN controller and posts a delayed DispatchTask.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import java.util.UUID;

import callbacks.BaseCallback;
import app.settings.ConnectionState;
import app.common.DefaultSelection;
import app.common.AppUtils;
import events.StatEventType;
import common.DelayTracker;
import filters.ProtocolFilter;
import app.vpn.ConnectionStateObservable;
import servers.ProtocolType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import info.ConnectionInfo;
import storage.PreferenceStore;
import app.monitor.DispatchTask;

public final class VpnStatusCallback extends BaseCallback {
    /**
     * 0 expects target to be a DetailFragment and 1 a MainFragment. Each callback acts only on the
     * types its switch names and returns otherwise, except onDisconnected, which sends every type
     * other than 0 to applyStatusChanges.
     */
    public final int type;
    public final Fragment target;

    public VpnStatusCallback(int type, Fragment target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onRequestResult(ConnectionInfo result, ConnectionState connectionState) {
        switch (this.type) {
            case 0:
                // Any exception here, including a failed cast of target, is recorded to
                // Crashlytics and the result is dropped.
                try {
                    boolean hasDetails = true;
                    String primary = (String) result.primary;
                    // Speed text is shown when either primary or secondary is present. Only when
                    // both are null does the method fall back to the ping text and the connection
                    // state.
                    if (primary == null && ((String) result.secondary) == null) {
                        hasDetails = false;
                    }
                    if (hasDetails) {
                        DetailFragment detailFragment = (DetailFragment) this.target;
                        String label = (String) result.label;
                        String secondary = (String) result.secondary;
                        detailFragment.setSpeedText(label, primary, secondary);
                        return;
                    }
                    DetailFragment detailFragment = (DetailFragment) this.target;
                    String pingText = (String) result.pingText;
                    detailFragment.setPingText(pingText, connectionState);
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onServiceMessage(int i, Bundle bundle) {
        switch (this.type) {
            case 1:
                // Only service message 1 is handled, and only while the loading dialog is added,
                // so results that arrive after it closes are ignored.
                if (i == 1) {
                    MainFragment mainFragment = (MainFragment) this.target;
                    if (mainFragment.loadingDialog.isAdded()) {
                        Pair selection = mainFragment.settings.getSelection();
                        // Progress is tracked only when the saved selection's UUID is one of
                        // ConnectionState's default ids; a selection with any other id skips all
                        // of this.
                        if (ConnectionState.isDefaultId((UUID) selection.second)) {
                            // pendingTests is read once here, so the progress value and the
                            // threshold check below use the same count.
                            int connectionCount = ConnectionStateObservable.pendingTests.get();
                            int size = new ProtocolFilter(8, ProtocolType.V2Ray).apply(mainFragment.serverRepository.config.servers).size();
                            // Progress is the share of filtered V2Ray servers whose delay test is
                            // no longer pending. For example, 10 servers and 3 pending tests give
                            // (10-3)*100/10 = 70. The result is clamped to 0 once pending tests
                            // exceed servers, and is 0 when no server passes the filter.
                            int max = size == 0 ? 0 : Math.max(((size - connectionCount) * 100) / size, 0);
                            ConnectLoadingDialog dialog = mainFragment.loadingDialog;
                            dialog.updateProgress(max);
                            // Beyond minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue
                            // pending tests, a reported result may mark its server slow. This applies only
                            // when the current selection is OPTIMAL_ID.
                            if (connectionCount > AppConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue) {
                                if (!((UUID) selection.second).equals(ConnectionState.OPTIMAL_ID)) {
                                    return;
                                }
                                // The bundle's content is read as a kotlin Pair of a server UUID
                                // and an inner Pair whose second element is the Long delay.
                                kotlin.Pair content = (kotlin.Pair) bundle.getSerializable("content");
                                Long value = (Long) ((kotlin.Pair) content.getSecond()).getSecond();
                                // A delay of zero or less returns here, without marking any server
                                // slow and without marking the speed test done.
                                if (value.longValue() <= 0) {
                                    return;
                                }
                                long longValue = value.longValue();
                                int limit = 0;
                                // The limit stays 0 until attempts reach minItemsToCalcAverageDelayValue.
                                // Before that, every positive value exceeds the threshold and
                                // returns early.
                                if (DelayTracker.attempts.get() >= AppConfig.minItemsToCalcAverageDelayValue) {
                                    limit = DelayTracker.maxCount.intValue();
                                }
                                // Values up to optimalServerAverageDelayCoefficientValue times limit mark the
                                // server slow. For example, a ratio of 2 with a limit of 150 accepts values
                                // up to 300.
                                if (longValue > AppConfig.optimalServerAverageDelayCoefficientValue * limit) {
                                    return;
                                }
                                UUID serverId = (UUID) content.getFirst();
                                // This is reached only for a positive delay within the threshold,
                                // with the selection on OPTIMAL_ID and more pending tests than the
                                // finish threshold.
                                mainFragment.serverRepository.getEndpoint(serverId).markSlow();
                                // When the flag is set, the server just marked is also saved as
                                // the _NEXT_OPTIMAL selection, with false passed as the third
                                // argument.
                                if (AppConfig.selectOptimalServerExplicitlyAfterCalculatingDelayValue) {
                                    mainFragment.settings.saveSelection(DefaultSelection._NEXT_OPTIMAL, serverId, false);
                                }
                            }
                            // This runs when pending tests are at or below
                            // minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue, or after
                            // a server is marked slow. The early returns above skip it.
                            dialog.markSpeedTestDone();
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStatusChanged(StatEventType status, ConnectionState connectionState) {
        switch (this.type) {
            case 1:
                applyStatusChanges(status, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDisconnected(ConnectionState connectionState) {
        // Each lifecycle callback fixes its own StatEventType, and onStatusChanged forwards the
        // one it receives. onFailed handles its failure directly instead of passing through
        // applyStatusChanges.
        StatEventType status = StatEventType.DISCONNECTED;
        switch (this.type) {
            case 0:
                DetailFragment detailFragment = (DetailFragment) this.target;
                // Navigation happens only while the detail screen's activity exists and is not
                // destroyed and the fragment is alive; otherwise the disconnect is ignored.
                if (detailFragment.getActivity() != null && !detailFragment.getActivity().isDestroyed() && AppUtils.isFragmentAlive(detailFragment)) {
                    // Carries the same EXTRA_IIA and EXTRA_CHS extras as the detail screen's
                    // disconnect button. The current activity is then finished, so Back does not
                    // return to it.
                    Intent intent = new Intent(detailFragment.requireActivity(), MainActivity.class);
                    intent.putExtra("EXTRA_IIA", AppConfig.isInterstitialAllowedAfterCloseDetailValue);
                    intent.putExtra("EXTRA_CHS", false);
                    detailFragment.startActivity(intent);
                    detailFragment.requireActivity().finish();
                    return;
                }
                return;
            default:
                applyStatusChanges(status, connectionState);
                return;
        }
    }

    @Override
    public final void onFailed(ConnectionState connectionState) {
        StatEventType status = StatEventType.FAILED_TO_CONNECT;
        switch (this.type) {
            case 1:
                String.format("applyStatusChanges: config: %s (type: %s)- status: %s", new Object[]{Integer.valueOf(System.identityHashCode(connectionState)), connectionState.getDisplayName(), status});
                MainFragment mainFragment = (MainFragment) this.target;
                // The saved LSVST string and LSVSU UUID are cleared only when the current
                // selection is UserSelected; default selections leave them in place.
                if (mainFragment.settings.getSelection().first == DefaultSelection.UserSelected) {
                    PreferenceStore settings = mainFragment.settings;
                    settings.putString("LSVST", null);
                    settings.putUuid("LSVSU", null);
                }
                mainFragment.vpnController.stop();
                // Reconnect handling is posted after retryDelayAfterFailedToConnectValue, once the controller
                // has been stopped.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, 17, connectionState), AppConfig.retryDelayAfterFailedToConnectValue);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStarted(ConnectionState connectionState) {
        StatEventType status = StatEventType.START;
        switch (this.type) {
            case 1:
                applyStatusChanges(status, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConnecting(ConnectionState connectionState) {
        StatEventType status = StatEventType.CONNECTING;
        switch (this.type) {
            case 1:
                applyStatusChanges(status, connectionState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConnected(ConnectionState connectionState) {
        StatEventType status = StatEventType.CONNECTED;
        switch (this.type) {
            case 1:
                applyStatusChanges(status, connectionState);
                return;
            default:
                return;
        }
    }

    public final void applyStatusChanges(StatEventType status, ConnectionState connectionState) {
        Fragment target = this.target;
        try {
            // The UI is updated when the state is null or does not match version 2; a state that
            // matches version 2 leaves the screen unchanged here.
            if (connectionState == null || !connectionState.matchesVersion(2)) {
                String.format("applyStatusChanges: config: %s - status: %s", Integer.valueOf(System.identityHashCode(connectionState)), status.name());
                ((MainFragment) target).updateConnectionUi(status, true);
                // After the fragment's own UI update, the static onVpnStateChanged receives the
                // same status for that fragment.
                MainFragment.onVpnStateChanged((MainFragment) target, status);
            }
        } catch (Exception e) {
            // Any exception, including a failed cast of target to MainFragment, is recorded to
            // Crashlytics and swallowed, so it does not reach the calling callback.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
