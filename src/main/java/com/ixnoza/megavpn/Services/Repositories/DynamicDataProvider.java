/*
 * Fetches a list of links from a URL decrypted by NativeHelper.resolveToken, then tries those
 * links one at a time through DynamicLinkEndpoint until one succeeds or the list runs out.
 * pendingLinks is shared with the endpoint's RetryTask, which polls the next link after a failure.
 * Once the list is exhausted, the failure reaches onError.
 */
package com.ixnoza.megavpn.Services.Repositories;

import android.content.Context;

import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.Helpers.NativeHelper;

import java.util.LinkedList;

import com.android.volley.VolleyError;

import providers.BaseDataProvider;
import providers.ConfigCallback;

public final class DynamicDataProvider extends BaseDataProvider {
    public final Context context;
    public LinkedList pendingLinks;
    public boolean loading;

    @Override
    public final synchronized void load(ConfigCallback callback, boolean forceRefresh) {
        this.loading = forceRefresh;
        super.load(callback, forceRefresh);
    }


    public DynamicDataProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final String getProviderName() {
        return "DynamicDataProvider";
    }

    @Override
    public final String resolveUrl(Context context) {
        // A decryption failure yields an empty URL instead of throwing.
        try {
            return NativeHelper.resolveToken(context, AppConfig.dynamicDataProviderEncryptedUrlValue);
        } catch (Exception ex) {
            return "";
        }
    }

    @Override
    public final void onSuccess(final ConfigCallback callback, final String response) {
        // Each successful response replaces pendingLinks. An empty or absent list delivers null at
        // once.
        final DataLinksResponse result = mapper.fromJson(response, DataLinksResponse.class);
        if (result.DataLinks != null && !result.DataLinks.isEmpty()) {
            pendingLinks = new LinkedList(result.DataLinks);
            tryLink(callback, (String) pendingLinks.poll());
        } else {
            callback.deliver(null);
        }
    }

    /**
     * A null url means pendingLinks is empty, since LinkedList.poll returns null then, and the
     * failure goes to onError.
     */
    public final void tryLink(final ConfigCallback callback, final String url) {
        if (url == null) {
            onError(callback, new VolleyError(null));
        } else {
            final DynamicLinkEndpoint provider = new DynamicLinkEndpoint(this, context, url, callback);
            provider.load(callback, loading);
        }
    }
}
