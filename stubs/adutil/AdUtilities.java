// Stand-in for Google Mobile Ads' internal utilities: its handler and link opening. Compile-only.
package adutil;

import android.content.Context;

public final class AdUtilities {
    public static AdHandler handler;

    public static void openLink(Context context, String source, String link) {
        throw new UnsupportedOperationException();
    }
}
