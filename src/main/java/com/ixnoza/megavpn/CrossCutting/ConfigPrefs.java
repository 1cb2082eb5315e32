package com.ixnoza.megavpn.CrossCutting;

import android.content.Context;
import android.content.SharedPreferences;

import config.RemoteConfig;
import model.AdUnitId;
import model.DataProvidersConfig;
import model.ExperimentalConfig;
import model.InterstitialAdsConfig;
import model.NativeAdUnitsConfig;
import model.TargetedAdConfig;
import policy.SelectPolicy;
import selection.DefaultSelection;
import storage.PreferenceStore;

/**
 * Preference store for the remote configuration. saveConfig writes each value under a short key
 * and loadConfig reads it back into the AppConfig static fields. A key has to be identical in both
 * methods, or the stored value is never found again.
 */
public final class ConfigPrefs extends PreferenceStore {
        public ConfigPrefs(Context context) {
        // Uses its own private file, named after the package plus "_cPref", so this data stays
        // apart from the other preference stores.
        super(context.getSharedPreferences(context.getPackageName() + "_cPref", Context.MODE_PRIVATE));
    }

        /**
         * Copies stored values into AppConfig. Every read passes the current AppConfig value as
         * its default, so a key that was never saved keeps the value already in memory. Called
         * before any save, it leaves AppConfig unchanged.
         */
        public void loadConfig() {
        // Each getter has to match the type saveConfig used for that key (getInt for putInt,
        // getLong for putLong, and so on). Reading a key with a different type than it was written
        // with does not give back the saved value.
        AppConfig.interstitialAdIds = getJson("CIAU", AppConfig.interstitialAdIds, InterstitialAdsConfig.class);
        AppConfig.nativeAdIds = getJson("CNAU", AppConfig.nativeAdIds, NativeAdUnitsConfig.class);
        AppConfig.exitInterstitialAd = getJson("CAOAU", AppConfig.exitInterstitialAd, AdUnitId.class);
        AppConfig.backupInterstitialAd = getJson("CBAU", AppConfig.backupInterstitialAd, AdUnitId.class);
        AppConfig.dataProviders = getJson("CDPC", AppConfig.dataProviders, DataProvidersConfig.class);
        // Whatever AppConfig holds when this method runs becomes the fallback. Calling it twice
        // with no save in between gives the same result.
        AppConfig.versionName = getString("CALV", AppConfig.versionName);
        AppConfig.buildVersionName = getString("CALFUV", AppConfig.buildVersionName);
        AppConfig.defaultProtocolId = getInt("CCCTSA", AppConfig.defaultProtocolId);
        AppConfig.defaultPortCategory = getInt("CCDTSA", AppConfig.defaultPortCategory);
        AppConfig.showSpeedResults = getInt("COTTSSA", AppConfig.showSpeedResults);
        AppConfig.startupStage = getInt("CDTTSRD", AppConfig.startupStage);
        AppConfig.maxRetryCount = getInt("CVCTTSRD", AppConfig.maxRetryCount);
        // A stored enum constant that SelectPolicy no longer has cannot map back to the saved
        // value, so any renamed constant must be checked against data already on disk.
        AppConfig.serverSortMode = getEnum("CSP", SelectPolicy.class, AppConfig.serverSortMode);
        AppConfig.showAdsEnabled = getBoolean("CBSPBMD", AppConfig.showAdsEnabled);
        AppConfig.serverGroupSize = getInt("CCCGAENS", AppConfig.serverGroupSize);
        AppConfig.splitTunnelEnabled = getBoolean("CBSOAT", AppConfig.splitTunnelEnabled);
        AppConfig.serverPingCount = getInt("CACVSIM", AppConfig.serverPingCount);
        AppConfig.privacyPolicyUrl = getString("CPPU", AppConfig.privacyPolicyUrl);
        AppConfig.supportEmail = getString("CFEC", AppConfig.supportEmail);
        AppConfig.tunnelStartDelayMs = getInt("CDHTIM", AppConfig.tunnelStartDelayMs);
        AppConfig.serverListTimeoutMs = getInt("CSTHTIM", AppConfig.serverListTimeoutMs);
        AppConfig.vpnStartTimeoutMs = getInt("CPDTIM", AppConfig.vpnStartTimeoutMs);
        AppConfig.initialServerSelectMode = getEnum("CALMSP", SelectPolicy.class, AppConfig.initialServerSelectMode);
        AppConfig.statusPollMs = getInt("CWMFCLM", AppConfig.statusPollMs);
        // Here the default comes before the key, the reverse of getInt and getString. Swapping the
        // two arguments would look the list up under a wrong key.
        AppConfig.loadingStepsEn = getStringList(AppConfig.loadingStepsEn, "CALM");
        AppConfig.loadingStepsFa = getStringList(AppConfig.loadingStepsFa, "CALMF");
        AppConfig.numOfDetailStartToShowAd = getInt("CDFSTSA", AppConfig.numOfDetailStartToShowAd);
        AppConfig.detailCloseVisibilityDelayMillis = getInt("CDFCBVDIM", AppConfig.detailCloseVisibilityDelayMillis);
        AppConfig.nativeAdRetry = getInt("CRTFNA", AppConfig.nativeAdRetry);
        AppConfig.nativeAdDelayBetweenRetries = getInt("CRDFNA", AppConfig.nativeAdDelayBetweenRetries);
        AppConfig.interstitialTimeoutOnActivityStart = getInt("CAITIM", AppConfig.interstitialTimeoutOnActivityStart);
        AppConfig.appOpenRetry = getInt("CRTFAOA", AppConfig.appOpenRetry);
        AppConfig.appOpenDelayBetweenRetries = getInt("CRDFAOA", AppConfig.appOpenDelayBetweenRetries);
        AppConfig.isInterstitialAllowedAfterCloseDetail = getBoolean("CIIAACD", AppConfig.isInterstitialAllowedAfterCloseDetail);
        AppConfig.resetConfigSelectorOnConnect = getBoolean("CRCSOC", AppConfig.resetConfigSelectorOnConnect);
        AppConfig.showAppOpenAdEveryNTime = getInt("CSAOAENT", AppConfig.showAppOpenAdEveryNTime);
        AppConfig.showBannerIfNativeAdFailed = getBoolean("CSBINAF", AppConfig.showBannerIfNativeAdFailed);
        AppConfig.showNativeAdOnBinaryQuestDialog = getBoolean("CSNAOBQD", AppConfig.showNativeAdOnBinaryQuestDialog);
        AppConfig.useRateUsApiAsBackup = getBoolean("CURUAAB", AppConfig.useRateUsApiAsBackup);
        // A generic list type needs a Type object instead of a Class literal, because a class
        // literal loses the element type. The key and the shape must match what saveConfig writes
        // under "CMTCH".
        AppConfig.defaultServerList = getJson("CMTCH", AppConfig.defaultServerList, new ProviderListTypeToken().getType());
        AppConfig.httpConnectionCheckerUrls = getStringList(AppConfig.httpConnectionCheckerUrls, "CHCUL");
        AppConfig.httpConnectionCheckerTimeout = getInt("CHCTM", AppConfig.httpConnectionCheckerTimeout);
        AppConfig.httpConnectionCheckerMaxRetries = getInt("CHCMR", AppConfig.httpConnectionCheckerMaxRetries);
        AppConfig.delayBeforePerformingConnectionCheckMillis = getInt("CDBCC", AppConfig.delayBeforePerformingConnectionCheckMillis);
        AppConfig.delayBeforeStartVpn = getInt("CDBSV", AppConfig.delayBeforeStartVpn);
        AppConfig.adTargetingRules = getJson("CTA", AppConfig.adTargetingRules, TargetedAdConfig.class);
        AppConfig.bypassSplashOnIpFetchFailed = getBoolean("CBSIPF", AppConfig.bypassSplashOnIpFetchFailed);
        // These durations are stored as long. Reading them with getInt would not return the saved
        // values.
        AppConfig.maxConnectionDuration = getLong("CMXCD", AppConfig.maxConnectionDuration);
        AppConfig.maxAdConnectionDuration = getLong("CMXACD", AppConfig.maxAdConnectionDuration);
        AppConfig.fakeConfigOnAutoDisconnect = getBoolean("CCTFCAD", AppConfig.fakeConfigOnAutoDisconnect);
        AppConfig.adServerForegroundAutoDisconnect = getBoolean("CADASAF", AppConfig.adServerForegroundAutoDisconnect);
        AppConfig.ipMaxValidityDuration = getLong("CIPMXVT", AppConfig.ipMaxValidityDuration);
        AppConfig.saveAnyIpAsRealWhenNoValidIpExists = getBoolean("CSAIPARNVE", AppConfig.saveAnyIpAsRealWhenNoValidIpExists);
        AppConfig.directDownloadLink = getString("CDDLU", AppConfig.directDownloadLink);
        AppConfig.optionalShareButton = getBoolean("CSSHBT", AppConfig.optionalShareButton);
        AppConfig.adServerReuseValidityMs = getLong("CASRVTM", AppConfig.adServerReuseValidityMs);
        AppConfig.retryDelayAfterFailedToConnect = getInt("CRDAFTC", AppConfig.retryDelayAfterFailedToConnect);
        AppConfig.requestAppOpenAdOnlyIfAppConnected = getBoolean("CRAOAOIVC", AppConfig.requestAppOpenAdOnlyIfAppConnected);
        AppConfig.ipDetailEndpoints = getStringList(AppConfig.ipDetailEndpoints, "CIPDE");
        AppConfig.ipFetchRetries = getInt("CIPFR", AppConfig.ipFetchRetries);
        AppConfig.preloadDisconnectAdOnVpnStatusChanged = getBoolean("CPDABOVSC", AppConfig.preloadDisconnectAdOnVpnStatusChanged);
        AppConfig.disconnectFromAdServerOnSplashAdClosed = getBoolean("CDFASOSAC", AppConfig.disconnectFromAdServerOnSplashAdClosed);
        AppConfig.dynamicDataProviderEncryptedUrl = getString("CDDPEU", AppConfig.dynamicDataProviderEncryptedUrl);
        AppConfig.grantVpnPermissionOnAppStart = getBoolean("CGVPOAS", AppConfig.grantVpnPermissionOnAppStart);
        // Multipliers and coefficients are stored as float, so they keep their fractional part
        // across a save and load, for example 1.5.
        AppConfig.minDelayPolicyBackoffMultiplier = getFloat("CMDPB", AppConfig.minDelayPolicyBackoffMultiplier);
        AppConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied = getBoolean("CPRCSOCAIMDSPA", AppConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied);
        AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnect = getInt("CDTRDFVOD", AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnect);
        AppConfig.recalculateRealDelayForV2rayOnUserRequestDisconnect = getBoolean("CRDRFVOURD", AppConfig.recalculateRealDelayForV2rayOnUserRequestDisconnect);
        AppConfig.recalculateRealDelayForV2rayOnEveryDisconnect = getBoolean("CRDRFVOED", AppConfig.recalculateRealDelayForV2rayOnEveryDisconnect);
        AppConfig.recalculateRealDelayForV2rayOnAdServerDisconnect = getBoolean("CRDRFVOASD", AppConfig.recalculateRealDelayForV2rayOnAdServerDisconnect);
        AppConfig.delayToUpdateV2rayRealDelayOnDataFetched = getInt("CDTUVRODF", AppConfig.delayToUpdateV2rayRealDelayOnDataFetched);
        AppConfig.onInvalidRealDelayTestAltMultiplier = getFloat("COIRDTAM", AppConfig.onInvalidRealDelayTestAltMultiplier);
        AppConfig.onVpnConnectedDelayTestMultiplier = getFloat("CDOAVCM", AppConfig.onVpnConnectedDelayTestMultiplier);
        AppConfig.onVpnConnectedInvalidRealDelayPenaltyValue = getLong("COIDWVCPV", AppConfig.onVpnConnectedInvalidRealDelayPenaltyValue);
        AppConfig.minRemainForSpeedTestProgressToConsideredFinish = getInt("CMRFSTPTCF", AppConfig.minRemainForSpeedTestProgressToConsideredFinish);
        AppConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish = getInt("CMRFSTPOSCTCF", AppConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish);
        AppConfig.dataMaxValidityInMillis = getLong("CDMVIM", AppConfig.dataMaxValidityInMillis);
        AppConfig.maxFakeDelay = getInt("CMXFD", AppConfig.maxFakeDelay);
        // The minimum and maximum fake delay are read separately, and nothing here checks that the
        // minimum is not larger than the maximum.
        AppConfig.minFakeDelay = getInt("CMNFD", AppConfig.minFakeDelay);
        AppConfig.showFakeDelayIfNotAvailable = getBoolean("CSFDIDNA", AppConfig.showFakeDelayIfNotAvailable);
        AppConfig.displayDelayTransformDivisor = getInt("CDDTD", AppConfig.displayDelayTransformDivisor);
        AppConfig.enableSortedServersList = getBoolean("CESSL", AppConfig.enableSortedServersList);
        AppConfig.sortServersByPriorityOnly = getBoolean("CSSLBPO", AppConfig.sortServersByPriorityOnly);
        AppConfig.sortServersByDelay = getBoolean("CSSLBD", AppConfig.sortServersByDelay);
        AppConfig.selectServerAdTimeout = getLong("CSSATIM", AppConfig.selectServerAdTimeout);
        AppConfig.numOfSelectServerToShowAd = getInt("CSSITSA", AppConfig.numOfSelectServerToShowAd);
        AppConfig.isSelectServerAllowed = getBoolean("CSSA", AppConfig.isSelectServerAllowed);
        AppConfig.delayResultValidityMillis = getLong("CDTETSM", AppConfig.delayResultValidityMillis);
        AppConfig.optimalServerAverageDelayCoefficient = getFloat("COSAC", AppConfig.optimalServerAverageDelayCoefficient);
        AppConfig.smartConnectionDialogTimeoutMillis = getLong("CSCDTM", AppConfig.smartConnectionDialogTimeoutMillis);
        AppConfig.nonExpiredDelayCoefficient = getFloat("CNEDC", AppConfig.nonExpiredDelayCoefficient);
        AppConfig.useAlternativeAds = getBoolean("CUAAITRAF", AppConfig.useAlternativeAds);
        AppConfig.renewAlternativeAd = getBoolean("CRNAAUAA", AppConfig.renewAlternativeAd);
        AppConfig.forceFreshDataProviderTasks = getBoolean("CFFFDPT", AppConfig.forceFreshDataProviderTasks);
        AppConfig.onlyDisplayV2TypeAsProtocol = getBoolean("CODVTAP", AppConfig.onlyDisplayV2TypeAsProtocol);
        AppConfig.displayV2TypeAsProtocol = getBoolean("CDVTAP", AppConfig.displayV2TypeAsProtocol);
        // Uses the DefaultSelection enum, not SelectPolicy. ServerSelectionPrefs falls back to
        // this field when no selection has been saved.
        AppConfig.defaultSelection = getEnum("CDSS", DefaultSelection.class, AppConfig.defaultSelection);
        AppConfig.minItemsToCalcAverageDelay = getInt("CMIRFADC", AppConfig.minItemsToCalcAverageDelay);
        AppConfig.minRatingThreshold = getFloat("CMINRT", AppConfig.minRatingThreshold);
        AppConfig.ratingRestDaysIfUnderrated = getInt("CRRDAGRBT", AppConfig.ratingRestDaysIfUnderrated);
        AppConfig.showSpeedInfoInNotification = getBoolean("CSSIIN", AppConfig.showSpeedInfoInNotification);
        AppConfig.showOpenAppAsDefaultNotificationText = getBoolean("CSOAMADIN", AppConfig.showOpenAppAsDefaultNotificationText);
        AppConfig.showIntermediateScreenBeforeDetail = getBoolean("CSISBD", AppConfig.showIntermediateScreenBeforeDetail);
        AppConfig.intermediateLoadingDurationMillis = getInt("CILDM", AppConfig.intermediateLoadingDurationMillis);
        AppConfig.intermediateLoadingNotEligibleDurationMillis = getInt("CILNEDM", AppConfig.intermediateLoadingNotEligibleDurationMillis);
        AppConfig.alwaysShowAcAdAfterIntermediate = getBoolean("CASAAAI", AppConfig.alwaysShowAcAdAfterIntermediate);
        // The minimum and maximum change percentages are loaded as independent ints, with no
        // ordering enforced here.
        AppConfig.displayDelayIfCalcFailedMinChangePercentage = getInt("CDDICFMINCP", AppConfig.displayDelayIfCalcFailedMinChangePercentage);
        AppConfig.displayDelayIfCalcFailedMaxChangePercentage = getInt("CDDICFMAXCP", AppConfig.displayDelayIfCalcFailedMaxChangePercentage);
        AppConfig.maxExceedTimesToDisplayFakeDelayIfCalcFailed = getInt("CMETTDDFICF", AppConfig.maxExceedTimesToDisplayFakeDelayIfCalcFailed);
        AppConfig.ignoreSplashDataDirectorTaskIfVpnConnected = getBoolean("CISDTDIC", AppConfig.ignoreSplashDataDirectorTaskIfVpnConnected);
        AppConfig.ignoreSplashIpTaskIfVpnConnected = getBoolean("CISIPTIC", AppConfig.ignoreSplashIpTaskIfVpnConnected);
        AppConfig.neverIncludeExpiredDelayInValidDelayMatcher = getBoolean("CNIEDIVDM", AppConfig.neverIncludeExpiredDelayInValidDelayMatcher);
        AppConfig.selectOptimalServerExplicitlyAfterCalculatingDelay = getBoolean("CSOSEACD", AppConfig.selectOptimalServerExplicitlyAfterCalculatingDelay);
        AppConfig.isGdprCheckRequired = getBoolean("CIGCR", AppConfig.isGdprCheckRequired);
        AppConfig.changeConsentChoicesAvailable = getBoolean("CCCCA", AppConfig.changeConsentChoicesAvailable);
        AppConfig.checkCanRequestBeforeAdLoad = getBoolean("CCCRABL", AppConfig.checkCanRequestBeforeAdLoad);
        AppConfig.initializeAdsIfCanRequestBeforeLoadIsNotRequired = getBoolean("CIAICRABLNR", AppConfig.initializeAdsIfCanRequestBeforeLoadIsNotRequired);
        AppConfig.disconnectOtherVpnOnStart = getBoolean("CDOVOS", AppConfig.disconnectOtherVpnOnStart);
        AppConfig.fetchDataDialogTimeoutMillis = getInt("CFDDTM", AppConfig.fetchDataDialogTimeoutMillis);
        AppConfig.reuseLatestSuccessfulAdServerConfig = getBoolean("CRLSASC", AppConfig.reuseLatestSuccessfulAdServerConfig);
        AppConfig.disconnectWaitingDialogTimeoutInMillis = getInt("CDWDTIM", AppConfig.disconnectWaitingDialogTimeoutInMillis);
        AppConfig.targetedSplashAdTimeout = getInt("CTSAT", AppConfig.targetedSplashAdTimeout);
        AppConfig.activityStartTimesToShowAd = getInt("CASTTSA", AppConfig.activityStartTimesToShowAd);
        AppConfig.unsetSuccessfulAdServerConnectionCheckerForReuse = getBoolean("CUSASCCFR", AppConfig.unsetSuccessfulAdServerConnectionCheckerForReuse);
        AppConfig.clearSavedAdServerOnAdFailed = getBoolean("CCSAOAF", AppConfig.clearSavedAdServerOnAdFailed);
        AppConfig.clearSavedAdServerOnAdTimeout = getBoolean("CCSAOAT", AppConfig.clearSavedAdServerOnAdTimeout);
        AppConfig.unapplyAdServerPolicyOnAdCallback = getBoolean("CUASPOAD", AppConfig.unapplyAdServerPolicyOnAdCallback);
        AppConfig.forceShowingInterstitialAdOnDetailActivityStart = getBoolean("CFSIAODAS", AppConfig.forceShowingInterstitialAdOnDetailActivityStart);
        AppConfig.forceShowingInterstitialAdOnMainActivityStart = getBoolean("CFSIAOMAS", AppConfig.forceShowingInterstitialAdOnMainActivityStart);
        AppConfig.showBannerInDetailIfNativeAdFailed = getBoolean("CSBIDINAE", AppConfig.showBannerInDetailIfNativeAdFailed);
        AppConfig.splashLoadingTimeoutCoefficient = getFloat("CSLTC", AppConfig.splashLoadingTimeoutCoefficient);
        AppConfig.connectingDialogTimeoutCoefficient = getFloat("CDTC", AppConfig.connectingDialogTimeoutCoefficient);
        AppConfig.useAdvancedVpnDetection = getBoolean("CUAVD", AppConfig.useAdvancedVpnDetection);
        AppConfig.useLegacyVpnDetection = getBoolean("CULVD", AppConfig.useLegacyVpnDetection);
        AppConfig.blockedPackages = getStringList(AppConfig.blockedPackages, "CBPCKS");
        AppConfig.adServerBlockedPackages = getStringList(AppConfig.adServerBlockedPackages, "CASBPCKS");
        // JSON objects come back as new instances built from the stored text. If a key is missing,
        // the existing AppConfig object reference is kept.
        AppConfig.experimentalConfigs = getJson("CEXC", AppConfig.experimentalConfigs, ExperimentalConfig.class);
    }

