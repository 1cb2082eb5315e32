package config;

import java.util.List;

import annotations.ConfigKey;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import app.settings.AdUnitId;
import app.settings.DataProvidersConfig;
import app.settings.DelayMatcher;
import app.settings.ExperimentalConfig;
import app.settings.InterstitialAdsConfig;
import app.settings.NativeAdUnitsConfig;
import app.settings.TargetedAdConfig;
import policy.SelectPolicy;
import app.common.DefaultSelection;

/**
 * Each field holds one remotely delivered setting, matched by the name in its ConfigKey annotation
 * rather than by the Java field name. The initializer is the value used when the key is absent.
 * Defaults are read from AppConfig's static fields when an instance is constructed, so changing
 * AppConfig later does not alter primitive or String values already copied into an existing
 * instance.
 */
public class RemoteConfig {
    /**
     * The key string is the contract with the remote source. Renaming the field is local, but
     * changing the annotation text breaks the match with delivered data.
     */
    @ConfigKey("appLatestVersion")
    public String appLatestVersion = AppConfig.versionName;

    @ConfigKey("appLatestForceUpdateVersion")
    public String appLatestForceUpdateVersion = AppConfig.buildVersionName;

    @ConfigKey("connectClicksToShowAds")
    public int connectClicksToShowAds = AppConfig.defaultProtocolId;

    @ConfigKey("disconnectClicksToShowAds")
    public int disconnectClicksToShowAds = AppConfig.defaultPortCategory;

    @ConfigKey("daysThresholdToShowRatingDialog")
    public int daysThresholdToShowRatingDialog = AppConfig.startupStage;

    /**
     * For object-typed defaults such as this one, the field starts out referring to the same
     * object as the AppConfig field. Mutating it in place also changes what AppConfig holds and
     * what any other RemoteConfig instance sees.
     */
    @ConfigKey("bannerAdUnit")
    public AdUnitId bannerAdUnit = AppConfig.backupInterstitialAd;

    /**
     * This default is shared by reference with AppConfig, so replace the field rather than mutate
     * the shared object.
     */
    @ConfigKey("interstitialAds")
    public InterstitialAdsConfig interstitialAds = AppConfig.interstitialAdIds;

    @ConfigKey("nativeAdUnits")
    public NativeAdUnitsConfig nativeAdUnits = AppConfig.nativeAdIds;

    @ConfigKey("appOpenAdUnit")
    public AdUnitId appOpenAdUnit = AppConfig.exitInterstitialAd;

    @ConfigKey("vpnConnectedTimesToShowRatingDialog")
    public int vpnConnectedTimesToShowRatingDialog = AppConfig.maxRetryCount;

    @ConfigKey("ratingRestDaysIfUnderrated")
    public int ratingRestDaysIfUnderrated = AppConfig.maxConnectAttempts;

    /**
     * A float default assigned from AppConfig. If AppConfig declares it as an int, it is widened
     * to float here.
     */
    @ConfigKey("minRatingThreshold")
    public float minRatingThreshold = AppConfig.pingWeight;

    /**
     * The enum-typed default is taken from AppConfig. It is null if AppConfig's field is null,
     * since nothing here substitutes a value.
     */
    @ConfigKey("selectPolicy")
    public SelectPolicy selectPolicy = AppConfig.serverSortMode;

    @ConfigKey("bypassConfigSelectPolicyByMinDelay")
    public boolean bypassConfigSelectPolicyByMinDelay = AppConfig.showAdsEnabled;

    @ConfigKey("bypassSplashOnAdsTimeout")
    public boolean bypassSplashOnAdsTimeout = AppConfig.splitTunnelEnabled;

    @ConfigKey("autoChangeVpnSeverInMillis")
    public int autoChangeVpnSeverInMillis = AppConfig.serviceStartTimeoutMs;

    @ConfigKey("privacyPolicyUrl")
    public String privacyPolicyUrl = AppConfig.privacyPolicyUrl;

    @ConfigKey("feedbackEmailContact")
    public String feedbackEmailContact = AppConfig.supportEmail;

    @ConfigKey("dataHandlerTimeoutInMillis")
    public int dataHandlerTimeoutInMillis = AppConfig.pingTimeoutMs;

