// Stand-in for androidx.core's platform-backed LocaleListCompat implementation.
package locale;

import android.os.LocaleList;

public final class PlatformLocaleList {
    public final LocaleList list;

    public PlatformLocaleList(LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
