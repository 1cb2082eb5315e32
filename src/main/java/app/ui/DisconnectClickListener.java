package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import app.interstitial.AdPlacement;
import app.adutil.AdUtils;

/**
 * Type 0 goes back to MainActivity, the VPN staying connected. Any other value asks the detail screen to ping
 * again.
 */
public final class DisconnectClickListener implements View.OnClickListener {
    public final int type;
    public final DetailFragment owner;

    public DisconnectClickListener(DetailFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AdPlacement action = AdPlacement.DISCONNECT;
                // The disconnect ad is preloaded only when it is due, but the screen is left
                // either way.
                if (AdUtils.shouldShowAd(action, this.owner.prefs)) {
                    this.owner.connectionController.preload(action);
                }
                Intent intent = new Intent(this.owner.requireActivity(), MainActivity.class);
                intent.putExtra("EXTRA_IIA", AppConfig.isInterstitialAllowedAfterCloseDetailValue);
                intent.putExtra("EXTRA_CHS", false);
                this.owner.startActivity(intent);
                // The detail activity finishes after MainActivity starts, so Back does not return
                // to it.
                this.owner.requireActivity().finish();
                return;
            default:
                this.owner.requestPing();
                return;
        }
    }
}
