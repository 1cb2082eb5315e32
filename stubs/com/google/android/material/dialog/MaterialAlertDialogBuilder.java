// Stands in for Material MaterialAlertDialogBuilder (also named j7.b_2, material.DialogBuilder in
// the app): collects a title and the params, then creates a platform AlertDialog from them.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams params;
    private final int themeResId;
    private CharSequence title;

    public MaterialAlertDialogBuilder(Context context, int themeResId) {
        params = new AlertController.AlertParams(context);
        this.themeResId = themeResId;
    }

    public MaterialAlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Gives a platform AlertDialog, unlike Material's builder, which gives an AppCompat one.
     */
    public AlertDialog create() {
        AlertController.AlertParams p = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.a, themeResId).setTitle(title).setMessage(p.f)
                .setPositiveButton(p.g, p.h).setNegativeButton(p.i, p.j).setNeutralButton(p.k, p.l).setView(p.q);
        if (p.items != null) {
            builder.setItems(p.items, p.onClickListener);
        }
        return builder.create();
    }
}
