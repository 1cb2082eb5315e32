package com.ixnoza.megavpn.CrossCutting;

import com.google.android.gms.internal.measurement.y5_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.DefaultSelection;
import common.DelayMatcherType;
import app.settings.AdUnitId;
import app.settings.DataProvidersConfig;
import app.settings.DelayMatcher;
import app.settings.ExperimentalConfig;
import app.settings.InterstitialAdsConfig;
import app.settings.NativeAdUnitsConfig;
import app.settings.TargetedAdConfig;
import policy.SelectPolicy;
import targeting.AdLoadStrategy;
import policy.PolicyList;
import targeting.TargetingGroup;
import targeting.TargetingRule;

public abstract class AppConfig {
	public static String 									privacyPolicyUrl;
	public static String 									supportEmail;
	public static final String logTag = "VPN";
	public static String 									versionName;
	public	static 			String buildVersionName;
	public static 			int startupStage;

	public static 			int maxRetryCount;

	public 	static 			int maxConnectAttempts;

	public static 			boolean autoSelectServer;
	public static 			SelectPolicy initialServerSelectMode;

	public static 			int retryDelayMs;

	public static 			List<String> loadingStepsEn;
	public static 			List<String> loadingStepsFa;
	public static 			int pingTimeoutMs;

	public static 			int serverTestTimeoutMs;
	public static 			SelectPolicy serverSortMode;

	public static 			boolean showAdsEnabled;
	public static 			float adScaleFactor;
	public static 			boolean debugLoggingEnabled;
	public static 			int uiRefreshMs;
	public static 			boolean killSwitchEnabled ;
	public static 			boolean autoReconnectEnabled;
	public static 			boolean legacyModeEnabled ;
	public static 			int reconnectDelayMs ;
	public static 			float maxBackoffMultiplier ;
	public static 			float backoffMultiplier;

	public static 			long pollIntervalMs;
	public static 			int maxParallelTests;
	public static 			boolean telemetryEnabled;
	public static 			int serviceStartTimeoutMs;


	public static 			List<DelayMatcher> defaultServerList;

	public static 			int defaultProtocolId;
	public static 			int defaultPortCategory;
	public static 			int serverGroupSize;
	public static 			int maxFailoverCount;
	public static 			int serverPingCount;
	public static 			int statusPollMs;
	public static 			int handshakeTimeoutMs;
	public static 			int dnsRetryCount;
	public static 			int tunnelStartDelayMs;
	public static 			int proxyRetryCount;
	public static 			int disconnectTimeoutMs;
	public static 			boolean splitTunnelEnabled;
	public static 			boolean ipv6Enabled;
	public static 			boolean showBannerIfNativeAdFailed;
	public static 			boolean notificationEnabled;
	public static 			List<String> excludedAppsList;

	public static 			int lastConnectDelayMs;
	public static 			int serverRefreshMode;
	public static 			int keepAliveMs;

	public static 			boolean rememberLastServer;
	public static 			int scrollDebounceMs;

	public static 			long serverCacheTtlMs;
	public static 			long adCacheTtlMs;
	public static 			boolean cacheEnabled;
	public static 			boolean preloadAdsEnabled;
	public static 			long updateCheckIntervalMs;
	public static 			boolean autoUpdateEnabled;

	public static 			String websiteUrl;
	public static 			boolean forceUpdateEnabled;
	public static 			long sessionTimeoutMs;
	public static 			int pageAnimDurationMs;
	public static 			boolean vibrateOnConnect;

	public static 			List<String> includedAppsList;
	public static 			int connectRetryLimit;
	public static 			boolean blockLanEnabled;
	public static 			boolean debugMenuEnabled;
	public static 			String serverPublicKey ;
	public static 			boolean fakeLocationEnabled;
	public static 			int retryIndex;
	public static 			int initialTabIndex;
	public static 			long ratingPromptDelayMs ;
	public static 			int adLoadTimeoutMs;
	public static 			int adShowTimeoutMs;
	public static 			boolean interstitialEnabled ;
	public static 			int maxAdsPerSession;
	public static 			boolean nativeAdEnabled;
	public static 			boolean rewardedAdEnabled;
	public static 			boolean bannerAdEnabled;
	public static 			long splashMinDurationMs;
	public static 			int adFrequencyCap;
	public static 			boolean consentRequired;
	public static 			long adGapMs;
	public static 			float adLoadRatio;
	public static 			long connectionTimeoutMs;
	public static 			float speedScoreMultiplier;
	public static 			boolean showSpeedResults;
	public static 			boolean showPingResults;
	public static 			boolean showFlagIcons;
	public static 			boolean showCountryNames;
	public static 			boolean showLoadingSteps;

