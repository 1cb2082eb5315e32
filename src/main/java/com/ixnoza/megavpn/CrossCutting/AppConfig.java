/*
 * Holds the app's tunables as public static fields, which one static initializer fills the first
 * time the class is touched. Apart from logTag the fields are not final, so any code may overwrite
 * them later, and other readers then see the new value. The values cover rating prompts, splash
 * loading messages, server selection and delay testing, ad counters and timeouts, connection
 * checks, IP lookup and ad targeting. The nested config objects are built from the sibling classes
 * AdUnitIds, NativeAdUnitIds, DataProviders and DefaultFlags. The class is abstract and has no
 * instance state, so it is used only through its statics.
 */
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
	public static String 									feedbackEmailContactValue;
	/**
	 * The only compile-time constant here, so it is inlined into calling classes and cannot change
	 * at runtime.
	 */
	public static final String logTag = "VPN";
	public static String 									appLatestVersionValue;
	public	static 			String appLatestForceUpdateVersionValue;
	public static 			int daysThresholdToShowRatingDialogValue;

	public static 			int vpnConnectedTimesToShowRatingDialogValue;

	public 	static 			int ratingRestDaysIfUnderratedValue;

	public static 			boolean useRateUsApiAsBackupValue;
	public static 			SelectPolicy appLoadingMessageSelectPolicyValue;

	public static 			int waitMillisForChangeLoadingMessageValue;

	/**
	 * These two lists are read as a pair: both hold four messages in the same order, so an index
	 * chosen for one also fits the other.
	 */
	public static 			List<String> appLoadingMessagesValue;
	public static 			List<String> appLoadingMessagesFaValue;
	public static 			int dataHandlerTimeoutInMillisValue;

	public static 			int splashTasksHandlerTimeoutInMillisValue;
	public static 			SelectPolicy selectPolicyValue;

	public static 			boolean bypassConfigSelectPolicyByMinDelayValue;
	public static 			float minDelayPolicyBackoffMultiplierValue;
	public static 			boolean preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyAppliedValue;
	public static 			int delayToRecalculateRealDelayForV2rayOnDisconnectValue;
	public static 			boolean recalculateRealDelayForV2rayOnUserRequestDisconnectValue ;
	public static 			boolean recalculateRealDelayForV2rayOnEveryDisconnectValue;
	public static 			boolean recalculateRealDelayForV2rayOnAdServerDisconnectValue ;
	public static 			int delayToUpdateV2rayRealDelayOnDataFetchedValue ;
	public static 			float onInvalidRealDelayTestAltMultiplierValue ;
	public static 			float onVpnConnectedDelayTestMultiplierValue;

	public static 			long onVpnConnectedInvalidRealDelayPenaltyValueValue;
	public static 			int changeConfigGroupAfterEveryNSelectValue;
	public static 			boolean resetConfigSelectorOnConnectValue;
	public static 			int autoChangeVpnSeverInMillisValue;


	/**
	 * Typed as a List of DelayMatcher, the same element type that ProviderListToken and
	 * ProviderListTypeToken capture for Gson.
	 */
	public static 			List<DelayMatcher> matchersValue;

	public static 			int connectClicksToShowAdsValue;
	public static 			int disconnectClicksToShowAdsValue;
	public static 			int numOfDetailStartToShowAdValue;
	public static 			int appOpenTimesToShowSplashAdValue;
	public static 			int showAppOpenAdEveryNTimeValue;
	public static 			int interstitialTimeoutOnActivityStartValue;
	public static 			int detailCloseVisibilityDelayMillisValue;
	public static 			int nativeAdRetryValue;
	public static 			int nativeAdDelayBetweenRetriesValue;
	public static 			int appOpenRetryValue;
	public static 			int appOpenDelayBetweenRetriesValue;
	public static 			boolean bypassSplashOnAdsTimeoutValue;
	public static 			boolean isInterstitialAllowedAfterCloseDetailValue;
	public static 			boolean showBannerIfNativeAdFailed;
	public static 			boolean showNativeAdOnBinaryQuestDialogValue;
	public static 			List<String> httpConnectionCheckerUrlsValue;

	public static 			int httpConnectionCheckerTimeoutValue;
	public static 			int httpConnectionCheckerMaxRetriesValue;
	public static 			int delayBeforePerformingConnectionCheckMillisValue;

	public static 			boolean bypassSplashOnIpFetchFailedValue;
	public static 			int delayBeforeStartVpnValue;

	/**
	 * Long fields hold millisecond durations that are computed below with TimeUnit rather than
	 * written as literals.
	 */
	public static 			long maxConnectionDurationValue;
	public static 			long maxAdConnectionDurationValue;
	public static 			boolean fakeConfigOnAutoDisconnectValue;
	public static 			boolean adServerForegroundAutoDisconnectValue;
	public static 			long ipMaxValidityDurationValue;
	public static 			boolean saveAnyIpAsRealWhenNoValidIpExistsValue;

	public static 			String directDownloadLinkValue;
	public static 			boolean optionalShareButtonValue;
	public static 			long adServerReuseValidityMsValue;
	public static 			int retryDelayAfterFailedToConnectValue;
	public static 			boolean requestAppOpenAdOnlyIfAppConnectedValue;

	public static 			List<String> ipDetailEndpointsValue;
	public static 			int ipFetchRetriesValue;
	public static 			boolean preloadDisconnectAdOnVpnStatusChangedValue;
	public static 			boolean disconnectFromAdServerOnSplashAdClosedValue;
	public static 			String dynamicDataProviderEncryptedUrlValue ;
	public static 			boolean grantVpnPermissionOnAppStartValue;
	public static 			int minRemainForSpeedTestProgressToConsideredFinishValue;
	public static 			int minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue;
	public static 			long dataMaxValidityInMillisValue ;
	public static 			int maxFakeDelayValue;
	public static 			int minFakeDelayValue;
	public static 			boolean showFakeDelayIfNotAvailableValue ;
	public static 			int displayDelayTransformDivisorValue;
	public static 			boolean enableSortedServersListValue;
	public static 			boolean sortServersByPriorityOnlyValue;
	public static 			boolean sortServersByDelayValue;
	public static 			long selectServerAdTimeoutValue;
	public static 			int numOfSelectServerToShowAdValue;
	public static 			boolean isSelectServerAllowedValue;
	public static 			long delayResultValidityMillisValue;
	public static 			float optimalServerAverageDelayCoefficientValue;
	public static 			long smartConnectionDialogTimeoutMillisValue;
	public static 			float nonExpiredDelayCoefficientValue;
	public static 			boolean useAlternativeAdsValue;
	public static 			boolean renewAlternativeAdValue;
	public static 			boolean forceFreshDataProviderTasksValue;
	public static 			boolean onlyDisplayV2TypeAsProtocolValue;
	public static 			boolean displayV2TypeAsProtocolValue;

	public static 			DefaultSelection defaultSelectionValue;
	public static 			int minItemsToCalcAverageDelayValue;
	public static 			float minRatingThresholdValue;
	public static 			boolean showSpeedInfoInNotificationValue;
	public static 			boolean showOpenAppAsDefaultNotificationTextValue;
	public static 			boolean showIntermediateScreenBeforeDetailValue;
	public static 			int intermediateLoadingDurationMillisValue;
	public static 			int intermediateLoadingNotEligibleDurationMillisValue;
	public static 			boolean alwaysShowAcAdAfterIntermediateValue;
	public static 			int displayDelayIfCalcFailedMinChangePercentageValue;
	public static 			int displayDelayIfCalcFailedMaxChangePercentageValue;
	public static 			int maxExceedTimesToDisplayFakeDelayIfCalcFailedValue;
	public static 			boolean ignoreSplashDataDirectorTaskIfVpnConnectedValue ;
	public static 			boolean ignoreSplashIpTaskIfVpnConnectedValue;
	public static 			boolean neverIncludeExpiredDelayInValidDelayMatcherValue;
	public static 			boolean isGdprCheckRequiredValue;
	public static 			boolean changeConsentChoicesAvailableValue;
	public static 			boolean checkCanRequestBeforeAdLoadValue ;
	public static 			boolean initializeAdsIfCanRequestBeforeLoadIsNotRequiredValue;
	public static 			boolean disconnectOtherVpnOnStartValue;
	public static 			int fetchDataDialogTimeoutMillisValue;
	public static 			boolean reuseLatestSuccessfulAdServerConfigValue ;
	public static 			int disconnectWaitingDialogTimeoutInMillisValue;
	public static 			int preparingDialogTimeoutInMillisValue;
	public static 			int targetedSplashAdTimeoutValue;
	public static 			int activityStartTimesToShowAdValue;
	public static 			boolean unsetSuccessfulAdServerConnectionCheckerForReuseValue;
	public static 			boolean clearSavedAdServerOnAdFailedValue;
	public static 			boolean clearSavedAdServerOnAdTimeoutValue;
	public static 			boolean unapplyAdServerPolicyOnAdCallbackValue;
	public static 			boolean forceShowingInterstitialAdOnDetailActivityStartValue;
	public static 			boolean forceShowingInterstitialAdOnMainActivityStartValue;
	public static 			boolean showBannerInDetailIfNativeAdFailedValue;
	public static 			float splashLoadingTimeoutCoefficientValue;
	public static 			float connectingDialogTimeoutCoefficientValue;
	public static 			boolean useAdvancedVpnDetectionValue;
	public static 			boolean useLegacyVpnDetectionValue;
	public static 			List<String> adServerBlockedPackagesValue;
	public static 			List<String> blockedPackagesValue;
	public static 			boolean selectOptimalServerExplicitlyAfterCalculatingDelayValue;
	/**
	 * The six fields from here down hold objects instead of primitives and are created last in the
	 * static block, after every scalar value has been set.
	 */
	public static 			TargetedAdConfig TargetedAdValue;
	public static 			AdUnitId appOpenAdUnitValue;
	public static 			AdUnitId bannerAdUnitValue;
	public static 			InterstitialAdsConfig interstitialAdsValue;
	public static 			NativeAdUnitsConfig nativeAdUnitsValue;
	public static 			DataProvidersConfig dataProvidersConfigValue;
	public static 			ExperimentalConfig experimentalConfigsValue;

	static {
		new Date();
		privacyPolicyUrl = "https://policy.example/privacy";
		feedbackEmailContactValue = "support@app.example";
		// The latest version and the force-update version get the same string, so the two version
		// checks compare against one value.
		appLatestVersionValue = "1.3.4";
		appLatestForceUpdateVersionValue = "1.3.4";
		daysThresholdToShowRatingDialogValue = 1;
		vpnConnectedTimesToShowRatingDialogValue = 10;
		ratingRestDaysIfUnderratedValue = 3;
		useRateUsApiAsBackupValue = true;
		// FIRST_SELECT chooses among the loading messages, and a new message is shown every 2000
		// ms.
		appLoadingMessageSelectPolicyValue = SelectPolicy.FIRST_SELECT;
		waitMillisForChangeLoadingMessageValue = 2000;
		// Arrays.asList returns a fixed-size list, so add or remove on these lists throws
		// UnsupportedOperationException, while set still works.
		appLoadingMessagesValue = Arrays.asList(new String[]{"Checking Network Setting ...", "Preparing VPN Service ...",
				"Finding the Fastest Server ...", "Testing Connection Speed ..."});
		appLoadingMessagesFaValue = Arrays.asList(new String[]{"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0634\u0628\u06a9\u0647 ...",
				"\u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc \u0633\u0631\u0648\u06cc\u0633 VPN ...",
				"\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u06cc \u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646 \u0633\u0631\u0648\u0631\u0647\u0627 ...",
				"\u062a\u0633\u062a \u0633\u0631\u0639\u062a \u0633\u0631\u0648\u0631\u0647\u0627 ..."});
		// 10,000 ms for the data handler and 20,000 ms for splash tasks, so the splash budget is
		// twice the data budget.
		dataHandlerTimeoutInMillisValue = 10000;
		splashTasksHandlerTimeoutInMillisValue = 20000;
		// Config selection is RANDOM_GROUPED, and bypassConfigSelectPolicyByMinDelayValue is set
		// to true for the min-delay path.
		selectPolicyValue = SelectPolicy.RANDOM_GROUPED;
		bypassConfigSelectPolicyByMinDelayValue = true;
		// Float fields need the F suffix, because a bare 1.5 is a double literal and cannot be
		// assigned to a float without a cast.
		minDelayPolicyBackoffMultiplierValue = 1.5F;
		preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyAppliedValue = false;
		// The three recalculate flags below are all false, so the 700 ms value only matters if one
		// of them is switched on at runtime.
		delayToRecalculateRealDelayForV2rayOnDisconnectValue = 700;
		recalculateRealDelayForV2rayOnUserRequestDisconnectValue = false;
		recalculateRealDelayForV2rayOnEveryDisconnectValue = false;
		recalculateRealDelayForV2rayOnAdServerDisconnectValue = false;
		delayToUpdateV2rayRealDelayOnDataFetchedValue = 2000;
		onInvalidRealDelayTestAltMultiplierValue = 2.0F;
		onVpnConnectedDelayTestMultiplierValue = 3.0F;
		// The L suffix makes the literal a long, which matches the field type; the int value 5000
		// would widen anyway, so the suffix only spells out the type.
		onVpnConnectedInvalidRealDelayPenaltyValueValue = 5000L;
		// Group changes come after every 2 selections, and auto server change is set to 15,000 ms,
		// which is 15 s.
		changeConfigGroupAfterEveryNSelectValue = 2;
		resetConfigSelectorOnConnectValue = false;
		autoChangeVpnSeverInMillisValue = 15000;
		// singletonList returns an immutable one-element list holding a default DelayMatcher, so
		// add, remove or set on it throws UnsupportedOperationException.
		matchersValue = Collections.singletonList(new DelayMatcher());
		connectClicksToShowAdsValue = 1;
		disconnectClicksToShowAdsValue = 1;
		// Detail needs 2 starts and app open needs 3 launches before their ads, while connect and
		// disconnect need 1 click each.
		numOfDetailStartToShowAdValue = 2;
		appOpenTimesToShowSplashAdValue = 3;
		showAppOpenAdEveryNTimeValue = 10;
		interstitialTimeoutOnActivityStartValue = 2000;
		detailCloseVisibilityDelayMillisValue = 4000;
		// Native and app-open ads both get 3 retries with 3000 ms between them, so each can take
		// up to about 9 s of waiting in total.
		nativeAdRetryValue = 3;
		nativeAdDelayBetweenRetriesValue = 3000;
		appOpenRetryValue = 3;
		appOpenDelayBetweenRetriesValue = 3000;
		bypassSplashOnAdsTimeoutValue = true;
		isInterstitialAllowedAfterCloseDetailValue = false;
		showBannerIfNativeAdFailed = false;
		showNativeAdOnBinaryQuestDialogValue = false;
		// Both endpoint lists come from y5_2 through Arrays.asList, which gives fixed-size lists.
		httpConnectionCheckerUrlsValue = Arrays.asList(y5_2.a);
		httpConnectionCheckerTimeoutValue = 3000;
		httpConnectionCheckerMaxRetriesValue = 1;
		delayBeforePerformingConnectionCheckMillisValue = 2000;
		bypassSplashOnIpFetchFailedValue = true;
		delayBeforeStartVpnValue = 500;
		// minutes.toMillis(120) is 120 × 60,000 = 7,200,000 ms, and 15 minutes is 900,000 ms.
		TimeUnit minutes = TimeUnit.MINUTES;
		maxConnectionDurationValue = minutes.toMillis(120L);
		maxAdConnectionDurationValue = minutes.toMillis(15L);
		fakeConfigOnAutoDisconnectValue = true;
		adServerForegroundAutoDisconnectValue = true;
		// Two hours is 7,200,000 ms, the same as the maximum connection duration above.
		ipMaxValidityDurationValue = TimeUnit.HOURS.toMillis(2L);
		saveAnyIpAsRealWhenNoValidIpExistsValue = true;
		directDownloadLinkValue = "https://site.example/";
		optionalShareButtonValue = false;
		// Ten minutes is 600,000 ms, so the saved ad server can be reused for that long.
		adServerReuseValidityMsValue = minutes.toMillis(10L);
		retryDelayAfterFailedToConnectValue = 700;
		requestAppOpenAdOnlyIfAppConnectedValue = true;
		ipDetailEndpointsValue = Arrays.asList(y5_2.b);
		ipFetchRetriesValue = 2;
		preloadDisconnectAdOnVpnStatusChangedValue = false;
		disconnectFromAdServerOnSplashAdClosedValue = false;
		dynamicDataProviderEncryptedUrlValue = "sf49rzXQDO6PMyb6hh2b3MPTJQYRVXFKYKTI8wnwK28=";
		grantVpnPermissionOnAppStartValue = false;
		// The two speed-test thresholds differ by one: 0 for the normal path and 1 for smart
		// connection.
		minRemainForSpeedTestProgressToConsideredFinishValue = 0;
		minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue = 1;
		// Fifteen minutes is 900,000 ms, the same as maxAdConnectionDurationValue.
		dataMaxValidityInMillisValue = minutes.toMillis(15L);
		// The fake delay range runs from 8000 to 10000 ms, with the minimum below the maximum, and
		// the display divisor is 10.
		maxFakeDelayValue = 10000;
		minFakeDelayValue = 8000;
		showFakeDelayIfNotAvailableValue = true;
		displayDelayTransformDivisorValue = 10;
		enableSortedServersListValue = true;
		sortServersByPriorityOnlyValue = false;
		sortServersByDelayValue = true;
		// seconds.toMillis(2) is 2000 ms, delay results stay valid for 3 minutes, which is 180,000
		// ms, and the smart connection dialog gets 15,000 ms.
		TimeUnit seconds = TimeUnit.SECONDS;
		selectServerAdTimeoutValue = seconds.toMillis(2L);
		numOfSelectServerToShowAdValue = 3;
		isSelectServerAllowedValue = true;
		delayResultValidityMillisValue = minutes.toMillis(3L);
		// The coefficients are 0.8 for the optimal-server average delay and 1.1 for non-expired
		// delays.
		optimalServerAverageDelayCoefficientValue = 0.8F;
		smartConnectionDialogTimeoutMillisValue = seconds.toMillis(15L);
		nonExpiredDelayCoefficientValue = 1.1F;
		useAlternativeAdsValue = true;
		renewAlternativeAdValue = true;
		forceFreshDataProviderTasksValue = true;
		onlyDisplayV2TypeAsProtocolValue = true;
		displayV2TypeAsProtocolValue = true;
		defaultSelectionValue = DefaultSelection.Optimal;
		// At least 4 items are needed before an average delay is calculated, and the rating
		// threshold is 4.0.
		minItemsToCalcAverageDelayValue = 4;
		minRatingThresholdValue = 4.0F;
		showSpeedInfoInNotificationValue = false;
		showOpenAppAsDefaultNotificationTextValue = true;
		showIntermediateScreenBeforeDetailValue = true;
		// The intermediate screen lasts 8000 ms when eligible and 4000 ms when not, which is half
		// as long.
		intermediateLoadingDurationMillisValue = 8000;
		intermediateLoadingNotEligibleDurationMillisValue = 4000;
		alwaysShowAcAdAfterIntermediateValue = false;
		// The change percentage spans 0 to 50, with at most 10 exceed times.
		displayDelayIfCalcFailedMinChangePercentageValue = 0;
		displayDelayIfCalcFailedMaxChangePercentageValue = 50;
		maxExceedTimesToDisplayFakeDelayIfCalcFailedValue = 10;
		ignoreSplashDataDirectorTaskIfVpnConnectedValue = true;
		ignoreSplashIpTaskIfVpnConnectedValue = true;
		neverIncludeExpiredDelayInValidDelayMatcherValue = false;
		isGdprCheckRequiredValue = true;
		changeConsentChoicesAvailableValue = false;
		checkCanRequestBeforeAdLoadValue = false;
		initializeAdsIfCanRequestBeforeLoadIsNotRequiredValue = false;
		disconnectOtherVpnOnStartValue = true;
		// The dialog timeouts are 4000 ms for data fetch, 5000 ms for the disconnect wait and
		// 12000 ms for preparing, and the targeted splash ad gets 20000 ms.
		fetchDataDialogTimeoutMillisValue = 4000;
		reuseLatestSuccessfulAdServerConfigValue = true;
		disconnectWaitingDialogTimeoutInMillisValue = 5000;
		preparingDialogTimeoutInMillisValue = 12000;
		targetedSplashAdTimeoutValue = 20000;
		activityStartTimesToShowAdValue = 1;
		unsetSuccessfulAdServerConnectionCheckerForReuseValue = true;
		clearSavedAdServerOnAdFailedValue = true;
		clearSavedAdServerOnAdTimeoutValue = true;
		unapplyAdServerPolicyOnAdCallbackValue = false;
		forceShowingInterstitialAdOnDetailActivityStartValue = false;
		forceShowingInterstitialAdOnMainActivityStartValue = false;
		showBannerInDetailIfNativeAdFailedValue = true;
		// These float coefficients scale the splash loading timeout by 1.3 and the connecting
		// dialog timeout by 1.2.
		splashLoadingTimeoutCoefficientValue = 1.3F;
		connectingDialogTimeoutCoefficientValue = 1.2F;
		useAdvancedVpnDetectionValue = false;
		useLegacyVpnDetectionValue = false;
		// emptyList is immutable and shared, so both block lists start with no packages and cannot
		// be added to in place; to change them, assign a new list.
		adServerBlockedPackagesValue = Collections.emptyList();
		blockedPackagesValue = Collections.emptyList();
		selectOptimalServerExplicitlyAfterCalculatingDelayValue = false;
		// Built from one PolicyList holding a single TargetingGroup. That group has three rules: a
		// country rule over six country codes (flag true), an ISP rule with an empty list (flag
		// false), and a carrier rule over six carrier names (flag true). It also has one
		// AdLoadStrategy, LoadAdsUsingAdServer, and takes TargetingGroup.DEFAULT as its last
		// argument.
		TargetedAdValue = new TargetedAdConfig(true,
				new PolicyList(new TargetingGroup(Arrays.asList(new TargetingRule[]{new TargetingRule(true, DelayMatcherType.COUNTRY,
				Arrays.asList(new String[]{"ir", "af", "pk", "sa", "iq", "ae"})),
				new TargetingRule(false, DelayMatcherType.ISP, Collections.emptyList()),
				new TargetingRule(true, DelayMatcherType.CARRIER,
				Arrays.asList(new String[]{"ir-mci", "mci", "irancell", "rightel", "hiweb", "shatel"}))}),
				Collections.singletonList(AdLoadStrategy.LoadAdsUsingAdServer), TargetingGroup.DEFAULT)));
		// The app-open unit uses the int-only AdUnitId constructor, and the banner uses the
		// string-plus-int form.
		appOpenAdUnitValue = new AdUnitId(0);
		bannerAdUnitValue = new AdUnitId("YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID", 0);
		// Each new call runs that class's instance initializer, which fills the inherited fields,
		// so these four objects are fully set up once the static block finishes.
		interstitialAdsValue = new AdUnitIds();
		nativeAdUnitsValue = new NativeAdUnitIds();
		dataProvidersConfigValue = new DataProviders();
		experimentalConfigsValue = new DefaultFlags();
	}
}
