package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import actions.VpnAction;
import checks.Checks;

/**
 * Type 0 disconnects and goes back to MainActivity. Any other value asks the detail screen to ping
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
                VpnAction action = VpnAction.DISCONNECT;
                // The disconnect command runs only when Checks allows it, but the screen is left
                // either way.
                if (Checks.isAllowed(action, this.owner.prefs)) {
                    this.owner.vpnManager.execute(action);
                }
                Intent intent = new Intent(this.owner.requireActivity(), MainActivity.class);
                intent.putExtra("EXTRA_IIA", AppConfig.ipv6Enabled);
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
