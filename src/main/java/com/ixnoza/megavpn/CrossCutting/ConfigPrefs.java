/*
 * Saves the fields of a RemoteConfig object to a private preferences file and copies them back
 * into the static fields of AppConfig. saveConfig first calls clear(), then writes each field
 * under a short key on one shared editor and commits once at the end. loadConfig reads the same
 * keys into the matching AppConfig fields and passes each field's current value as the fallback.
 * Both methods rely on the same key strings and the same value type for each key, so a setting's
 * read and write must always change together. Saving does not touch AppConfig, so loadConfig has
 * to run afterwards before the new values are visible in memory.
 */
package com.ixnoza.megavpn.CrossCutting;

import android.content.Context;
import android.content.SharedPreferences;

import config.RemoteConfig;
import app.settings.AdUnitId;
import app.settings.DataProvidersConfig;
import app.settings.ExperimentalConfig;
import app.settings.InterstitialAdsConfig;
import app.settings.NativeAdUnitsConfig;
import app.settings.TargetedAdConfig;
import policy.SelectPolicy;
import app.common.DefaultSelection;
import storage.PreferenceStore;

/**
 * Uses PreferenceStore's get and put helpers and its preferences, editor and batchEditing members
 * directly. The helpers do not all take their arguments in the same order: putInt(value, key) but
 * putBoolean(key, value), and getStringList(fallback, key) but getInt(key, fallback). Check the
 * order for the value type when adding a setting.
 */
public final class ConfigPrefs extends PreferenceStore {
        /**
         * Opens a private file whose name is the runtime package name plus "_cPref"; a package p
         * gives p_cPref. This keeps the config apart from the default preferences used by
         * ServerSelectionPrefs and from the "_udPref" and "_vdPref" files of the other stores.
         */
        public ConfigPrefs(Context context) {
        super(context.getSharedPreferences(context.getPackageName() + "_cPref", Context.MODE_PRIVATE));
    }

