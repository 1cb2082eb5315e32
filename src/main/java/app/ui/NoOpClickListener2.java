/*
 * Dialog click listener that does nothing on any click, whatever action it was built with;
 * UpdateDialogFragment uses one for its later button.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpClickListener2 implements DialogInterface.OnClickListener
{
    public final int action;

    public NoOpClickListener2(final int action)
    {
        this.action = action;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // Intentionally empty for every action.
    }
}
