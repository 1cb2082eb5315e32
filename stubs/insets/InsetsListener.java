// Stand-in for androidx.core's OnApplyWindowInsetsListener (as the app names it).
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsState onApplyInsets(View view, InsetsState insets);
}