        /**
         * Reads every stored setting into its static AppConfig field, handing the getter the
         * field's present value as its fallback. The outcome therefore depends on what AppConfig
         * held before the call: its initial values on a first run, or whatever an earlier load
         * assigned. Values are assigned exactly as the getters return them, with no range or
         * consistency checks in this method. Callers that read AppConfig see the stored values
         * once this has run.
         */
        public void loadConfig() {
        // JSON-backed settings pass a target class, so the stored text can be mapped back into
        // that object type. The key and the class here must match the putJson call for the same
        // key in saveConfig, or the two sides refer to different data.
        AppConfig.interstitialAdsValue = getJson("CIAU", AppConfig.interstitialAdsValue, InterstitialAdsConfig.class);
        AppConfig.nativeAdUnitsValue = getJson("CNAU", AppConfig.nativeAdUnitsValue, NativeAdUnitsConfig.class);
        AppConfig.appOpenAdUnitValue = getJson("CAOAU", AppConfig.appOpenAdUnitValue, AdUnitId.class);
        AppConfig.bannerAdUnitValue = getJson("CBAU", AppConfig.bannerAdUnitValue, AdUnitId.class);
        AppConfig.dataProvidersConfigValue = getJson("CDPC", AppConfig.dataProvidersConfigValue, DataProvidersConfig.class);
        // String settings use getString(key, fallback). The key string is the only link to the
        // putString call in saveConfig, so a typo in either place makes them refer to different
        // entries.
        AppConfig.appLatestVersionValue = getString("CALV", AppConfig.appLatestVersionValue);
        AppConfig.appLatestForceUpdateVersionValue = getString("CALFUV", AppConfig.appLatestForceUpdateVersionValue);
        // Integer settings, many of them counts or millisecond durations, come back as int. Each
        // key must be written with putInt in saveConfig so that both sides agree on the stored
        // type.
        AppConfig.connectClicksToShowAdsValue = getInt("CCCTSA", AppConfig.connectClicksToShowAdsValue);
        AppConfig.disconnectClicksToShowAdsValue = getInt("CCDTSA", AppConfig.disconnectClicksToShowAdsValue);
        AppConfig.appOpenTimesToShowSplashAdValue = getInt("COTTSSA", AppConfig.appOpenTimesToShowSplashAdValue);
        AppConfig.daysThresholdToShowRatingDialogValue = getInt("CDTTSRD", AppConfig.daysThresholdToShowRatingDialogValue);
        AppConfig.vpnConnectedTimesToShowRatingDialogValue = getInt("CVCTTSRD", AppConfig.vpnConnectedTimesToShowRatingDialogValue);
        // The enum class is passed in so the stored value can be turned back into a SelectPolicy
        // constant. saveConfig writes the counterpart with putEnum under the same key.
        AppConfig.selectPolicyValue = getEnum("CSP", SelectPolicy.class, AppConfig.selectPolicyValue);
        // Boolean flags use getBoolean(key, fallback), the same argument order as getString and
        // the reverse of getStringList.
        AppConfig.bypassConfigSelectPolicyByMinDelayValue = getBoolean("CBSPBMD", AppConfig.bypassConfigSelectPolicyByMinDelayValue);
        AppConfig.changeConfigGroupAfterEveryNSelectValue = getInt("CCCGAENS", AppConfig.changeConfigGroupAfterEveryNSelectValue);
        AppConfig.bypassSplashOnAdsTimeoutValue = getBoolean("CBSOAT", AppConfig.bypassSplashOnAdsTimeoutValue);
        // Because this duration is an int, the largest value it can hold is 2,147,483,647 ms,
        // about 24.8 days. Settings such as maxConnectionDurationValue that may need more use
        // getLong instead.
        AppConfig.autoChangeVpnSeverInMillisValue = getInt("CACVSIM", AppConfig.autoChangeVpnSeverInMillisValue);
        AppConfig.privacyPolicyUrl = getString("CPPU", AppConfig.privacyPolicyUrl);
        AppConfig.feedbackEmailContactValue = getString("CFEC", AppConfig.feedbackEmailContactValue);
        AppConfig.dataHandlerTimeoutInMillisValue = getInt("CDHTIM", AppConfig.dataHandlerTimeoutInMillisValue);
        AppConfig.splashTasksHandlerTimeoutInMillisValue = getInt("CSTHTIM", AppConfig.splashTasksHandlerTimeoutInMillisValue);
        AppConfig.preparingDialogTimeoutInMillisValue = getInt("CPDTIM", AppConfig.preparingDialogTimeoutInMillisValue);
        AppConfig.appLoadingMessageSelectPolicyValue = getEnum("CALMSP", SelectPolicy.class, AppConfig.appLoadingMessageSelectPolicyValue);
        AppConfig.waitMillisForChangeLoadingMessageValue = getInt("CWMFCLM", AppConfig.waitMillisForChangeLoadingMessageValue);
        // getStringList takes the fallback list first and the key second. The next line reads a
        // second list, under CALMF, in the same way.
        AppConfig.appLoadingMessagesValue = getStringList(AppConfig.appLoadingMessagesValue, "CALM");
        AppConfig.appLoadingMessagesFaValue = getStringList(AppConfig.appLoadingMessagesFaValue, "CALMF");
        AppConfig.numOfDetailStartToShowAdValue = getInt("CDFSTSA", AppConfig.numOfDetailStartToShowAdValue);
        AppConfig.detailCloseVisibilityDelayMillisValue = getInt("CDFCBVDIM", AppConfig.detailCloseVisibilityDelayMillisValue);
        AppConfig.nativeAdRetryValue = getInt("CRTFNA", AppConfig.nativeAdRetryValue);
        AppConfig.nativeAdDelayBetweenRetriesValue = getInt("CRDFNA", AppConfig.nativeAdDelayBetweenRetriesValue);
        AppConfig.interstitialTimeoutOnActivityStartValue = getInt("CAITIM", AppConfig.interstitialTimeoutOnActivityStartValue);
        AppConfig.appOpenRetryValue = getInt("CRTFAOA", AppConfig.appOpenRetryValue);
        AppConfig.appOpenDelayBetweenRetriesValue = getInt("CRDFAOA", AppConfig.appOpenDelayBetweenRetriesValue);
        AppConfig.isInterstitialAllowedAfterCloseDetailValue = getBoolean("CIIAACD", AppConfig.isInterstitialAllowedAfterCloseDetailValue);
        AppConfig.resetConfigSelectorOnConnectValue = getBoolean("CRCSOC", AppConfig.resetConfigSelectorOnConnectValue);
        AppConfig.showAppOpenAdEveryNTimeValue = getInt("CSAOAENT", AppConfig.showAppOpenAdEveryNTimeValue);
        AppConfig.showBannerIfNativeAdFailed = getBoolean("CSBINAF", AppConfig.showBannerIfNativeAdFailed);
        AppConfig.showNativeAdOnBinaryQuestDialogValue = getBoolean("CSNAOBQD", AppConfig.showNativeAdOnBinaryQuestDialogValue);
        AppConfig.useRateUsApiAsBackupValue = getBoolean("CURUAAB", AppConfig.useRateUsApiAsBackupValue);
        // A list with a generic element type cannot be described by a plain Class literal because
        // of type erasure. A java.lang.reflect.Type taken from a token instance is passed instead,
        // and a new token is created on every load.
        AppConfig.matchersValue = getJson("CMTCH", AppConfig.matchersValue, new ProviderListTypeToken().getType());
        AppConfig.httpConnectionCheckerUrlsValue = getStringList(AppConfig.httpConnectionCheckerUrlsValue, "CHCUL");
        AppConfig.httpConnectionCheckerTimeoutValue = getInt("CHCTM", AppConfig.httpConnectionCheckerTimeoutValue);
        AppConfig.httpConnectionCheckerMaxRetriesValue = getInt("CHCMR", AppConfig.httpConnectionCheckerMaxRetriesValue);
        AppConfig.delayBeforePerformingConnectionCheckMillisValue = getInt("CDBCC", AppConfig.delayBeforePerformingConnectionCheckMillisValue);
        AppConfig.delayBeforeStartVpnValue = getInt("CDBSV", AppConfig.delayBeforeStartVpnValue);
        AppConfig.TargetedAdValue = getJson("CTA", AppConfig.TargetedAdValue, TargetedAdConfig.class);
        AppConfig.bypassSplashOnIpFetchFailedValue = getBoolean("CBSIPF", AppConfig.bypassSplashOnIpFetchFailedValue);
        // Durations that may exceed int range are read with getLong. saveConfig writes these keys
        // with putLong, and the getter and setter must keep the same type for a key.
        AppConfig.maxConnectionDurationValue = getLong("CMXCD", AppConfig.maxConnectionDurationValue);
        AppConfig.maxAdConnectionDurationValue = getLong("CMXACD", AppConfig.maxAdConnectionDurationValue);
        AppConfig.fakeConfigOnAutoDisconnectValue = getBoolean("CCTFCAD", AppConfig.fakeConfigOnAutoDisconnectValue);
        AppConfig.adServerForegroundAutoDisconnectValue = getBoolean("CADASAF", AppConfig.adServerForegroundAutoDisconnectValue);
        AppConfig.ipMaxValidityDurationValue = getLong("CIPMXVT", AppConfig.ipMaxValidityDurationValue);
        AppConfig.saveAnyIpAsRealWhenNoValidIpExistsValue = getBoolean("CSAIPARNVE", AppConfig.saveAnyIpAsRealWhenNoValidIpExistsValue);
        AppConfig.directDownloadLinkValue = getString("CDDLU", AppConfig.directDownloadLinkValue);
        AppConfig.optionalShareButtonValue = getBoolean("CSSHBT", AppConfig.optionalShareButtonValue);
        AppConfig.adServerReuseValidityMsValue = getLong("CASRVTM", AppConfig.adServerReuseValidityMsValue);
        AppConfig.retryDelayAfterFailedToConnectValue = getInt("CRDAFTC", AppConfig.retryDelayAfterFailedToConnectValue);
        AppConfig.requestAppOpenAdOnlyIfAppConnectedValue = getBoolean("CRAOAOIVC", AppConfig.requestAppOpenAdOnlyIfAppConnectedValue);
        AppConfig.ipDetailEndpointsValue = getStringList(AppConfig.ipDetailEndpointsValue, "CIPDE");
        AppConfig.ipFetchRetriesValue = getInt("CIPFR", AppConfig.ipFetchRetriesValue);
        AppConfig.preloadDisconnectAdOnVpnStatusChangedValue = getBoolean("CPDABOVSC", AppConfig.preloadDisconnectAdOnVpnStatusChangedValue);
        AppConfig.disconnectFromAdServerOnSplashAdClosedValue = getBoolean("CDFASOSAC", AppConfig.disconnectFromAdServerOnSplashAdClosedValue);
        AppConfig.dynamicDataProviderEncryptedUrlValue = getString("CDDPEU", AppConfig.dynamicDataProviderEncryptedUrlValue);
        AppConfig.grantVpnPermissionOnAppStartValue = getBoolean("CGVPOAS", AppConfig.grantVpnPermissionOnAppStartValue);
        // Multipliers and coefficients are floats. A value such as 1.5 is read back as the same
        // single-precision float that putFloat stored.
        AppConfig.minDelayPolicyBackoffMultiplierValue = getFloat("CMDPB", AppConfig.minDelayPolicyBackoffMultiplierValue);
        AppConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyAppliedValue = getBoolean("CPRCSOCAIMDSPA", AppConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyAppliedValue);
        AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnectValue = getInt("CDTRDFVOD", AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnectValue);
        AppConfig.recalculateRealDelayForV2rayOnUserRequestDisconnectValue = getBoolean("CRDRFVOURD", AppConfig.recalculateRealDelayForV2rayOnUserRequestDisconnectValue);
        AppConfig.recalculateRealDelayForV2rayOnEveryDisconnectValue = getBoolean("CRDRFVOED", AppConfig.recalculateRealDelayForV2rayOnEveryDisconnectValue);
        AppConfig.recalculateRealDelayForV2rayOnAdServerDisconnectValue = getBoolean("CRDRFVOASD", AppConfig.recalculateRealDelayForV2rayOnAdServerDisconnectValue);
        AppConfig.delayToUpdateV2rayRealDelayOnDataFetchedValue = getInt("CDTUVRODF", AppConfig.delayToUpdateV2rayRealDelayOnDataFetchedValue);
        AppConfig.onInvalidRealDelayTestAltMultiplierValue = getFloat("COIRDTAM", AppConfig.onInvalidRealDelayTestAltMultiplierValue);
        AppConfig.onVpnConnectedDelayTestMultiplierValue = getFloat("CDOAVCM", AppConfig.onVpnConnectedDelayTestMultiplierValue);
        AppConfig.onVpnConnectedInvalidRealDelayPenaltyValueValue = getLong("COIDWVCPV", AppConfig.onVpnConnectedInvalidRealDelayPenaltyValueValue);
        AppConfig.minRemainForSpeedTestProgressToConsideredFinishValue = getInt("CMRFSTPTCF", AppConfig.minRemainForSpeedTestProgressToConsideredFinishValue);
        AppConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue = getInt("CMRFSTPOSCTCF", AppConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue);
        AppConfig.dataMaxValidityInMillisValue = getLong("CDMVIM", AppConfig.dataMaxValidityInMillisValue);
        AppConfig.maxFakeDelayValue = getInt("CMXFD", AppConfig.maxFakeDelayValue);
        AppConfig.minFakeDelayValue = getInt("CMNFD", AppConfig.minFakeDelayValue);
        AppConfig.showFakeDelayIfNotAvailableValue = getBoolean("CSFDIDNA", AppConfig.showFakeDelayIfNotAvailableValue);
        AppConfig.displayDelayTransformDivisorValue = getInt("CDDTD", AppConfig.displayDelayTransformDivisorValue);
        AppConfig.enableSortedServersListValue = getBoolean("CESSL", AppConfig.enableSortedServersListValue);
        AppConfig.sortServersByPriorityOnlyValue = getBoolean("CSSLBPO", AppConfig.sortServersByPriorityOnlyValue);
        AppConfig.sortServersByDelayValue = getBoolean("CSSLBD", AppConfig.sortServersByDelayValue);
        AppConfig.selectServerAdTimeoutValue = getLong("CSSATIM", AppConfig.selectServerAdTimeoutValue);
        AppConfig.numOfSelectServerToShowAdValue = getInt("CSSITSA", AppConfig.numOfSelectServerToShowAdValue);
        AppConfig.isSelectServerAllowedValue = getBoolean("CSSA", AppConfig.isSelectServerAllowedValue);
        AppConfig.delayResultValidityMillisValue = getLong("CDTETSM", AppConfig.delayResultValidityMillisValue);
        AppConfig.optimalServerAverageDelayCoefficientValue = getFloat("COSAC", AppConfig.optimalServerAverageDelayCoefficientValue);
        AppConfig.smartConnectionDialogTimeoutMillisValue = getLong("CSCDTM", AppConfig.smartConnectionDialogTimeoutMillisValue);
        AppConfig.nonExpiredDelayCoefficientValue = getFloat("CNEDC", AppConfig.nonExpiredDelayCoefficientValue);
        AppConfig.useAlternativeAdsValue = getBoolean("CUAAITRAF", AppConfig.useAlternativeAdsValue);
        AppConfig.renewAlternativeAdValue = getBoolean("CRNAAUAA", AppConfig.renewAlternativeAdValue);
        AppConfig.forceFreshDataProviderTasksValue = getBoolean("CFFFDPT", AppConfig.forceFreshDataProviderTasksValue);
        AppConfig.onlyDisplayV2TypeAsProtocolValue = getBoolean("CODVTAP", AppConfig.onlyDisplayV2TypeAsProtocolValue);
        AppConfig.displayV2TypeAsProtocolValue = getBoolean("CDVTAP", AppConfig.displayV2TypeAsProtocolValue);
        // defaultSelectionValue is the fallback that ServerSelectionPrefs.getSelection uses when
        // no selection has been saved. This load has to run before that call for the stored choice
        // to apply.
        AppConfig.defaultSelectionValue = getEnum("CDSS", DefaultSelection.class, AppConfig.defaultSelectionValue);
        AppConfig.minItemsToCalcAverageDelayValue = getInt("CMIRFADC", AppConfig.minItemsToCalcAverageDelayValue);
        AppConfig.minRatingThresholdValue = getFloat("CMINRT", AppConfig.minRatingThresholdValue);
        AppConfig.ratingRestDaysIfUnderratedValue = getInt("CRRDAGRBT", AppConfig.ratingRestDaysIfUnderratedValue);
        AppConfig.showSpeedInfoInNotificationValue = getBoolean("CSSIIN", AppConfig.showSpeedInfoInNotificationValue);
        AppConfig.showOpenAppAsDefaultNotificationTextValue = getBoolean("CSOAMADIN", AppConfig.showOpenAppAsDefaultNotificationTextValue);
        AppConfig.showIntermediateScreenBeforeDetailValue = getBoolean("CSISBD", AppConfig.showIntermediateScreenBeforeDetailValue);
        AppConfig.intermediateLoadingDurationMillisValue = getInt("CILDM", AppConfig.intermediateLoadingDurationMillisValue);
        AppConfig.intermediateLoadingNotEligibleDurationMillisValue = getInt("CILNEDM", AppConfig.intermediateLoadingNotEligibleDurationMillisValue);
        AppConfig.alwaysShowAcAdAfterIntermediateValue = getBoolean("CASAAAI", AppConfig.alwaysShowAcAdAfterIntermediateValue);
        AppConfig.displayDelayIfCalcFailedMinChangePercentageValue = getInt("CDDICFMINCP", AppConfig.displayDelayIfCalcFailedMinChangePercentageValue);
        AppConfig.displayDelayIfCalcFailedMaxChangePercentageValue = getInt("CDDICFMAXCP", AppConfig.displayDelayIfCalcFailedMaxChangePercentageValue);
        AppConfig.maxExceedTimesToDisplayFakeDelayIfCalcFailedValue = getInt("CMETTDDFICF", AppConfig.maxExceedTimesToDisplayFakeDelayIfCalcFailedValue);
        AppConfig.ignoreSplashDataDirectorTaskIfVpnConnectedValue = getBoolean("CISDTDIC", AppConfig.ignoreSplashDataDirectorTaskIfVpnConnectedValue);
        AppConfig.ignoreSplashIpTaskIfVpnConnectedValue = getBoolean("CISIPTIC", AppConfig.ignoreSplashIpTaskIfVpnConnectedValue);
        AppConfig.neverIncludeExpiredDelayInValidDelayMatcherValue = getBoolean("CNIEDIVDM", AppConfig.neverIncludeExpiredDelayInValidDelayMatcherValue);
        AppConfig.selectOptimalServerExplicitlyAfterCalculatingDelayValue = getBoolean("CSOSEACD", AppConfig.selectOptimalServerExplicitlyAfterCalculatingDelayValue);
        AppConfig.isGdprCheckRequiredValue = getBoolean("CIGCR", AppConfig.isGdprCheckRequiredValue);
        AppConfig.changeConsentChoicesAvailableValue = getBoolean("CCCCA", AppConfig.changeConsentChoicesAvailableValue);
        AppConfig.checkCanRequestBeforeAdLoadValue = getBoolean("CCCRABL", AppConfig.checkCanRequestBeforeAdLoadValue);
        AppConfig.initializeAdsIfCanRequestBeforeLoadIsNotRequiredValue = getBoolean("CIAICRABLNR", AppConfig.initializeAdsIfCanRequestBeforeLoadIsNotRequiredValue);
        AppConfig.disconnectOtherVpnOnStartValue = getBoolean("CDOVOS", AppConfig.disconnectOtherVpnOnStartValue);
        AppConfig.fetchDataDialogTimeoutMillisValue = getInt("CFDDTM", AppConfig.fetchDataDialogTimeoutMillisValue);
        AppConfig.reuseLatestSuccessfulAdServerConfigValue = getBoolean("CRLSASC", AppConfig.reuseLatestSuccessfulAdServerConfigValue);
        AppConfig.disconnectWaitingDialogTimeoutInMillisValue = getInt("CDWDTIM", AppConfig.disconnectWaitingDialogTimeoutInMillisValue);
        AppConfig.targetedSplashAdTimeoutValue = getInt("CTSAT", AppConfig.targetedSplashAdTimeoutValue);
        AppConfig.activityStartTimesToShowAdValue = getInt("CASTTSA", AppConfig.activityStartTimesToShowAdValue);
        AppConfig.unsetSuccessfulAdServerConnectionCheckerForReuseValue = getBoolean("CUSASCCFR", AppConfig.unsetSuccessfulAdServerConnectionCheckerForReuseValue);
        AppConfig.clearSavedAdServerOnAdFailedValue = getBoolean("CCSAOAF", AppConfig.clearSavedAdServerOnAdFailedValue);
        AppConfig.clearSavedAdServerOnAdTimeoutValue = getBoolean("CCSAOAT", AppConfig.clearSavedAdServerOnAdTimeoutValue);
        AppConfig.unapplyAdServerPolicyOnAdCallbackValue = getBoolean("CUASPOAD", AppConfig.unapplyAdServerPolicyOnAdCallbackValue);
        AppConfig.forceShowingInterstitialAdOnDetailActivityStartValue = getBoolean("CFSIAODAS", AppConfig.forceShowingInterstitialAdOnDetailActivityStartValue);
        AppConfig.forceShowingInterstitialAdOnMainActivityStartValue = getBoolean("CFSIAOMAS", AppConfig.forceShowingInterstitialAdOnMainActivityStartValue);
        AppConfig.showBannerInDetailIfNativeAdFailedValue = getBoolean("CSBIDINAE", AppConfig.showBannerInDetailIfNativeAdFailedValue);
        AppConfig.splashLoadingTimeoutCoefficientValue = getFloat("CSLTC", AppConfig.splashLoadingTimeoutCoefficientValue);
        AppConfig.connectingDialogTimeoutCoefficientValue = getFloat("CDTC", AppConfig.connectingDialogTimeoutCoefficientValue);
        AppConfig.useAdvancedVpnDetectionValue = getBoolean("CUAVD", AppConfig.useAdvancedVpnDetectionValue);
        AppConfig.useLegacyVpnDetectionValue = getBoolean("CULVD", AppConfig.useLegacyVpnDetectionValue);
        AppConfig.blockedPackagesValue = getStringList(AppConfig.blockedPackagesValue, "CBPCKS");
        AppConfig.adServerBlockedPackagesValue = getStringList(AppConfig.adServerBlockedPackagesValue, "CASBPCKS");
        // experimentalConfigsValue is the last setting read. Because each read is independent, a
        // new setting can go anywhere in this method, but it needs a write with the same key and
        // type in saveConfig.
        AppConfig.experimentalConfigsValue = getJson("CEXC", AppConfig.experimentalConfigsValue, ExperimentalConfig.class);
    }

