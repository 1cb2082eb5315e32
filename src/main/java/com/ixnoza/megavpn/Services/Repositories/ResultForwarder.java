/*
 * Adapts a ConfigCallback result to a LoadCallback: a non-null config goes to onLoaded and null
 * goes to onFailed. kind records which caller created it: 0 from ConfigRepository.load, 1 from
 * MockDataProvider, and 2 or 3 from WebDataProvider. Every branch of deliver behaves the same.
 */
package com.ixnoza.megavpn.Services.Repositories;

import db.LoadCallback;

import model.ParsedConfig;

import providers.ConfigCallback;

public final class ResultForwarder implements ConfigCallback {
    public final int kind;
    public final LoadCallback target;

    public ResultForwarder(LoadCallback loadCallback, int i) {
        this.kind = i;
        this.target = loadCallback;
    }

    @Override
    public final void deliver(ParsedConfig parsedConfig) {
        int i = this.kind;
        LoadCallback loadCallback = this.target;
        // Each case returns after one call, so the target sees exactly one of onLoaded or onFailed
        // per delivery.
        switch (i) {
            case 0:
                if (parsedConfig != null) {
                    loadCallback.onLoaded(parsedConfig);
                    return;
                } else {
                    loadCallback.onFailed();
                    return;
                }
            case 1:
                if (parsedConfig != null) {
                    loadCallback.onLoaded(parsedConfig);
                    return;
                } else {
                    loadCallback.onFailed();
                    return;
                }
            case 2:
                if (parsedConfig != null) {
                    loadCallback.onLoaded(parsedConfig);
                    return;
                } else {
                    loadCallback.onFailed();
                    return;
                }
            default:
                if (parsedConfig != null) {
                    loadCallback.onLoaded(parsedConfig);
                    return;
                } else {
                    loadCallback.onFailed();
                    return;
                }
        }
    }
}
