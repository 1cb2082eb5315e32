package config;

import java.util.List;

import com.google.gson.annotations.SerializedName;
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
 * Each field holds one remotely delivered setting, matched by the name in its SerializedName annotation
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
    @SerializedName("appLatestVersion")
    public String appLatestVersion = AppConfig.versionName;

    @SerializedName("appLatestForceUpdateVersion")
    public String appLatestForceUpdateVersion = AppConfig.buildVersionName;

    @SerializedName("connectClicksToShowAds")
    public int connectClicksToShowAds = AppConfig.defaultProtocolId;

    @SerializedName("disconnectClicksToShowAds")
    public int disconnectClicksToShowAds = AppConfig.defaultPortCategory;

    @SerializedName("daysThresholdToShowRatingDialog")
    public int daysThresholdToShowRatingDialog = AppConfig.startupStage;

    /**
     * For object-typed defaults such as this one, the field starts out referring to the same
     * object as the AppConfig field. Mutating it in place also changes what AppConfig holds and
     * what any other RemoteConfig instance sees.
     */
    @SerializedName("bannerAdUnit")
    public AdUnitId bannerAdUnit = AppConfig.backupInterstitialAd;

    /**
     * This default is shared by reference with AppConfig, so replace the field rather than mutate
     * the shared object.
     */
    @SerializedName("interstitialAds")
    public InterstitialAdsConfig interstitialAds = AppConfig.interstitialAdIds;

    @SerializedName("nativeAdUnits")
    public NativeAdUnitsConfig nativeAdUnits = AppConfig.nativeAdIds;

    @SerializedName("appOpenAdUnit")
    public AdUnitId appOpenAdUnit = AppConfig.exitInterstitialAd;

    @SerializedName("vpnConnectedTimesToShowRatingDialog")
    public int vpnConnectedTimesToShowRatingDialog = AppConfig.maxRetryCount;

    @SerializedName("ratingRestDaysIfUnderrated")
    public int ratingRestDaysIfUnderrated = AppConfig.maxConnectAttempts;

    /**
     * A float default assigned from AppConfig. If AppConfig declares it as an int, it is widened
     * to float here.
     */
    @SerializedName("minRatingThreshold")
    public float minRatingThreshold = AppConfig.pingWeight;

    /**
     * The enum-typed default is taken from AppConfig. It is null if AppConfig's field is null,
     * since nothing here substitutes a value.
     */
    @SerializedName("selectPolicy")
    public SelectPolicy selectPolicy = AppConfig.serverSortMode;

    @SerializedName("bypassConfigSelectPolicyByMinDelay")
    public boolean bypassConfigSelectPolicyByMinDelay = AppConfig.showAdsEnabled;

    @SerializedName("bypassSplashOnAdsTimeout")
    public boolean bypassSplashOnAdsTimeout = AppConfig.splitTunnelEnabled;

    @SerializedName("autoChangeVpnSeverInMillis")
    public int autoChangeVpnSeverInMillis = AppConfig.serviceStartTimeoutMs;

    @SerializedName("privacyPolicyUrl")
    public String privacyPolicyUrl = AppConfig.privacyPolicyUrl;

    @SerializedName("feedbackEmailContact")
    public String feedbackEmailContact = AppConfig.supportEmail;

    @SerializedName("dataHandlerTimeoutInMillis")
    public int dataHandlerTimeoutInMillis = AppConfig.pingTimeoutMs;

    @SerializedName("splashTasksHandlerTimeoutInMillis")
    public int splashTasksHandlerTimeoutInMillis = AppConfig.serverTestTimeoutMs;

    @SerializedName("preparingDialogTimeoutInMillis")
    public int preparingDialogTimeoutInMillis = AppConfig.vpnStartTimeoutMs;
    /**
     * The key is "dpConfigs" while the field is dataProvidersConfig. Lookups by key must use the
     * annotation value, not the field name.
     */
    @SerializedName("dpConfigs")
    public DataProvidersConfig dataProvidersConfig = AppConfig.dataProviders;

    @SerializedName("appLoadingMessageSelectPolicy")
    public SelectPolicy appLoadingMessageSelectPolicy = AppConfig.initialServerSelectMode;
    @SerializedName("waitMillisForChangeLoadingMessage")
    public int waitMillisForChangeLoadingMessage = AppConfig.retryDelayMs;
    /**
     * The list default is the same List object as in AppConfig. Adding to or clearing it here also
     * changes AppConfig's list.
     */
    @SerializedName("appLoadingMessages")
    public List<String> appLoadingMessages = AppConfig.loadingStepsEn;
    /**
     * This key and the one above hold parallel message lists under separate keys. Each falls back
     * to its own AppConfig list independently.
     */
    @SerializedName("appLoadingMessagesFa")
    public List<String> appLoadingMessagesFa = AppConfig.loadingStepsFa;
    @SerializedName("detailCloseVisibilityDelayMillis")
    public int detailCloseVisibilityDelayMillis = AppConfig.handshakeTimeoutMs;
    @SerializedName("nativeAdRetry")
    public int nativeAdRetry = AppConfig.dnsRetryCount;
    @SerializedName("nativeAdDelayBetweenRetries")
    public int nativeAdDelayBetweenRetries = AppConfig.tunnelStartDelayMs;
    @SerializedName("interstitialTimeoutOnActivityStart")
    public int interstitialTimeoutOnActivityStart = AppConfig.statusPollMs;
    @SerializedName("appOpenRetry")
    public int appOpenRetry = AppConfig.proxyRetryCount;
    @SerializedName("appOpenDelayBetweenRetries")
    public int appOpenDelayBetweenRetries = AppConfig.disconnectTimeoutMs;
    @SerializedName("isInterstitialAllowedAfterCloseDetail")
    public boolean isInterstitialAllowedAfterCloseDetail = AppConfig.ipv6Enabled;
    @SerializedName("resetConfigSelectorOnConnect")
    public boolean resetConfigSelectorOnConnect = AppConfig.telemetryEnabled;
    @SerializedName("numOfDetailStartToShowAd")
    public int numOfDetailStartToShowAd = AppConfig.serverGroupSize;
    @SerializedName("appOpenTimesToShowSplashAd")
    public int appOpenTimesToShowSplashAd = AppConfig.maxFailoverCount;
    @SerializedName("showAppOpenAdEveryNTime")
    public int showAppOpenAdEveryNTime = AppConfig.serverPingCount;
    @SerializedName("showBannerIfNativeAdFailed")
    public boolean showBannerIfNativeAdFailed = AppConfig.showBannerIfNativeAdFailed;
    @SerializedName("showNativeAdOnBinaryQuestDialog")
    public boolean showNativeAdOnBinaryQuestDialog = AppConfig.notificationEnabled;
    @SerializedName("useRateUsApiAsBackup")
    public boolean useRateUsApiAsBackup = AppConfig.autoSelectServer;

    @SerializedName("changeConfigGroupAfterEveryNSelect")
    public int changeConfigGroupAfterEveryNSelect = AppConfig.maxParallelTests;

    /**
     * This default refers to AppConfig's list by reference. A null or empty list here passes
     * straight through to whatever reads matchers.
     */
    @SerializedName("matchers")
    public List<DelayMatcher> matchers = AppConfig.defaultServerList;

    /**
     * This list default is shared with AppConfig by reference, like the other List fields.
     */
    @SerializedName("httpConnectionCheckerUrls")
    public List<String> httpConnectionCheckerUrls = AppConfig.excludedAppsList;

    @SerializedName("httpConnectionCheckerTimeout")
    public int httpConnectionCheckerTimeout = AppConfig.lastConnectDelayMs;

    @SerializedName("httpConnectionCheckerMaxRetries")
    public int httpConnectionCheckerMaxRetries = AppConfig.serverRefreshMode;

    @SerializedName("delayBeforePerformingConnectionCheckMillis")
    public int delayBeforePerformingConnectionCheckMillis = AppConfig.keepAliveMs;

    @SerializedName("delayBeforeStartVpn")
    public int delayBeforeStartVpn = AppConfig.scrollDebounceMs;

    @SerializedName("bypassSplashOnIpFetchFailed")
    public boolean bypassSplashOnIpFetchFailed = AppConfig.rememberLastServer;

    /**
     * A long field, so the AppConfig value is widened if it is declared as int. Remote values
     * larger than the int range still fit here.
     */
    @SerializedName("maxConnectionDuration")
    public long maxConnectionDuration = AppConfig.serverCacheTtlMs;

    @SerializedName("maxAdConnectionDuration")
    public long maxAdConnectionDuration = AppConfig.adCacheTtlMs;

    @SerializedName("fakeConfigOnAutoDisconnect")
    public boolean fakeConfigOnAutoDisconnect = AppConfig.cacheEnabled;

    @SerializedName("adServerForegroundAutoDisconnect")
    public boolean adServerForegroundAutoDisconnect = AppConfig.preloadAdsEnabled;


    @SerializedName("ipMaxValidityDuration")
    public long ipMaxValidityDuration = AppConfig.updateCheckIntervalMs;
    @SerializedName("saveAnyIpAsRealWhenNoValidIpExists")
    public boolean saveAnyIpAsRealWhenNoValidIpExists = AppConfig.autoUpdateEnabled;
    @SerializedName("directDownloadLink")
    public String directDownloadLink = AppConfig.websiteUrl;
    @SerializedName("optionalShareButton")
    public boolean optionalShareButton = AppConfig.forceUpdateEnabled;
    /**
     * The field name is capitalised, TargetedAd, while the key is "targetedAd". Reflection or
     * serialization keyed on field names would not find it under the key spelling.
     */
    @SerializedName("targetedAd")
    public TargetedAdConfig TargetedAd = AppConfig.adTargetingRules;

    @SerializedName("adServerReuseValidityMs")
    public long adServerReuseValidityMs = AppConfig.sessionTimeoutMs;

    @SerializedName("retryDelayAfterFailedToConnect")
    public int retryDelayAfterFailedToConnect = AppConfig.pageAnimDurationMs;

    @SerializedName("requestAppOpenAdOnlyIfAppConnected")
    public boolean requestAppOpenAdOnlyIfAppConnected = AppConfig.vibrateOnConnect;

    /**
     * This list is shared by reference with AppConfig. An empty list leaves nothing to iterate for
     * this setting.
     */
    @SerializedName("ipDetailEndpoints")
    public List<String> ipDetailEndpoints = AppConfig.includedAppsList;

    @SerializedName("ipFetchRetries")
    public int ipFetchRetries = AppConfig.connectRetryLimit;

    @SerializedName("preloadDisconnectAdOnVpnStatusChanged")
    public boolean preloadDisconnectAdOnVpnStatusChanged = AppConfig.blockLanEnabled;

    @SerializedName("disconnectFromAdServerOnSplashAdClosed")
    public boolean disconnectFromAdServerOnSplashAdClosed = AppConfig.debugMenuEnabled;

    /**
     * The key "dynamicDataProviderUrl" maps to a field named ...EncryptedUrl. The stored value is
     * whatever string arrives under that key, and its default comes from AppConfig.
     */
    @SerializedName("dynamicDataProviderUrl")
    public String dynamicDataProviderEncryptedUrl = AppConfig.serverPublicKey;

    @SerializedName("grantVpnPermissionOnAppStart")
    public boolean grantVpnPermissionOnAppStart = AppConfig.fakeLocationEnabled;

    /**
     * Float multipliers default from AppConfig. No range check happens here, so zero or negative
     * remote values are stored as given.
     */
    @SerializedName("minDelayPolicyBackoffMultiplier")
    public float minDelayPolicyBackoffMultiplier = AppConfig.adScaleFactor;

    /**
     * This flag is named to qualify resetConfigSelectorOnConnect. Both are plain independent
     * fields here, and no interplay is enforced in this class.
     */
    @SerializedName("preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied")
    public boolean preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied = AppConfig.debugLoggingEnabled;

    @SerializedName("delayToRecalculateRealDelayForV2rayOnDisconnect")
    public int delayToRecalculateRealDelayForV2rayOnDisconnect = AppConfig.uiRefreshMs;

    @SerializedName("recalculateRealDelayForV2rayOnUserRequestDisconnect")
    public boolean recalculateRealDelayForV2rayOnUserRequestDisconnect = AppConfig.killSwitchEnabled;

    @SerializedName("recalculateRealDelayForV2rayOnEveryDisconnect")
    public boolean recalculateRealDelayForV2rayOnEveryDisconnect = AppConfig.autoReconnectEnabled;

    @SerializedName("recalculateRealDelayForV2rayOnAdServerDisconnect")
    public boolean recalculateRealDelayForV2rayOnAdServerDisconnect = AppConfig.legacyModeEnabled;

    @SerializedName("delayToUpdateV2rayRealDelayOnDataFetched")
    public int delayToUpdateV2rayRealDelayOnDataFetched = AppConfig.reconnectDelayMs;

    @SerializedName("onInvalidRealDelayTestAltMultiplier")
    public float onInvalidRealDelayTestAltMultiplier = AppConfig.maxBackoffMultiplier;

    @SerializedName("onVpnConnectedDelayTestMultiplier")
    public float onVpnConnectedDelayTestMultiplier = AppConfig.backoffMultiplier;

    @SerializedName("onVpnConnectedInvalidRealDelayPenaltyValue")
    public long onVpnConnectedInvalidRealDelayPenaltyValue = AppConfig.pollIntervalMs;

    /**
     * This and the next field are separate keys with separate defaults, one for the normal case
     * and one for the smart-connection case.
     */
    @SerializedName("minRemainForSpeedTestProgressToConsideredFinish")
    public int minRemainForSpeedTestProgressToConsideredFinish = AppConfig.retryIndex;

    @SerializedName("minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish")
    public int minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish = AppConfig.initialTabIndex;

    @SerializedName("dataMaxValidityInMillis")
    public long dataMaxValidityInMillis = AppConfig.ratingPromptDelayMs;
    /**
     * The max and min values are independent fields. This class does not enforce min not exceeding
     * max, so consumers must tolerate an inverted pair.
     */
    @SerializedName("maxFakeDelay")
    public int maxFakeDelay = AppConfig.adLoadTimeoutMs;
    @SerializedName("minFakeDelay")
    public int minFakeDelay = AppConfig.adShowTimeoutMs;
    @SerializedName("showFakeDelayIfNotAvailable")
    public boolean showFakeDelayIfNotAvailable = AppConfig.interstitialEnabled;
    /**
     * Used as a divisor by its name. Nothing here prevents a zero value from being stored.
     */
    @SerializedName("displayDelayTransformDivisor")
    public int displayDelayTransformDivisor = AppConfig.maxAdsPerSession;
    @SerializedName("enableSortedServersList")
    public boolean enableSortedServersList = AppConfig.nativeAdEnabled;
    @SerializedName("sortServersByPriorityOnly")
    public boolean sortServersByPriorityOnly = AppConfig.rewardedAdEnabled;
    @SerializedName("sortServersByDelay")
    public boolean sortServersByDelay = AppConfig.bannerAdEnabled;
    /**
     * A long timeout. The AppConfig default is widened if it is declared as int.
     */
    @SerializedName("selectServerAdTimeout")
    public long selectServerAdTimeout = AppConfig.splashMinDurationMs;
    @SerializedName("numOfSelectServerToShowAd")
    public int numOfSelectServerToShowAd = AppConfig.adFrequencyCap;
    @SerializedName("isSelectServerAllowed")
    public boolean isSelectServerAllowed = AppConfig.consentRequired;
    @SerializedName("delayResultValidityMillis")
    public long delayResultValidityMillis = AppConfig.adGapMs;
    @SerializedName("optimalServerAverageDelayCoefficient")
    public float optimalServerAverageDelayCoefficient = AppConfig.adLoadRatio;
    @SerializedName("smartConnectionDialogTimeoutMillis")
    public long smartConnectionDialogTimeoutMillis = AppConfig.connectionTimeoutMs;
    @SerializedName("nonExpiredDelayCoefficient")
    public float nonExpiredDelayCoefficient = AppConfig.speedScoreMultiplier;
    @SerializedName("useAlternativeAds")
    public boolean useAlternativeAds = AppConfig.showSpeedResults;
    @SerializedName("renewAlternativeAd")
    public boolean renewAlternativeAd = AppConfig.showPingResults;

    @SerializedName("forceFreshDataProviderTasks")
    public boolean forceFreshDataProviderTasks = AppConfig.showFlagIcons;

    @SerializedName("onlyDisplayV2TypeAsProtocol")
    public boolean onlyDisplayV2TypeAsProtocol = AppConfig.showCountryNames;


    @SerializedName("displayV2TypeAsProtocol")
    public boolean displayV2TypeAsProtocol = AppConfig.showLoadingSteps;


    /**
     * The DefaultSelection default is shared with AppConfig by reference when it is a mutable
     * object.
     */
    @SerializedName("defaultSelection")
    public DefaultSelection defaultSelection = AppConfig.defaultServerChoice;

    @SerializedName("minItemsToCalcAverageDelay")
    public int minItemsToCalcAverageDelay = AppConfig.maxConcurrentPings;

    @SerializedName("showSpeedInfoInNotification")
    public boolean showSpeedInfoInNotification = AppConfig.darkModeForced;


    @SerializedName("showOpenAppAsDefaultNotificationText")
    public boolean showOpenAppAsDefaultNotificationText = AppConfig.animationsEnabled;


    // open intermediate screen before main detail screen
    @SerializedName("showIntermediateScreenBeforeDetail")
    public boolean showIntermediateScreenBeforeDetail = AppConfig.hapticFeedbackEnabled;

    @SerializedName("intermediateLoadingDurationMillis")
    public int intermediateLoadingDurationMillis = AppConfig.serverListTimeoutMs;

    @SerializedName("intermediateLoadingNotEligibleDurationMillis")
    public int intermediateLoadingNotEligibleDurationMillis = AppConfig.statsRefreshMs;

    @SerializedName("alwaysShowAcAdAfterIntermediate")
    public boolean alwaysShowAcAdAfterIntermediate = AppConfig.analyticsEnabled;

    /**
     * This and the next key form a min/max pair. No ordering between them is checked in this
     * class.
     */
    @SerializedName("displayDelayIfCalcFailedMinChangePercentage")
    public int displayDelayIfCalcFailedMinChangePercentage = AppConfig.selectedServerIndex;

    @SerializedName("displayDelayIfCalcFailedMaxChangePercentage")
    public int displayDelayIfCalcFailedMaxChangePercentage = AppConfig.maxLogLines;

    @SerializedName("maxExceedTimesToDisplayFakeDelayIfCalcFailed")
    public int maxExceedTimesToDisplayFakeDelayIfCalcFailed = AppConfig.maxHistoryEntries;

    @SerializedName("ignoreSplashDataDirectorTaskIfVpnConnected")
    public boolean ignoreSplashDataDirectorTaskIfVpnConnected = AppConfig.historyEnabled;

    @SerializedName("ignoreSplashIpTaskIfVpnConnected")
    public boolean ignoreSplashIpTaskIfVpnConnected = AppConfig.shareEnabled;

    @SerializedName("neverIncludeExpiredDelayInValidDelayMatcher")
    public boolean neverIncludeExpiredDelayInValidDelayMatcher = AppConfig.betaFeaturesEnabled;

    @SerializedName("selectOptimalServerExplicitlyAfterCalculatingDelay")
    public boolean selectOptimalServerExplicitlyAfterCalculatingDelay = AppConfig.preconnectEnabled;

    @SerializedName("isGdprCheckRequired")
    public boolean isGdprCheckRequired = AppConfig.autoStartOnBoot;
    @SerializedName("changeConsentChoicesAvailable")
    public boolean changeConsentChoicesAvailable = AppConfig.kidsModeEnabled;

    @SerializedName("checkCanRequestBeforeAdLoad")
    public boolean checkCanRequestBeforeAdLoad = AppConfig.ipFilterEnabled;
    @SerializedName("initializeAdsIfCanRequestBeforeLoadIsNotRequired")
    public boolean initializeAdsIfCanRequestBeforeLoadIsNotRequired = AppConfig.proxyMode;

    @SerializedName("disconnectOtherVpnOnStart")
    public boolean disconnectOtherVpnOnStart = AppConfig.wifiOnlyAds;


    @SerializedName("fetchDataDialogTimeoutMillis")
    public int fetchDataDialogTimeoutMillis = AppConfig.uiUpdateIntervalMs;

    @SerializedName("reuseLatestSuccessfulAdServerConfig")
    public boolean reuseLatestSuccessfulAdServerConfig = AppConfig.reconnectOnNetworkChange;

    @SerializedName("disconnectWaitingDialogTimeoutInMillis")
    public int disconnectWaitingDialogTimeoutInMillis = AppConfig.networkCheckDelayMs;

    @SerializedName("targetedSplashAdTimeout")
    public int targetedSplashAdTimeout = AppConfig.vpnStopTimeoutMs;

    @SerializedName("activityStartTimesToShowAd")
    public int activityStartTimesToShowAd = AppConfig.logLevel;

    @SerializedName("unsetSuccessfulAdServerConnectionCheckerForReuse")
    public boolean unsetSuccessfulAdServerConnectionCheckerForReuse = AppConfig.notifyOnStatus;

    @SerializedName("clearSavedAdServerOnAdFailed")
    public boolean clearSavedAdServerOnAdFailed = AppConfig.showBandwidth;

    @SerializedName("clearSavedAdServerOnAdTimeout")
    public boolean clearSavedAdServerOnAdTimeout = AppConfig.showServerLoad;

    @SerializedName("unapplyAdServerPolicyOnAdCallback")
    public boolean unapplyAdServerPolicyOnAdCallback = AppConfig.experimentalDnsEnabled;

    @SerializedName("forceShowingInterstitialAdOnDetailActivityStart")
    public boolean forceShowingInterstitialAdOnDetailActivityStart = AppConfig.tlsFallbackEnabled;

    @SerializedName("forceShowingInterstitialAdOnMainActivityStart")
    public boolean forceShowingInterstitialAdOnMainActivityStart = AppConfig.ipv4OnlyMode;


    @SerializedName("showBannerInDetailIfNativeAdFailed")
    public boolean showBannerInDetailIfNativeAdFailed = AppConfig.killSwitchDefault;

    /**
     * The coefficients are stored as floats with no bounds applied here.
     */
    @SerializedName("splashLoadingTimeoutCoefficient")
    public float splashLoadingTimeoutCoefficient = AppConfig.minSpeedFactor;
    @SerializedName("connectingDialogTimeoutCoefficient")
    public float connectingDialogTimeoutCoefficient = AppConfig.maxSpeedFactor;

    @SerializedName("useAdvancedVpnDetection")
    public boolean useAdvancedVpnDetection = AppConfig.relaxedTimingEnabled;


    @SerializedName("useLegacyVpnDetection")
    public boolean useLegacyVpnDetection = AppConfig.debugAdsEnabled;

    /**
     * The list defaults are shared with AppConfig by reference. Editing the list in place changes
     * the default for every holder.
     */
    @SerializedName("blockedPackages")
    public List<String> blockedPackages = AppConfig.pendingRegions;

    /**
     * A separate list from blockedPackages, delivered under its own key. It also starts as
     * AppConfig's list object, not a copy.
     */
    @SerializedName("adServerBlockedPackages")
    public List<String> adServerBlockedPackages = AppConfig.pendingServers;

    /**
     * The nested config object defaults to AppConfig's instance by reference.
     */
    @SerializedName("experimentalConfigs")
    public ExperimentalConfig experimentalConfigs = AppConfig.defaultFlags;

}