    @ConfigKey("splashTasksHandlerTimeoutInMillis")
    public int splashTasksHandlerTimeoutInMillis = AppConfig.serverTestTimeoutMs;

    @ConfigKey("preparingDialogTimeoutInMillis")
    public int preparingDialogTimeoutInMillis = AppConfig.vpnStartTimeoutMs;
    /**
     * The key is "dpConfigs" while the field is dataProvidersConfig. Lookups by key must use the
     * annotation value, not the field name.
     */
    @ConfigKey("dpConfigs")
    public DataProvidersConfig dataProvidersConfig = AppConfig.dataProviders;

    @ConfigKey("appLoadingMessageSelectPolicy")
    public SelectPolicy appLoadingMessageSelectPolicy = AppConfig.initialServerSelectMode;
    @ConfigKey("waitMillisForChangeLoadingMessage")
    public int waitMillisForChangeLoadingMessage = AppConfig.retryDelayMs;
    /**
     * The list default is the same List object as in AppConfig. Adding to or clearing it here also
     * changes AppConfig's list.
     */
    @ConfigKey("appLoadingMessages")
    public List<String> appLoadingMessages = AppConfig.loadingStepsEn;
    /**
     * This key and the one above hold parallel message lists under separate keys. Each falls back
     * to its own AppConfig list independently.
     */
    @ConfigKey("appLoadingMessagesFa")
    public List<String> appLoadingMessagesFa = AppConfig.loadingStepsFa;
    @ConfigKey("detailCloseVisibilityDelayMillis")
    public int detailCloseVisibilityDelayMillis = AppConfig.handshakeTimeoutMs;
    @ConfigKey("nativeAdRetry")
    public int nativeAdRetry = AppConfig.dnsRetryCount;
    @ConfigKey("nativeAdDelayBetweenRetries")
    public int nativeAdDelayBetweenRetries = AppConfig.tunnelStartDelayMs;
    @ConfigKey("interstitialTimeoutOnActivityStart")
    public int interstitialTimeoutOnActivityStart = AppConfig.statusPollMs;
    @ConfigKey("appOpenRetry")
    public int appOpenRetry = AppConfig.proxyRetryCount;
    @ConfigKey("appOpenDelayBetweenRetries")
    public int appOpenDelayBetweenRetries = AppConfig.disconnectTimeoutMs;
    @ConfigKey("isInterstitialAllowedAfterCloseDetail")
    public boolean isInterstitialAllowedAfterCloseDetail = AppConfig.ipv6Enabled;
    @ConfigKey("resetConfigSelectorOnConnect")
    public boolean resetConfigSelectorOnConnect = AppConfig.telemetryEnabled;
    @ConfigKey("numOfDetailStartToShowAd")
    public int numOfDetailStartToShowAd = AppConfig.serverGroupSize;
    @ConfigKey("appOpenTimesToShowSplashAd")
    public int appOpenTimesToShowSplashAd = AppConfig.maxFailoverCount;
    @ConfigKey("showAppOpenAdEveryNTime")
    public int showAppOpenAdEveryNTime = AppConfig.serverPingCount;
    @ConfigKey("showBannerIfNativeAdFailed")
    public boolean showBannerIfNativeAdFailed = AppConfig.showBannerIfNativeAdFailed;
    @ConfigKey("showNativeAdOnBinaryQuestDialog")
    public boolean showNativeAdOnBinaryQuestDialog = AppConfig.notificationEnabled;
    @ConfigKey("useRateUsApiAsBackup")
    public boolean useRateUsApiAsBackup = AppConfig.autoSelectServer;

    @ConfigKey("changeConfigGroupAfterEveryNSelect")
    public int changeConfigGroupAfterEveryNSelect = AppConfig.maxParallelTests;

    /**
     * This default refers to AppConfig's list by reference. A null or empty list here passes
     * straight through to whatever reads matchers.
     */
    @ConfigKey("matchers")
    public List<DelayMatcher> matchers = AppConfig.defaultServerList;

    /**
     * This list default is shared with AppConfig by reference, like the other List fields.
     */
    @ConfigKey("httpConnectionCheckerUrls")
    public List<String> httpConnectionCheckerUrls = AppConfig.excludedAppsList;

