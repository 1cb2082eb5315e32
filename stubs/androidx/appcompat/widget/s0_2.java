// Stand-in for AppCompat's AppCompatSpinner.DropdownPopup (obfuscated s0_2): its spinner (a0), adapter
// (X) and dismiss. Compile-only.
package androidx.appcompat.widget;

import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class s0_2 {
    public AdapterView a0;
    public ListAdapter X;

    public abstract void dismiss();
}
