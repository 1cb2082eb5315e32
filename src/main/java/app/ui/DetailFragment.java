/*
 * Shows the details of the active VPN connection. onCreateView inflates and checks the layout,
 * then adds either a ping panel for custom V2Ray profiles or a speed panel for all other profiles,
 * and starts the native and banner ads, the connection timer and an IP lookup. Dependencies come
 * from a component held by a lazily built ComponentManager and are injected once on attach, before
 * any view work reads them. onStart registers the connection listener and may show an
 * after-connect interstitial and the rate-us dialog; onStop removes the listener and stops the
 * timer. Ping and speed texts go through setPingText and setSpeedText, which do nothing when their
 * panel was not built.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import actions.IndexedAction;
import app.adutil.AdUtils;
import app.analytics.AnalyticsLogger;
import app.ads.EmptyAdCallback;
import app.ads.NativeAdManager;
import app.ads.NativeAdType;
import app.vpn.ConnectionStateObservable;
import app.vpn.V2rayManager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import databinding.FragmentDetailsBinding;
import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.R;
import com.v2ray.ang.util.MessageUtil;

import app.util.CommonUtils;
import checks.Checks;
import generated.GeneratedComponentOwner;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import injection.ComponentManager;
import injection.InjectionContextWrapper;
import app.interstitial.ActionHandler;
import app.interstitial.AdPlacement;
import app.settings.ConnectionState;
import pingbinding.PingViewBinding;
import servers.ServerType;
import speedbinding.SpeedViewBinding;
import app.monitor.DispatchTask;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import events.StatEventType;
import common.Randoms;
import app.common.AppUtils;
import viewutil.ViewFinder;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Implements GeneratedComponentOwner so the injection layer can ask this fragment for its
 * component through generatedComponent.
 */
public class DetailFragment extends Fragment implements GeneratedComponentOwner {
    /**
     * Mode passed to DisconnectClickListener for the close button; the ping button uses mode 1 of
     * the same listener.
     */
    public static final int DEFAULT_MODE = 0;
    public Executor executor;
    public AnalyticsLogger analytics;
    public NativeAdManager adLoader;
    public ServerSelectionPrefs prefs;
    public ConnectionStateObservable vpnManager;
    public ActionHandler connectionController;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;
    /**
     * Set by injectDependencies so the provider lookups run once, even though both onAttach
     * overloads call it.
     */
    public boolean injected = false;
    /**
     * Context returned by getContext; built on the first attach or the first getContext call, then
     * reused.
     */
    public InjectionContextWrapper wrappedContext;
    public final Object componentLock = new Object();
    public FragmentDetailsBinding binding;
    /**
     * onCreateView sets only one of speedBinding and pingBinding, chosen by the server type.
     */
    public SpeedViewBinding speedBinding;
    public PingViewBinding pingBinding;
    public FragmentManager fragmentManager;
    public RateUsDialog rateUsDialog;
    /**
     * Last parsed ping, keyed by connection id. The -1 start value fails computeEstimatedPing's
     * positive check, so no estimate comes from it until a real ping is parsed.
     */
    public Pair lastPing = new Pair(UUID.randomUUID(), -1L);
    /**
     * Registered in onStart and removed in onStop, so connection updates reach this fragment only
     * while it is started.
     */
    public final VpnStatusCallback vpnStateListener = new VpnStatusCallback(0, this);
    /**
     * When true, onStart may show the after-connect interstitial; onStop can set it back to true
     * when the config forces it.
     */
    public boolean showAfterConnect;

    public DetailFragment() {
        // The no-argument constructor allows the after-connect ad.
        this(true);
    }

