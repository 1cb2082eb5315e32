// Stand-in for androidx.core's WindowInsetsCompat as Material's bottom sheet reads it.
package insets;

import graphics.InsetBox;

public interface InsetsState {
    InsetBox getInsets(int typeMask);

    int getBottomInset();
}
