package app.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ixnoza.megavpn.Controllers.DetailActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import app.ui.ConnectingFragment;

/**
 * Posted step; kind 1 ends the connecting screen: it opens the detail screen and finishes. forced
 * means the after-connect ad was already shown here, so the detail screen shows it only when
 * alwaysShowAcAdAfterIntermediate (kept in AppConfig.alwaysShowAcAdAfterIntermediateValue) asks for it again.
 */
public final class ConnectingStep implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean forced;

    public ConnectingStep(int kind, Object target, boolean forced) {
        this.kind = kind;
        this.target = target;
        this.forced = forced;
    }

    @Override
    public void run() {
        // Only kind 1 does anything.
        switch (kind) {
            case 1:
                ConnectingFragment fragment = (ConnectingFragment) target;
                FragmentActivity activity = fragment.getActivity();
                // The step may fire after the screen is gone; then there is nothing to leave.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Leaving for the detail screen is not leaving the connect: onStop must not stop it.
                fragment.resumeEnabled = false;
                Intent intent = new Intent(activity, DetailActivity.class);
                // True unless the ad was already shown here and the setting is off. For example,
                // forced true with the setting false gives false.
                intent.putExtra("EXTRA_SAIF", !forced || AppConfig.alwaysShowAcAdAfterIntermediateValue);
                // The next screen is started before this activity finishes, while the fragment is
                // still attached.
                fragment.startActivity(intent);
                activity.finish();
                return;
            default:
        }
    }
}
