package app.common;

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
 * Helpers shared by the screens: network state, the app's version against the configured
 * versions, and the snackbar message.
 */
public final class AppUtils {

    public static boolean isNetworkAvailable(final Context context) {
        // With no active network the info is null and counts as offline; a network that is still
        // connecting also counts as unavailable.
        final NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * The installed version name, or null when the package cannot be read.
     */
    public static String getVersionName(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when the installed version is older than the configured force-update version.
     */
    public static boolean isForceUpdateRequired(final Context context) {
        final String current = getVersionName(context);
        // When either the installed or the configured version is missing, no update is forced.
        return current != null && AppConfig.appLatestForceUpdateVersionValue != null
                && compareVersions(AppConfig.appLatestForceUpdateVersionValue, current) > 0;
    }

    /**
     * Compares dotted versions part by part as numbers, a missing part counting as 0: "1.10" is
     * greater than "1.9", and "2" equals "2.0".
     */
    public static int compareVersions(final String first, final String second) {
        // split takes a regex, hence the escaped dot; an empty string gives one empty part, which
        // reads as 0.
        final String[] firstParts = first.split("\\.");
        final String[] secondParts = second.split("\\.");
        for (int index = 0; index < Math.max(firstParts.length, secondParts.length); index++) {
            final int difference = Integer.compare(versionPart(firstParts, index), versionPart(secondParts, index));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int versionPart(final String[] parts, final int index) {
        if (index >= parts.length) {
            return 0;
        }
        // Only the leading digits are kept: "3beta" gives 3 and "rc1" gives 0. A part with more
        // digits than an int holds throws NumberFormatException.
        final String digits = parts[index].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Shows the message; the action (its text and listener) is added only with a listener.
     */
    public static void showSnackbar(final View view, final int messageRes, final int actionRes, final View.OnClickListener listener) {
        final Snackbar snackbar = Snackbar.make(view, messageRes);
        if (listener != null) {
            snackbar.setAction(actionRes, listener);
        }
        snackbar.show();
    }

    /** Added to its activity and not being removed. */
    public static boolean isFragmentAlive(final Fragment fragment) {
        return fragment.isAdded() && !fragment.isRemoving();
    }

    /** True when count is a multiple of a positive interval, so something happens every interval times. */
    public static boolean matchesInterval(final int count, final int interval) {
        // Example: interval 3 matches 0, 3, 6 and so on. An interval of 0 or less never matches,
        // so there is no division by zero.
        return interval > 0 && count % interval == 0;
    }

    public static void showToast(final Context context, final int messageRes, final int duration, final Object unused) {
        Toast.makeText(context, messageRes, duration).show();
    }

    /** Opens the app's store page, in the store app when there is one, else in the browser. */
    public static void openStore(final Activity activity) {
        final String packageName = activity.getPackageName();
        try {
            // Without an app for the market link, startActivity throws ActivityNotFoundException
            // and the store's web page opens instead.
            activity.startActivity(DeepLinkIntents.buildIntent("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(DeepLinkIntents.buildIntent("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }
}
