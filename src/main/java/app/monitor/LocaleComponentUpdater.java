/*
 * On API 33 and later, hands the app's stored locales to the platform once. If the
 * AppLocalesMetadataHolderService component is not yet enabled, the code looks up the current
 * application locales. When none are set, it applies the locales stored by the app through the
 * system LocaleManager. It then enables the component, so later runs skip this work. On every API
 * level it finally sets NightModeDelegate.localeRecordChecked.
 */
package app.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class LocaleComponentUpdater implements Runnable {
    public final Context context;

    public LocaleComponentUpdater(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= 33) {
            Context applicationContext = this.context;
            ComponentName componentName = new ComponentName(applicationContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // 1 is COMPONENT_ENABLED_STATE_ENABLED. Any other state, the default state included,
            // means the hand-over has not run yet.
            if (applicationContext.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                locale.LocaleListWrapper activeLocales;
                lookup: {
                    // When platform locales are supported, the active locales come from the
                    // LocaleManager of the first live delegate that has a context. Otherwise they
                    // come from the statically requested locales. Both paths fall back to EMPTY.
                    if (compat.BuildChecks.supportsPlatformLocales()) {
                        Iterator iterator = NightModeDelegate.activeDelegates.iterator();
                        while (iterator.hasNext()) {
                            NightModeDelegate delegate = (NightModeDelegate) ((WeakReference) iterator.next()).get();
                            if (delegate == null) {
                                continue;
                            }
                            Context delegateContext = ((AppCompatDelegateImpl) delegate).hostContext;
                            if (delegateContext == null) {
                                continue;
                            }
                            // Only the first delegate with a context is consulted
                            Object localeManager = delegateContext.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleList list = LocaleManagerCalls.getApplicationLocales(localeManager);
                                activeLocales = new locale.LocaleListWrapper(new locale.PlatformLocaleList(list));
                                break lookup;
                            }
                            break;
                        }
                        activeLocales = locale.LocaleListWrapper.EMPTY;
                    } else {
                        activeLocales = NightModeDelegate.requestedLocales;
                        if (activeLocales == null) {
                            activeLocales = locale.LocaleListWrapper.EMPTY;
                        }
                    }
                }
                // Stored tags are pushed only when no application locales are active, so a locale
                // already set in the system is kept.
                if (activeLocales.impl.isEmpty()) {
                    String storedTags = helpers.NotificationHelper.readStoredLocales(applicationContext);
                    Object localeManager = applicationContext.getSystemService("locale");
                    if (localeManager != null) {
                        LocaleManagerCalls.setApplicationLocales(localeManager, LocaleListParser.forLanguageTags(storedTags));
                    }
                }
                // The flag value 1 is DONT_KILL_APP, so enabling the component does not stop the
                // running app.
                applicationContext.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
            }
        }
        // Set even below API 33 or when the component was already enabled, so the check reads as
        // done in every case.
        NightModeDelegate.localeRecordChecked = true;
    }
}
