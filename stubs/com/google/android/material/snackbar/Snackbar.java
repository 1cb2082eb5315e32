// Stands in for Material Snackbar (also named w7.l_2, snackbar.RetrySnackbar in the app): a bar
// with a message and an optional action at the bottom of the screen; showing one replaces the
// one shown before, and tapping the action runs it and closes the bar.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    private static Snackbar shown;

    private final ViewGroup parent;
    private final LinearLayout bar;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding(32, 24, 32, 24);
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(0xFFFFFFFF);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** The bar goes into the screen's content frame above the given view. */
    public static Snackbar make(View view, int resId) {
        View parent = view;
        while (parent.getId() != android.R.id.content && parent.getParent() instanceof ViewGroup) {
            parent = (View) parent.getParent();
        }
        return new Snackbar((ViewGroup) parent, view.getResources().getText(resId));
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(resId);
        action.setOnClickListener(view -> {
            listener.onClick(view);
            dismiss();
        });
        bar.addView(action);
        return this;
    }

    /**
     * The bar stays until its action or the next show, unlike Material's, which hides after its
     * set duration unless indefinite.
     */
    public void show() {
        if (shown != null) {
            shown.dismiss();
        }
        shown = this;
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void dismiss() {
        parent.removeView(bar);
        if (shown == this) {
            shown = null;
        }
    }
}
