/*
 * Native ad slots; NativeAdManager seeds one requester per value.
 */
package app.ads;

public enum NativeAdType {MAIN_NATIVE, DETAIL_NATIVE}
