package bindings;

import android.view.View;

/** View binding of fragment_smart_rate_us_dialog. */
public final class RateDialogBinding {
    /**
     * root is the layout's root; the other fields are views inside it.
     */
    public final View root;
    public final View laterBtn;
    public final View rateNowBtn;
    public final View rateUsText;
    public final View rateUsTitle;
    public final View ratingBar;
    public final View ratingImage;
    public final View view;
    public final View view2;

    /**
     * Every parameter is a View, so swapped arguments still compile. Callers must pass them in
     * field order.
     */
    public RateDialogBinding(View root, View laterBtn, View rateNowBtn, View rateUsText, View rateUsTitle,
            View ratingBar, View ratingImage, View view, View view2) {
        this.root = root;
        this.laterBtn = laterBtn;
        this.rateNowBtn = rateNowBtn;
        this.rateUsText = rateUsText;
        this.rateUsTitle = rateUsTitle;
        this.ratingBar = ratingBar;
        this.ratingImage = ratingImage;
        this.view = view;
        this.view2 = view2;
    }
}
