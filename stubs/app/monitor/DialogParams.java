// Stand-in for AppCompat's AlertController.AlertParams: the list click listener, and whether a click
// keeps the dialog open.
package app.monitor;

import android.content.DialogInterface;

public final class DialogParams {
    public DialogInterface.OnClickListener clickListener;
    public boolean keepOpen;
}
