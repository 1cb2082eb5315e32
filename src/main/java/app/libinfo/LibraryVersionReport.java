/*
 * Renders library versions as a space-separated list of name/version pairs. A fixed set is
 * formatted once at construction, and describe appends whatever the source wrapper's set holds at
 * call time.
 */
package app.libinfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionReport {
    public final DispatchWrapper source;
    public final String summary;

    public LibraryVersionReport(Set set, DispatchWrapper source) {
        this.summary = formatVersions(set);
        this.source = source;
    }

    /**
     * Each element must be a LibraryVersion. Pairs come out in the set's iteration order with
     * single spaces between them, and an empty set gives "". For example, {a/1, b/2} renders as
     * "a/1 b/2".
     */
    public static String formatVersions(Set versions) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = versions.iterator();
        while (true) {
            if (iterator.hasNext()) {
                LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
                sb.append(libraryVersion.libraryName);
                sb.append('/');
                sb.append(libraryVersion.version);
                if (iterator.hasNext()) {
                    sb.append(' ');
                    continue;
                }
            }
            return sb.toString();
        }
    }

    public final String describe() {
        Set dynamicVersions = this.source.getUnmodifiableSet();
        // When the live set is empty, the stored summary is returned alone, without a trailing
        // space.
        if (dynamicVersions.isEmpty()) {
            return this.summary;
        }
        return this.summary + " " + formatVersions(this.source.getUnmodifiableSet());
    }
}
