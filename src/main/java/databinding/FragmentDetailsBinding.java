package databinding;

import android.view.View;

/** View binding of fragment_details. */
public final class FragmentDetailsBinding {
    /**
     * Fields follow root and then the view ids in alphabetical order.
     */
    public final View root;
    public final View adView;
    public final View closeButton;
    public final View closeButtonProgress;
    public final View countryText;
    public final View divider3;
    public final View divider4;
    public final View elapsedTime;
    public final View elapsedTimeTitle;
    public final View frameLayout;
    public final View guideline2;
    public final View ipText;
    public final View linearLayout2;
    public final View linearLayout3;
    public final View nativeTemplate;

    /**
     * Every parameter is a View, so passing two of them swapped still compiles and binds the wrong
     * views silently. Callers must keep this exact order.
     */
    public FragmentDetailsBinding(View root, View adView, View closeButton, View closeButtonProgress,
            View countryText, View divider3, View divider4, View elapsedTime, View elapsedTimeTitle,
            View frameLayout, View guideline2, View ipText, View linearLayout2, View linearLayout3,
            View nativeTemplate) {
        this.root = root;
        this.adView = adView;
        this.closeButton = closeButton;
        this.closeButtonProgress = closeButtonProgress;
        this.countryText = countryText;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.elapsedTime = elapsedTime;
        this.elapsedTimeTitle = elapsedTimeTitle;
        this.frameLayout = frameLayout;
        this.guideline2 = guideline2;
        this.ipText = ipText;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.nativeTemplate = nativeTemplate;
    }
}
