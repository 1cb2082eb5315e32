/*
 * Public static wrappers that forward their arguments to six private native methods and return
 * each native result unchanged; the native code decides every value.
 */
package com.ixnoza.megavpn.Helpers;

import android.content.Context;

public abstract class NativeHelper {
    private static native String e(Context context, String keyName);
    private static native String f(Context context, String keyName);
    private static native String g(Context context);
    private static native void i();
    private static native String j(Context context);
    private static native String k(Context context);

    public static String resolveSecret(Context context, String name) {
        return e(context, name);
    }

    public static String resolveKey(Context context, String name) {
        return f(context, name);
    }

    public static String getNativeSignature(Context context) {
        return g(context);
    }

    /**
     * Calls the same native method as resolveKey, so the two wrappers give the same result for the
     * same context and name.
     */
    public static String resolveToken(Context context, String name) {
        return f(context, name);
    }

    public static String getNativeHost(Context context) {
        return k(context);
    }

    /**
     * This is the only wrapper that takes no context and returns nothing.
     */
    public static void initNative() {
        i();
    }

    public static String getNativeConfig(Context context) {
        return j(context);
    }
}
