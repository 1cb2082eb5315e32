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
        AppConfig.maxFailoverCount = getInt("COTTSSA", AppConfig.maxFailoverCount);
        AppConfig.startupStage = getInt("CDTTSRD", AppConfig.startupStage);
        AppConfig.maxRetryCount = getInt("CVCTTSRD", AppConfig.maxRetryCount);
        // A stored enum constant that SelectPolicy no longer has cannot map back to the saved
        // value, so any renamed constant must be checked against data already on disk.
        AppConfig.serverSortMode = getEnum("CSP", SelectPolicy.class, AppConfig.serverSortMode);
        AppConfig.showAdsEnabled = getBoolean("CBSPBMD", AppConfig.showAdsEnabled);
        AppConfig.maxParallelTests = getInt("CCCGAENS", AppConfig.maxParallelTests);
        AppConfig.splitTunnelEnabled = getBoolean("CBSOAT", AppConfig.splitTunnelEnabled);
        AppConfig.serviceStartTimeoutMs = getInt("CACVSIM", AppConfig.serviceStartTimeoutMs);
        AppConfig.privacyPolicyUrl = getString("CPPU", AppConfig.privacyPolicyUrl);
        AppConfig.supportEmail = getString("CFEC", AppConfig.supportEmail);
        AppConfig.pingTimeoutMs = getInt("CDHTIM", AppConfig.pingTimeoutMs);
        AppConfig.serverTestTimeoutMs = getInt("CSTHTIM", AppConfig.serverTestTimeoutMs);
        AppConfig.vpnStartTimeoutMs = getInt("CPDTIM", AppConfig.vpnStartTimeoutMs);
        AppConfig.initialServerSelectMode = getEnum("CALMSP", SelectPolicy.class, AppConfig.initialServerSelectMode);
        AppConfig.retryDelayMs = getInt("CWMFCLM", AppConfig.retryDelayMs);
        // Here the default comes before the key, the reverse of getInt and getString. Swapping the
        // two arguments would look the list up under a wrong key.
        AppConfig.loadingStepsEn = getStringList(AppConfig.loadingStepsEn, "CALM");
        AppConfig.loadingStepsFa = getStringList(AppConfig.loadingStepsFa, "CALMF");
        AppConfig.serverGroupSize = getInt("CDFSTSA", AppConfig.serverGroupSize);
        AppConfig.handshakeTimeoutMs = getInt("CDFCBVDIM", AppConfig.handshakeTimeoutMs);
        AppConfig.dnsRetryCount = getInt("CRTFNA", AppConfig.dnsRetryCount);
        AppConfig.tunnelStartDelayMs = getInt("CRDFNA", AppConfig.tunnelStartDelayMs);
        AppConfig.statusPollMs = getInt("CAITIM", AppConfig.statusPollMs);
        AppConfig.proxyRetryCount = getInt("CRTFAOA", AppConfig.proxyRetryCount);
        AppConfig.disconnectTimeoutMs = getInt("CRDFAOA", AppConfig.disconnectTimeoutMs);
        AppConfig.ipv6Enabled = getBoolean("CIIAACD", AppConfig.ipv6Enabled);
        AppConfig.telemetryEnabled = getBoolean("CRCSOC", AppConfig.telemetryEnabled);
        AppConfig.serverPingCount = getInt("CSAOAENT", AppConfig.serverPingCount);
        AppConfig.showBannerIfNativeAdFailed = getBoolean("CSBINAF", AppConfig.showBannerIfNativeAdFailed);
        AppConfig.notificationEnabled = getBoolean("CSNAOBQD", AppConfig.notificationEnabled);
        AppConfig.autoSelectServer = getBoolean("CURUAAB", AppConfig.autoSelectServer);
        // A generic list type needs a Type object instead of a Class literal, because a class
        // literal loses the element type. The key and the shape must match what saveConfig writes
        // under "CMTCH".
        AppConfig.defaultServerList = getJson("CMTCH", AppConfig.defaultServerList, new ProviderListTypeToken().getType());
        AppConfig.excludedAppsList = getStringList(AppConfig.excludedAppsList, "CHCUL");
        AppConfig.lastConnectDelayMs = getInt("CHCTM", AppConfig.lastConnectDelayMs);
        AppConfig.serverRefreshMode = getInt("CHCMR", AppConfig.serverRefreshMode);
        AppConfig.keepAliveMs = getInt("CDBCC", AppConfig.keepAliveMs);
        AppConfig.scrollDebounceMs = getInt("CDBSV", AppConfig.scrollDebounceMs);
        AppConfig.adTargetingRules = getJson("CTA", AppConfig.adTargetingRules, TargetedAdConfig.class);
        AppConfig.rememberLastServer = getBoolean("CBSIPF", AppConfig.rememberLastServer);
        // These durations are stored as long. Reading them with getInt would not return the saved
        // values.
        AppConfig.serverCacheTtlMs = getLong("CMXCD", AppConfig.serverCacheTtlMs);
        AppConfig.adCacheTtlMs = getLong("CMXACD", AppConfig.adCacheTtlMs);
        AppConfig.cacheEnabled = getBoolean("CCTFCAD", AppConfig.cacheEnabled);
        AppConfig.preloadAdsEnabled = getBoolean("CADASAF", AppConfig.preloadAdsEnabled);
        AppConfig.updateCheckIntervalMs = getLong("CIPMXVT", AppConfig.updateCheckIntervalMs);
        AppConfig.autoUpdateEnabled = getBoolean("CSAIPARNVE", AppConfig.autoUpdateEnabled);
        AppConfig.websiteUrl = getString("CDDLU", AppConfig.websiteUrl);
        AppConfig.forceUpdateEnabled = getBoolean("CSSHBT", AppConfig.forceUpdateEnabled);
        AppConfig.sessionTimeoutMs = getLong("CASRVTM", AppConfig.sessionTimeoutMs);
        AppConfig.pageAnimDurationMs = getInt("CRDAFTC", AppConfig.pageAnimDurationMs);
        AppConfig.vibrateOnConnect = getBoolean("CRAOAOIVC", AppConfig.vibrateOnConnect);
        AppConfig.includedAppsList = getStringList(AppConfig.includedAppsList, "CIPDE");
        AppConfig.connectRetryLimit = getInt("CIPFR", AppConfig.connectRetryLimit);
        AppConfig.blockLanEnabled = getBoolean("CPDABOVSC", AppConfig.blockLanEnabled);
        AppConfig.debugMenuEnabled = getBoolean("CDFASOSAC", AppConfig.debugMenuEnabled);
        AppConfig.serverPublicKey = getString("CDDPEU", AppConfig.serverPublicKey);
        AppConfig.fakeLocationEnabled = getBoolean("CGVPOAS", AppConfig.fakeLocationEnabled);
        // Multipliers and coefficients are stored as float, so they keep their fractional part
        // across a save and load, for example 1.5.
        AppConfig.adScaleFactor = getFloat("CMDPB", AppConfig.adScaleFactor);
        AppConfig.debugLoggingEnabled = getBoolean("CPRCSOCAIMDSPA", AppConfig.debugLoggingEnabled);
        AppConfig.uiRefreshMs = getInt("CDTRDFVOD", AppConfig.uiRefreshMs);
        AppConfig.killSwitchEnabled = getBoolean("CRDRFVOURD", AppConfig.killSwitchEnabled);
        AppConfig.autoReconnectEnabled = getBoolean("CRDRFVOED", AppConfig.autoReconnectEnabled);
        AppConfig.legacyModeEnabled = getBoolean("CRDRFVOASD", AppConfig.legacyModeEnabled);
        AppConfig.reconnectDelayMs = getInt("CDTUVRODF", AppConfig.reconnectDelayMs);
        AppConfig.maxBackoffMultiplier = getFloat("COIRDTAM", AppConfig.maxBackoffMultiplier);
        AppConfig.backoffMultiplier = getFloat("CDOAVCM", AppConfig.backoffMultiplier);
        AppConfig.pollIntervalMs = getLong("COIDWVCPV", AppConfig.pollIntervalMs);
        AppConfig.retryIndex = getInt("CMRFSTPTCF", AppConfig.retryIndex);
        AppConfig.initialTabIndex = getInt("CMRFSTPOSCTCF", AppConfig.initialTabIndex);
        AppConfig.ratingPromptDelayMs = getLong("CDMVIM", AppConfig.ratingPromptDelayMs);
        AppConfig.adLoadTimeoutMs = getInt("CMXFD", AppConfig.adLoadTimeoutMs);
        // The minimum and maximum fake delay are read separately, and nothing here checks that the
        // minimum is not larger than the maximum.
        AppConfig.adShowTimeoutMs = getInt("CMNFD", AppConfig.adShowTimeoutMs);
        AppConfig.interstitialEnabled = getBoolean("CSFDIDNA", AppConfig.interstitialEnabled);
        AppConfig.maxAdsPerSession = getInt("CDDTD", AppConfig.maxAdsPerSession);
        AppConfig.nativeAdEnabled = getBoolean("CESSL", AppConfig.nativeAdEnabled);
        AppConfig.rewardedAdEnabled = getBoolean("CSSLBPO", AppConfig.rewardedAdEnabled);
        AppConfig.bannerAdEnabled = getBoolean("CSSLBD", AppConfig.bannerAdEnabled);
        AppConfig.splashMinDurationMs = getLong("CSSATIM", AppConfig.splashMinDurationMs);
        AppConfig.adFrequencyCap = getInt("CSSITSA", AppConfig.adFrequencyCap);
        AppConfig.consentRequired = getBoolean("CSSA", AppConfig.consentRequired);
        AppConfig.adGapMs = getLong("CDTETSM", AppConfig.adGapMs);
        AppConfig.adLoadRatio = getFloat("COSAC", AppConfig.adLoadRatio);
        AppConfig.connectionTimeoutMs = getLong("CSCDTM", AppConfig.connectionTimeoutMs);
        AppConfig.speedScoreMultiplier = getFloat("CNEDC", AppConfig.speedScoreMultiplier);
        AppConfig.showSpeedResults = getBoolean("CUAAITRAF", AppConfig.showSpeedResults);
        AppConfig.showPingResults = getBoolean("CRNAAUAA", AppConfig.showPingResults);
        AppConfig.showFlagIcons = getBoolean("CFFFDPT", AppConfig.showFlagIcons);
        AppConfig.showCountryNames = getBoolean("CODVTAP", AppConfig.showCountryNames);
        AppConfig.showLoadingSteps = getBoolean("CDVTAP", AppConfig.showLoadingSteps);
        // Uses the DefaultSelection enum, not SelectPolicy. ServerSelectionPrefs falls back to
        // this field when no selection has been saved.
        AppConfig.defaultServerChoice = getEnum("CDSS", DefaultSelection.class, AppConfig.defaultServerChoice);
        AppConfig.maxConcurrentPings = getInt("CMIRFADC", AppConfig.maxConcurrentPings);
        AppConfig.pingWeight = getFloat("CMINRT", AppConfig.pingWeight);
        AppConfig.maxConnectAttempts = getInt("CRRDAGRBT", AppConfig.maxConnectAttempts);
        AppConfig.darkModeForced = getBoolean("CSSIIN", AppConfig.darkModeForced);
        AppConfig.animationsEnabled = getBoolean("CSOAMADIN", AppConfig.animationsEnabled);
        AppConfig.hapticFeedbackEnabled = getBoolean("CSISBD", AppConfig.hapticFeedbackEnabled);
        AppConfig.serverListTimeoutMs = getInt("CILDM", AppConfig.serverListTimeoutMs);
        AppConfig.statsRefreshMs = getInt("CILNEDM", AppConfig.statsRefreshMs);
        AppConfig.analyticsEnabled = getBoolean("CASAAAI", AppConfig.analyticsEnabled);
        // The minimum and maximum change percentages are loaded as independent ints, with no
        // ordering enforced here.
        AppConfig.selectedServerIndex = getInt("CDDICFMINCP", AppConfig.selectedServerIndex);
        AppConfig.maxLogLines = getInt("CDDICFMAXCP", AppConfig.maxLogLines);
        AppConfig.maxHistoryEntries = getInt("CMETTDDFICF", AppConfig.maxHistoryEntries);
        AppConfig.historyEnabled = getBoolean("CISDTDIC", AppConfig.historyEnabled);
        AppConfig.shareEnabled = getBoolean("CISIPTIC", AppConfig.shareEnabled);
        AppConfig.betaFeaturesEnabled = getBoolean("CNIEDIVDM", AppConfig.betaFeaturesEnabled);
        AppConfig.preconnectEnabled = getBoolean("CSOSEACD", AppConfig.preconnectEnabled);
        AppConfig.autoStartOnBoot = getBoolean("CIGCR", AppConfig.autoStartOnBoot);
        AppConfig.kidsModeEnabled = getBoolean("CCCCA", AppConfig.kidsModeEnabled);
        AppConfig.ipFilterEnabled = getBoolean("CCCRABL", AppConfig.ipFilterEnabled);
        AppConfig.proxyMode = getBoolean("CIAICRABLNR", AppConfig.proxyMode);
        AppConfig.wifiOnlyAds = getBoolean("CDOVOS", AppConfig.wifiOnlyAds);
        AppConfig.uiUpdateIntervalMs = getInt("CFDDTM", AppConfig.uiUpdateIntervalMs);
        AppConfig.reconnectOnNetworkChange = getBoolean("CRLSASC", AppConfig.reconnectOnNetworkChange);
        AppConfig.networkCheckDelayMs = getInt("CDWDTIM", AppConfig.networkCheckDelayMs);
        AppConfig.vpnStopTimeoutMs = getInt("CTSAT", AppConfig.vpnStopTimeoutMs);
        AppConfig.logLevel = getInt("CASTTSA", AppConfig.logLevel);
        AppConfig.notifyOnStatus = getBoolean("CUSASCCFR", AppConfig.notifyOnStatus);
        AppConfig.showBandwidth = getBoolean("CCSAOAF", AppConfig.showBandwidth);
        AppConfig.showServerLoad = getBoolean("CCSAOAT", AppConfig.showServerLoad);
        AppConfig.experimentalDnsEnabled = getBoolean("CUASPOAD", AppConfig.experimentalDnsEnabled);
        AppConfig.tlsFallbackEnabled = getBoolean("CFSIAODAS", AppConfig.tlsFallbackEnabled);
        AppConfig.ipv4OnlyMode = getBoolean("CFSIAOMAS", AppConfig.ipv4OnlyMode);
        AppConfig.killSwitchDefault = getBoolean("CSBIDINAE", AppConfig.killSwitchDefault);
        AppConfig.minSpeedFactor = getFloat("CSLTC", AppConfig.minSpeedFactor);
        AppConfig.maxSpeedFactor = getFloat("CDTC", AppConfig.maxSpeedFactor);
        AppConfig.relaxedTimingEnabled = getBoolean("CUAVD", AppConfig.relaxedTimingEnabled);
        AppConfig.debugAdsEnabled = getBoolean("CULVD", AppConfig.debugAdsEnabled);
        AppConfig.pendingRegions = getStringList(AppConfig.pendingRegions, "CBPCKS");
        AppConfig.pendingServers = getStringList(AppConfig.pendingServers, "CASBPCKS");
        // JSON objects come back as new instances built from the stored text. If a key is missing,
        // the existing AppConfig object reference is kept.
        AppConfig.defaultFlags = getJson("CEXC", AppConfig.defaultFlags, ExperimentalConfig.class);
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