    @ConfigKey("httpConnectionCheckerTimeout")
    public int httpConnectionCheckerTimeout = AppConfig.lastConnectDelayMs;

    @ConfigKey("httpConnectionCheckerMaxRetries")
    public int httpConnectionCheckerMaxRetries = AppConfig.serverRefreshMode;

    @ConfigKey("delayBeforePerformingConnectionCheckMillis")
    public int delayBeforePerformingConnectionCheckMillis = AppConfig.keepAliveMs;

    @ConfigKey("delayBeforeStartVpn")
    public int delayBeforeStartVpn = AppConfig.scrollDebounceMs;

    @ConfigKey("bypassSplashOnIpFetchFailed")
    public boolean bypassSplashOnIpFetchFailed = AppConfig.rememberLastServer;

    /**
     * A long field, so the AppConfig value is widened if it is declared as int. Remote values
     * larger than the int range still fit here.
     */
    @ConfigKey("maxConnectionDuration")
    public long maxConnectionDuration = AppConfig.serverCacheTtlMs;

    @ConfigKey("maxAdConnectionDuration")
    public long maxAdConnectionDuration = AppConfig.adCacheTtlMs;

    @ConfigKey("fakeConfigOnAutoDisconnect")
    public boolean fakeConfigOnAutoDisconnect = AppConfig.cacheEnabled;

    @ConfigKey("adServerForegroundAutoDisconnect")
    public boolean adServerForegroundAutoDisconnect = AppConfig.preloadAdsEnabled;


    @ConfigKey("ipMaxValidityDuration")
    public long ipMaxValidityDuration = AppConfig.updateCheckIntervalMs;
    @ConfigKey("saveAnyIpAsRealWhenNoValidIpExists")
    public boolean saveAnyIpAsRealWhenNoValidIpExists = AppConfig.autoUpdateEnabled;
    @ConfigKey("directDownloadLink")
    public String directDownloadLink = AppConfig.websiteUrl;
    @ConfigKey("optionalShareButton")
    public boolean optionalShareButton = AppConfig.forceUpdateEnabled;
    /**
     * The field name is capitalised, TargetedAd, while the key is "targetedAd". Reflection or
     * serialization keyed on field names would not find it under the key spelling.
     */
    @ConfigKey("targetedAd")
    public TargetedAdConfig TargetedAd = AppConfig.adTargetingRules;

    @ConfigKey("adServerReuseValidityMs")
    public long adServerReuseValidityMs = AppConfig.sessionTimeoutMs;

    @ConfigKey("retryDelayAfterFailedToConnect")
    public int retryDelayAfterFailedToConnect = AppConfig.pageAnimDurationMs;

    @ConfigKey("requestAppOpenAdOnlyIfAppConnected")
    public boolean requestAppOpenAdOnlyIfAppConnected = AppConfig.vibrateOnConnect;

    /**
     * This list is shared by reference with AppConfig. An empty list leaves nothing to iterate for
     * this setting.
     */
    @ConfigKey("ipDetailEndpoints")
    public List<String> ipDetailEndpoints = AppConfig.includedAppsList;

    @ConfigKey("ipFetchRetries")
    public int ipFetchRetries = AppConfig.connectRetryLimit;

    @ConfigKey("preloadDisconnectAdOnVpnStatusChanged")
    public boolean preloadDisconnectAdOnVpnStatusChanged = AppConfig.blockLanEnabled;

    @ConfigKey("disconnectFromAdServerOnSplashAdClosed")
    public boolean disconnectFromAdServerOnSplashAdClosed = AppConfig.debugMenuEnabled;

    /**
     * The key "dynamicDataProviderUrl" maps to a field named ...EncryptedUrl. The stored value is
     * whatever string arrives under that key, and its default comes from AppConfig.
     */
    @ConfigKey("dynamicDataProviderUrl")
    public String dynamicDataProviderEncryptedUrl = AppConfig.serverPublicKey;

    @ConfigKey("grantVpnPermissionOnAppStart")
    public boolean grantVpnPermissionOnAppStart = AppConfig.fakeLocationEnabled;

    /**
     * Float multipliers default from AppConfig. No range check happens here, so zero or negative
     * remote values are stored as given.
     */
    @ConfigKey("minDelayPolicyBackoffMultiplier")
    public float minDelayPolicyBackoffMultiplier = AppConfig.adScaleFactor;

