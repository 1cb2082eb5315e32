// Stand-in for androidx.core's BuildCompat check used by AppCompat: platform per-app locales (API 33).
package compat;

import android.os.Build;

public final class BuildChecks {
    public static boolean supportsPlatformLocales() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
