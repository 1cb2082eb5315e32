/*
 * Collects remote-tunable settings into one object. Each public field is tagged with a @ConfigKey
 * string and starts from a static default in AppConfig. Primitive and String fields take their
 * value when the instance is built, so later changes to AppConfig statics do not reach an existing
 * instance. List and settings-object fields receive the same references as the AppConfig statics,
 * so changing such an object in place is visible through both. The class declares no methods and
 * performs no checks, so ranges and pairings between fields are not enforced here.
 */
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
 * With no declared constructor, the implicit no-argument constructor runs every field initializer
 * from top to bottom. Because each initializer reads an AppConfig static, constructing an instance
 * also initializes AppConfig if that has not already happened.
 */
public class RemoteConfig {
    @ConfigKey("appLatestVersion")
    public String appLatestVersion = AppConfig.appLatestVersionValue;

    /**
     * Both version fields are plain Strings. No format is checked, and no ordering between the
     * latest and force-update versions is enforced by this class.
     */
    @ConfigKey("appLatestForceUpdateVersion")
    public String appLatestForceUpdateVersion = AppConfig.appLatestForceUpdateVersionValue;

    /**
     * Click counts are plain ints with no lower bound, so zero or negative values are stored
     * unchanged. The same holds for every int count field below.
     */
    @ConfigKey("connectClicksToShowAds")
    public int connectClicksToShowAds = AppConfig.connectClicksToShowAdsValue;

    @ConfigKey("disconnectClicksToShowAds")
    public int disconnectClicksToShowAds = AppConfig.disconnectClicksToShowAdsValue;

    @ConfigKey("daysThresholdToShowRatingDialog")
    public int daysThresholdToShowRatingDialog = AppConfig.daysThresholdToShowRatingDialogValue;

    /**
     * The AdUnitId, InterstitialAdsConfig and NativeAdUnitsConfig fields hold the AppConfig
     * default objects by reference, not copies. Any in-place change to the object behind
     * bannerAdUnit is therefore also seen through AppConfig.bannerAdUnitValue.
     */
    @ConfigKey("bannerAdUnit")
    public AdUnitId bannerAdUnit = AppConfig.bannerAdUnitValue;

    @ConfigKey("interstitialAds")
    public InterstitialAdsConfig interstitialAds = AppConfig.interstitialAdsValue;

    @ConfigKey("nativeAdUnits")
    public NativeAdUnitsConfig nativeAdUnits = AppConfig.nativeAdUnitsValue;

    @ConfigKey("appOpenAdUnit")
    public AdUnitId appOpenAdUnit = AppConfig.appOpenAdUnitValue;

    @ConfigKey("vpnConnectedTimesToShowRatingDialog")
    public int vpnConnectedTimesToShowRatingDialog = AppConfig.vpnConnectedTimesToShowRatingDialogValue;

    @ConfigKey("ratingRestDaysIfUnderrated")
    public int ratingRestDaysIfUnderrated = AppConfig.ratingRestDaysIfUnderratedValue;

    /**
     * As a float, this threshold holds 3.5 exactly because 3.5 has a binary representation, while
     * a value such as 4.1 is stored as the nearest float.
     */
    @ConfigKey("minRatingThreshold")
    public float minRatingThreshold = AppConfig.minRatingThresholdValue;

    /**
     * selectPolicy and appLoadingMessageSelectPolicy share the SelectPolicy type but have separate
     * keys and separate defaults. Assigning one field never changes the other.
     */
    @ConfigKey("selectPolicy")
    public SelectPolicy selectPolicy = AppConfig.selectPolicyValue;

    @ConfigKey("bypassConfigSelectPolicyByMinDelay")
    public boolean bypassConfigSelectPolicyByMinDelay = AppConfig.bypassConfigSelectPolicyByMinDelayValue;

    @ConfigKey("bypassSplashOnAdsTimeout")
    public boolean bypassSplashOnAdsTimeout = AppConfig.bypassSplashOnAdsTimeoutValue;

    /**
     * The key spells "Sever" exactly as the field does, so keep both spellings in step. An int
     * count of milliseconds tops out at 2,147,483,647, about 24.8 days.
     */
    @ConfigKey("autoChangeVpnSeverInMillis")
    public int autoChangeVpnSeverInMillis = AppConfig.autoChangeVpnSeverInMillisValue;

