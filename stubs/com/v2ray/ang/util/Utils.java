// Stand-in for v2rayNG's Utils: stopVService sends the stop message to the V2Ray service.
package com.v2ray.ang.util;

import android.content.Context;

import com.v2ray.ang.service.V2RayServiceManager;

public final class Utils {
    public static final Utils INSTANCE = new Utils();

    public void stopVService(Context context) {
        MessageUtil.INSTANCE.sendMsg2Service(context, V2RayServiceManager.MSG_STATE_STOP, "");
    }
}