    /**
     * This flag is named to qualify resetConfigSelectorOnConnect. Both are plain independent
     * fields here, and no interplay is enforced in this class.
     */
    @ConfigKey("preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied")
    public boolean preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied = AppConfig.debugLoggingEnabled;

    @ConfigKey("delayToRecalculateRealDelayForV2rayOnDisconnect")
    public int delayToRecalculateRealDelayForV2rayOnDisconnect = AppConfig.uiRefreshMs;

    @ConfigKey("recalculateRealDelayForV2rayOnUserRequestDisconnect")
    public boolean recalculateRealDelayForV2rayOnUserRequestDisconnect = AppConfig.killSwitchEnabled;

    @ConfigKey("recalculateRealDelayForV2rayOnEveryDisconnect")
    public boolean recalculateRealDelayForV2rayOnEveryDisconnect = AppConfig.autoReconnectEnabled;

    @ConfigKey("recalculateRealDelayForV2rayOnAdServerDisconnect")
    public boolean recalculateRealDelayForV2rayOnAdServerDisconnect = AppConfig.legacyModeEnabled;

    @ConfigKey("delayToUpdateV2rayRealDelayOnDataFetched")
    public int delayToUpdateV2rayRealDelayOnDataFetched = AppConfig.reconnectDelayMs;

    @ConfigKey("onInvalidRealDelayTestAltMultiplier")
    public float onInvalidRealDelayTestAltMultiplier = AppConfig.maxBackoffMultiplier;

    @ConfigKey("onVpnConnectedDelayTestMultiplier")
    public float onVpnConnectedDelayTestMultiplier = AppConfig.backoffMultiplier;

    @ConfigKey("onVpnConnectedInvalidRealDelayPenaltyValue")
    public long onVpnConnectedInvalidRealDelayPenaltyValue = AppConfig.pollIntervalMs;

    /**
     * This and the next field are separate keys with separate defaults, one for the normal case
     * and one for the smart-connection case.
     */
    @ConfigKey("minRemainForSpeedTestProgressToConsideredFinish")
    public int minRemainForSpeedTestProgressToConsideredFinish = AppConfig.retryIndex;

    @ConfigKey("minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish")
    public int minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish = AppConfig.initialTabIndex;

    @ConfigKey("dataMaxValidityInMillis")
    public long dataMaxValidityInMillis = AppConfig.ratingPromptDelayMs;
    /**
     * The max and min values are independent fields. This class does not enforce min not exceeding
     * max, so consumers must tolerate an inverted pair.
     */
    @ConfigKey("maxFakeDelay")
    public int maxFakeDelay = AppConfig.adLoadTimeoutMs;
    @ConfigKey("minFakeDelay")
    public int minFakeDelay = AppConfig.adShowTimeoutMs;
    @ConfigKey("showFakeDelayIfNotAvailable")
    public boolean showFakeDelayIfNotAvailable = AppConfig.interstitialEnabled;
    /**
     * Used as a divisor by its name. Nothing here prevents a zero value from being stored.
     */
    @ConfigKey("displayDelayTransformDivisor")
    public int displayDelayTransformDivisor = AppConfig.maxAdsPerSession;
    @ConfigKey("enableSortedServersList")
    public boolean enableSortedServersList = AppConfig.nativeAdEnabled;
    @ConfigKey("sortServersByPriorityOnly")
    public boolean sortServersByPriorityOnly = AppConfig.rewardedAdEnabled;
    @ConfigKey("sortServersByDelay")
    public boolean sortServersByDelay = AppConfig.bannerAdEnabled;
    /**
     * A long timeout. The AppConfig default is widened if it is declared as int.
     */
    @ConfigKey("selectServerAdTimeout")
    public long selectServerAdTimeout = AppConfig.splashMinDurationMs;
    @ConfigKey("numOfSelectServerToShowAd")
    public int numOfSelectServerToShowAd = AppConfig.adFrequencyCap;
    @ConfigKey("isSelectServerAllowed")
    public boolean isSelectServerAllowed = AppConfig.consentRequired;
    @ConfigKey("delayResultValidityMillis")
    public long delayResultValidityMillis = AppConfig.adGapMs;
    @ConfigKey("optimalServerAverageDelayCoefficient")
    public float optimalServerAverageDelayCoefficient = AppConfig.adLoadRatio;
    @ConfigKey("smartConnectionDialogTimeoutMillis")
    public long smartConnectionDialogTimeoutMillis = AppConfig.connectionTimeoutMs;
    @ConfigKey("nonExpiredDelayCoefficient")
    public float nonExpiredDelayCoefficient = AppConfig.speedScoreMultiplier;
    @ConfigKey("useAlternativeAds")
    public boolean useAlternativeAds = AppConfig.showSpeedResults;
    @ConfigKey("renewAlternativeAd")
    public boolean renewAlternativeAd = AppConfig.showPingResults;

