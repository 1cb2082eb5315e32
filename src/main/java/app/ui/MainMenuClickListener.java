/*
 * Click handler for the main screen's controls, with action selecting the behaviour. 0 opens the
 * start drawer, 1 loads server configs for the server chooser, 2 shares the app, 3 handles the
 * connect button, and any other value requests VPN permission and connects. Action 1 depends on
 * the fragment's VPN state and fetch dialog. Action 3 depends on the loading dialog, whose
 * completion callback is set before connecting. Sharing uses either the fragment's share dialog or
 * a system chooser, and the chooser path logs whether a target app was found.
 */
package app.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;

import java.util.concurrent.atomic.AtomicBoolean;

import scheduling.Scheduler;
import app.common.AppUtils;
import app.monitor.DispatchTask;
import analytics.EventParams;
import com.google.android.material.snackbar.Snackbar;
import events.StatEventType;

public final class MainMenuClickListener implements View.OnClickListener
{
    public final int action;

    public final MainFragment fragment;

    public MainMenuClickListener(final MainFragment fragment, final int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v)
    {
        switch (action)
        {
            case 0:
                {
                    final DrawerLayout mainDrawer = (DrawerLayout) fragment.binding.drawerLayout;
                    final int gravity = Gravity.START;
                    // findDrawerWithGravity returns null when no drawer child sits at START; that
                    // case throws with the gravity's name.
                    final View drawerView = mainDrawer.findDrawerWithGravity(gravity);
                    if (drawerView != null)
                    {
                        mainDrawer.openDrawer(drawerView);
                    }
                    else
                    {
                        throw new IllegalArgumentException(
                            "No drawer view found with gravity " + DrawerLayout.gravityToString(gravity));
                    }
                }
                return;

            case 1:
                {
                    // choose a server case.
                    final AtomicBoolean configLoaded = new AtomicBoolean(false);

                    final StatEventType state = fragment.vpnController.getState(0x1);
                    // Only CONNECTED and DISCONNECTED allow a fetch; any other state shows the
                    // disconnect toast instead.
                    if (state == StatEventType.CONNECTED || state == StatEventType.DISCONNECTED)
                    {
                        // The dialog is shown only when a fragment manager exists and its state is
                        // not saved, because committing after the state is saved throws. It is
                        // also skipped when already added or being removed, which keeps it from
                        // being shown twice.
                        if (fragment.fragmentManager != null && ! fragment.fragmentManager.mStateSaved && ! fragment.fetchNewDataTask.isAdded() && ! fragment.fetchNewDataTask.isRemoving())
                        {
                            // mCancelable covers a dialog that is not yet created; a dialog that
                            // already exists is also made non-cancelable directly.
                            fragment.fetchNewDataTask.mCancelable = false;
                            final Dialog fetchDialog = fragment.fetchNewDataTask.mDialog;
                            if (fetchDialog != null)
                            {
                                fetchDialog.setCancelable(false);
                            }
                            fragment.fetchNewDataTask.show(fragment.fragmentManager, "dialog_fetch_data");
                        }

                        // The timeout task is posted whether or not the dialog was shown.
                        Scheduler.postDelayed(AppConfig.fetchDataDialogTimeoutMillisValue, new DispatchTask(fragment, 16, configLoaded));
                        fragment.serverRepository.enqueue(new ChooserConfigCallback(fragment, 18, configLoaded), false);
                    }
                    else
                    {
                        fragment.showToast(R.string.disconnect_from_vpn);
                    }
                }
                return;

            case 2:
                {
                    // share button.
                    if (AppConfig.optionalShareButtonValue && fragment.eventHolder.hasDirectLink)
                    {
                        // With the optional share button on and a direct link set, the share
                        // dialog replaces the chooser. The isAdded check stops a second show while
                        // it is open, and the click returns here either way.
                        if (! fragment.eventHolder.isAdded())
                        {
                            fragment.eventHolder.show(fragment.fragmentManager, "dialog_share");
                            fragment.analytics.logEvent("QVBQX1NIQVJFX0JVVFRPTl9DTElDS0VE");
                        }
                        return;
                    }

                    // Example text: the body, the Play label, ': ' and the Play Store link built
                    // from the package name. When a direct link is set, the text adds a newline,
                    // the direct label, ': ' and that link.
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.share_app_intent_subject));
                    String shareIntentExtra = fragment.getString(R.string.share_app_intent_message_body);
                    shareIntentExtra = shareIntentExtra.concat(fragment.getString(R.string.share_google_play_button_text));
                    shareIntentExtra = shareIntentExtra.concat(": ");
                    final Context context = fragment.getActivity();
                    final String primaryDownloadLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    shareIntentExtra = shareIntentExtra.concat(primaryDownloadLink);

                    // A null or empty direct link leaves out the second line.
                    final boolean websiteLinkAvailable = AppConfig.directDownloadLinkValue != null && ! AppConfig.directDownloadLinkValue.isEmpty();
                    if (websiteLinkAvailable)
                    {
                        shareIntentExtra = shareIntentExtra.concat("\n");
                        shareIntentExtra = shareIntentExtra.concat(fragment.getString(R.string.share_direct_button_text));
                        shareIntentExtra = shareIntentExtra.concat(": ");
                        shareIntentExtra = shareIntentExtra.concat(AppConfig.directDownloadLinkValue);
                    }
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntentExtra);

