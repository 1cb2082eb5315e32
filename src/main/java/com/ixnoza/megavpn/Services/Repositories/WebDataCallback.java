/*
 * Serves as both success and error listener for the web provider's Volley request. On success it
 * decodes the Base64 body, parses it, caches the result in the owning provider and delivers it.
 */
package com.ixnoza.megavpn.Services.Repositories;

import android.util.Base64;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.android.volley.Response;

import providers.ConfigCallback;

public final class WebDataCallback implements Response.Listener, Response.ErrorListener {
    public final WebDataProvider owner;
    public final ConfigCallback callback;

    public WebDataCallback(final WebDataProvider owner, final ResultForwarder callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final Object data) {
        ConfigCallback cb = this.callback;
        String s = (String) data;
        WebDataProvider p = this.owner;
        try {
            final byte[] decoded = Base64.decode(s, 0);
            s = new String(decoded);
            p.config = ConfigRepository.parseConfig(p.context, s);
            p.provider.logEvent("QVBQX1dTX0RBVEFfUFJPVklERVJfREFUQV9GRVRDSEVE");
            cb.deliver(p.config);
        } catch (Exception e) {
            p.provider.logEvent("QVBQX1dTX0RBVEFfUFJPVklERVJfREFUQV9GQUlMRUQ");
            FirebaseCrashlytics.getInstance().recordException(e);
            cb.deliver(null);
        }
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        owner.provider.logEvent("QVBQX1dTX0RBVEFfUFJPVklERVJfREFUQV9GQUlMRUQ");
        FirebaseCrashlytics.getInstance().recordException(error);
        callback.deliver(null);
    }
}
