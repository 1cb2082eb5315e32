/*
 * Base of an app-compat style delegate, with static state shared by all instances. That state
 * includes a weak list of active delegates guarded by activeDelegatesLock, the default night mode,
 * locale records and a serial executor. setDefaultNightMode pushes a changed mode to every live
 * delegate, and removeDelegate prunes the list. isAutoStoreLocalesEnabled reads a manifest
 * meta-data flag and caches it. Subclasses supply the content view, window feature, theme, title
 * and lifecycle methods.
 */
package app.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class NightModeDelegate {
    /**
     * Runs submitted tasks one at a time, in submission order, on a TaskExecutor of kind 0.
     */
    public static final SerialExecutor SERIAL_EXECUTOR = new SerialExecutor(new TaskExecutor(0));
    public static final Object activeDelegatesLock;
    /**
     * Used by LocaleComponentUpdater as the source of active locales when platform locales are not
     * supported.
     */
    public static locale.LocaleListWrapper requestedLocales = null;
    public static locale.LocaleListWrapper storedLocales = null;
    public static Boolean autoStoreLocales = null;
    /**
     * Set to true by LocaleComponentUpdater when its run finishes.
     */
    public static boolean localeRecordChecked = false;
    /**
     * -100 is outside the modes that setDefaultNightMode accepts, so the first valid call always
     * counts as a change.
     */
    public static int localNightMode = -100;
    public static final Object localesLock;
    /**
     * Holds WeakReferences, so a delegate may be collected while still listed. Every walk over the
     * list skips null entries.
     */
    public static final collection.WeakList activeDelegates = new collection.WeakList(0);

    static {
        activeDelegatesLock = new Object();
        localesLock = new Object();
    }

    public static boolean isAutoStoreLocalesEnabled(Context ctx) {
        // The manifest is read only while no value is cached. A missing service caches false.
        if (NightModeDelegate.autoStoreLocales == null) {
            try {
                int marker = LocalesMetadataService.MARKER;
                // From API 24 the flags match disabled components and add GET_META_DATA (0x80).
                // 640 is 0x280, the same GET_META_DATA bit with the older GET_DISABLED_COMPONENTS
                // flag.
                int flags = Build.VERSION.SDK_INT >= 24 ? Api24Helper.matchDisabledComponents() | 0x80 : 640;
                ComponentName componentName = new ComponentName(ctx, LocalesMetadataService.class);
                PackageManager packageManager = ctx.getPackageManager();
                Bundle metaData = packageManager.getServiceInfo(componentName, flags).metaData;
                if (metaData != null) {
                    NightModeDelegate.autoStoreLocales = metaData.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                NightModeDelegate.autoStoreLocales = false;
            }
        }

        return NightModeDelegate.autoStoreLocales;
    }

    /**
     * Removes the given delegate and also prunes any cleared references it meets on the way. The
     * loop walks the whole list, so duplicate entries are removed as well.
     */
    public static void removeDelegate(NightModeDelegate delegate) {
        synchronized (NightModeDelegate.activeDelegatesLock) {
            Iterator iterator = NightModeDelegate.activeDelegates.iterator();

            do {
                if (!iterator.hasNext()) {
                    return;
                }

                NightModeDelegate delegate1 = (NightModeDelegate) ((WeakReference) iterator.next()).get();
                if (delegate1 == delegate || delegate1 == null) {
                    iterator.remove();
                }
            } while (true);
        }
    }

    public static void setDefaultNightMode(int mode) {
        // Only -1, 0, 1, 2 and 3 are accepted. Any other value is ignored without notice.
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            return;
        }

        if (NightModeDelegate.localNightMode != mode) {
            NightModeDelegate.localNightMode = mode;
            // Each live delegate reapplies its night mode while the lock is held, so the list
            // cannot change during the walk.
            synchronized (activeDelegatesLock) {
                Iterator iterator = (Iterator) NightModeDelegate.activeDelegates.iterator();

                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    NightModeDelegate delegate = (NightModeDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).applyNightMode(true, true);
                    }
                } while (true);
            }
        }
    }

    public abstract void addContentView(View contentView, ViewGroup.LayoutParams params);

    public abstract void installViewFactory();

    public abstract void onDestroy();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void setContentView(View contentView, ViewGroup.LayoutParams params);

    public abstract void setContentViewSimple(View contentView);

    public abstract void setThemeResource(int themeResId);

    public abstract void setTitle(CharSequence title);
}