    public DetailFragment(boolean showAfterConnect) {
        this.showAfterConnect = showAfterConnect;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds the inflater from an InjectionContextWrapper around the default one, so views
        // this fragment inflates get a context bound to it.
        return LayoutInflater.from(new InjectionContextWrapper(baseInflater, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Required views are looked up one by one, and id always holds the last one looked up, so
        // the exception at the end names exactly the view that was missing.
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        int id = R.id.bannerAdView;
        AdView bannerAdView = (AdView) ViewFinder.findChildViewById(view, R.id.bannerAdView);
        if (bannerAdView != null) {
            id = R.id.closeButton;
            ImageButton closeButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.closeButton);
            if (closeButton != null) {
                id = R.id.closeButtonProgress;
                ProgressBar closeButtonProgress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.closeButtonProgress);
                if (closeButtonProgress != null) {
                    id = R.id.countryText;
                    TextView countryText = (TextView) ViewFinder.findChildViewById(view, R.id.countryText);
                    if (countryText != null) {
                        id = R.id.divider3;
                        View divider3 = ViewFinder.findChildViewById(view, R.id.divider3);
                        if (divider3 != null) {
                            id = R.id.divider4;
                            View divider4 = ViewFinder.findChildViewById(view, R.id.divider4);
                            if (divider4 != null) {
                                id = R.id.elapsedTime;
                                Chronometer elapsedTime = (Chronometer) ViewFinder.findChildViewById(view, R.id.elapsedTime);
                                if (elapsedTime != null) {
                                    id = R.id.elapsedTimeTitle;
                                    TextView elapsedTimeTitle = (TextView) ViewFinder.findChildViewById(view, R.id.elapsedTimeTitle);
                                    if (elapsedTimeTitle != null) {
                                        id = R.id.frameLayout;
                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frameLayout);
                                        if (frameLayout != null) {
                                            id = R.id.guideline2;
                                            Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline2);
                                            if (guideline2 != null) {
                                                id = R.id.ipText;
                                                TextView ipText = (TextView) ViewFinder.findChildViewById(view, R.id.ipText);
                                                if (ipText != null) {
                                                    id = R.id.linearLayout2;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayout2);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.linearLayout3;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayout3);
                                                        if (linearLayout3 != null) {
                                                            id = R.id.native_ad_placeholder;
                                                            TemplateView templateView = (TemplateView) ViewFinder.findChildViewById(view, R.id.native_ad_placeholder);
                                                            if (templateView != null) {
                                                                // All required views were found; the root must be a
                                                                // ConstraintLayout or this cast fails.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                this.binding = new FragmentDetailsBinding(rootLayout, bannerAdView, closeButton, closeButtonProgress, countryText, divider3, divider4, elapsedTime, elapsedTimeTitle, frameLayout, guideline2, ipText, linearLayout2, linearLayout3, templateView);
                                                                // Kept for showing the rate-us dialog in onStart.
                                                                this.fragmentManager = this.requireActivity().getSupportFragmentManager();
                                                                // Reads the injected vpnManager, which is set only
                                                                // after injectDependencies has run on attach.
                                                                ConnectionState cstate = this.vpnManager.getCurrentServer();
                                                                boolean customProfile = false;
                                                                if (cstate != null) {
                                                                    ServerType profileType = cstate.getType();
                                                                    // The four custom V2Ray types select the ping panel,
                                                                    // and a null current server falls through to the
                                                                    // speed panel. For example, a V2RayCustomAdServer
                                                                    // profile gets the ping view.
                                                                    customProfile = profileType == ServerType.V2RayCustom
                                                                            || profileType == ServerType.V2RayCustomTemplate
                                                                            || profileType == ServerType.V2RayCustomAdServer
                                                                            || profileType == ServerType.V2RayCustomTemplateAdServer;
                                                                }
                                                                View child;
                                                                // Custom profiles show a ping panel, all others the speed panel
                                                                if (customProfile) {
                                                                    FrameLayout fragmentContainer = (FrameLayout) this.binding.frameLayout;
                                                                    // Inflated without attaching and then added by hand,
                                                                    // so the panel's layout params come from the frame
                                                                    // container.
                                                                    child = inflater.inflate(R.layout.fragment_detail_ping_view, fragmentContainer, false);
                                                                    fragmentContainer.addView(child);
                                                                    id = R.id.divider2;
                                                                    View divider2 = ViewFinder.findChildViewById(child, R.id.divider2);
                                                                    if (divider2 != null) {
                                                                        id = R.id.pingButton;
                                                                        Button pingButton = (Button) ViewFinder.findChildViewById(child, R.id.pingButton);
                                                                        if (pingButton != null) {
                                                                            id = R.id.ping_time;
                                                                            TextView pingTime = (TextView) ViewFinder.findChildViewById(child, R.id.ping_time);
                                                                            if (pingTime != null) {
                                                                                // The ping panel's root must be a LinearLayout to
                                                                                // match PingViewBinding.
                                                                                this.pingBinding = new PingViewBinding((LinearLayout) child, divider2, pingButton, pingTime);
                                                                                // Requests the DETAIL_NATIVE ad with a
                                                                                // NativeAdHandler and a SplashActionRunnable bound
                                                                                // to this fragment.
                                                                                this.adLoader.loadNativeAd(NativeAdType.DETAIL_NATIVE, new NativeAdHandler(0, this), new SplashActionRunnable(0, this));
                                                                                // Runs at once, whatever the native result; the
                                                                                // banner is forced by
                                                                                // showBannerInDetailIfNativeAdFailedValue or allowed
                                                                                // by the banner unit's enable flag.
                                                                                this.showBannerAd(AppConfig.showBannerInDetailIfNativeAdFailedValue);
                                                                                ((ImageButton) this.binding.closeButton).setOnClickListener(new DisconnectClickListener(this, DEFAULT_MODE));
                                                                                // Only the ping panel has a ping button, and it gets
                                                                                // mode 1 of the same listener.
                                                                                if (this.pingBinding != null) {
                                                                                    ((Button) this.pingBinding.pingButton).setOnClickListener(new DisconnectClickListener(this, 1));
                                                                                }

                                                                                // Any failure while filling the IP, the country and
                                                                                // the timer is recorded to Crashlytics, and the view
                                                                                // is still returned, so the screen still opens.
                                                                                try {
                                                                                    cstate = this.vpnManager.getCurrentServer();
                                                                                    this.refreshIpInfo();
                                                                                    if (cstate != null) {
                                                                                        ((TextView) this.binding.countryText).setText(cstate.getDisplayName());
                                                                                    }

                                                                                    this.startTimer();
                                                                                } catch (Exception e) {
                                                                                    FirebaseCrashlytics.getInstance().recordException(e);
                                                                                }

                                                                                return rootLayout;
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    FrameLayout fragmentContainer = (FrameLayout) this.binding.frameLayout;
                                                                    // Same steps as the ping branch, but with the speed
                                                                    // panel and SpeedViewBinding.
                                                                    child = inflater.inflate(R.layout.fragment_detail_speed_view, fragmentContainer, false);
                                                                    fragmentContainer.addView(child);
                                                                    id = R.id.detailDownSpeed;
                                                                    TextView downSpeedText = (TextView) ViewFinder.findChildViewById(child, R.id.detailDownSpeed);
                                                                    if (downSpeedText != null) {
                                                                        id = R.id.detailUpSpeed;
                                                                        TextView upSpeedText = (TextView) ViewFinder.findChildViewById(child, R.id.detailUpSpeed);
                                                                        if (upSpeedText != null) {
                                                                            id = R.id.divider2;
                                                                            View divider2 = ViewFinder.findChildViewById(child, R.id.divider2);
                                                                            if (divider2 != null) {
                                                                                id = R.id.downImage;
                                                                                ImageView downImage = (ImageView) ViewFinder.findChildViewById(child, R.id.downImage);
                                                                                if (downImage != null) {
                                                                                    id = R.id.upImage;
                                                                                    ImageView upImage = (ImageView) ViewFinder.findChildViewById(child, R.id.upImage);
                                                                                    if (upImage != null) {
                                                                                        // The speed panel's root must be a LinearLayout.
                                                                                        this.speedBinding = new SpeedViewBinding((LinearLayout) child, downSpeedText, upSpeedText, divider2, downImage, upImage);
                                                                                        this.adLoader.loadNativeAd(NativeAdType.DETAIL_NATIVE, new NativeAdHandler(0, this), new SplashActionRunnable(0, this));
                                                                                        this.showBannerAd(AppConfig.showBannerInDetailIfNativeAdFailedValue);
                                                                                        ((ImageButton) this.binding.closeButton).setOnClickListener(new DisconnectClickListener(this, DEFAULT_MODE));
                                                                                        if (this.pingBinding != null) {
                                                                                            ((Button) this.pingBinding.pingButton).setOnClickListener(new DisconnectClickListener(this, 1));
                                                                                        }

                                                                                        try {
                                                                                            cstate = this.vpnManager.getCurrentServer();
                                                                                            this.refreshIpInfo();
                                                                                            if (cstate != null) {
                                                                                                ((TextView) this.binding.countryText).setText(cstate.getDisplayName());
                                                                                            }

                                                                                            this.startTimer();
                                                                                        } catch (Exception e) {
                                                                                            FirebaseCrashlytics.getInstance().recordException(e);
                                                                                        }

                                                                                        return rootLayout;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached only when a panel view is missing; id
                                                                // holds that panel view's ID and child's resources
                                                                // resolve its name.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(child.getResources().getResourceName(id)));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when a view of the main layout is missing; for example, a layout without
        // closeButtonProgress puts that resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onPause() {
        this.called = true;
    }

    @Override
    public final void onResume() {
        // With disconnectUiWhenAnotherVpnConnected on, a disconnected state closes this screen;
        // otherwise, and whenever the flag is off, the panels are reset and refreshed.
        if (AppConfig.experimentalConfigsValue.disconnectUiWhenAnotherVpnConnected) {
            if (this.vpnManager.getState(1) != StatEventType.DISCONNECTED) {
                // These placeholders have no dash, so setSpeedText's split falls into its catch
                // and shows them exactly as given.
                this.setSpeedText("", "0 B/s↓", "0 B/s↑");
                // Puts the ping panel in its calculating state and sends a new ping request; both
                // calls do nothing on the speed panel.
                this.setPingText(this.getString(R.string.calculating), null);
                this.requestPing();
                // Restarts the chronometer that onStop stopped.
                this.startTimer();
            } else {
                // The connection is gone: go back to the main screen
                AdPlacement action = AdPlacement.DISCONNECT;
                // Preloads the disconnect ad only when shouldShowAd allows it for this placement
                // and these preferences.
                if (AdUtils.shouldShowAd(action, this.prefs)) {
                    this.connectionController.preload(action);
                }
                FragmentActivity activity = this.requireActivity();
                boolean flag = AppConfig.isInterstitialAllowedAfterCloseDetailValue;
                Intent intent = new Intent(activity, MainActivity.class);
                // The extras tell MainActivity the isInterstitialAllowedAfterCloseDetail setting and a
                // false EXTRA_CHS. Then this activity finishes, so back does not return here.
                intent.putExtra("EXTRA_IIA", flag);
                intent.putExtra("EXTRA_CHS", false);
                this.startActivity(intent);
                this.requireActivity().finish();
            }
        } else {
            this.setSpeedText("", "0 B/s↓", "0 B/s↑");
            this.setPingText(this.getString(R.string.calculating), null);
            this.requestPing();
            this.startTimer();
        }

        this.called = true;
    }

    @Override
    public final void onStart() {
        boolean showAd = this.showAfterConnect;
        boolean showRateUs = false;
        // With the after-connect ad due, the close button is hidden behind its progress bar, and
        // IndexedAction 22 is posted on the main looper after
        // detailCloseVisibilityDelayMillisValue.
        if (showAd && AdUtils.shouldShowAd(AdPlacement.AFTER_CONNECT, this.prefs)) {
            this.setConnectingVisible(false);
            new Handler(Looper.getMainLooper()).postDelayed(new IndexedAction(22, this), AppConfig.detailCloseVisibilityDelayMillisValue);
        } else {
            this.setConnectingVisible(true);
        }
        if (this.showAfterConnect && AdUtils.shouldShowAd(AdPlacement.AFTER_CONNECT, this.prefs)) {
            // The third argument is the larger of interstitialTimeoutOnActivityStartValue and
            // detailCloseVisibilityDelayMillisValue; for example, 3000 and 5000 give 5000.
            // ControlledObserver 1 is passed as the callback.
            this.connectionController.showAd(AdPlacement.AFTER_CONNECT, new ControlledObserver(1, this),
                    Math.max(AppConfig.interstitialTimeoutOnActivityStartValue, AppConfig.detailCloseVisibilityDelayMillisValue));
        }
        // Paired with removeListener in onStop.
        this.vpnManager.addListener(this.vpnStateListener);
        NativeAdManager manager = this.adLoader;
        NativeAdType type = NativeAdType.DETAIL_NATIVE;
        // Locks the manager while requesting another DETAIL_NATIVE load, with no handler and an
        // empty callback.
        synchronized (manager) {
            manager.loadNativeAd(type, null, new EmptyAdCallback());
        }
        // The rate-us dialog is due when enough days have passed and the counter hits the interval
        if (!this.prefs.getBoolean("RUDSA", false)) {
            Date lastShown = this.prefs.getDate("RULAD");
            boolean extendedWait = this.prefs.getBoolean("RUBT", false);
            Date now = new Date();
            boolean tooSoon = false;
            if (lastShown != null) {
                long elapsed = now.getTime() - lastShown.getTime();
                TimeUnit days = TimeUnit.DAYS;
                TimeUnit millis = TimeUnit.MILLISECONDS;
                // DAYS.convert truncates, so 3.9 elapsed days count as 3. The wait is
                // daysThresholdToShowRatingDialogValue, and also ratingRestDaysIfUnderratedValue
                // when RUBT is set. With no RULAD date there is no wait at all.
                tooSoon = days.convert(elapsed, millis) < AppConfig.daysThresholdToShowRatingDialogValue
                        || extendedWait && days.convert(elapsed, millis) < AppConfig.ratingRestDaysIfUnderratedValue;
            }
            if (!tooSoon) {
                int counter = this.prefs.getInt("VCTK", 0);
                // A zero counter never qualifies. With an interval of 5, counters of 5, 10 and 15
                // qualify, and 7 does not.
                if (counter != 0 && counter % AppConfig.vpnConnectedTimesToShowRatingDialogValue == 0) {
                    // The show date is stored before showing, so the next check waits again even
                    // when the dialog is not added.
                    this.prefs.putDate("RULAD", new Date());
                    showRateUs = true;
                }
            }
        }
        if (showRateUs) {
            Fragment dialog = this.rateUsDialog;
            // Skips the dialog when onCreate did not make it or it is already added, so it is
            // never shown twice.
            if (dialog != null && !dialog.isAdded()) {
                this.rateUsDialog.show(this.fragmentManager, "dialog_rate_us");
                // Logs the dialog-shown analytics event.
                this.analytics.logEvent("QVBQX1JBVEVfVVNfRElBTE9HX1NIT1dO");
            }
        }
        this.called = true;
    }

    @Override
    public final void onStop() {
        // Undoes the registration from onStart and stops the timer that onCreateView and onResume
        // start.
        this.vpnManager.removeListener(this.vpnStateListener);
        ((Chronometer) this.binding.elapsedTime).stop();
        // With forceShowingInterstitialAdOnDetailActivityStartValue set, the next onStart offers
        // the after-connect ad again, even when this fragment was built with false.
        if (AppConfig.forceShowingInterstitialAdOnDetailActivityStartValue) {
            this.showAfterConnect = true;
        }
        this.called = true;
    }

    @Override
    public final void onViewCreated() {
        // Counts each view creation under the DFVC key.
        CommonUtils.incrementCounter(this.prefs, "DFVC");
    }

    public final void refreshIpInfo() {
        String sourceIp;
        // Shows "-" only when the IP text is empty, so any earlier value stays while the lookup
        // runs.
        if (((TextView) this.binding.ipText).getText() == null || ((TextView) this.binding.ipText).getText().toString().isEmpty()) {
            ((TextView) this.binding.ipText).setText("-");
        }

        sourceIp = this.vpnManager.serverAddress;
        // Hands the server address to DispatchTask 15 on the injected executor.
        this.executor.execute(new DispatchTask(this, 15, sourceIp));
    }

    public final void setConnectingVisible(boolean connecting) {
        ((ImageButton) this.binding.closeButton).setVisibility(connecting ? 0 : 8);
        ((ProgressBar) this.binding.closeButtonProgress).setVisibility(connecting ? 8 : 0);
    }

    // Varies the last measured ping of the same connection by a random percentage
    public final int computeEstimatedPing(ConnectionState connectState, int min, int max) {
        UUID connectStateId = connectState.id;
        // Estimates only for the same connection id and a positive last ping; anything else
        // returns -1, which setPingText treats as no estimate.
        if (((UUID) this.lastPing.first).equals(connectStateId) && (Long) this.lastPing.second > 0L) {
            long lastPingValue = (Long) this.lastPing.second;
            // Adds a random percentage between min and max: 100 ms with 12 gives 100 + 100*12/100
            // = 112 before toScale. Integer division drops fractions, so 9 ms with 10 percent
            // stays 9.
            long estimatedPingValue = lastPingValue + lastPingValue * Randoms.randomBetween(min, max) / 100L * 1;
            return V2rayManager.toScale(estimatedPingValue);
        } else {
            return -1;
        }
    }

    // Field injection, done once on the first attach
    public final void injectDependencies() {
        if (!this.injected) {
            // Set first, so a repeated attach does not look the providers up again.
            this.injected = true;
            // The generated component must be a FragmentComponentImpl, whose singleton component
            // supplies every field below.
            SingletonComponentImpl component = ((FragmentComponentImpl) (DetailFragmentInjector) this.generatedComponent()).singletonComponent;
            this.vpnManager = (ConnectionStateObservable) component.connectionStateProvider.get();
            this.connectionController = (ActionHandler) component.actionHandlerProvider.get();
            this.prefs = component.serverSelectionPrefsProvider.get();
            this.analytics = component.analyticsLogger();
            this.adLoader = (NativeAdManager) component.nativeAdManagerProvider.get();
            this.executor = component.executorProvider.get();
        }
    }

    public final void showBannerAd(boolean force) {
        // The caller's force flag wins; otherwise the banner unit's enable flag decides.
        if (force || AppConfig.bannerAdUnitValue.enable) {
            AdView bannerAdView = AdUtils.createBannerAd(this.getActivity());
            // A null banner from createBannerAd leaves the ad container untouched.
            if (bannerAdView != null) {
                ((AdView) this.binding.adView).setVisibility(View.VISIBLE);
                ((AdView) this.binding.adView).addView(bannerAdView);
            }
        }
    }

    public final void requestPing() {
        // Speed panels have no ping text, so no request is sent for them.
        if (this.pingBinding != null) {
            this.setPingText(this.getString(R.string.calculating), null);
            // Sends message 6 with an empty payload to the service through MessageUtil, using the
            // application context.
            MessageUtil.INSTANCE.sendMsg2Service(this.getContext().getApplicationContext(), 6, "");
        }
    }

    public final void startTimer() {
        Long startTimestamp = this.vpnManager.getConnectedSince();
        // Without a connect time, the chronometer keeps its current base, which Chronometer sets
        // from elapsedRealtime when it is created.
        if (startTimestamp != null) {
            ((Chronometer) this.binding.elapsedTime).setBase(startTimestamp);
        }

        ((Chronometer) this.binding.elapsedTime).start();
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager is built, and the locked check stops
        // two threads from making two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void setSpeedText(String inIp, String inSpeed, String outSpeed) {
        // Does nothing on the ping panel.
        if (this.speedBinding == null) {
            return;
        }
        // inIp is only tested for null, so the empty string from onResume still goes on to the
        // formatting.
        if (inIp != null) {
            try {
                // Values with a dash are split and shown reversed on two lines, so "A-B" shows "B"
                // above "A". Without a dash, index 1 is out of bounds, and the catch records it
                // and shows the raw strings.
                String[] inSpeedd = inSpeed.split("-");
                String[] outSpeedd = outSpeed.split("-");
                ((TextView) this.speedBinding.downSpeedText).setText(inSpeedd[1] + "\n" + inSpeedd[0]);
                ((TextView) this.speedBinding.upSpeedText).setText(outSpeedd[1] + "\n" + outSpeedd[0]);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                ((TextView) this.speedBinding.downSpeedText).setText(inSpeed);
                ((TextView) this.speedBinding.upSpeedText).setText(outSpeed);
            }

        }
    }

    public final void setPingText(String pingTimeStr, ConnectionState connectState) {
        if (this.pingBinding == null) {
            return;
        }
        if (pingTimeStr != null) {
            // The calculating text is matched by value, so callers must pass the same localized
            // string used here.
            if (pingTimeStr.equals(this.getString(R.string.calculating))) {
                ((TextView) this.pingBinding.pingTimeText).setText(R.string.calculating);
            } else {
                try {
                    // A numeric string is a measured ping; it is stored raw with the connection id
                    // for later estimates and shown after toScale.
                    int pvalue = Integer.parseInt(pingTimeStr);
                    this.lastPing = new Pair(connectState.id, (long) pvalue);
                    pvalue = V2rayManager.toScale(pvalue);
                    ((TextView) this.pingBinding.pingTimeText).setText(String.format("%d ms", pvalue));
                } catch (Exception parseError) {
                    // No measured value: estimate one from the last ping and the delay result's age
                    long estimated;
                    try {
                        estimated = -1L;
                        // Estimates only with a context and an available network; otherwise
                        // estimated stays -1 and "-" is shown.
                        if (this.getContext() != null && AppUtils.isNetworkAvailable(this.getContext())) {
                            // The delay result's age is counted in whole steps of
                            // delayResultValidityMillisValue. Once it passes
                            // maxExceedTimesToDisplayFakeDelayIfCalcFailedValue no estimate is made and "-"
                            // is shown.
                            long uptimeSteps = (SystemClock.elapsedRealtime() - connectState.lastChecked) / AppConfig.delayResultValidityMillisValue;
                            // For example, 25000 ms since lastChecked with a 10000 ms validity
                            // gives 2 steps, because integer division drops the remainder.
                            if (uptimeSteps <= AppConfig.maxExceedTimesToDisplayFakeDelayIfCalcFailedValue) {
                                int min = AppConfig.displayDelayIfCalcFailedMinChangePercentageValue;
                                int max = AppConfig.displayDelayIfCalcFailedMaxChangePercentageValue;
                                // In step 0 the range is min to max. In step
                                // n it widens to step*n up to step*(n+1). With a step of 5 and n =
                                // 3 the range is 15 to 20 percent.
                                if (uptimeSteps > 0L) {
                                    // Both bounds are computed from the old max, so the first
                                    // assignment does not change the second; with max 5 and 2
                                    // steps the range becomes 10 to 15.
                                    min = (int) ((long) max * uptimeSteps);
                                    max = (int) ((long) max * (uptimeSteps + 1L));
                                }

                                int pvalue = this.computeEstimatedPing(connectState, min, max);
                                // An estimate from this connection's last measured ping comes
                                // first; otherwise the connection's stored latency is varied by
                                // the same range.
                                if (pvalue > 0) {
                                    estimated = pvalue;
                                } else if (connectState.getLatency() > 0L) {
                                    long ping = connectState.getLatency();
                                    estimated = V2rayManager.toScale(ping + ping * Randoms.randomBetween(min, max) / 100L * 1);
                                }
                            }
                        }
                    } catch (Exception estimateError) {
                        // Any failure while estimating falls back to "-".
                        estimated = -1L;
                    }

                    TextView pingTime = (TextView) this.pingBinding.pingTimeText;
                    String pingStr = "-";
                    // Only positive estimates are shown as milliseconds.
                    if (estimated > 0L) {
                        pingTime.setText(String.format("%d ms", estimated));
                    } else {
                        pingTime.setText(pingStr);
                    }
                }
            }
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only before any wrapper exists; once built, the wrapper is returned even
        // when super.getContext() is null.
        if (super.getContext() == null && this.wrappedContext == null) {
            return null;
        } else {
            if (this.wrappedContext == null) {
                Context superContext = super.getContext();
                // Built here when getContext is called before an attach has built it.
                this.wrappedContext = new InjectionContextWrapper(superContext, this);
            }

            return this.wrappedContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        InjectionContextWrapper contextWrapper = this.wrappedContext;
        // Fails when an earlier attach built the wrapper for a different activity, so one fragment
        // instance can't move between activities.
        Checks.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.wrappedContext == null) {
            Context superContext = super.getContext();
            this.wrappedContext = new InjectionContextWrapper(superContext, this);
        }

        // Injection runs here, before onCreateView reads vpnManager, prefs and adLoader.
        this.injectDependencies();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.wrappedContext == null) {
            Context superContext = super.getContext();
            this.wrappedContext = new InjectionContextWrapper(superContext, this);
        }

        // Same wrapper and injection steps as the Activity overload; the injected flag keeps a
        // second call from repeating them.
        this.injectDependencies();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One dialog per fragment instance; onStart shows it only when it is not already added.
        this.rateUsDialog = new RateUsDialog();
    }
}