    @ConfigKey("forceFreshDataProviderTasks")
    public boolean forceFreshDataProviderTasks = AppConfig.showFlagIcons;

    @ConfigKey("onlyDisplayV2TypeAsProtocol")
    public boolean onlyDisplayV2TypeAsProtocol = AppConfig.showCountryNames;


    @ConfigKey("displayV2TypeAsProtocol")
    public boolean displayV2TypeAsProtocol = AppConfig.showLoadingSteps;


    /**
     * The DefaultSelection default is shared with AppConfig by reference when it is a mutable
     * object.
     */
    @ConfigKey("defaultSelection")
    public DefaultSelection defaultSelection = AppConfig.defaultServerChoice;

    @ConfigKey("minItemsToCalcAverageDelay")
    public int minItemsToCalcAverageDelay = AppConfig.maxConcurrentPings;

    @ConfigKey("showSpeedInfoInNotification")
    public boolean showSpeedInfoInNotification = AppConfig.darkModeForced;


    @ConfigKey("showOpenAppAsDefaultNotificationText")
    public boolean showOpenAppAsDefaultNotificationText = AppConfig.animationsEnabled;


    // open intermediate screen before main detail screen
    @ConfigKey("showIntermediateScreenBeforeDetail")
    public boolean showIntermediateScreenBeforeDetail = AppConfig.hapticFeedbackEnabled;

    @ConfigKey("intermediateLoadingDurationMillis")
    public int intermediateLoadingDurationMillis = AppConfig.serverListTimeoutMs;

    @ConfigKey("intermediateLoadingNotEligibleDurationMillis")
    public int intermediateLoadingNotEligibleDurationMillis = AppConfig.statsRefreshMs;

    @ConfigKey("alwaysShowAcAdAfterIntermediate")
    public boolean alwaysShowAcAdAfterIntermediate = AppConfig.analyticsEnabled;

    /**
     * This and the next key form a min/max pair. No ordering between them is checked in this
     * class.
     */
    @ConfigKey("displayDelayIfCalcFailedMinChangePercentage")
    public int displayDelayIfCalcFailedMinChangePercentage = AppConfig.selectedServerIndex;

    @ConfigKey("displayDelayIfCalcFailedMaxChangePercentage")
    public int displayDelayIfCalcFailedMaxChangePercentage = AppConfig.maxLogLines;

    @ConfigKey("maxExceedTimesToDisplayFakeDelayIfCalcFailed")
    public int maxExceedTimesToDisplayFakeDelayIfCalcFailed = AppConfig.maxHistoryEntries;

    @ConfigKey("ignoreSplashDataDirectorTaskIfVpnConnected")
    public boolean ignoreSplashDataDirectorTaskIfVpnConnected = AppConfig.historyEnabled;

    @ConfigKey("ignoreSplashIpTaskIfVpnConnected")
    public boolean ignoreSplashIpTaskIfVpnConnected = AppConfig.shareEnabled;

    @ConfigKey("neverIncludeExpiredDelayInValidDelayMatcher")
    public boolean neverIncludeExpiredDelayInValidDelayMatcher = AppConfig.betaFeaturesEnabled;

    @ConfigKey("selectOptimalServerExplicitlyAfterCalculatingDelay")
    public boolean selectOptimalServerExplicitlyAfterCalculatingDelay = AppConfig.preconnectEnabled;