    /**
     * Unlike most defaults, this one reads AppConfig.privacyPolicyUrl without the Value suffix.
     * showBannerIfNativeAdFailed below does the same, so a search for the suffixed names will not
     * find either default.
     */
    @ConfigKey("privacyPolicyUrl")
    public String privacyPolicyUrl = AppConfig.privacyPolicyUrl;

    @ConfigKey("feedbackEmailContact")
    public String feedbackEmailContact = AppConfig.feedbackEmailContactValue;

    /**
     * This timeout and the other millisecond timeouts below are ints, while several durations
     * further down are longs. An int timeout cannot exceed 2,147,483,647 ms, roughly 24.8 days.
     */
    @ConfigKey("dataHandlerTimeoutInMillis")
    public int dataHandlerTimeoutInMillis = AppConfig.dataHandlerTimeoutInMillisValue;

    @ConfigKey("splashTasksHandlerTimeoutInMillis")
    public int splashTasksHandlerTimeoutInMillis = AppConfig.splashTasksHandlerTimeoutInMillisValue;

    @ConfigKey("preparingDialogTimeoutInMillis")
    public int preparingDialogTimeoutInMillis = AppConfig.preparingDialogTimeoutInMillisValue;
    /**
     * The key "dpConfigs" differs from the field name dataProvidersConfig. Looking the key up by
     * field name therefore fails; the annotation string is the one to match.
     */
    @ConfigKey("dpConfigs")
    public DataProvidersConfig dataProvidersConfig = AppConfig.dataProvidersConfigValue;

    @ConfigKey("appLoadingMessageSelectPolicy")
    public SelectPolicy appLoadingMessageSelectPolicy = AppConfig.appLoadingMessageSelectPolicyValue;
    @ConfigKey("waitMillisForChangeLoadingMessage")
    public int waitMillisForChangeLoadingMessage = AppConfig.waitMillisForChangeLoadingMessageValue;
    /**
     * Two parallel message lists with distinct keys. Each is the AppConfig list object itself, so
     * adding to or clearing it through this field also alters the default list.
     */
    @ConfigKey("appLoadingMessages")
    public List<String> appLoadingMessages = AppConfig.appLoadingMessagesValue;
    @ConfigKey("appLoadingMessagesFa")
    public List<String> appLoadingMessagesFa = AppConfig.appLoadingMessagesFaValue;
    @ConfigKey("detailCloseVisibilityDelayMillis")
    public int detailCloseVisibilityDelayMillis = AppConfig.detailCloseVisibilityDelayMillisValue;
    @ConfigKey("nativeAdRetry")
    public int nativeAdRetry = AppConfig.nativeAdRetryValue;
    @ConfigKey("nativeAdDelayBetweenRetries")
    public int nativeAdDelayBetweenRetries = AppConfig.nativeAdDelayBetweenRetriesValue;
    @ConfigKey("interstitialTimeoutOnActivityStart")
    public int interstitialTimeoutOnActivityStart = AppConfig.interstitialTimeoutOnActivityStartValue;
    @ConfigKey("appOpenRetry")
    public int appOpenRetry = AppConfig.appOpenRetryValue;
    @ConfigKey("appOpenDelayBetweenRetries")
    public int appOpenDelayBetweenRetries = AppConfig.appOpenDelayBetweenRetriesValue;
    @ConfigKey("isInterstitialAllowedAfterCloseDetail")
    public boolean isInterstitialAllowedAfterCloseDetail = AppConfig.isInterstitialAllowedAfterCloseDetailValue;
    @ConfigKey("resetConfigSelectorOnConnect")
    public boolean resetConfigSelectorOnConnect = AppConfig.resetConfigSelectorOnConnectValue;
    @ConfigKey("numOfDetailStartToShowAd")
    public int numOfDetailStartToShowAd = AppConfig.numOfDetailStartToShowAdValue;
    @ConfigKey("appOpenTimesToShowSplashAd")
    public int appOpenTimesToShowSplashAd = AppConfig.appOpenTimesToShowSplashAdValue;
    @ConfigKey("showAppOpenAdEveryNTime")
    public int showAppOpenAdEveryNTime = AppConfig.showAppOpenAdEveryNTimeValue;
    @ConfigKey("showBannerIfNativeAdFailed")
    public boolean showBannerIfNativeAdFailed = AppConfig.showBannerIfNativeAdFailed;
    @ConfigKey("showNativeAdOnBinaryQuestDialog")
    public boolean showNativeAdOnBinaryQuestDialog = AppConfig.showNativeAdOnBinaryQuestDialogValue;
    @ConfigKey("useRateUsApiAsBackup")
    public boolean useRateUsApiAsBackup = AppConfig.useRateUsApiAsBackupValue;

