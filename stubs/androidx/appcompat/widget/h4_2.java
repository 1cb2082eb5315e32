// Stands in for AndroidX Toolbar.OnMenuItemClickListener: told when a toolbar menu item is clicked.
package androidx.appcompat.widget;

import android.widget.Toolbar;

public interface h4_2 extends Toolbar.OnMenuItemClickListener {
}
