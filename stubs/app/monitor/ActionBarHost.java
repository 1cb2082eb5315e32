// Stand-in for AppCompat's WindowDecorActionBar: the fields its hide/show listeners use.
package app.monitor;

import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ActionCallback;

public abstract class ActionBarHost {
    public boolean contentAnimationsEnabled;
    public View contentView;
    public ActionBarContainer container;
    public Object currentAnimation;
    public ActionCallback deferredModeCallback;
    public Object deferredActionMode;
    public ActionBarOverlayLayout overlayLayout;
}
