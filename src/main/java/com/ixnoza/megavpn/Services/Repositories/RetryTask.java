/*
 * Runnable posted by DynamicLinkEndpoint to move on to the parent provider's next pending link.
 */
package com.ixnoza.megavpn.Services.Repositories;

import providers.ConfigCallback;

public final class RetryTask implements Runnable {
    public final ConfigCallback callback;
    public final DynamicLinkEndpoint owner;
    public final int kind;

    public RetryTask(DynamicLinkEndpoint owner, ConfigCallback callback, int i) {
        this.kind = i;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ConfigCallback callback = this.callback;
        DynamicLinkEndpoint owner = this.owner;
        switch (i) {
            case 0:
                DynamicDataProvider dynamicDataProvider = owner.parent;
                dynamicDataProvider.tryLink(callback, (String) dynamicDataProvider.pendingLinks.poll());
                return;
            default:
                DynamicDataProvider dynamicDataProvider2 = owner.parent;
                dynamicDataProvider2.tryLink(callback, (String) dynamicDataProvider2.pendingLinks.poll());
                return;
        }
    }
}