	public static 			DefaultSelection defaultServerChoice;
	public static 			int maxConcurrentPings;
	public static 			float pingWeight;
	public static 			boolean darkModeForced;
	public static 			boolean animationsEnabled;
	public static 			boolean hapticFeedbackEnabled;
	public static 			int serverListTimeoutMs;
	public static 			int statsRefreshMs;
	public static 			boolean analyticsEnabled;
	public static 			int selectedServerIndex;
	public static 			int maxLogLines;
	public static 			int maxHistoryEntries;
	public static 			boolean historyEnabled ;
	public static 			boolean shareEnabled;
	public static 			boolean betaFeaturesEnabled;
	public static 			boolean autoStartOnBoot;
	public static 			boolean kidsModeEnabled;
	public static 			boolean ipFilterEnabled ;
	public static 			boolean proxyMode;
	public static 			boolean wifiOnlyAds;
	public static 			int uiUpdateIntervalMs;
	public static 			boolean reconnectOnNetworkChange ;
	public static 			int networkCheckDelayMs;
	public static 			int vpnStartTimeoutMs;
	public static 			int vpnStopTimeoutMs;
	public static 			int logLevel;
	public static 			boolean notifyOnStatus;
	public static 			boolean showBandwidth;
	public static 			boolean showServerLoad;
	public static 			boolean experimentalDnsEnabled;
	public static 			boolean tlsFallbackEnabled;
	public static 			boolean ipv4OnlyMode;
	public static 			boolean killSwitchDefault;
	public static 			float minSpeedFactor;
	public static 			float maxSpeedFactor;
	public static 			boolean relaxedTimingEnabled;
	public static 			boolean debugAdsEnabled;
	public static 			List<String> pendingServers;
	public static 			List<String> pendingRegions;
	public static 			boolean preconnectEnabled;
	public static 			TargetedAdConfig adTargetingRules;
	public static 			AdUnitId exitInterstitialAd;
	public static 			AdUnitId backupInterstitialAd;
	public static 			InterstitialAdsConfig interstitialAdIds;
	public static 			NativeAdUnitsConfig nativeAdIds;
	public static 			DataProvidersConfig dataProviders;
	public static 			ExperimentalConfig defaultFlags;