    @ConfigKey("changeConfigGroupAfterEveryNSelect")
    public int changeConfigGroupAfterEveryNSelect = AppConfig.changeConfigGroupAfterEveryNSelectValue;

    /**
     * The List<DelayMatcher> is likewise the shared default instance. Assigning a new list to the
     * field leaves AppConfig.matchersValue untouched, but editing the list in place does not.
     */
    @ConfigKey("matchers")
    public List<DelayMatcher> matchers = AppConfig.matchersValue;

    /**
     * The checker URL list, timeout and retry count are three independent keys. Nothing ties the
     * retry count to the number of URLs, so 3 retries with 2 URLs is stored as readily as 0
     * retries.
     */
    @ConfigKey("httpConnectionCheckerUrls")
    public List<String> httpConnectionCheckerUrls = AppConfig.httpConnectionCheckerUrlsValue;

    @ConfigKey("httpConnectionCheckerTimeout")
    public int httpConnectionCheckerTimeout = AppConfig.httpConnectionCheckerTimeoutValue;

    @ConfigKey("httpConnectionCheckerMaxRetries")
    public int httpConnectionCheckerMaxRetries = AppConfig.httpConnectionCheckerMaxRetriesValue;

    @ConfigKey("delayBeforePerformingConnectionCheckMillis")
    public int delayBeforePerformingConnectionCheckMillis = AppConfig.delayBeforePerformingConnectionCheckMillisValue;

    @ConfigKey("delayBeforeStartVpn")
    public int delayBeforeStartVpn = AppConfig.delayBeforeStartVpnValue;

    @ConfigKey("bypassSplashOnIpFetchFailed")
    public boolean bypassSplashOnIpFetchFailed = AppConfig.bypassSplashOnIpFetchFailedValue;

    /**
     * These long durations, unlike the int timeouts, can exceed 2,147,483,647. If counted in
     * milliseconds, that limit is about 24.8 days.
     */
    @ConfigKey("maxConnectionDuration")
    public long maxConnectionDuration = AppConfig.maxConnectionDurationValue;

    @ConfigKey("maxAdConnectionDuration")
    public long maxAdConnectionDuration = AppConfig.maxAdConnectionDurationValue;

    @ConfigKey("fakeConfigOnAutoDisconnect")
    public boolean fakeConfigOnAutoDisconnect = AppConfig.fakeConfigOnAutoDisconnectValue;

    @ConfigKey("adServerForegroundAutoDisconnect")
    public boolean adServerForegroundAutoDisconnect = AppConfig.adServerForegroundAutoDisconnectValue;


    @ConfigKey("ipMaxValidityDuration")
    public long ipMaxValidityDuration = AppConfig.ipMaxValidityDurationValue;
    @ConfigKey("saveAnyIpAsRealWhenNoValidIpExists")
    public boolean saveAnyIpAsRealWhenNoValidIpExists = AppConfig.saveAnyIpAsRealWhenNoValidIpExistsValue;
    @ConfigKey("directDownloadLink")
    public String directDownloadLink = AppConfig.directDownloadLinkValue;
    @ConfigKey("optionalShareButton")
    public boolean optionalShareButton = AppConfig.optionalShareButtonValue;
    /**
     * The field name starts with a capital T while its key and the other fields start lowercase.
     * The key "targetedAd" and the field TargetedAd therefore differ only by case.
     */
    @ConfigKey("targetedAd")
    public TargetedAdConfig TargetedAd = AppConfig.TargetedAdValue;

