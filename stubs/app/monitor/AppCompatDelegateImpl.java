// Stand-in for AppCompat's AppCompatDelegateImpl: the fields and calls its runnables and locale
// update use. Compile-only.
package app.monitor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import views.ViewFadeAnimator;

public abstract class AppCompatDelegateImpl extends NightModeDelegate {
    public Context hostContext;
    public int invalidatedFeatures;
    public boolean invalidatePanelPending;
    public PopupWindow actionModePopup;
    public View actionModeView;
    public ViewFadeAnimator fadeAnimation;
    public boolean subDecorInstalled;
    public ViewGroup subDecor;

    public abstract boolean applyNightMode(boolean allowRecreation, boolean isLocalNightMode);

    public abstract void invalidatePanelMenu(int featureId);
}
