/*
 * Click listener for two dialogs, picked by action. Action 0 treats target as MainFragment and
 * disconnects the VPN. Any other value treats target as ShareAppDialogFragment and shares
 * according to the tapped item, where which and the presence of a direct link decide the two flags
 * passed to shareApp.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.ixnoza.megavpn.CrossCutting.AppConfig;

public final class DialogButtonListener implements DialogInterface.OnClickListener
{
    public final int action;

    public final Fragment target;

    public DialogButtonListener(final int action, final Fragment target)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        switch (action)
        {
            case 0:
                {
                    MainFragment myTarget = (MainFragment) target;
                    final MainFragment fragment = myTarget;
                    // Logs the stop event, stops the VPN and halts the chronometer, in that order.
                    fragment.analytics.logEvent("VlBOX1VTRVJfUkVRVUVTVF9TVE9QX0JZX0NIQU5HRQ", new StateCallbacks(fragment, 0x4));
                    fragment.vpnController.stop();
                    fragment.setChronometerRunning(false);
                    // A delay test is scheduled after a user disconnect only when delays are recalculated
                    // after one, and not already after every disconnect.
                    final boolean recalculateAfterUserStop = AppConfig.recalculateRealDelayForV2rayOnUserRequestDisconnectValue && !AppConfig.recalculateRealDelayForV2rayOnEveryDisconnectValue;
                    if (recalculateAfterUserStop)
                    {
                        // Schedules the delay recalculation after the configured delay, passing
                        // true.
                        fragment.pingManager.schedule(AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnectValue, true);
                    }
                }
                return;

            default:
                {
                    ShareAppDialogFragment myTarget = (ShareAppDialogFragment) target;
                    final ShareAppDialogFragment dialogFragment = myTarget;
                    // Without a direct link, items 1 and 2 do nothing, and only the default branch
                    // shares.
                    final boolean websiteLinkAvailable = dialogFragment.hasDirectLink;
                    // Example: which 2 with a direct link calls shareApp(true, true); which 0 or
                    // any negative button constant calls shareApp(false, true), whether or not a
                    // link exists.
                    switch (which)
                    {
                        case 1:
                            if (websiteLinkAvailable)
                            {
                                dialogFragment.shareApp(true, false);
                            }
                            return;

                        case 2:
                            if (websiteLinkAvailable)
                            {
                                dialogFragment.shareApp(true, true);
                            }
                            return;

                        default:
                            dialogFragment.shareApp(false, true);
                        return;
                    }
                }
        }
    }
}