    @ConfigKey("adServerReuseValidityMs")
    public long adServerReuseValidityMs = AppConfig.adServerReuseValidityMsValue;

    @ConfigKey("retryDelayAfterFailedToConnect")
    public int retryDelayAfterFailedToConnect = AppConfig.retryDelayAfterFailedToConnectValue;

    @ConfigKey("requestAppOpenAdOnlyIfAppConnected")
    public boolean requestAppOpenAdOnlyIfAppConnected = AppConfig.requestAppOpenAdOnlyIfAppConnectedValue;

    @ConfigKey("ipDetailEndpoints")
    public List<String> ipDetailEndpoints = AppConfig.ipDetailEndpointsValue;

    @ConfigKey("ipFetchRetries")
    public int ipFetchRetries = AppConfig.ipFetchRetriesValue;

    @ConfigKey("preloadDisconnectAdOnVpnStatusChanged")
    public boolean preloadDisconnectAdOnVpnStatusChanged = AppConfig.preloadDisconnectAdOnVpnStatusChangedValue;

    @ConfigKey("disconnectFromAdServerOnSplashAdClosed")
    public boolean disconnectFromAdServerOnSplashAdClosed = AppConfig.disconnectFromAdServerOnSplashAdClosedValue;

    /**
     * The key "dynamicDataProviderUrl" omits "Encrypted", which appears in both the field name and
     * its default's name. Lookups by key must use the annotation string.
     */
    @ConfigKey("dynamicDataProviderUrl")
    public String dynamicDataProviderEncryptedUrl = AppConfig.dynamicDataProviderEncryptedUrlValue;

    @ConfigKey("grantVpnPermissionOnAppStart")
    public boolean grantVpnPermissionOnAppStart = AppConfig.grantVpnPermissionOnAppStartValue;

    /**
     * Multipliers and coefficients here and below are floats with no range check. Zero, negative
     * or very large values are stored as given.
     */
    @ConfigKey("minDelayPolicyBackoffMultiplier")
    public float minDelayPolicyBackoffMultiplier = AppConfig.minDelayPolicyBackoffMultiplierValue;

    @ConfigKey("preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied")
    public boolean preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied = AppConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyAppliedValue;

    @ConfigKey("delayToRecalculateRealDelayForV2rayOnDisconnect")
    public int delayToRecalculateRealDelayForV2rayOnDisconnect = AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnectValue;

    @ConfigKey("recalculateRealDelayForV2rayOnUserRequestDisconnect")
    public boolean recalculateRealDelayForV2rayOnUserRequestDisconnect = AppConfig.recalculateRealDelayForV2rayOnUserRequestDisconnectValue;

    @ConfigKey("recalculateRealDelayForV2rayOnEveryDisconnect")
    public boolean recalculateRealDelayForV2rayOnEveryDisconnect = AppConfig.recalculateRealDelayForV2rayOnEveryDisconnectValue;

    @ConfigKey("recalculateRealDelayForV2rayOnAdServerDisconnect")
    public boolean recalculateRealDelayForV2rayOnAdServerDisconnect = AppConfig.recalculateRealDelayForV2rayOnAdServerDisconnectValue;

    @ConfigKey("delayToUpdateV2rayRealDelayOnDataFetched")
    public int delayToUpdateV2rayRealDelayOnDataFetched = AppConfig.delayToUpdateV2rayRealDelayOnDataFetchedValue;

    @ConfigKey("onInvalidRealDelayTestAltMultiplier")
    public float onInvalidRealDelayTestAltMultiplier = AppConfig.onInvalidRealDelayTestAltMultiplierValue;

    @ConfigKey("onVpnConnectedDelayTestMultiplier")
    public float onVpnConnectedDelayTestMultiplier = AppConfig.onVpnConnectedDelayTestMultiplierValue;

    @ConfigKey("onVpnConnectedInvalidRealDelayPenaltyValue")
    public long onVpnConnectedInvalidRealDelayPenaltyValue = AppConfig.onVpnConnectedInvalidRealDelayPenaltyValueValue;

