/*
 * Holds the parsed VPN configuration and coordinates how it is loaded and refreshed. The
 * constructor pulls its executor, preferences, providers and settings from the dependency
 * component and subscribes a state listener to the connection-state bus, which finalize removes
 * again. load checks staleness and queues a task on the executor through enqueue. refresh, when
 * forced and a config is present, stamps the refresh time, resets two selection-preference entries
 * and calls rebuildRules, then hands the current config to the callback. buildFetchChain lines up
 * the four remote providers with per-provider delays, and parseConfig turns a JSON response into a
 * ParsedConfig for this class and the other providers.
 */
package com.ixnoza.megavpn.Services.Repositories;

import android.content.Context;
import android.os.SystemClock;

import annotations.ConfigKey;
import app.analytics.AnalyticsLogger;
import app.config.ServerConfigSource;
import app.di.SingletonComponentImpl;

import chains.RuleChain;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ConfigPrefs;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.Helpers.NativeHelper;

import comparators.PriorityComparator;

import db.ConfigLoader;
import db.LoadCallback;

import app.settings.ConnectionState;
import app.settings.DelayMatcher;

import entrypoints.ConfigComponent;

import app.vpn.ConnectionStateObservable;

import fetching.FetchChain;

import geo.CountryMatchRule;

import hardware.CpuMatchRule;

import isp.IspMatchRule;

import model.GeoData;
import model.ParsedConfig;

import observers.StateAction;
import app.ui.VpnStateListener;

import providers.ConfigCallback;
import providers.ConfigProvider;
import providers.MatchRule;

import service.ServiceConfig;

import settings.RuleType;
import settings.ServiceSettings;

import tasks.TaskRunnable;

import lookup.EntryPoints;

import weighting.WeightedRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

public final class ConfigRepository implements ConfigLoader {
    public Executor executor;
    public ConfigPrefs appSettings;
    public ServerSelectionPrefs log;
    public ConnectionStateObservable eventBus;
    public ConfigProvider webserviceProvider;
    public ConfigProvider githubProvider;
    public ConfigProvider dropboxProvider;
    public ConfigProvider dynamicProvider;
    public AnalyticsLogger analytics;
    public ServiceSettings serviceSettings;
    public ServiceConfig serviceConfig;

    public ParsedConfig config;
    public RuleChain ruleChain;
    public ServerConfigSource pendingRequest;
    public final Semaphore refreshGate = new Semaphore(1, true);
    /**
     * Elapsed-realtime stamp of the last forced refresh. It starts at -1, so until then isStale
     * measures from boot time plus one millisecond.
     */
    public final AtomicLong lastRefreshTime = new AtomicLong(-1);
    /**
     * Listener that is registered on the connection-state bus in the constructor and unregistered
     * in finalize; it receives this repository as its second argument.
     */
    public final VpnStateListener connectionObserver = new VpnStateListener(3, this);