                    // resolveActivity returns null when no installed activity handles ACTION_SEND
                    // with text/plain; in that case a Snackbar is shown instead of the chooser.
                    final boolean messagingAppExists = shareIntent.resolveActivity(fragment.requireActivity().getPackageManager()) != null;
                    if (messagingAppExists)
                    {
                        fragment.analytics.logEvent("QVBQX1NIQVJFX0JVVFRPTl9DTElDS0VE", new EventParams(0x17));
                        final Context chooserContext = fragment.getActivity();
                        final String chooserTitle = fragment.getString(R.string.share_app_chooser_title);
                        // A failure to start the chooser is recorded with Crashlytics and shown as
                        // a short toast, instead of crashing the click.
                        try
                        {
                            chooserContext.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                        }
                        catch (Exception e)
                        {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Toast.makeText(chooserContext, R.string.exception_toast_text, Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        fragment.analytics.logEvent("QVBQX1NIQVJFX0JVVFRPTl9DTElDS0VE", new EventParams(0x18));

                        Snackbar.make(fragment.requireView(), R.string.no_messaging_app_found).show();
                    }
                }
                return;

            case 3:
                {
                    // Connect button clicked
                    final boolean networkOnline = AppUtils.isNetworkAvailable(fragment.requireContext());
                    // The completion callback is set before connecting, whatever the network
                    // state; the kind-1 DeferredAction dismisses the loading dialog, clears this
                    // callback and runs the connect click again.
                    fragment.loadingDialog.onComplete = new DeferredAction(fragment, 0x1);
                    if (networkOnline)
                    {
                        // The flag passed to runConnectFlow is whether the button currently reads
                        // as disconnect.
                        if (fragment.isConnectButtonDisconnect())
                        {
                            fragment.runConnectFlow(true);
                        }
                        else
                        {
                            fragment.runConnectFlow(false);
                        }
                    }
                    else
                    {
                        // Offline clicks log the connect event with EventParams 0x19 and show the
                        // network error dialog; no connect is attempted.
                        fragment.analytics.logEvent("QVBQX0NPTk5FQ1RfQlVUVE9OX1BSRVNTRUQ", new EventParams(0x19));
                        fragment.showErrorDialog(R.string.network_issue);
                    }
                }
                return;

            default:
                {
                    fragment.requestVpnPermissionAndConnect();
                }
                return;
        }
    }
}