    @ConfigKey("minRemainForSpeedTestProgressToConsideredFinish")
    public int minRemainForSpeedTestProgressToConsideredFinish = AppConfig.minRemainForSpeedTestProgressToConsideredFinishValue;

    @ConfigKey("minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish")
    public int minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish = AppConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue;

    @ConfigKey("dataMaxValidityInMillis")
    public long dataMaxValidityInMillis = AppConfig.dataMaxValidityInMillisValue;
    /**
     * minFakeDelay and maxFakeDelay are separate keys, and nothing here keeps min at or below max.
     * A value of 500 for min and 100 for max is accepted as is.
     */
    @ConfigKey("maxFakeDelay")
    public int maxFakeDelay = AppConfig.maxFakeDelayValue;
    @ConfigKey("minFakeDelay")
    public int minFakeDelay = AppConfig.minFakeDelayValue;
    @ConfigKey("showFakeDelayIfNotAvailable")
    public boolean showFakeDelayIfNotAvailable = AppConfig.showFakeDelayIfNotAvailableValue;
    /**
     * Nothing here keeps this divisor away from zero; it is stored like any other int.
     */
    @ConfigKey("displayDelayTransformDivisor")
    public int displayDelayTransformDivisor = AppConfig.displayDelayTransformDivisorValue;
    /**
     * Three independent sort flags allow eight combinations, including all true and all false. No
     * precedence between them is set in this class.
     */
    @ConfigKey("enableSortedServersList")
    public boolean enableSortedServersList = AppConfig.enableSortedServersListValue;
    @ConfigKey("sortServersByPriorityOnly")
    public boolean sortServersByPriorityOnly = AppConfig.sortServersByPriorityOnlyValue;
    @ConfigKey("sortServersByDelay")
    public boolean sortServersByDelay = AppConfig.sortServersByDelayValue;
    @ConfigKey("selectServerAdTimeout")
    public long selectServerAdTimeout = AppConfig.selectServerAdTimeoutValue;
    @ConfigKey("numOfSelectServerToShowAd")
    public int numOfSelectServerToShowAd = AppConfig.numOfSelectServerToShowAdValue;
    @ConfigKey("isSelectServerAllowed")
    public boolean isSelectServerAllowed = AppConfig.isSelectServerAllowedValue;
    @ConfigKey("delayResultValidityMillis")
    public long delayResultValidityMillis = AppConfig.delayResultValidityMillisValue;
    @ConfigKey("optimalServerAverageDelayCoefficient")
    public float optimalServerAverageDelayCoefficient = AppConfig.optimalServerAverageDelayCoefficientValue;
    @ConfigKey("smartConnectionDialogTimeoutMillis")
    public long smartConnectionDialogTimeoutMillis = AppConfig.smartConnectionDialogTimeoutMillisValue;
    @ConfigKey("nonExpiredDelayCoefficient")
    public float nonExpiredDelayCoefficient = AppConfig.nonExpiredDelayCoefficientValue;
    @ConfigKey("useAlternativeAds")
    public boolean useAlternativeAds = AppConfig.useAlternativeAdsValue;
    @ConfigKey("renewAlternativeAd")
    public boolean renewAlternativeAd = AppConfig.renewAlternativeAdValue;

    @ConfigKey("forceFreshDataProviderTasks")
    public boolean forceFreshDataProviderTasks = AppConfig.forceFreshDataProviderTasksValue;

    /**
     * onlyDisplayV2TypeAsProtocol and displayV2TypeAsProtocol are separate booleans with separate
     * keys, so both may be true at once.
     */
    @ConfigKey("onlyDisplayV2TypeAsProtocol")
    public boolean onlyDisplayV2TypeAsProtocol = AppConfig.onlyDisplayV2TypeAsProtocolValue;


    @ConfigKey("displayV2TypeAsProtocol")
    public boolean displayV2TypeAsProtocol = AppConfig.displayV2TypeAsProtocolValue;


    /**
     * The DefaultSelection default is shared by reference with AppConfig, like the other
     * object-typed fields.
     */
    @ConfigKey("defaultSelection")
    public DefaultSelection defaultSelection = AppConfig.defaultSelectionValue;

    @ConfigKey("minItemsToCalcAverageDelay")
    public int minItemsToCalcAverageDelay = AppConfig.minItemsToCalcAverageDelayValue;

