/*
 * Fetches configuration over HTTP with a Volley request queue and keeps the last parsed result in
 * config as a cache. kind picks which entry point supplies the analytics logger, which
 * ResultForwarder tag load uses, and which request fetch sends. Kind 0 uses ResponseAdapter and
 * ErrorAdapter; any other kind uses a URL from NativeHelper.getNativeConfig and WebDataCallback,
 * which fills config on success. Unless a refresh is forced, a non-null cached config is delivered
 * without any request.
 */
package com.ixnoza.megavpn.Services.Repositories;

import adapters.ResponseAdapter;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.di.SingletonComponentImpl;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.Helpers.NativeHelper;

import db.ConfigLoader;
import db.LoadCallback;

import entrypoints.ProviderComponent;
import entrypoints.WebProviderComponent;

import lookup.EntryPoints;

import model.ParsedConfig;

import providers.ConfigCallback;
import providers.ConfigProvider;

import tasks.ErrorAdapter;

public final class WebDataProvider implements ConfigProvider, ConfigLoader {
    public final int kind;
    public final Context context;
    public final RequestQueue serviceLocator;
    public ParsedConfig config;
    public AnalyticsLogger provider;

    /**
     * Both branches do the same work. context must be set before initProvider, because the
     * entry-point lookup needs it.
     */
    public WebDataProvider(final Context context, int i) {
        this.kind = i;
        switch (i) {
            case 0:
                this.context = context;
                this.initProvider();
                serviceLocator = Volley.newRequestQueue(context);
                this.serviceLocator.cache.initialize();
                new Gson();
                break;
            default:
                this.context = context;
                initProvider();
                serviceLocator = Volley.newRequestQueue(context);
                this.serviceLocator.cache.initialize();
                new Gson();
                break;
        }
    }

    /**
     * Kind 0 takes the analytics logger from WebProviderComponent, and any other kind takes it
     * from ProviderComponent.
     */
    public final void initProvider() {
        switch (this.kind) {
            case 0:
                provider = ((SingletonComponentImpl) EntryPoints.get(context, WebProviderComponent.class)).analyticsLogger();
                break;
            default:
                provider = ((SingletonComponentImpl) EntryPoints.get(context, ProviderComponent.class)).analyticsLogger();
                break;
        }
    }

    @Override
    public final void load(LoadCallback callback) {
        boolean z;
        switch (this.kind) {
            case 0:
                // The cache decision follows the forceFreshDataProviderTasksValue setting: when it is true, the
                // cached config is skipped and the fetch goes to the network.
                z = AppConfig.forceFreshDataProviderTasksValue;
                fetch(new ResultForwarder(callback, 2), z);
                break;
            default:
                // Uses the same setting as kind 0, but results are tagged with kind 3.
                z = AppConfig.forceFreshDataProviderTasksValue;
                fetch(new ResultForwarder(callback, 3), z);
                break;
        }
    }

    /**
     * Every path ends either in a queued request or in exactly one direct deliver call, carrying
     * the cached config or null when building the request throws.
     */
    public final void fetch(final ConfigCallback callback, final boolean forceRefresh) {
        boolean isCached = false;
        switch (this.kind) {
            case 0:
                if (!forceRefresh) {
                    // The nested switch falls through from case 0 to default, so for either kind
                    // isCached is simply config != null.
                    switch (this.kind) {
                        case 0:
                            if (this.config != null) {
                                isCached = true;
                                break;
                            }
                        default:
                            if (this.config != null) {
                                isCached = true;
                                break;
                            }
                    }
                    if (isCached) {
                        callback.deliver(this.config);
                        return;
                    }
                }
                try {
                    final String url = "http://127.0.0.1";
                    // The listener adapters carry the callback, and results reach it when Volley
                    // completes the request.
                    serviceLocator.add(new StringRequest(url, new ResponseAdapter(this, 23, callback), new ErrorAdapter(29, callback)));
                    return;
                } catch (final Exception e) {
                    e.getMessage();
                }
                callback.deliver(null);
                return;
            default:
                if (!forceRefresh) {
                    switch (this.kind) {
                        case 0:
                            if (this.config != null) {
                                isCached = true;
                                break;
                            }
                        default:
                            if (this.config != null) {
                                isCached = true;
                                break;
                            }
                    }
                    if (isCached) {
                        callback.deliver(this.config);
                        return;
                    }
                }
                try {
                    // Any exception here is logged and ends in deliver(null). This covers
                    // resolving the URL, building the request, and the ClassCastException thrown
                    // when callback is not a ResultForwarder.
                    final String url = NativeHelper.getNativeConfig(this.context);
                    final RequestQueue serviceLocator = this.serviceLocator;
                    // One WebDataCallback type serves as both Response.Listener and
                    // Response.ErrorListener. Its success path stores the parsed config into
                    // this.config for later cached reads.
                    final StringRequest entry = new StringRequest(url, new WebDataCallback(this, (ResultForwarder) callback), new WebDataCallback(this, (ResultForwarder) callback));
                    serviceLocator.add(entry);
                    return;
                } catch (final Exception e) {
                    provider.logEvent("QVBQX1dTX0RBVEFfUFJPVklERVJfREFUQV9FWENFUFRJT04");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                callback.deliver(null);
                return;
        }
    }
}