        /**
         * Replaces the whole stored configuration with newConfig. It does not touch AppConfig, so
         * loadConfig must run afterwards for the new values to take effect in memory.
         */
        public void saveConfig(RemoteConfig newConfig) {
        // Clears the store first, so keys that are absent from the new configuration do not keep
        // values from an earlier one.
        clear();
        SharedPreferences sharedPref = (SharedPreferences) this.preferences;
        // While batchEditing is true, the put calls below are expected to write into this shared
        // editor instead of committing one by one. The whole batch is then written by a single
        // commit.
        batchEditing = true;
        editor = sharedPref.edit();

        // Each key and value type here pairs with the matching read in loadConfig. A field added
        // here needs the same key and type added there.
        putJson("CIAU", newConfig.interstitialAds, InterstitialAdsConfig.class);
        putJson("CNAU", newConfig.nativeAdUnits, NativeAdUnitsConfig.class);
        putJson("CAOAU", newConfig.appOpenAdUnit, AdUnitId.class);
        putJson("CBAU", newConfig.bannerAdUnit, AdUnitId.class);
        putString("CALV", newConfig.appLatestVersion);
        putString("CALFUV", newConfig.appLatestForceUpdateVersion);

        // putInt takes the value first and the key second, the reverse of putBoolean and
        // putString.
        putInt(newConfig.connectClicksToShowAds, "CCCTSA");
        putInt(newConfig.disconnectClicksToShowAds, "CCDTSA");
        putInt(newConfig.appOpenTimesToShowSplashAd, "COTTSSA");
        putInt(newConfig.daysThresholdToShowRatingDialog, "CDTTSRD");
        putInt(newConfig.vpnConnectedTimesToShowRatingDialog, "CVCTTSRD");
        putEnum("CSP", newConfig.selectPolicy);
        putBoolean("CBSPBMD", newConfig.bypassConfigSelectPolicyByMinDelay);
        putInt(newConfig.changeConfigGroupAfterEveryNSelect, "CCCGAENS");
        putBoolean("CBSOAT", newConfig.bypassSplashOnAdsTimeout);
        putInt(newConfig.autoChangeVpnSeverInMillis, "CACVSIM");
        putString("CPPU", newConfig.privacyPolicyUrl);
        putString("CFEC", newConfig.feedbackEmailContact);
        putInt(newConfig.dataHandlerTimeoutInMillis, "CDHTIM");
        putInt(newConfig.splashTasksHandlerTimeoutInMillis, "CSTHTIM");
        putInt(newConfig.preparingDialogTimeoutInMillis, "CPDTIM");
        putEnum("CALMSP", newConfig.appLoadingMessageSelectPolicy);
        putInt(newConfig.waitMillisForChangeLoadingMessage, "CWMFCLM");
        // String lists take the value first and the key second, matching putInt.
        putStringList(newConfig.appLoadingMessages, "CALM");
        putStringList(newConfig.appLoadingMessagesFa, "CALMF");
        putJson("CDPC", newConfig.dataProvidersConfig, DataProvidersConfig.class);
        putInt(newConfig.numOfDetailStartToShowAd, "CDFSTSA");
        putInt(newConfig.detailCloseVisibilityDelayMillis, "CDFCBVDIM");
        putInt(newConfig.nativeAdRetry, "CRTFNA");
        putInt(newConfig.nativeAdDelayBetweenRetries, "CRDFNA");
        putInt(newConfig.interstitialTimeoutOnActivityStart, "CAITIM");
        putInt(newConfig.appOpenRetry, "CRTFAOA");
        putInt(newConfig.appOpenDelayBetweenRetries, "CRDFAOA");
        putBoolean("CIIAACD", newConfig.isInterstitialAllowedAfterCloseDetail);
        putBoolean("CRCSOC", newConfig.resetConfigSelectorOnConnect);
        putInt(newConfig.showAppOpenAdEveryNTime, "CSAOAENT");
        putBoolean("CSBINAF", newConfig.showBannerIfNativeAdFailed);
        putBoolean("CSNAOBQD", newConfig.showNativeAdOnBinaryQuestDialog);
        putBoolean("CURUAAB", newConfig.useRateUsApiAsBackup);
        // Written with a Type token so that the list's element type is kept in the JSON form read
        // back under "CMTCH".
        putJson("CMTCH", newConfig.matchers, new ProviderListToken().getType());
        putJson("CTA", newConfig.TargetedAd, TargetedAdConfig.class);
        putStringList(newConfig.httpConnectionCheckerUrls, "CHCUL");
        putInt(newConfig.httpConnectionCheckerTimeout, "CHCTM");
        putInt(newConfig.httpConnectionCheckerMaxRetries, "CHCMR");
        putInt(newConfig.delayBeforePerformingConnectionCheckMillis, "CDBCC");
        putInt(newConfig.delayBeforeStartVpn, "CDBSV");
        putBoolean("CBSIPF", newConfig.bypassSplashOnIpFetchFailed);
        // Written as long. loadConfig has to read it with getLong.
        putLong(newConfig.maxConnectionDuration, "CMXCD");
        putLong(newConfig.maxAdConnectionDuration, "CMXACD");
        putBoolean("CCTFCAD", newConfig.fakeConfigOnAutoDisconnect);
        putBoolean("CADASAF", newConfig.adServerForegroundAutoDisconnect);
        putLong(newConfig.ipMaxValidityDuration, "CIPMXVT");
        putBoolean("CSAIPARNVE", newConfig.saveAnyIpAsRealWhenNoValidIpExists);
        putString("CDDLU", newConfig.directDownloadLink);
        putBoolean("CSSHBT", newConfig.optionalShareButton);
        putLong(newConfig.adServerReuseValidityMs, "CASRVTM");
        putInt(newConfig.retryDelayAfterFailedToConnect, "CRDAFTC");
        putBoolean("CRAOAOIVC", newConfig.requestAppOpenAdOnlyIfAppConnected);
        putStringList(newConfig.ipDetailEndpoints, "CIPDE");
        putInt(newConfig.ipFetchRetries, "CIPFR");
        putBoolean("CPDABOVSC", newConfig.preloadDisconnectAdOnVpnStatusChanged);
        putBoolean("CDFASOSAC", newConfig.disconnectFromAdServerOnSplashAdClosed);
        putString("CDDPEU", newConfig.dynamicDataProviderEncryptedUrl);
        putBoolean("CGVPOAS", newConfig.grantVpnPermissionOnAppStart);
        // putFloat takes the key first, like putBoolean.
        putFloat("CMDPB", newConfig.minDelayPolicyBackoffMultiplier);
        putBoolean("CPRCSOCAIMDSPA", newConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyApplied);
        putInt(newConfig.delayToRecalculateRealDelayForV2rayOnDisconnect, "CDTRDFVOD");
        putBoolean("CRDRFVOURD", newConfig.recalculateRealDelayForV2rayOnUserRequestDisconnect);
        putBoolean("CRDRFVOED", newConfig.recalculateRealDelayForV2rayOnEveryDisconnect);
        putBoolean("CRDRFVOASD", newConfig.recalculateRealDelayForV2rayOnAdServerDisconnect);
        putInt(newConfig.delayToUpdateV2rayRealDelayOnDataFetched, "CDTUVRODF");
        putFloat("COIRDTAM", newConfig.onInvalidRealDelayTestAltMultiplier);
        putFloat("CDOAVCM", newConfig.onVpnConnectedDelayTestMultiplier);
        putLong(newConfig.onVpnConnectedInvalidRealDelayPenaltyValue, "COIDWVCPV");
        putInt(newConfig.minRemainForSpeedTestProgressToConsideredFinish, "CMRFSTPTCF");
        putInt(newConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinish, "CMRFSTPOSCTCF");
        putLong(newConfig.dataMaxValidityInMillis, "CDMVIM");
        putInt(newConfig.maxFakeDelay, "CMXFD");
        putInt(newConfig.minFakeDelay, "CMNFD");
        putBoolean("CSFDIDNA", newConfig.showFakeDelayIfNotAvailable);
        putInt(newConfig.displayDelayTransformDivisor, "CDDTD");
        putBoolean("CESSL", newConfig.enableSortedServersList);
        putBoolean("CSSLBPO", newConfig.sortServersByPriorityOnly);
        putBoolean("CSSLBD", newConfig.sortServersByDelay);
        putLong(newConfig.selectServerAdTimeout, "CSSATIM");
        putInt(newConfig.numOfSelectServerToShowAd, "CSSITSA");
        putBoolean("CSSA", newConfig.isSelectServerAllowed);
        putLong(newConfig.delayResultValidityMillis, "CDTETSM");
        putFloat("COSAC", newConfig.optimalServerAverageDelayCoefficient);
        putLong(newConfig.smartConnectionDialogTimeoutMillis, "CSCDTM");
        putFloat("CNEDC", newConfig.nonExpiredDelayCoefficient);
        putBoolean("CUAAITRAF", newConfig.useAlternativeAds);
        putBoolean("CRNAAUAA", newConfig.renewAlternativeAd);
        putBoolean("CFFFDPT", newConfig.forceFreshDataProviderTasks);
        putBoolean("CODVTAP", newConfig.onlyDisplayV2TypeAsProtocol);
        putBoolean("CDVTAP", newConfig.displayV2TypeAsProtocol);
        putEnum("CDSS", newConfig.defaultSelection);
        putInt(newConfig.minItemsToCalcAverageDelay, "CMIRFADC");
        // The order of the writes does not matter, because nothing reaches storage until the
        // single commit at the end.
        putInt(newConfig.ratingRestDaysIfUnderrated, "CRRDAGRBT");
        putFloat("CMINRT", newConfig.minRatingThreshold);
        putBoolean("CSSIIN", newConfig.showSpeedInfoInNotification);
        putBoolean("CSOAMADIN", newConfig.showOpenAppAsDefaultNotificationText);
        putBoolean("CSISBD", newConfig.showIntermediateScreenBeforeDetail);
        putInt(newConfig.intermediateLoadingDurationMillis, "CILDM");
        putInt(newConfig.intermediateLoadingNotEligibleDurationMillis, "CILNEDM");
        putBoolean("CASAAAI", newConfig.alwaysShowAcAdAfterIntermediate);
        putInt(newConfig.displayDelayIfCalcFailedMinChangePercentage, "CDDICFMINCP");
        putInt(newConfig.displayDelayIfCalcFailedMaxChangePercentage, "CDDICFMAXCP");
        putInt(newConfig.maxExceedTimesToDisplayFakeDelayIfCalcFailed, "CMETTDDFICF");
        putBoolean("CISDTDIC", newConfig.ignoreSplashDataDirectorTaskIfVpnConnected);
        putBoolean("CISIPTIC", newConfig.ignoreSplashIpTaskIfVpnConnected);
        putBoolean("CNIEDIVDM", newConfig.neverIncludeExpiredDelayInValidDelayMatcher);
        putBoolean("CSOSEACD", newConfig.selectOptimalServerExplicitlyAfterCalculatingDelay);
        putBoolean("CIGCR", newConfig.isGdprCheckRequired);
        putBoolean("CCCCA", newConfig.changeConsentChoicesAvailable);
        putBoolean("CCCRABL", newConfig.checkCanRequestBeforeAdLoad);
        putBoolean("CIAICRABLNR", newConfig.initializeAdsIfCanRequestBeforeLoadIsNotRequired);
        putBoolean("CDOVOS", newConfig.disconnectOtherVpnOnStart);
        putInt(newConfig.fetchDataDialogTimeoutMillis, "CFDDTM");
        putBoolean("CRLSASC", newConfig.reuseLatestSuccessfulAdServerConfig);
        putInt(newConfig.disconnectWaitingDialogTimeoutInMillis, "CDWDTIM");
        putInt(newConfig.targetedSplashAdTimeout, "CTSAT");
        putInt(newConfig.activityStartTimesToShowAd, "CASTTSA");
        putBoolean("CUSASCCFR", newConfig.unsetSuccessfulAdServerConnectionCheckerForReuse);
        putBoolean("CCSAOAF", newConfig.clearSavedAdServerOnAdFailed);
        putBoolean("CCSAOAT", newConfig.clearSavedAdServerOnAdTimeout);
        putBoolean("CUASPOAD", newConfig.unapplyAdServerPolicyOnAdCallback);
        putBoolean("CFSIAODAS", newConfig.forceShowingInterstitialAdOnDetailActivityStart);
        putBoolean("CFSIAOMAS", newConfig.forceShowingInterstitialAdOnMainActivityStart);
        putBoolean("CSBIDINAE", newConfig.showBannerInDetailIfNativeAdFailed);
        putFloat("CSLTC", newConfig.splashLoadingTimeoutCoefficient);
        putFloat("CDTC", newConfig.connectingDialogTimeoutCoefficient);
        putBoolean("CUAVD", newConfig.useAdvancedVpnDetection);
        putBoolean("CULVD", newConfig.useLegacyVpnDetection);
        putStringList(newConfig.blockedPackages, "CBPCKS");
        putStringList(newConfig.adServerBlockedPackages, "CASBPCKS");
        // This is the last field of the batch. Any write added after the commit below would not
        // belong to this editor.
        putJson("CEXC", newConfig.experimentalConfigs, ExperimentalConfig.class);

        // The flag is reset before the commit, so later put calls from other code are not held
        // back waiting for a batch.
        batchEditing = false;
        // commit writes synchronously, so the caller's thread waits until the data is written.
        editor.commit();
        // Dropping the editor makes sure no later call reuses this finished batch.
        editor = null;
    }
}
