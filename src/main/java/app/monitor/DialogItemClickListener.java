/*
 * Routes a clicked list item either to a dialog's click listener or to a popup's list view,
 * depending on the kind fixed at construction. For kind 0, owner supplies the listener and the
 * keep-open setting, and target supplies the dialog. Any other kind treats owner as the popup
 * whose list is re-selected and clicked before the popup is dismissed.
 */
package app.monitor;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick. With 0, owner must be a DialogParams and target a
     * DialogHost. Any other value casts owner to s0_2 and never reads target.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public DialogItemClickListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                DialogParams params = (DialogParams)this.owner;
                DialogInterface.OnClickListener onClickListener = params.clickListener;
                DialogHost host = (DialogHost)this.target;
                onClickListener.onClick(host.dialog, position);
                // The listener runs before any close, so it always receives the dialog while it is
                // still open. The dialog is then closed unless keepOpen is set.
                if (!params.keepOpen) {
                    host.dialog.close();
                    break;
                }
                break;
            default:
                androidx.appcompat.widget.s0_2 popup = (androidx.appcompat.widget.s0_2)this.owner;
                popup.a0.setSelection(position);
                // performItemClick is only called when a0 has a listener, with the id taken from
                // X.getItemId for the same position.
                if (popup.a0.getOnItemClickListener() != null) {
                    AdapterView adapterView2 = popup.a0;
                    adapterView2.performItemClick(view, position, popup.X.getItemId(position));
                }
                // The popup is dismissed whether or not a listener was called.
                popup.dismiss();
        }
    }
}
