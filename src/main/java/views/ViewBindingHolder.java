package views;

import android.view.View;

/**
 * View binding of fragment_splash (kind 13): messageText is the loading text, thirdView the
 * percentage text and fourthView the retry button.
 */
public final class ViewBindingHolder {
    public final View root;
    public final View messageText;
    public final View progressBar;
    public final View thirdView;
    public final View fourthView;
    /**
     * kind is stored only; nothing here checks that the views fit it.
     */
    public final int kind;

    /**
     * Arguments must come in the order the class comment lists; swapping thirdView and fourthView
     * would send percentage updates to the retry button.
     */
    public ViewBindingHolder(View root, View messageText, View progressBar, View thirdView, View fourthView,
            int kind) {
        this.root = root;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }
}
