package databinding;

import android.view.View;

/**
 * View binding of fragment_alert_dialog (kind 11): a is the root, progressBar the linear bar,
 * c the message, spinner the circular indicator and lottieView the radar animation.
 */
public final class FragmentAlertDialogBinding {
    public final View a;
    public final View progressBar;
    public final View c;
    public final View spinner;
    public final View lottieView;
    public final int kind;

    public FragmentAlertDialogBinding(View a, View progressBar, View c, View spinner, View lottieView, int kind) {
        this.a = a;
        this.progressBar = progressBar;
        this.c = c;
        this.spinner = spinner;
        this.lottieView = lottieView;
        this.kind = kind;
    }
}
