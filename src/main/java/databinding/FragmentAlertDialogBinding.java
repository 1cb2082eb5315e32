package databinding;

import android.view.View;

/**
 * View binding of fragment_alert_dialog (kind 11): progressBar is the linear bar, spinner the
 * circular indicator and lottieView the radar animation.
 */
public final class FragmentAlertDialogBinding {
    public final View root;
    public final View progressBar;
    public final View loadingMessage;
    public final View spinner;
    public final View lottieView;
    /**
     * 11 for this layout, as the class comment gives it.
     */
    public final int kind;

    /**
     * Every parameter is a View, so swapped arguments compile. Keep the order of the fields.
     */
    public FragmentAlertDialogBinding(View root, View progressBar, View loadingMessage, View spinner,
            View lottieView, int kind) {
        this.root = root;
        this.progressBar = progressBar;
        this.loadingMessage = loadingMessage;
        this.spinner = spinner;
        this.lottieView = lottieView;
        this.kind = kind;
    }
}
