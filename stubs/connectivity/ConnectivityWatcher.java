// Stand-in for Glide's DefaultConnectivityMonitor: whether the device is connected, and its listener.
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.w4_2;

public final class ConnectivityWatcher {
    public boolean connected;
    public w4_2 listener;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Glide treats a throw here as connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
