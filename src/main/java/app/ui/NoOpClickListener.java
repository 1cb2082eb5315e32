/*
 * Click listener whose switch on index only reads RateUsDialog.ZERO in both branches, so a click
 * changes no state. RateUsDialog creates two of them, with index 0 and index 1.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public final int index;
    public NoOpClickListener(int index) {
        this.index = index;
    }
    @Override
    public final void onClick(View view) {
        // neither variant does more than read the dialog's constant
        switch (index) {
            case 0: {
                int i = RateUsDialog.ZERO;
                break;
            }
            default: {
                int i = RateUsDialog.ZERO;
                break;
            }
        }
    }
}
