/*
 * Updates the star image and title of RateUsDialog to match the new rating, then pops the image in
 * with a short scale animation.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixnoza.megavpn.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateUsDialog dialog;
    public RatingChangeListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onRatingChanged(RatingBar rr, float rating, boolean from) {
        // A rating of 0 brings back the default image and title.
        if (rating <= 0.0F){
            ((ImageView) dialog.binding.ratingImage).setImageResource(R.drawable.star_default);
            ((TextView) dialog.binding.rateUsTitle).setText(R.string.rate_us_dialog_title);
        }else if ((rating <= 1)){
            ((ImageView) dialog.binding.ratingImage).setImageResource(R.drawable.star1);
            ((TextView) dialog.binding.rateUsTitle).setText(R.string.rating_star_1);
        }else if (rating <= 2){
            ((ImageView) dialog.binding.ratingImage).setImageResource(R.drawable.star2);
            ((TextView) dialog.binding.rateUsTitle).setText(R.string.rating_star_2);
        }else if (rating <= 3){
            ((ImageView) dialog.binding.ratingImage).setImageResource(R.drawable.star3);
            ((TextView) dialog.binding.rateUsTitle).setText(R.string.rating_star_3);
        }else if (rating <= 4){
            ((ImageView) dialog.binding.ratingImage).setImageResource(R.drawable.star4);
            ((TextView) dialog.binding.rateUsTitle).setText(R.string.rating_star_4);
        }else if (rating <= 5){
            ((ImageView) dialog.binding.ratingImage).setImageResource(R.drawable.star5);
            ((TextView) dialog.binding.rateUsTitle).setText(R.string.rating_star_5);
        }
        // Grows the image from zero to full size about its own centre, on both axes.
        Animation scaleAnimation = new ScaleAnimation(
            0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        );
        // fillAfter keeps the final full size after the 200 ms animation ends.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200);
        ((ImageView) dialog.binding.ratingImage).startAnimation(scaleAnimation);
    }
}
