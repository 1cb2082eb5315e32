/*
 * Holds a dialog request for a MainFragment: whether it may be dismissed, an ad placement and a
 * request code, all fixed at construction.
 */
package app.ui;

public final class DialogRequest {
    public final MainFragment owner;
    public final boolean dismissable;
    public final app.interstitial.AdPlacement callback;
    public final int code;

    public DialogRequest(final MainFragment owner, final boolean dismissable, final app.interstitial.AdPlacement callback, final int reqCode) {
        this.owner = owner;
        this.dismissable = dismissable;
        this.callback = callback;
        this.code = reqCode;
    }
}
