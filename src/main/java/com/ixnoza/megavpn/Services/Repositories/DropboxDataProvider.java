/*
 * Fetches configuration through the base provider, with kind choosing both the reported name and
 * the URL source.
 */
package com.ixnoza.megavpn.Services.Repositories;

import android.content.Context;

import com.ixnoza.megavpn.Helpers.NativeHelper;

import providers.BaseDataProvider;

public final class DropboxDataProvider extends BaseDataProvider {
    public final int kind;

    public DropboxDataProvider(Context context, int i) {
        super(context);
        this.kind = i;
    }

    /**
     * Kind 0 reports itself as the Dropbox provider, and any other value as the GitHub provider.
     */
    @Override
    public final String getProviderName() {
        switch (this.kind) {
            case 0:
                return "DropboxDataProvider";
            default:
                return "GithubDataProvider";
        }
    }

    /**
     * Kind 0 takes its URL from NativeHelper.getNativeSignature and every other kind from
     * getNativeHost, matching the names above.
     */
    @Override
    public final String resolveUrl(Context context) {
        switch (this.kind) {
            case 0:
                return NativeHelper.getNativeSignature(context);
            default:
                return NativeHelper.getNativeHost(context);
        }
    }
}
