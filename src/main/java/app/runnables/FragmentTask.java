package app.runnables;

import com.ixnoza.megavpn.R;

import app.ui.ConnectLoadingDialog;
import app.ui.MainFragment;

/**
 * A task posted for a fragment, where kind selects it: 6 tells the main screen that the connection
 * could not be started, 21 ends the speed-test step of the connect dialog when its time is up.
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only 21 is handled by name. Every other kind, 6 included, shows the toast and needs a
        // MainFragment target.
        switch (kind) {
            case 21:
                ((ConnectLoadingDialog) target).markSpeedTestDone();
                return;
            default:
                ((MainFragment) target).showToast(R.string.something_went_wrong);
        }
    }
}
