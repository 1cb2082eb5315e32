// Stands in for the pre-attach listener of AndroidX Fragment.registerForActivityResult: once the
// fragment is attached, register() makes it the launcher's registered request.
package fragment;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

import contracts.ResultContract;

public class PendingRegistration {
    public final Fragment fragment;
    public final RegistryProvider registry;
    public final AtomicReference reference;
    public final ResultContract contract;
    public final ActivityResultCallback callback;

    public PendingRegistration(Fragment fragment, RegistryProvider registry, AtomicReference reference,
                               ResultContract contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registry = registry;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        reference.set(this);
    }

    /** Asks for the permission; the callback gets whether it was granted. */
    @SuppressWarnings("unchecked")
    public void launch(String permission) {
        registry.get().requestPermissionsFromFragment(new String[]{permission},
                grantResults -> callback.onActivityResult(contract.parseResult(grantResults)));
    }
}
