/*
 * Shows a progress dialog whose message comes from a string resource and defaults to please_wait.
 * onCreateDialog inflates the layout, requires four child views and stores them in binding, sets
 * the message and resets the progress bar to 0. It then calls onViewBound and creates the dialog.
 * A missing view throws NullPointerException naming that view's resource.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class WaitDialog extends DialogFragment {

    public databinding.FragmentAlertDialogBinding binding;
    /**
     * Read only in onCreateDialog, so a change must be made before the dialog is created to take
     * effect.
     */
    public int messageResId = com.ixnoza.megavpn.R.string.please_wait;

    public WaitDialog() {
    }

    public WaitDialog(final int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        final View content = layoutInflater.inflate(com.ixnoza.megavpn.R.layout.fragment_alert_dialog, null, false);

        // Tracks the view that is looked up, so a missing one can be reported by name.
        int missingId = com.ixnoza.megavpn.R.id.alternativeProgressBar;
        final LinearProgressIndicator alternativeProgressBar = (LinearProgressIndicator) viewutil.ViewFinder.findChildViewById(content,
                com.ixnoza.megavpn.R.id.alternativeProgressBar);
        if (alternativeProgressBar != null) {
            // missingId moves ahead before each lookup, so it names the view being checked. If
            // loadingMessage is absent, the error names loadingMessage, not the progress bar found
            // before it.
            missingId = com.ixnoza.megavpn.R.id.loadingMessage;
            final TextView loadingMessage = (TextView) viewutil.ViewFinder.findChildViewById(content, com.ixnoza.megavpn.R.id.loadingMessage);
            if (loadingMessage != null) {
                missingId = com.ixnoza.megavpn.R.id.progressBar;
                final CircularProgressIndicator progressBar = (CircularProgressIndicator) viewutil.ViewFinder.findChildViewById(content,
                        com.ixnoza.megavpn.R.id.progressBar);
                if (progressBar != null) {
                    missingId = com.ixnoza.megavpn.R.id.radar_animation;
                    final LottieAnimationView radarAnimation = (LottieAnimationView) viewutil.ViewFinder.findChildViewById(content,
                            com.ixnoza.megavpn.R.id.radar_animation);
                    if (radarAnimation != null) {
                        final databinding.FragmentAlertDialogBinding adBinding = new databinding.FragmentAlertDialogBinding((LinearLayout) content, alternativeProgressBar,
                                loadingMessage, progressBar, radarAnimation, 11);
                        binding = adBinding;
                        final LinearLayout root = (LinearLayout) adBinding.root;

                        ((TextView) adBinding.loadingMessage).setText(getString(messageResId));
                        ((LinearProgressIndicator) binding.progressBar).setProgress(0);

                        // Called after binding is assigned and the message is set, so an override
                        // can read and change any bound view before the dialog exists.
                        onViewBound();

                        // Theme resource 0 is passed, unlike the explicit overlay used by
                        // BinaryQuestionDialogFragment.
                        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), 0);
                        builder.params.q = root;

                        return builder.create();
                    }
                }
            }
        }

        final String resourceName = content.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Empty here; since the class and method are not final, a subclass can override it to adjust
     * the bound views.
     */
    public void onViewBound() {

    }
}
