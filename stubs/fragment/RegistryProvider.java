// Stands in for the registry provider of AndroidX Fragment.registerForActivityResult: the
// fragment's host activity, which sends requests and routes their results.
package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class RegistryProvider {
    public final Fragment fragment;

    public RegistryProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentActivity get() {
        return fragment.requireActivity();
    }
}
