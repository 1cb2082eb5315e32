package pingbinding;

import android.view.View;

/** View binding of fragment_detail_ping_view. */
public final class PingViewBinding {
    public final View root;
    public final View divider2;
    public final View pingButton;
    public final View pingTimeText;

    /**
     * Views are kept as passed, with no null check, so a missing view shows up only at use.
     */
    public PingViewBinding(View root, View divider2, View pingButton, View pingTimeText) {
        this.root = root;
        this.divider2 = divider2;
        this.pingButton = pingButton;
        this.pingTimeText = pingTimeText;
    }
}
