/*
 * Application entry point that owns the app-wide component and runs startup in a fixed order.
 * First come injection and Application.onCreate, then the native library load, library setup and
 * locale capture. After that it creates the country map, runs a one-time preference migration,
 * logs a startup event and loads the config. Last, it registers the app-open provider for activity
 * lifecycle callbacks. That stored provider also answers isVpnConnected under its own lock.
 */
package com.ixnoza.megavpn;

import app.ads.AppOpenAdManager;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import com.ixnoza.megavpn.CrossCutting.ConfigPrefs;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.Helpers.NativeHelper;
import com.ixnoza.megavpn.L10n.CountryCodeMap;
import com.tencent.mmkv.MMKV;
import common.LocaleState;
import common.Randoms;
import component.ComponentManager;
import app.di.SingletonComponentImpl;
import app.util.DispatchHolder;
import entrypoint.ApplicationEntryPoint;
import factory.ComponentFactory;
import generated.GeneratedComponentOwner;
import java.util.Locale;
import java.util.Random;
import lookup.EntryPoints;
import com.getkeepsafe.relinker.ReLinker;
import storage.PreferenceStore;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import startup.AppInitializer;
import startup.LocaleCompat;

public class MyApplication extends Application implements GeneratedComponentOwner {
    public static final int DEFAULT_MODE;
    /**
     * Every generatedComponent call delegates to this one manager, so all lookups share the
     * component it holds.
     */
    public final ComponentManager lazyComponentManager = new ComponentManager(new ComponentFactory(9, this));
    public AppOpenAdManager vpnStateHolder;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Reads isInBackground from the stored holder while holding the holder's monitor.
     * vpnStateHolder is set only at the end of onCreate, and synchronizing on null throws
     * NullPointerException, so this must not be called before then.
     */
    public final boolean isVpnConnected() {
        final var b_ = vpnStateHolder;
        var result = false;
        synchronized(b_) {
        result = b_.isInBackground;
        }
        return result;
        
    }
    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager.generatedComponent();
    }
    /**
     * The cast forces a generatedComponent call and throws ClassCastException if the component is
     * not a SingletonComponentImpl, and both happen before super.onCreate runs.
     */
    public final void injectAndCreate() {
        ((SingletonComponentImpl) generatedComponent()).getClass();
        super.onCreate();
}
    @Override
    public final void onCreate() {injectAndCreate();
        // The native library is loaded before NativeHelper.initNative and the rest of startup run.
        ReLinker.loadLibrary(this, "vpn-native-lib");

        AppInitializer.init(this);
        NativeHelper.initNative();
        // MMKV.initialize has to run before any MMKV instance is opened.
        MMKV.initialize(this);

        // Touch both holders so their static state is initialised before use
        final Locale previous = LocaleState.currentLocale;
        final Random random = Randoms.RANDOM;

        final Configuration configuration = getResources().getConfiguration();
        // Configuration.getLocales exists only from API 24, so older devices fall back to the
        // deprecated locale field.
        LocaleState.currentLocale = Build.VERSION.SDK_INT >= 24 ? LocaleCompat.get(configuration.getLocales()) : configuration.locale;

        // Locking on the class object means concurrent callers create at most one CountryCodeMap,
        // and it is built with the application context.
        synchronized (CountryCodeMap.class) {
            if (CountryCodeMap.instance == null) {
                CountryCodeMap.instance = new CountryCodeMap(this.getApplicationContext());
            }
        }

        final var dep = (ApplicationEntryPoint) EntryPoints.get(this, ApplicationEntryPoint.class);
        var dependencies = ((SingletonComponentImpl) dep).dependenciesProvider.get();

        // The holder is created only once per process, and any later run reuses whatever prefs it
        // already holds.
        if (DispatchHolder.instance == null) {
            DispatchHolder.instance = new DispatchHolder(
                    dependencies.serverSelectionPrefs, dependencies.configPrefs, 25
            );
        }

        var w = DispatchHolder.instance;
        try {
            // The migration is keyed on the int stored under "AVC", which defaults to 1 when
            // absent, so a fresh install migrates as well. For example, a saved value of 1 is
            // below 11, so ABCN is removed, the primary prefs are cleared and AVC becomes 11; once
            // AVC is 11 or more, later starts skip the whole block.
            final var savedVersion = ((ServerSelectionPrefs) w.secondary).getInt("AVC", 1);
            if (11 > savedVersion) {
                if (savedVersion < 26) {
                    final PreferenceStore editor = (ServerSelectionPrefs) w.secondary;
                    // The store is loaded before the edit and saved after it, so the removal of
                    // ABCN is persisted.
                    editor.load();
                    editor.values.remove("ABCN");
                    editor.save();
                }

                ((ConfigPrefs) w.primary).clearAll();

                ((ServerSelectionPrefs) w.secondary).putInt(11, "AVC");
            }
        } catch (final Exception e) {
            // A failure is recorded and startup goes on. If the failure happened before AVC was
            // written, the marker is unchanged and the migration runs again on the next start.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The event is logged once per process start, after the migration has had its chance to
        // run.
        dependencies.dependenciesProvider.logEvent("VVNFUl9TVEFSVF9BUFA");
        // This runs after the migration, which may have just cleared ConfigPrefs.
        dependencies.configPrefs.loadConfig();

        final var entryPoint = (ApplicationEntryPoint) EntryPoints.get(this, ApplicationEntryPoint.class);
        // The provider is stored first and registered last, so lifecycle callbacks reach it only
        // after all the setup above has finished.
        final var instance = ((SingletonComponentImpl) entryPoint).appOpenProvider.get();
        this.vpnStateHolder = instance;
        this.registerActivityLifecycleCallbacks(instance);
    }
}