    @ConfigKey("showSpeedInfoInNotification")
    public boolean showSpeedInfoInNotification = AppConfig.showSpeedInfoInNotificationValue;


    @ConfigKey("showOpenAppAsDefaultNotificationText")
    public boolean showOpenAppAsDefaultNotificationText = AppConfig.showOpenAppAsDefaultNotificationTextValue;


    // open intermediate screen before main detail screen
    @ConfigKey("showIntermediateScreenBeforeDetail")
    public boolean showIntermediateScreenBeforeDetail = AppConfig.showIntermediateScreenBeforeDetailValue;

    @ConfigKey("intermediateLoadingDurationMillis")
    public int intermediateLoadingDurationMillis = AppConfig.intermediateLoadingDurationMillisValue;

    @ConfigKey("intermediateLoadingNotEligibleDurationMillis")
    public int intermediateLoadingNotEligibleDurationMillis = AppConfig.intermediateLoadingNotEligibleDurationMillisValue;

    @ConfigKey("alwaysShowAcAdAfterIntermediate")
    public boolean alwaysShowAcAdAfterIntermediate = AppConfig.alwaysShowAcAdAfterIntermediateValue;

    /**
     * Like the min and max delay pair, these change percentages are independent ints. A min of 10
     * with a max of 5 is stored without complaint, and no 0 to 100 range is enforced.
     */
    @ConfigKey("displayDelayIfCalcFailedMinChangePercentage")
    public int displayDelayIfCalcFailedMinChangePercentage = AppConfig.displayDelayIfCalcFailedMinChangePercentageValue;

    @ConfigKey("displayDelayIfCalcFailedMaxChangePercentage")
    public int displayDelayIfCalcFailedMaxChangePercentage = AppConfig.displayDelayIfCalcFailedMaxChangePercentageValue;

    @ConfigKey("maxExceedTimesToDisplayFakeDelayIfCalcFailed")
    public int maxExceedTimesToDisplayFakeDelayIfCalcFailed = AppConfig.maxExceedTimesToDisplayFakeDelayIfCalcFailedValue;

    @ConfigKey("ignoreSplashDataDirectorTaskIfVpnConnected")
    public boolean ignoreSplashDataDirectorTaskIfVpnConnected = AppConfig.ignoreSplashDataDirectorTaskIfVpnConnectedValue;

    @ConfigKey("ignoreSplashIpTaskIfVpnConnected")
    public boolean ignoreSplashIpTaskIfVpnConnected = AppConfig.ignoreSplashIpTaskIfVpnConnectedValue;

    @ConfigKey("neverIncludeExpiredDelayInValidDelayMatcher")
    public boolean neverIncludeExpiredDelayInValidDelayMatcher = AppConfig.neverIncludeExpiredDelayInValidDelayMatcherValue;

    @ConfigKey("selectOptimalServerExplicitlyAfterCalculatingDelay")
    public boolean selectOptimalServerExplicitlyAfterCalculatingDelay = AppConfig.selectOptimalServerExplicitlyAfterCalculatingDelayValue;

    /**
     * The GDPR check flag and the consent-choices flag are independent, so setting the second to
     * true does not set the first.
     */
    @ConfigKey("isGdprCheckRequired")
    public boolean isGdprCheckRequired = AppConfig.isGdprCheckRequiredValue;
    @ConfigKey("changeConsentChoicesAvailable")
    public boolean changeConsentChoicesAvailable = AppConfig.changeConsentChoicesAvailableValue;

    /**
     * These two ad-request flags are separate keys, so any of their four combinations can be
     * stored.
     */
    @ConfigKey("checkCanRequestBeforeAdLoad")
    public boolean checkCanRequestBeforeAdLoad = AppConfig.checkCanRequestBeforeAdLoadValue;
    @ConfigKey("initializeAdsIfCanRequestBeforeLoadIsNotRequired")
    public boolean initializeAdsIfCanRequestBeforeLoadIsNotRequired = AppConfig.initializeAdsIfCanRequestBeforeLoadIsNotRequiredValue;