    /**
     * Parses with a Gson whose field names come from ConfigKey.NAMING, then builds one
     * ConnectionState per server key by passing the key through NativeHelper.resolveSecret and
     * parsing the resulting JSON. Any failure of the outer parse is recorded to Crashlytics and
     * returns null, so callers must treat null as a failed load. A null response ends the same
     * way, because Gson returns null and getServerKeys then throws.
     */
    public static ParsedConfig parseConfig(final Context context, final
    String response) {
        try {
            final Gson mapper = new GsonBuilder().setFieldNamingStrategy(ConfigKey.NAMING).create();
            final ParsedConfig parsed = mapper.fromJson(response, ParsedConfig.class);

            final List<ConnectionState> states = new ArrayList<>();
            for (final String item : parsed.getServerKeys()) {
                // A key that fails to resolve or parse is recorded and skipped rather than failing
                // the whole config, so with five keys and one bad one the result holds four
                // states.
                try {
                    final String json = NativeHelper.resolveSecret(context, item);
                    states.add(mapper.fromJson(json, ConnectionState.class));
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
            parsed.setStates(states);
            return parsed;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    public ConfigRepository(final Context context) {
        final SingletonComponentImpl component = (SingletonComponentImpl) EntryPoints.get(context, ConfigComponent.class);
        executor = component.executorProvider.get();
        appSettings = component.appSettingsProvider.get();
        log = component.selectionPrefs();
        eventBus = component.connectionStateProvider.get();
        dropboxProvider = component.dropboxProviderSource.get();
        githubProvider = component.githubProviderSource.get();
        webserviceProvider = component.webserviceProviderSource.get();
        dynamicProvider = component.dynamicProviderSource.get();
        ConfigProvider mockDataProvider = component.mockProviderSource.get();
        ConfigProvider fileDataProvider = component.fallbackProviderSource.get();
        analytics = component.analyticsLogger();
        serviceSettings = component.serviceSettingsProvider.get();
        serviceConfig = component.serviceConfigProvider.get();
        // Registration comes last, so the bus only reaches this repository after every dependency
        // field is set.
        eventBus.register(connectionObserver);
    }

    @Override
    public final void load(final LoadCallback callback) {
        // A stale config forces the queued task to refresh. ResultForwarder kind 0 turns a null
        // result into onFailed and anything else into onLoaded.
        boolean forceRefresh = isStale();
        enqueue(new ResultForwarder(callback, 0), forceRefresh);
    }

    /**
     * Adds the web service, GitHub, Dropbox and dynamic providers in that order, each with the
     * delayMillis from its AppConfig.dataProvidersConfigValue section. A null config or section
     * gives a delay of 0. Each provider field must also implement ConfigLoader, or the cast throws
     * ClassCastException.
     */
    public final FetchChain buildFetchChain() {
        FetchChain chain = new FetchChain(executor, true);
        ConfigLoader loader = (ConfigLoader) webserviceProvider;
        long delay;
        if (AppConfig.dataProvidersConfigValue != null && AppConfig.dataProvidersConfigValue.WebserviceDataProvider != null) {
            delay = AppConfig.dataProvidersConfigValue.WebserviceDataProvider.delayMillis;
        } else {
            delay = 0;
        }
        chain.addProvider(loader, delay);
        loader = (ConfigLoader) githubProvider;
        if (AppConfig.dataProvidersConfigValue != null && AppConfig.dataProvidersConfigValue.GithubDataProvider != null) {
            delay = AppConfig.dataProvidersConfigValue.GithubDataProvider.delayMillis;
        } else {
            delay = 0;
        }
        chain.addProvider(loader, delay);
        loader = (ConfigLoader) dropboxProvider;
        if (AppConfig.dataProvidersConfigValue != null && AppConfig.dataProvidersConfigValue.DropboxDataProvider != null) {
            delay = AppConfig.dataProvidersConfigValue.DropboxDataProvider.delayMillis;
        } else {
            delay = 0;
        }
        chain.addProvider(loader, delay);
        loader = (ConfigLoader) dynamicProvider;
        if (AppConfig.dataProvidersConfigValue != null && AppConfig.dataProvidersConfigValue.DynamicDataProvider != null) {
            delay = AppConfig.dataProvidersConfigValue.DynamicDataProvider.delayMillis;
        } else {
            delay = 0;
        }
        chain.addProvider(loader, delay);
        return chain;
    }

    /**
     * synchronized covers only handing the task to the executor. The callback and force flag
     * travel with the TaskRunnable, and the work runs wherever the executor runs it.
     */
    public final synchronized void enqueue(final ConfigCallback callback, final boolean forceRefresh) {
        executor.execute(new TaskRunnable(1, this, callback, forceRefresh));
    }

    /**
     * Two-step lookup: the UUID maps to an index in indexByUuid, which then selects the state in
     * statesByIndex. A null config returns null, and any exception during the lookup also returns
     * null instead of propagating.
     */
    public final ConnectionState getEndpoint(final UUID uuid) {
        if (config == null) return null;
        try {
            return (ConnectionState) config.statesByIndex.get((Integer) config.indexByUuid.get(uuid));
        } catch (Exception ex) {
            return null;
        }
    }

    // Stale once the configured interval has passed since the last refresh
    public final boolean isStale() {
        // For example, with a 3,600,000 ms validity and a refresh stamped at 1,000,000 ms, the
        // config turns stale once elapsedRealtime passes 4,600,000.
        return SystemClock.elapsedRealtime() - lastRefreshTime.get() > AppConfig.dataMaxValidityInMillisValue;
    }


    /**
     * Only a forced refresh with a config present does the bookkeeping below. Otherwise the
     * callback simply gets the current config, which may be null.
     */
    public final void refresh(final ConfigCallback callback, final boolean force) {
        if (force && config != null) {
            // Logs an analytics event before the refresh time is stamped and the
            // selection-preference entries are reset.
            analytics.logEvent("QVBQX1ZQTl9DT05GSUdfU0VMRUNUT1JfQ1JFQVRFRA", new StateAction(7));
            lastRefreshTime.set(SystemClock.elapsedRealtime());
            log.put("LSVST", null);
            log.remove("LSVSU", null);
            rebuildRules();
        }
        callback.deliver(config);
    }

    /**
     * Rebuilds both the server source and the match-rule chain from AppConfig. With no config,
     * pendingRequest keeps its previous value, but the rule chain is still replaced.
     */
    public final void rebuildRules() {
        if (config != null) {
            pendingRequest = new ServerConfigSource(config.getServers(), AppConfig.selectPolicyValue, AppConfig.changeConfigGroupAfterEveryNSelectValue);
        }
        // A null or empty matcher list leaves the new chain empty, and that empty chain still
        // replaces the old one.
        final List<DelayMatcher> rules = AppConfig.matchersValue;
        final GeoData geoData = serviceSettings.geoData;
        final RuleChain chain = new RuleChain(2);
        if (rules != null && !rules.isEmpty()) {
            for (final DelayMatcher rule : rules) {
                // Disabled matchers add nothing to the chain, and neither do types other than ISP,
                // COUNTRY and CPU.
                if (!rule.isEnabled()) {
                    continue;
                }
                MatchRule matchRule = null;
                final RuleType type = rule.getRuleType();
                if (type == RuleType.ISP) {
                    matchRule = new IspMatchRule(geoData);
                } else if (type == RuleType.COUNTRY) {
                    matchRule = new CountryMatchRule(9, geoData);
                } else if (type == RuleType.CPU) {
                    matchRule = new CpuMatchRule(18);
                }
                if (matchRule != null) {
                    final WeightedRule weighted = new WeightedRule(matchRule, rule.getPriority());
                    final List<WeightedRule> wrs = chain.rules;
                    wrs.add(weighted);
                    // Sorting after each insertion keeps the list ordered by PriorityComparator at
                    // every step; three matchers mean three sorts of a growing list.
                    Collections.sort(wrs, new PriorityComparator(8));
                }
            }
        }
        // The finished chain is published in one assignment, so ruleChain never points at a partly
        // built list.
        ruleChain = chain;
    }

    @Override
    public final void finalize() throws Throwable {
        // Undoes the registration made in the constructor, so the bus drops its reference to
        // connectionObserver.
        eventBus.unregister(connectionObserver);
        super.finalize();
    }
}
