// Stands in for the launcher AndroidX Fragment.registerForActivityResult returns: launches the
// request registered in the reference.
package launcher;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

import contracts.ResultContract;
import fragment.PendingRegistration;

public class PermissionLauncher {
    public final Fragment fragment;
    public final AtomicReference reference;
    public final ResultContract contract;
    public final int kind;

    public PermissionLauncher(Fragment fragment, AtomicReference reference, ResultContract contract, int kind) {
        this.fragment = fragment;
        this.reference = reference;
        this.contract = contract;
        this.kind = kind;
    }

    public void launch(String input) {
        PendingRegistration registration = (PendingRegistration) reference.get();
        if (registration == null) {
            throw new IllegalStateException("launched before the fragment was created");
        }
        registration.launch(input);
    }
}
