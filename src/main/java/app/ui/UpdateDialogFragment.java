/*
 * Builds the update prompt from two checks: whether an update is forced and whether a direct
 * download link is set. A forced update gets its own title and no later button. A direct link
 * changes the main button's label and adds a third button. The main and third buttons both use
 * DialogActionListener, told apart by 0 and 1.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;

import app.common.AppUtils;
import androidx.appcompat.app.AlertController;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class UpdateDialogFragment extends DialogFragment
{
    public static final int NONE = 0x0;

    public final DialogInterface.OnClickListener cancelListener = new NoOpClickListener2(0x1);

    public final DialogInterface.OnClickListener laterListener = new NoOpClickListener2(0x2);

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Context dialogContext = requireContext();
        boolean forceUpdate = AppUtils.isForceUpdateRequired(dialogContext);
        // A null or empty link counts as unavailable.
        boolean websiteLinkAvailable = AppConfig.directDownloadLinkValue != null && ! AppConfig.directDownloadLinkValue.isEmpty();
        int updateDialogTitleResId = forceUpdate ? R.string.force_update_dialog_title : R.string.update_dialog_title;
        // Example: with a link set and no forced update, the dialog gets the normal title, the
        // Play Store label, the third button and the later button.
        int updateDialogPositiveButtonResId = websiteLinkAvailable ? R.string.update_dialog_positive_button_play_store : R.string.update_dialog_positive_button_update_now;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogContext, R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.setTitle(getString(updateDialogTitleResId));
        AlertController.AlertParams params = builder.params;
        params.f = getString(R.string.update_dialog_text);
        // The fragment's own view is used as the dialog's custom view.
        params.q = X;
        params.g = params.a.getText(updateDialogPositiveButtonResId);
        params.h = new DialogActionListener(this, 0x0);

        if (websiteLinkAvailable)
        {
            params.i = params.a.getText(R.string.update_dialog_neutral_button);
            params.j = new DialogActionListener(this, 0x1);
        }

        // A forced update leaves out the later button, whose listener ignores clicks anyway.
        if (! forceUpdate)
        {
            params.k = params.a.getText(R.string.rate_us_dialog_later_button);
            params.l = laterListener;
        }

        return builder.create();
    }
}
