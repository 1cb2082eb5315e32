package app.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.h4_2;

import com.ixnoza.megavpn.CrossCutting.AppConfig;

import app.adutil.AdUtils;
import app.common.DefaultSelection;
import app.interstitial.AdPlacement;
import app.settings.ConnectionState;

/**
 * Holds the fragment so callbacks routed through this handle can reach it.
 * They are the toolbar's menu items and the clicks on the server rows (each row's tag is its server).
 */
public final class ServiceHandle implements h4_2, View.OnClickListener {

    public final ChooseServerFragment delegate;

    public ServiceHandle(ChooseServerFragment chooseServerFragment) {
        this.delegate = chooseServerFragment;
    }

    /** A toolbar item leaves the chooser without a pick. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        delegate.requireActivity().finish();
        return true;
    }

    /**
     * The pick is saved in the selection prefs; the chooser then closes, behind the select-server
     * ad when it is due (every outcome of the ad closes it too).
     */
    @Override
    public void onClick(View row) {
        ConnectionState server = (ConnectionState) row.getTag();
        DefaultSelection type = DefaultSelection.UserSelected;
        if (ConnectionState.OPTIMAL_ID.equals(server.id)) {
            type = DefaultSelection.Optimal;
        } else if (ConnectionState.FASTEST_ID.equals(server.id)) {
            type = DefaultSelection.Fastest;
        }
        delegate.analytics.saveSelection(type, server.id, false);
        if (AdUtils.shouldShowAd(AdPlacement.SELECT_SERVER, delegate.analytics)) {
            delegate.waitDialog.show(delegate.navigator, "dialog_wait");
            delegate.actionHandler.showAd(AdPlacement.SELECT_SERVER, new ControlledObserver(0, delegate),
                    (int) AppConfig.selectServerAdTimeoutValue);
        } else {
            delegate.dismissChooser(false);
        }
    }
}