    @ConfigKey("isGdprCheckRequired")
    public boolean isGdprCheckRequired = AppConfig.autoStartOnBoot;
    @ConfigKey("changeConsentChoicesAvailable")
    public boolean changeConsentChoicesAvailable = AppConfig.kidsModeEnabled;

    @ConfigKey("checkCanRequestBeforeAdLoad")
    public boolean checkCanRequestBeforeAdLoad = AppConfig.ipFilterEnabled;
    @ConfigKey("initializeAdsIfCanRequestBeforeLoadIsNotRequired")
    public boolean initializeAdsIfCanRequestBeforeLoadIsNotRequired = AppConfig.proxyMode;

    @ConfigKey("disconnectOtherVpnOnStart")
    public boolean disconnectOtherVpnOnStart = AppConfig.wifiOnlyAds;


    @ConfigKey("fetchDataDialogTimeoutMillis")
    public int fetchDataDialogTimeoutMillis = AppConfig.uiUpdateIntervalMs;

    @ConfigKey("reuseLatestSuccessfulAdServerConfig")
    public boolean reuseLatestSuccessfulAdServerConfig = AppConfig.reconnectOnNetworkChange;

    @ConfigKey("disconnectWaitingDialogTimeoutInMillis")
    public int disconnectWaitingDialogTimeoutInMillis = AppConfig.networkCheckDelayMs;

    @ConfigKey("targetedSplashAdTimeout")
    public int targetedSplashAdTimeout = AppConfig.vpnStopTimeoutMs;

    @ConfigKey("activityStartTimesToShowAd")
    public int activityStartTimesToShowAd = AppConfig.logLevel;

    @ConfigKey("unsetSuccessfulAdServerConnectionCheckerForReuse")
    public boolean unsetSuccessfulAdServerConnectionCheckerForReuse = AppConfig.notifyOnStatus;

    @ConfigKey("clearSavedAdServerOnAdFailed")
    public boolean clearSavedAdServerOnAdFailed = AppConfig.showBandwidth;

    @ConfigKey("clearSavedAdServerOnAdTimeout")
    public boolean clearSavedAdServerOnAdTimeout = AppConfig.showServerLoad;

    @ConfigKey("unapplyAdServerPolicyOnAdCallback")
    public boolean unapplyAdServerPolicyOnAdCallback = AppConfig.experimentalDnsEnabled;

    @ConfigKey("forceShowingInterstitialAdOnDetailActivityStart")
    public boolean forceShowingInterstitialAdOnDetailActivityStart = AppConfig.tlsFallbackEnabled;

    @ConfigKey("forceShowingInterstitialAdOnMainActivityStart")
    public boolean forceShowingInterstitialAdOnMainActivityStart = AppConfig.ipv4OnlyMode;


    @ConfigKey("showBannerInDetailIfNativeAdFailed")
    public boolean showBannerInDetailIfNativeAdFailed = AppConfig.killSwitchDefault;

    /**
     * The coefficients are stored as floats with no bounds applied here.
     */
    @ConfigKey("splashLoadingTimeoutCoefficient")
    public float splashLoadingTimeoutCoefficient = AppConfig.minSpeedFactor;
    @ConfigKey("connectingDialogTimeoutCoefficient")
    public float connectingDialogTimeoutCoefficient = AppConfig.maxSpeedFactor;

    @ConfigKey("useAdvancedVpnDetection")
    public boolean useAdvancedVpnDetection = AppConfig.relaxedTimingEnabled;


    @ConfigKey("useLegacyVpnDetection")
    public boolean useLegacyVpnDetection = AppConfig.debugAdsEnabled;

    /**
     * The list defaults are shared with AppConfig by reference. Editing the list in place changes
     * the default for every holder.
     */
    @ConfigKey("blockedPackages")
    public List<String> blockedPackages = AppConfig.pendingRegions;

    /**
     * A separate list from blockedPackages, delivered under its own key. It also starts as
     * AppConfig's list object, not a copy.
     */
    @ConfigKey("adServerBlockedPackages")
    public List<String> adServerBlockedPackages = AppConfig.pendingServers;

    /**
     * The nested config object defaults to AppConfig's instance by reference.
     */
    @ConfigKey("experimentalConfigs")
    public ExperimentalConfig experimentalConfigs = AppConfig.defaultFlags;

}
