package vpn;

import android.app.Service;

import com.ixnoza.megavpn.Services.CoreServices.VpnStatisticsService;

import app.di.SingletonComponentImpl;
import app.settings.ConnectionState;
import lookup.EntryPoints;

/**
 * The statistics service's base: injects its fields from the singleton component before its own
 * onCreate runs, and has it follow the server the VPN controller connected to.
 */
public abstract class VpnServiceBase extends Service {

    @Override
    public void onCreate() {
        // Any subclass other than VpnStatisticsService would throw ClassCastException here.
        VpnStatisticsService service = (VpnStatisticsService) this;
        // Injection must come first, since statsManager on the next line is an injected field.
        EntryPoints.get(this, SingletonComponentImpl.class).injectVpnStatisticsService(service);
        ConnectionState server = service.statsManager.getCurrentServer();
        // A null current server leaves the last connected config as it was.
        if (server != null) {
            service.setLastConnectedConfig(server);
        }
        super.onCreate();
    }
}
