// Stand-in for AppCompat's locale-list parsing from language tags.
package app.monitor;

import android.os.LocaleList;

public final class LocaleListParser {
    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
