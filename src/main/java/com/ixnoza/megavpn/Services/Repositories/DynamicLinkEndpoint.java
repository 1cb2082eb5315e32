/*
 * Fetches one link for DynamicDataProvider and moves on to the next link after an empty or failed
 * response. A non-empty response goes through the base provider's success handling. Otherwise a
 * RetryTask is posted with a 500 ms delay and calls back into the parent's tryLink.
 */
package com.ixnoza.megavpn.Services.Repositories;

import android.content.Context;

import java.util.Objects;

import com.android.volley.VolleyError;

import providers.BaseDataProvider;
import providers.ConfigCallback;

import scheduling.Scheduler;

public final class DynamicLinkEndpoint extends BaseDataProvider {
    public final DynamicDataProvider parent;
    public final String url;
    public final ConfigCallback callback;

    public DynamicLinkEndpoint(DynamicDataProvider parent, Context context, String str, ConfigCallback callback) {
        super(context);
        this.parent = parent;
        this.url = str;
        this.callback = callback;
    }

    @Override
    public final String resolveUrl(Context context) {
        return url;
    }

    @Override
    public final String getProviderName() {
        return "DynamicEndpoint";
    }

    @Override
    public final void onSuccess(ConfigCallback callback, String str) {
        if (str != null && !str.isEmpty()) {
            super.onSuccess(callback, str);
        } else {
            // The retry uses the callback stored at construction, not the parameter, so the
            // original caller stays attached across retries.
            Scheduler.postDelayed(500, new RetryTask(this, this.callback, 0));
        }
    }

    @Override
    public final void onError(ConfigCallback callback, VolleyError error) {
        Objects.toString(error);
        Scheduler.postDelayed(500, new RetryTask(this, this.callback, 1));
    }
}