        /**
         * Replaces the stored config as a whole. clear() runs first, then every field of newConfig
         * is queued on one editor and written by a single commit. AppConfig is left unchanged, so
         * call loadConfig afterwards to apply the new values in memory.
         */
        public void saveConfig(RemoteConfig newConfig) {
        // clear() is called before the editor is created and before batchEditing is set, so it is
        // not part of the batched write that follows.
        clear();
        // The base class holds preferences as a broader type. The cast succeeds because the
        // constructor always passes a SharedPreferences.
        SharedPreferences sharedPref = (SharedPreferences) this.preferences;
        // batchEditing and editor are the base class's batch state, and the put helpers below run
        // while both are set. The order is: set the flag, open the editor, queue the puts, clear
        // the flag, commit, then null the editor. Keep this order when editing the method.
        batchEditing = true;
        editor = sharedPref.edit();

        // Each put mirrors a get in loadConfig with the same key and value type. The grouping
        // differs between the two methods; for example, CDPC is written after the loading-message
        // lists here. This does not matter, because entries are found by key, not by position.
        putJson("CIAU", newConfig.interstitialAds, InterstitialAdsConfig.class);
        putJson("CNAU", newConfig.nativeAdUnits, NativeAdUnitsConfig.class);
        putJson("CAOAU", newConfig.appOpenAdUnit, AdUnitId.class);
        putJson("CBAU", newConfig.bannerAdUnit, AdUnitId.class);
        putString("CALV", newConfig.appLatestVersion);
        putString("CALFUV", newConfig.appLatestForceUpdateVersion);

        // putInt takes the value first and the key second, the reverse of putString and
        // putBoolean.
        putInt(newConfig.connectClicksToShowAds, "CCCTSA");
        putInt(newConfig.disconnectClicksToShowAds, "CCDTSA");
        putInt(newConfig.appOpenTimesToShowSplashAd, "COTTSSA");
        putInt(newConfig.daysThresholdToShowRatingDialog, "CDTTSRD");
        putInt(newConfig.vpnConnectedTimesToShowRatingDialog, "CVCTTSRD");
        // putEnum writes the constant so that getEnum with the matching enum class can restore it
        // in loadConfig.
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
        // putStringList also takes the list before the key.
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
        // A Type from a token instance is passed so the JSON writer knows the list's element type,
        // which a Class literal cannot express.
        putJson("CMTCH", newConfig.matchers, new ProviderListToken().getType());
        putJson("CTA", newConfig.TargetedAd, TargetedAdConfig.class);
        putStringList(newConfig.httpConnectionCheckerUrls, "CHCUL");
        putInt(newConfig.httpConnectionCheckerTimeout, "CHCTM");
        putInt(newConfig.httpConnectionCheckerMaxRetries, "CHCMR");
        putInt(newConfig.delayBeforePerformingConnectionCheckMillis, "CDBCC");
        putInt(newConfig.delayBeforeStartVpn, "CDBSV");
        putBoolean("CBSIPF", newConfig.bypassSplashOnIpFetchFailed);
        // Durations written with putLong must be read with getLong in loadConfig. Switching one
        // side to int would make the two sides disagree on the stored type.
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
        // Floats are written with putFloat, so the value keeps single precision when read back by
        // getFloat.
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
        // This stored enum becomes AppConfig.defaultSelectionValue after the next loadConfig, and
        // ServerSelectionPrefs.getSelection falls back to it.
        putEnum("CDSS", newConfig.defaultSelection);
        putInt(newConfig.minItemsToCalcAverageDelay, "CMIRFADC");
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
        // experimentalConfigs is the last value queued. Nothing reaches storage until the commit
        // below.
        putJson("CEXC", newConfig.experimentalConfigs, ExperimentalConfig.class);

        // batchEditing is cleared before the commit, so the batch is closed by the time the file
        // write happens.
        batchEditing = false;
        // commit() writes the queued changes to storage synchronously on the calling thread,
        // unlike apply().
        editor.commit();
        // Resetting editor to null returns the shared base-class state to how it was before the
        // batch began.
        editor = null;
    }
}
