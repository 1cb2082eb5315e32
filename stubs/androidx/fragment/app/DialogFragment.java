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
    /** Whether the dialog can be cancelled (mCancelable). */
    public boolean s0 = true;
    /** The dialog while the fragment has one (mDialog). */
    public Dialog x0;
    private boolean dismissed = true;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(this, 0, tag);
    }

    /** dismiss: closes the dialog, tells onDismiss (as AndroidX does) and removes the fragment. */
    public void U() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (x0 != null) {
            x0.setOnDismissListener(null);
            x0.dismiss();
            onDismiss(x0);
        }
        if (manager != null) {
            manager.remove(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        U();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (x0 == null) {
            x0 = onCreateDialog(savedInstanceState);
            x0.setCancelable(s0);
            x0.setOnCancelListener(this);
            x0.setOnDismissListener(this);
        }
        return inflater.cloneInContext(x0.getContext());
    }

    @Override
    void placeView(View view, ViewGroup container) {
        x0.setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (x0 != null) {
            x0.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (x0 != null) {
            x0.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (x0 != null) {
            x0.setOnDismissListener(null);
            x0.dismiss();
            x0 = null;
        }
    }
}
