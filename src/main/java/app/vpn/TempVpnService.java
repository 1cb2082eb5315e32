package app.vpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

/**
 * A VPN service whose short-lived tunnel the splash screen opens to take the VPN from any other
 * app, and closes again.
 */
public class TempVpnService extends VpnService {
    /**
     * The open tunnel is kept so it can be closed again. It is null until one is opened.
     */
    public ParcelFileDescriptor tunnel;
}
