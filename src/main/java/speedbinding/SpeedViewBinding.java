package speedbinding;

import android.view.View;

/** View binding of fragment_detail_speed_view. */
public final class SpeedViewBinding {
    public final View root;
    public final View downSpeedText;
    public final View upSpeedText;
    public final View divider2;
    public final View downImage;
    public final View upImage;

    /**
     * Views are kept as plain View; callers cast to the widget types they need, with no null check
     * here.
     */
    public SpeedViewBinding(View root, View downSpeedText, View upSpeedText, View divider2, View downImage,
            View upImage) {
        this.root = root;
        this.downSpeedText = downSpeedText;
        this.upSpeedText = upSpeedText;
        this.divider2 = divider2;
        this.downImage = downImage;
        this.upImage = upImage;
    }
}
