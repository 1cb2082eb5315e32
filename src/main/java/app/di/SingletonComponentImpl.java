package app.di;

import android.content.Context;

import com.ixnoza.megavpn.CrossCutting.ConfigPrefs;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.CrossCutting.VpnDetectionPrefs;
import com.ixnoza.megavpn.Services.CoreServices.VpnStatisticsService;
import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import com.ixnoza.megavpn.Services.Repositories.DropboxDataProvider;
import com.ixnoza.megavpn.Services.Repositories.DynamicDataProvider;
import com.ixnoza.megavpn.Services.Repositories.MockDataProvider;
import com.ixnoza.megavpn.Services.Repositories.WebDataProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import advertising.AdManager;
import app.ads.AppOpenAdManager;
import app.ads.InterstitialAdCache;
import app.ads.NativeAdManager;
import app.analytics.AnalyticsLogger;
import app.entrypoints.AppOpenEntryPoint;
import app.entrypoints.InterstitialEntryPoint;
import app.entrypoints.NativeAdEntryPoint;
import app.vpn.ConnectionStateObservable;
import app.vpn.V2rayManager;
import config.RemoteConfigLoader;
import deps.AppDependencies;
import entrypoint.ApplicationEntryPoint;
import entrypoints.ConfigComponent;
import entrypoints.ProviderComponent;
import entrypoints.WebProviderComponent;
import providers.ConfigProvider;
import servers.ServerTaskContext;
import settings.ServiceSettings;

/**
 * The application's singleton component: makes each of the app's singletons on first use, from the
 * application context, and hands out the same instance afterwards.
 */
public final class SingletonComponentImpl implements ApplicationEntryPoint, AppOpenEntryPoint,
        NativeAdEntryPoint, InterstitialEntryPoint, ConfigComponent, ProviderComponent, WebProviderComponent {
    public final Context context;

    public final Supplier<ServerSelectionPrefs> serverSelectionPrefsProvider;
    public final Supplier<ConfigPrefs> appSettingsProvider;
    public final Supplier<VpnDetectionPrefs> vpnDetectionPrefsProvider;
    public final Supplier<AnalyticsLogger> analyticsLoggerProvider;
    public final Supplier<Executor> executorProvider;
    public final Supplier<service.ServiceConfig> serviceConfigProvider;
    public final Supplier<V2rayManager> v2rayManagerProvider;
    public final Supplier<ConnectionStateObservable> connectionStateProvider;
    public final Supplier<InterstitialAdCache> actionHandlerProvider;
    public final Supplier<NativeAdManager> nativeAdManagerProvider;
    public final Supplier<AppOpenAdManager> appOpenProvider;
    public final Supplier<ServiceSettings> serviceSettingsProvider;
    public final Supplier<ConfigProvider> webserviceProviderSource;
    public final Supplier<ConfigProvider> githubProviderSource;
    public final Supplier<ConfigProvider> dropboxProviderSource;
    public final Supplier<ConfigProvider> dynamicProviderSource;
    public final Supplier<ConfigProvider> mockProviderSource;
    public final Supplier<ConfigProvider> fallbackProviderSource;
    public final Supplier<ConfigRepository> configRepositoryProvider;
    public final Supplier<ServerTaskContext> serviceHelperProvider;
    public final Supplier<RemoteConfigLoader> dataSourceProvider;
    public final Supplier<AdManager> dataCacheProvider;
    public final Supplier<AppDependencies> dependenciesProvider;

    /**
     * Nothing is built here, only wrapped. A factory that reads another provider must come after
     * that provider's assignment, since the compiler checks final fields read inside lambdas.
     */
    public SingletonComponentImpl(Context context) {
        this.context = context;
        serverSelectionPrefsProvider = single(() -> new ServerSelectionPrefs(context));
        appSettingsProvider = single(() -> new ConfigPrefs(context));
        vpnDetectionPrefsProvider = single(() -> new VpnDetectionPrefs(context));
        analyticsLoggerProvider = single(() -> new AnalyticsLogger(context));
        // A cached pool makes threads as needed and reuses idle ones, with no upper bound.
        executorProvider = single(Executors::newCachedThreadPool);
        serviceConfigProvider = single(() -> new service.ServiceConfig(context));
        // V2rayManager gets its own config.ServiceConfig, a different class from the
        // service.ServiceConfig singleton above.
        v2rayManagerProvider = single(() -> new V2rayManager(context, new config.ServiceConfig(context)));
        connectionStateProvider = single(() -> new ConnectionStateObservable(context, v2rayManagerProvider.get(), serviceConfigProvider.get()));
        actionHandlerProvider = single(() -> new InterstitialAdCache(context));
        nativeAdManagerProvider = single(() -> new NativeAdManager(context));
        appOpenProvider = single(() -> new AppOpenAdManager(context));
        serviceSettingsProvider = single(() -> new ServiceSettings(context));
        // Two WebDataProvider singletons and two DropboxDataProvider singletons differ only in
        // their int argument; each field holds its own instance.
        webserviceProviderSource = single(() -> new WebDataProvider(context, 1));
        githubProviderSource = single(() -> new DropboxDataProvider(context, 1));
        dropboxProviderSource = single(() -> new DropboxDataProvider(context, 0));
        dynamicProviderSource = single(() -> new DynamicDataProvider(context));
        mockProviderSource = single(() -> new MockDataProvider(context));
        fallbackProviderSource = single(() -> new WebDataProvider(context, 0));
        configRepositoryProvider = single(() -> new ConfigRepository(context));
        serviceHelperProvider = single(() -> new ServerTaskContext(context));
        dataSourceProvider = single(() -> new RemoteConfigLoader(context));
        dataCacheProvider = single(() -> new AdManager(context));
        // Built from the same prefs and logger singletons that other consumers get, not fresh
        // copies.
        dependenciesProvider = single(() -> new AppDependencies(serverSelectionPrefsProvider.get(), appSettingsProvider.get(), analyticsLogger()));
    }

    public AnalyticsLogger analyticsLogger() {
        return analyticsLoggerProvider.get();
    }

    public ServerSelectionPrefs selectionPrefs() {
        return serverSelectionPrefsProvider.get();
    }

    /**
     * Fills the service's two fields from the singletons; it must run before the service reads
     * them.
     */
    public void injectVpnStatisticsService(VpnStatisticsService service) {
        service.statsManager = connectionStateProvider.get();
        service.stateStore = vpnDetectionPrefsProvider.get();
    }

    /**
     * A provider that makes its instance on the first get and returns it ever after.
     */
    private static <T> Supplier<T> single(Supplier<T> factory) {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the lock runs the factory once. A factory that returns null runs again on
        // the next get.
        return new Supplier<T>() {
            private volatile T instance;

            @Override
            public T get() {
                if (instance == null) {
                    synchronized (this) {
                        if (instance == null) {
                            instance = factory.get();
                        }
                    }
                }
                return instance;
            }
        };
    }
}
