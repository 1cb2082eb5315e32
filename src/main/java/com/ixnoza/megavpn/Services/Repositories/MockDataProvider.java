/*
 * Loads configuration from the bundled asset mockJson instead of the network. It parses the asset
 * with ConfigRepository.parseConfig and forwards the result through ResultForwarder kind 1.
 */
package com.ixnoza.megavpn.Services.Repositories;

import android.content.Context;

import com.ixnoza.megavpn.CrossCutting.AppConfig;

import db.ConfigLoader;
import db.LoadCallback;

import java.io.IOException;
import java.io.InputStream;

import com.google.gson.Gson;

import providers.ConfigProvider;

public final class MockDataProvider implements ConfigProvider, ConfigLoader {
    public final Context context;

    public MockDataProvider(final Context context) {
        this.context = context;
        new Gson();
    }

    @Override
    public final void load(final LoadCallback callback) {
        String privacyPolicyUrl = AppConfig.privacyPolicyUrl;
        ResultForwarder cb = new ResultForwarder(callback, 1);
        try {
            final Context ctx = context;
            String json = null;
            try {
                // The whole asset is read into a buffer sized by available() and then decoded as
                // UTF-8.
                final InputStream is = ctx.getAssets().open("mockJson");
                final int size = is.available();
                final byte[] buf = new byte[size];
                is.read(buf);
                is.close();
                json = new String(buf, "UTF-8");
            } catch (final IOException e) {
                e.printStackTrace();
            }

            cb.deliver(ConfigRepository.parseConfig(ctx, json));
        } catch (Exception e) {
            cb.deliver(null);
        }
    }
}