    @ConfigKey("disconnectOtherVpnOnStart")
    public boolean disconnectOtherVpnOnStart = AppConfig.disconnectOtherVpnOnStartValue;


    @ConfigKey("fetchDataDialogTimeoutMillis")
    public int fetchDataDialogTimeoutMillis = AppConfig.fetchDataDialogTimeoutMillisValue;

    @ConfigKey("reuseLatestSuccessfulAdServerConfig")
    public boolean reuseLatestSuccessfulAdServerConfig = AppConfig.reuseLatestSuccessfulAdServerConfigValue;

    @ConfigKey("disconnectWaitingDialogTimeoutInMillis")
    public int disconnectWaitingDialogTimeoutInMillis = AppConfig.disconnectWaitingDialogTimeoutInMillisValue;

    @ConfigKey("targetedSplashAdTimeout")
    public int targetedSplashAdTimeout = AppConfig.targetedSplashAdTimeoutValue;

    @ConfigKey("activityStartTimesToShowAd")
    public int activityStartTimesToShowAd = AppConfig.activityStartTimesToShowAdValue;

    @ConfigKey("unsetSuccessfulAdServerConnectionCheckerForReuse")
    public boolean unsetSuccessfulAdServerConnectionCheckerForReuse = AppConfig.unsetSuccessfulAdServerConnectionCheckerForReuseValue;

    @ConfigKey("clearSavedAdServerOnAdFailed")
    public boolean clearSavedAdServerOnAdFailed = AppConfig.clearSavedAdServerOnAdFailedValue;

    @ConfigKey("clearSavedAdServerOnAdTimeout")
    public boolean clearSavedAdServerOnAdTimeout = AppConfig.clearSavedAdServerOnAdTimeoutValue;

    @ConfigKey("unapplyAdServerPolicyOnAdCallback")
    public boolean unapplyAdServerPolicyOnAdCallback = AppConfig.unapplyAdServerPolicyOnAdCallbackValue;

    @ConfigKey("forceShowingInterstitialAdOnDetailActivityStart")
    public boolean forceShowingInterstitialAdOnDetailActivityStart = AppConfig.forceShowingInterstitialAdOnDetailActivityStartValue;

    @ConfigKey("forceShowingInterstitialAdOnMainActivityStart")
    public boolean forceShowingInterstitialAdOnMainActivityStart = AppConfig.forceShowingInterstitialAdOnMainActivityStartValue;


    @ConfigKey("showBannerInDetailIfNativeAdFailed")
    public boolean showBannerInDetailIfNativeAdFailed = AppConfig.showBannerInDetailIfNativeAdFailedValue;

    /**
     * Both timeout coefficients are floats read from separate keys. Setting one leaves the other
     * at its AppConfig default.
     */
    @ConfigKey("splashLoadingTimeoutCoefficient")
    public float splashLoadingTimeoutCoefficient = AppConfig.splashLoadingTimeoutCoefficientValue;
    @ConfigKey("connectingDialogTimeoutCoefficient")
    public float connectingDialogTimeoutCoefficient = AppConfig.connectingDialogTimeoutCoefficientValue;

    /**
     * The advanced and legacy detection flags are independent, so both, either or neither may be
     * set.
     */
    @ConfigKey("useAdvancedVpnDetection")
    public boolean useAdvancedVpnDetection = AppConfig.useAdvancedVpnDetectionValue;


    @ConfigKey("useLegacyVpnDetection")
    public boolean useLegacyVpnDetection = AppConfig.useLegacyVpnDetectionValue;

    /**
     * Two package-name lists with distinct keys. Each is the AppConfig list instance itself, so
     * in-place edits also change the default.
     */
    @ConfigKey("blockedPackages")
    public List<String> blockedPackages = AppConfig.blockedPackagesValue;

    @ConfigKey("adServerBlockedPackages")
    public List<String> adServerBlockedPackages = AppConfig.adServerBlockedPackagesValue;

    /**
     * ExperimentalConfig is shared by reference with AppConfig.experimentalConfigsValue. Assigning
     * a new object to this field affects only this instance.
     */
    @ConfigKey("experimentalConfigs")
    public ExperimentalConfig experimentalConfigs = AppConfig.experimentalConfigsValue;

}
