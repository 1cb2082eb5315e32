/*
 * Handles the two buttons of RateUsDialog, chosen by action: 0 for rate now, any other value for
 * later. Rate now with no stars shakes the rating bar and keeps the dialog open. Otherwise it
 * stores the outcome in preferences, stamps RULAD with the current date and dismisses the dialog,
 * and the later path also stamps RULAD and dismisses.
 */
package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RatingBar;

import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;

import java.util.Date;

import app.common.AppUtils;

public final class RateDialogClickListener implements View.OnClickListener {
    public final RateUsDialog owner;
    public final int action;
    public RateDialogClickListener(RateUsDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // A rating of 0 means no star was chosen; the shake asks for one, and the dialog
                // stays open.
                if (((RatingBar) owner.binding.ratingBar).getRating() <= 0.0F) {
                    ((RatingBar) owner.binding.ratingBar).startAnimation(
                        AnimationUtils.loadAnimation(owner.getActivity(), R.anim.anim_shake)
                    );
                } else {
                    // Ratings at or above the AppConfig.minRatingThresholdValue threshold open the store and
                    // mark it as done; lower ratings only set RUBT.
                    if (((RatingBar) owner.binding.ratingBar).getRating() >= AppConfig.minRatingThresholdValue) {
                        // The comparison is inclusive, so with a threshold of 4, a rating of 4
                        // opens the store and a rating of 3.5 sets RUBT.
                        AppUtils.openStore(owner.getActivity());
                        owner.preferences.putBoolean("RUDSA", true);
                        owner.preferences.putBoolean("RUBT", false);
                    } else {
                        owner.preferences.putBoolean("RUBT", true);
                    }
                    // Runs the dialog's later listener before stamping the date and dismissing.
                    owner.laterClickListener.onClick(view);
                    owner.preferences.putDate("RULAD", new Date());
                    owner.dismiss();
                }
                break;
            default:
                owner.rateClickListener.onClick(view);
                owner.preferences.putDate("RULAD", new Date());
                owner.dismiss();
                break;
        }
        return;
    }
}
