/*
 * Turns an update dialog click into navigation. The store path then runs the fragment's cancel
 * listener, and the other path first checks that some app can open the download link.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;
import app.common.AppUtils;
import common.DeepLinkIntents;

/**
 * Click handler for the update dialog. Mode 0 opens the store page, and any other mode opens the website.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 selects the store branch; every other value opens the link.
     */
    public final int mode;
    public final UpdateDialogFragment fragment;

    public DialogActionListener(UpdateDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                int i = UpdateDialogFragment.NONE;
                AppUtils.openStore(this.fragment.getActivity());
                // The fragment's own cancel handling runs after the store opens.
                this.fragment.cancelListener.onClick(dialog, which);
                break;
            default:
                i = UpdateDialogFragment.NONE;
                UpdateDialogFragment fragment = this.fragment;
                // Builds the intent from directDownloadLinkValue. resolveActivity returns null
                // when no installed app handles it, and then a toast is shown instead (0 is
                // Toast.LENGTH_SHORT).
                Intent intent = DeepLinkIntents.buildIntent(AppConfig.directDownloadLinkValue);
                PackageManager packageManager = fragment.requireActivity().getPackageManager();
                if (intent.resolveActivity(packageManager) != null) {
                    fragment.startActivity(intent);
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.no_browser_app_found, 0).show();
                }
                break;
        }

    }
}
