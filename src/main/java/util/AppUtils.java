package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import common.DeepLinkIntents;

/**
 * Small helpers shared by the screens and the ad code.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Added to its activity and not being removed. */
    public static boolean isFragmentAlive(Fragment fragment) {
        return fragment.isAdded() && !fragment.v();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Compares dotted version names number by number; a missing part counts as 0. */
    public static int compareVersions(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parsePart(a[i]) : 0;
            int y = i < b.length ? parsePart(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An update is forced while the installed version is older than appLatestForceUpdateVersion. */
    public static boolean isForceUpdate(Context context) {
        String current = getVersionName(context);
        String forced = AppConfig.buildVersionName;
        return current != null && forced != null && !forced.isEmpty() && compareVersions(forced, current) > 0;
    }

    public static void showSnackbar(View view, int messageId, int actionId, View.OnClickListener action) {
        Snackbar snackbar = Snackbar.make(view, messageId);
        if (action != null) {
            snackbar.setAction(actionId, action);
        }
        snackbar.show();
    }

    public static void showToast(Context context, int messageId, int duration, Object unused) {
        Toast.makeText(context, messageId, duration).show();
    }

    /** Opens the app's store page, in the store app when there is one, else in the browser. */
    public static void openStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(DeepLinkIntents.buildIntent("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(DeepLinkIntents.buildIntent("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    /** True when count is a multiple of a positive interval, so something happens every interval times. */
    public static boolean matchesInterval(int count, int interval) {
        return interval > 0 && count % interval == 0;
    }
}
