// Stands in for AndroidX DialogFragment (also named l1.m_2, fragment.BaseDialogFragment,
// fragments.BaseDialogFragment in the app): a fragment shown as a dialog, created from
// onCreateDialog, shown while the fragment is started and removed when the dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /** Whether the dialog can be cancelled. */
    public boolean mCancelable = true;
    /** The dialog while the fragment has one. */
    public Dialog mDialog;
    private boolean dismissed = true;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        // Adds at once; AndroidX commits a transaction that runs later.
        manager.add(this, 0, tag);
    }

    /** Closes the dialog, tells onDismiss (as AndroidX does) and removes the fragment. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            onDismiss(mDialog);
        }
        // The fragment is removed at once here; AndroidX commits a removal that runs later.
        if (manager != null) {
            manager.remove(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismiss();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (mDialog == null) {
            mDialog = onCreateDialog(savedInstanceState);
            mDialog.setCancelable(mCancelable);
            mDialog.setOnCancelListener(this);
            mDialog.setOnDismissListener(this);
        }
        return inflater.cloneInContext(mDialog.getContext());
    }

    @Override
    void placeView(View view, ViewGroup container) {
        mDialog.setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