	static {
		new Date();
		privacyPolicyUrl = "https://policy.example/privacy";
		supportEmail = "support@app.example";
		versionName = "1.3.4";
		buildVersionName = "1.3.4";
		startupStage = 1;
		maxRetryCount = 10;
		maxConnectAttempts = 3;
		autoSelectServer = true;
		initialServerSelectMode = SelectPolicy.FIRST_SELECT;
		retryDelayMs = 2000;
		loadingStepsEn = Arrays.asList(new String[]{"Checking Network Setting ...", "Preparing VPN Service ...",
				"Finding the Fastest Server ...", "Testing Connection Speed ..."});
		loadingStepsFa = Arrays.asList(new String[]{"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0634\u0628\u06a9\u0647 ...",
				"\u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc \u0633\u0631\u0648\u06cc\u0633 VPN ...",
				"\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u06cc \u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646 \u0633\u0631\u0648\u0631\u0647\u0627 ...",
				"\u062a\u0633\u062a \u0633\u0631\u0639\u062a \u0633\u0631\u0648\u0631\u0647\u0627 ..."});
		pingTimeoutMs = 10000;
		serverTestTimeoutMs = 20000;
		serverSortMode = SelectPolicy.RANDOM_GROUPED;
		showAdsEnabled = true;
		adScaleFactor = 1.5F;
		debugLoggingEnabled = false;
		uiRefreshMs = 700;
		killSwitchEnabled = false;
		autoReconnectEnabled = false;
		legacyModeEnabled = false;
		reconnectDelayMs = 2000;
		maxBackoffMultiplier = 2.0F;
		backoffMultiplier = 3.0F;
		pollIntervalMs = 5000L;
		maxParallelTests = 2;
		telemetryEnabled = false;
		serviceStartTimeoutMs = 15000;
		defaultServerList = Collections.singletonList(new DelayMatcher());
		defaultProtocolId = 1;
		defaultPortCategory = 1;
		serverGroupSize = 2;
		maxFailoverCount = 3;
		serverPingCount = 10;
		statusPollMs = 2000;
		handshakeTimeoutMs = 4000;
		dnsRetryCount = 3;
		tunnelStartDelayMs = 3000;
		proxyRetryCount = 3;
		disconnectTimeoutMs = 3000;
		splitTunnelEnabled = true;
		ipv6Enabled = false;
		showBannerIfNativeAdFailed = false;
		notificationEnabled = false;
		excludedAppsList = Arrays.asList(y5_2.a);
		lastConnectDelayMs = 3000;
		serverRefreshMode = 1;
		keepAliveMs = 2000;
		rememberLastServer = true;
		scrollDebounceMs = 500;
		TimeUnit minutes = TimeUnit.MINUTES;
		serverCacheTtlMs = minutes.toMillis(120L);
		adCacheTtlMs = minutes.toMillis(15L);
		cacheEnabled = true;
		preloadAdsEnabled = true;
		updateCheckIntervalMs = TimeUnit.HOURS.toMillis(2L);
		autoUpdateEnabled = true;
		websiteUrl = "https://site.example/";
		forceUpdateEnabled = false;
		sessionTimeoutMs = minutes.toMillis(10L);
		pageAnimDurationMs = 700;
		vibrateOnConnect = true;
		includedAppsList = Arrays.asList(y5_2.b);
		connectRetryLimit = 2;
		blockLanEnabled = false;
		debugMenuEnabled = false;
		serverPublicKey = "sf49rzXQDO6PMyb6hh2b3MPTJQYRVXFKYKTI8wnwK28=";
		fakeLocationEnabled = false;
		retryIndex = 0;
		initialTabIndex = 1;
		ratingPromptDelayMs = minutes.toMillis(15L);
		adLoadTimeoutMs = 10000;
		adShowTimeoutMs = 8000;
		interstitialEnabled = true;
		maxAdsPerSession = 10;
		nativeAdEnabled = true;
		rewardedAdEnabled = false;
		bannerAdEnabled = true;
		TimeUnit seconds = TimeUnit.SECONDS;
		splashMinDurationMs = seconds.toMillis(2L);
		adFrequencyCap = 3;
		consentRequired = true;
		adGapMs = minutes.toMillis(3L);
		adLoadRatio = 0.8F;
		connectionTimeoutMs = seconds.toMillis(15L);
		speedScoreMultiplier = 1.1F;
		showSpeedResults = true;
		showPingResults = true;
		showFlagIcons = true;
		showCountryNames = true;
		showLoadingSteps = true;
		defaultServerChoice = DefaultSelection.Optimal;
		maxConcurrentPings = 4;
		pingWeight = 4.0F;
		darkModeForced = false;
		animationsEnabled = true;
		hapticFeedbackEnabled = true;
		serverListTimeoutMs = 8000;
		statsRefreshMs = 4000;
		analyticsEnabled = false;
		selectedServerIndex = 0;
		maxLogLines = 50;
		maxHistoryEntries = 10;
		historyEnabled = true;
		shareEnabled = true;
		betaFeaturesEnabled = false;
		autoStartOnBoot = true;
		kidsModeEnabled = false;
		ipFilterEnabled = false;
		proxyMode = false;
		wifiOnlyAds = true;
		uiUpdateIntervalMs = 4000;
		reconnectOnNetworkChange = true;
		networkCheckDelayMs = 5000;
		vpnStartTimeoutMs = 12000;
		vpnStopTimeoutMs = 20000;
		logLevel = 1;
		notifyOnStatus = true;
		showBandwidth = true;
		showServerLoad = true;
		experimentalDnsEnabled = false;
		tlsFallbackEnabled = false;
		ipv4OnlyMode = false;
		killSwitchDefault = true;
		minSpeedFactor = 1.3F;
		maxSpeedFactor = 1.2F;
		relaxedTimingEnabled = false;
		debugAdsEnabled = false;
		pendingServers = Collections.emptyList();
		pendingRegions = Collections.emptyList();
		preconnectEnabled = false;
		adTargetingRules = new TargetedAdConfig(true,
				new PolicyList(new TargetingGroup(Arrays.asList(new TargetingRule[]{new TargetingRule(true, DelayMatcherType.COUNTRY,
				Arrays.asList(new String[]{"ir", "af", "pk", "sa", "iq", "ae"})),
				new TargetingRule(false, DelayMatcherType.ISP, Collections.emptyList()),
				new TargetingRule(true, DelayMatcherType.CARRIER,
				Arrays.asList(new String[]{"ir-mci", "mci", "irancell", "rightel", "hiweb", "shatel"}))}),
				Collections.singletonList(AdLoadStrategy.LoadAdsUsingAdServer), TargetingGroup.DEFAULT)));
		exitInterstitialAd = new AdUnitId(0);
		backupInterstitialAd = new AdUnitId("YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID", 0);
		interstitialAdIds = new AdUnitIds();
		nativeAdIds = new NativeAdUnitIds();
		dataProviders = new DataProviders();
		defaultFlags = new DefaultFlags();
	}
}
