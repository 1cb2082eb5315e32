// Stand-in for v2rayNG's MessageUtil: a message to the V2Ray service goes to the engine stand-in,
// which answers by broadcast on the app's action.
package com.v2ray.ang.util;

import android.content.Context;

import com.v2ray.ang.service.V2RayServiceManager;

import java.io.Serializable;

public final class MessageUtil {
    public static final MessageUtil INSTANCE = new MessageUtil();

    public void sendMsg2Service(Context context, int what, Serializable content) {
        V2RayServiceManager.INSTANCE.onServiceMessage(context, what, content);
    }
}
