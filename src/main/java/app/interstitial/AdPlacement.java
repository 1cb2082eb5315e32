package app.interstitial;

/**
 * The interstitial placements, each with its own ad unit in AppConfig.interstitialAdsValue.
 */
public enum AdPlacement {SPLASH, BEFORE_CONNECT, AFTER_CONNECT, DISCONNECT, SELECT_SERVER, APP_OPEN_INTERSTITIAL}
