package databinding;

import android.view.View;

/** View binding of fragment_intermediate_loading (kind 12); content is the Lottie animation. */
public final class MergedBinding {
    public final View root;
    public final View content;
    public final View boostingMessage;
    public final View connectedInfo;
    public final View doNotLeave;
    /**
     * 12 for this layout, per the class comment.
     */
    public final int kind;

    /**
     * All Views, so argument order must match the fields exactly.
     */
    public MergedBinding(View root, View content, View boostingMessage, View connectedInfo, View doNotLeave,
            int kind) {
        this.root = root;
        this.content = content;
        this.boostingMessage = boostingMessage;
        this.connectedInfo = connectedInfo;
        this.doNotLeave = doNotLeave;
        this.kind = kind;
    }
}
