/*
 * Runs the main VPN screen. onCreateView binds the layout and wires the buttons and drawer, and
 * onStart, onResume and onStop attach vpnStateListener to the shared connection-state observable
 * and keep the connect animation, status texts and chronometer in step with its state. A connect
 * tap goes from onConnectButtonClicked to requestVpnPermissionAndConnect, which asks for system
 * VPN consent and is re-entered from onActivityResult, then to startVpnConnection and
 * chooseServerToConnect; runConnectFlow drives the loading dialog's refresh, speed-test and ad
 * steps. Dependencies are null until onAttach runs injectDependencies. The static flags carry
 * requests across fragment instances, and on CONNECTED onVpnStateChanged saves the selection and
 * swaps the activity for a detail screen.
 */
package app.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.utils.LottieValueAnimator;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import databinding.FragmentMainBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.ixnoza.megavpn.Controllers.DetailActivity;
import com.ixnoza.megavpn.Controllers.IntermediateLoadingActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.MyApplication;
import com.ixnoza.megavpn.R;
import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;

import app.ads.AppOpenAdManager;
import app.ads.EmptyAdCallback;
import app.ads.NativeAdManager;
import app.ads.NativeAdType;
import app.adutil.AdUtils;
import app.analytics.AnalyticsLogger;
import analytics.EventParams;
import app.common.AppUtils;
import app.common.DefaultSelection;
import events.StatEventType;
import app.config.ServerConfigSource;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import checks.Checks;
import generated.GeneratedComponentOwner;
import injection.ComponentManager;
import injection.InjectionContextWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.ads.nativead.NativeAd;
import app.interstitial.ActionHandler;
import app.interstitial.AdPlacement;
import app.settings.ConnectionState;
import service.ServiceConfig;
import app.runnables.FragmentTask;
import app.main.MainActionHandler;
import app.targeting.TargetedAdHelper;
import app.util.DispatchHolder;
import app.util.CommonUtils;
import app.vpn.ConnectionStateObservable;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentStore;
import viewutil.ViewFinder;

/**
 * The callback objects built below all take this instance, and they reach its state through the
 * public fields. GeneratedComponentOwner lets generatedComponent hand out the injection component
 * that injectDependencies reads.
 */
public class MainFragment extends Fragment
        implements GeneratedComponentOwner {
    // Constants
    private static final int VPN_PERMISSION_REQUEST_CODE = 1;
    /**
     * Preference counter bumped through CommonUtils.incrementCounter each time updateConnectionUi
     * draws the CONNECTED state. That includes the redraw without animation in onResume, so it
     * counts renders, not only fresh connections.
     */
    private static final String KEY_VPN_CONNECTED_COUNT = "VCTK";
    /**
     * Counter bumped in onConnectButtonClicked each time a tap takes the disconnect path, before
     * the confirmation dialog is built.
     */
    private static final String KEY_DISCONNECT_BTN_CLICK = "DBCN";
    /**
     * Counter bumped in onConnectButtonClicked each time a tap takes the connect path, before
     * permission is requested.
     */
    private static final String KEY_CONNECT_BTN_CLICK = "CBCN";
    /**
     * Read in onStart and compared with AppConfig.activityStartTimesToShowAdValue, then
     * incremented afterwards. The check therefore sees the count from before the current start.
     */
    private static final String KEY_APP_OPEN_COUNT = "AOTFAS";
    // Request Flags
    public static boolean appOpenPending;
    /**
     * When true, onViewCreated stops the VPN and posts a delayed action. The shown code reads this
     * flag but never resets it.
     */
    public static boolean stopRequestedByUser;
    // Injected Dependencies
    public FragmentMainBinding binding;
    /**
     * The fields from here through pingManager, except configSource and nativeAd, are filled once
     * by injectDependencies during onAttach.
     */
    public ConfigRepository serverRepository;
    /**
     * Not injected. startVpnConnection builds it from the repository's pendingRequest the first
     * time it is needed. onVpnStateChanged and startVpnConnection reset it, and
     * chooseServerToConnect draws the next config from it.
     */
    public ServerConfigSource configSource;
    public ConnectionStateObservable vpnController;
    public ServiceConfig pingManager;
    public ServerSelectionPrefs settings;
    public ActionHandler interstitialController;
    public AnalyticsLogger analytics;
    public NativeAdManager adManager;
    /**
     * Handed unchanged to the disconnect confirmation dialog in onConnectButtonClicked. It may
     * still be null at that point.
     */
    public NativeAd nativeAd;
    /**
     * The hosting activity's support fragment manager, captured in onCreateView. Every dialog here
     * is shown on it after checking mStateSaved.
     */
    public FragmentManager fragmentManager;
    // Internal Data State
    public final ConnectLoadingDialog loadingDialog = new ConnectLoadingDialog();
    /**
     * Never shown by the code here. onStart dismisses it if it is added.
     */
    public final WaitDialog fetchNewDataTask = new WaitDialog(R.string.fetch_new_data);
    /**
     * Set once onStart has shown the update dialog and reset in onCreate. While it is true, the
     * dialog is offered again only if AppUtils.isForceUpdateRequired holds.
     */
    public boolean consentDialogShown;
    /**
     * The three dialogs are created fresh in each onCreate. Only updateDialog is used by the
     * methods here.
     */
    public UpdateDialogFragment updateDialog;
    public ShareAppDialogFragment eventHolder;
    public RateUsDialog stateHolder;
    // Core Component Callbacks
    public final VpnStatusCallback vpnStateListener = new VpnStatusCallback(1, this);
    /**
     * Run by startVpnConnection when vpnController.connect returns false for the chosen server.
     */
    public final FragmentTask startVpnAction = new FragmentTask(6, this);
    /**
     * Passed as the ad callback on the non-targeted interstitial path in runConnectFlow.
     */
    public final AdEventListener connectAdCallback = new AdEventListener(this, 1);
    // Component Manager Initialization
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;
    /**
     * Created lazily by getContext or onAttach around the host context. Once set, getContext
     * always returns it.
     */
    public InjectionContextWrapper hiltContext;
    /**
     * Stops a second onAttach overload from fetching the dependencies again.
     */
    public boolean injected = false;

    // Reacts to a VPN state change; once connected, leaves the main screen.
    public static void onVpnStateChanged(MainFragment fragment, StatEventType state) {
        StatEventType connected = StatEventType.CONNECTED;
        if (state == connected) {
            // The preload needs both the remote flag and AdUtils.shouldShowAd for the DISCONNECT
            // placement, so the ad can be ready before the user ever taps disconnect.
            if (AppConfig.preloadDisconnectAdOnVpnStatusChangedValue) {
                AdPlacement placement = AdPlacement.DISCONNECT;
                if (AdUtils.shouldShowAd(placement, fragment.settings)) {
                    fragment.interstitialController.preload(placement);
                }
            }
        }
        // Starts the timer only for CONNECTED and hides and stops it for every other state.
        fragment.setChronometerRunning(state == connected);
        if (state == connected) {
            ServerConfigSource source = fragment.configSource;
            // Reset happens when a source exists, reset-on-connect is on, and the prevent and
            // bypass flags are not both true. For example, prevent=true with bypass=true skips the
            // reset, while prevent=true with bypass=false still resets.
            if (source != null && AppConfig.resetConfigSelectorOnConnectValue
                    && (!AppConfig.preventResetConfigSelectorOnConnectIfMinDelaySelectPolicyAppliedValue || !AppConfig.bypassConfigSelectPolicyByMinDelayValue)) {
                source.reset();
            }
        }
        if (state == connected) {
            // The selection type is re-derived from the stored id. chooseServerToConnect stores a
            // concrete server id under the old type, so a Fastest selection that resolved to
            // server X is saved here as (UserSelected, X). Only the special FASTEST_ID and
            // OPTIMAL_ID ids keep their own types.
            Pair<DefaultSelection, UUID> selection = fragment.settings.getSelection();
            ServerSelectionPrefs prefs = fragment.settings;
            UUID selectedId = (UUID) selection.second;
            DefaultSelection selectionType = DefaultSelection.UserSelected;
            if (selectedId.equals(ConnectionState.FASTEST_ID)) {
                selectionType = DefaultSelection.Fastest;
            } else if (selectedId.equals(ConnectionState.OPTIMAL_ID)) {
                selectionType = DefaultSelection.Optimal;
            }
            prefs.saveSelection(selectionType, selectedId, true);
            Intent intent;
            // The intermediate loading screen gets no extras. Only the direct route to
            // DetailActivity sets the boolean extra.
            if (AppConfig.showIntermediateScreenBeforeDetailValue) {
                intent = new Intent(fragment.getActivity(), IntermediateLoadingActivity.class);
            } else {
                intent = new Intent(fragment.requireActivity(), DetailActivity.class);
                intent.putExtra("EXTRA_SAIF", true);
            }
            fragment.startActivity(intent);
            // Finishing the host activity removes the main screen from the back stack, so back
            // from the detail screen does not return to a stale connect button.
            fragment.requireActivity().finish();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container
    ) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // id is reassigned before every lookup so that the exception at the end names exactly the
        // first missing view.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.appVersion;
            TextView versionText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (versionText != null) {
                id = R.id.bannerAdView;
                AdView bannerAd = (AdView) ViewFinder.findChildViewById(rootView, id);
                if (bannerAd != null) {
                    id = R.id.chooseBtn;
                    Button chooseBtn = (Button) ViewFinder.findChildViewById(rootView, id);
                    if (chooseBtn != null) {
                        id = R.id.connect_button;
                        LottieAnimationView connectBtn = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
                        if (connectBtn != null) {
                            id = R.id.connectDuration;
                            Chronometer connectTimer = (Chronometer) ViewFinder.findChildViewById(rootView, id);
                            if (connectTimer != null) {
                                // The root is cast rather than looked up, so it has no null check.
                                // It is passed to the binding twice, once as root and once as the
                                // drawer.
                                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                id = R.id.guideline25;
                                Guideline glH25 = (Guideline) ViewFinder.findChildViewById(rootView, id);
                                if (glH25 != null) {
                                    id = R.id.guideline50;
                                    Guideline glH50 = (Guideline) ViewFinder.findChildViewById(rootView, id);
                                    if (glH50 != null) {
                                        id = R.id.guideline62_5;
                                        Guideline glH625 = (Guideline) ViewFinder.findChildViewById(rootView, id);
                                        if (glH625 != null) {
                                            id = R.id.guideline75;
                                            Guideline glH75 = (Guideline) ViewFinder.findChildViewById(rootView, id);
                                            if (glH75 != null) {
                                                id = R.id.guideline87_5;
                                                Guideline glH875 = (Guideline) ViewFinder.findChildViewById(rootView, id);
                                                if (glH875 != null) {
                                                    id = R.id.guideline_v2;
                                                    Guideline glV2 = (Guideline) ViewFinder.findChildViewById(rootView, id);
                                                    if (glV2 != null) {
                                                        id = R.id.guideline_v8;
                                                        Guideline glV8 = (Guideline) ViewFinder.findChildViewById(rootView, id);
                                                        if (glV8 != null) {
                                                            id = R.id.native_ad_placeholder_main;
                                                            TemplateView nativeAdTemplate = (TemplateView) ViewFinder.findChildViewById(rootView, id);
                                                            if (nativeAdTemplate != null) {
                                                                id = R.id.navigationView;
                                                                NavigationView navView = (NavigationView) ViewFinder.findChildViewById(rootView, id);
                                                                if (navView != null) {
                                                                    id = R.id.ribbon_color;
                                                                    View ribbonColor = ViewFinder.findChildViewById(rootView, id);
                                                                    if (ribbonColor != null) {
                                                                        id = R.id.shareButton;
                                                                        Button shareBtn = (Button) ViewFinder.findChildViewById(rootView, id);
                                                                        if (shareBtn != null) {
                                                                            id = R.id.topAppBar;
                                                                            MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, id);
                                                                            if (topAppBar != null) {
                                                                                id = R.id.vpn_status_subtitle;
                                                                                TextView statusSubtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                if (statusSubtitle != null) {
                                                                                    id = R.id.vpn_status_text;
                                                                                    TextView statusText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                    if (statusText != null) {
                                                                                        id = R.id.world_map_image;
                                                                                        ImageView mapImg = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                        if (mapImg != null) {
                                                                                            // Reached only when every lookup succeeded.
                                                                                            // Everything below relies on binding being fully
                                                                                            // populated.
                                                                                            binding = new FragmentMainBinding(
                                                                                                    drawerLayout,
                                                                                                    appBarLayout,
                                                                                                    versionText,
                                                                                                    bannerAd,
                                                                                                    chooseBtn,
                                                                                                    connectBtn,
                                                                                                    connectTimer,
                                                                                                    drawerLayout,
                                                                                                    glH25,
                                                                                                    glH50,
                                                                                                    glH625,
                                                                                                    glH75,
                                                                                                    glH875,
                                                                                                    glV2,
                                                                                                    glV8,
                                                                                                    nativeAdTemplate,
                                                                                                    navView,
                                                                                                    ribbonColor,
                                                                                                    shareBtn,
                                                                                                    topAppBar,
                                                                                                    statusSubtitle,
                                                                                                    statusText,
                                                                                                    mapImg
                                                                                            );
                                                                                            DrawerLayout root = (DrawerLayout) binding.root;
                                                                                            // Taken from the activity, not from
                                                                                            // getChildFragmentManager, so the dialogs shown here
                                                                                            // belong to the host activity.
                                                                                            fragmentManager = requireActivity().getSupportFragmentManager();
                                                                                            // Queues a repository refresh only when the
                                                                                            // controller does not report a connection. A
                                                                                            // connected session keeps the current server data.
                                                                                            if (!vpnController.isConnected(1)) {
                                                                                                serverRepository.enqueue(
                                                                                                        new StateCallbacks(this, 2),
                                                                                                        false
                                                                                                );
                                                                                            }
                                                                                            // Starts loading the main native ad with a result
                                                                                            // handler and a second runnable, both bound to this
                                                                                            // fragment.
                                                                                            adManager.loadNativeAd(
                                                                                                    NativeAdType.MAIN_NATIVE,
                                                                                                    new NativeAdHandler(1, this),
                                                                                                    new SplashActionRunnable(1, this)
                                                                                            );
                                                                                            // May add a banner to the layout, depending on
                                                                                            // AppConfig.showBannerIfNativeAdFailed.
                                                                                            loadBannerAd();
                                                                                            ((LottieAnimationView) binding.connectButton).setOnClickListener(
                                                                                                    new MainMenuClickListener(this, 3)
                                                                                            );
                                                                                            ((Button) binding.shareButton).setText(
                                                                                                    Html.fromHtml(
                                                                                                            getResources().getString(
                                                                                                                    R.string.share_vpn_text,
                                                                                                                    new Object[]{getString(R.string.app_base_name)}
                                                                                                            )
                                                                                                    )
                                                                                            );
                                                                                            ((Button) binding.shareButton).setOnClickListener(
                                                                                                    new MainMenuClickListener(this, 2)
                                                                                            );
                                                                                            // When server choice is not allowed, the button is
                                                                                            // disabled and all its compound drawables are
                                                                                            // removed, so it only shows the current server's
                                                                                            // name.
                                                                                            if (AppConfig.isSelectServerAllowedValue) {
                                                                                                ((Button) binding.chooseBtn).setOnClickListener(
                                                                                                        new MainMenuClickListener(this, 1)
                                                                                                );
                                                                                            } else {
                                                                                                ((Button) binding.chooseBtn).setEnabled(false);
                                                                                                ((Button) binding.chooseBtn).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                                                                            }
                                                                                            ((MaterialToolbar) binding.topAppBar)
                                                                                                    .setNavigationOnClickListener(
                                                                                                            new MainMenuClickListener(this, 0)
                                                                                                    );
                                                                                            // The consent information decides whether the
                                                                                            // privacy-options menu item appears: it needs the
                                                                                            // remote flag and a requirement status equal to
                                                                                            // REQUIRED.
                                                                                            ConsentInformation consentManager = ConsentInformation.getInstance(getContext());
                                                                                            String versionName = AppUtils.getVersionName(getContext());
                                                                                            // A null or empty version name leaves whatever text
                                                                                            // the layout already gives the version view.
                                                                                            if (versionName != null && !versionName.isEmpty()) {
                                                                                                ((TextView) binding.appVersion).setText(
                                                                                                        String.format(
                                                                                                                getString(R.string.version_sting),
                                                                                                                versionName
                                                                                                        )
                                                                                                );
                                                                                            }
                                                                                            ((NavigationView) binding.navigationView).getMenu().findItem(
                                                                                                    R.id.changeConsentChoices
                                                                                            ).setVisible(AppConfig.changeConsentChoicesAvailableValue
                                                                                                    && consentManager.store.getPrivacyOptionsRequirementStatus() == b8.d_2.REQUIRED);
                                                                                            ((NavigationView) binding.navigationView).setNavigationItemSelectedListener(
                                                                                                    new StateCallbacks(this, 1)
                                                                                            );
                                                                                            // Sets the button label from the saved selection
                                                                                            // before the first frame. onResume refreshes it
                                                                                            // again.
                                                                                            updateServerButtonText();
                                                                                            return root;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last assigned id
        // into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wraps the default inflater's context in InjectionContextWrapper, so views inflated
        // through this fragment see the injection context instead of the bare host context.
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new InjectionContextWrapper(defaultInflater, this));
    }

    @Override
    public final void onPause() {
        // Needs binding, so it assumes onCreateView succeeded.
        LottieAnimationView lottieView = (LottieAnimationView) binding.connectButton;
        lottieView.E = false;
        lottieView.A.i();
        called = true;
    }

    @Override
    public final void onResume() {
        // The state is read directly because the listener was detached while the fragment was
        // stopped. The redraw uses no animation, so the button jumps to 0 or 1 for a settled
        // state.
        StatEventType currentStatus = vpnController.getState(1);
        updateConnectionUi(currentStatus, false);
        setChronometerRunning(currentStatus == StatEventType.CONNECTED);
        // Refreshes the label from the saved selection, which other screens can change while this
        // one is paused.
        updateServerButtonText();
        called = true;
    }

    @Override
    public final void onStart() {
        // Pairs with removeListener in onStop. A duplicate addListener would follow only if
        // onStart ran twice without onStop in between.
        vpnController.addListener(vpnStateListener);
        // The flag is cleared before the threshold check, so one pending request gives at most one
        // check.
        if (appOpenPending) {
            appOpenPending = false;
            boolean isThresholdReached = AdUtils.isThresholdReached(settings.getInt(KEY_APP_OPEN_COUNT, 0), AppConfig.activityStartTimesToShowAdValue);
            if (isThresholdReached) {
                interstitialController.showAd(
                        AdPlacement.APP_OPEN_INTERSTITIAL,
                        new AdEventListener(this, 0),
                        AppConfig.interstitialTimeoutOnActivityStartValue
                );
            }
            // Incremented whether or not the threshold was met, so every start that consumed the
            // flag counts.
            CommonUtils.incrementCounter(settings, KEY_APP_OPEN_COUNT);
        }
        NativeAdManager nativeAds = adManager;
        // Loads the main native ad again under the ad manager's lock, with no handler and an empty
        // callback, so the result affects no views here.
        synchronized (nativeAds) {
            nativeAds.loadNativeAd(
                    NativeAdType.MAIN_NATIVE,
                    null,
                    new EmptyAdCallback()
            );
        }
        // The update dialog is offered when it exists, is not already added, and either has not
        // been shown by this instance yet or a forced update applies. After one showing, a later
        // onStart re-shows it only for a forced update.
        if (updateDialog != null && !updateDialog.isAdded()
                && (!consentDialogShown || AppUtils.isForceUpdateRequired(requireContext()))) {
            String currentAppVer = AppUtils.getVersionName(getActivity());
            String latestVersion;
            // Both version strings must be non-null, and compareVersions(latest, current) must
            // return a positive value. A null latest version from AppConfig means no dialog.
            boolean isUpdateAvailable = currentAppVer != null &&
                    (latestVersion = AppConfig.appLatestVersionValue) != null &&
                    AppUtils.compareVersions(latestVersion, currentAppVer) > 0;
            if (isUpdateAvailable) {
                // A forced update sets mCancelable and, if the Dialog already exists, makes it
                // non-cancelable too, because mDialog is created only once the fragment's dialog
                // is built.
                if (AppUtils.isForceUpdateRequired(requireContext())) {
                    DialogFragment dialogFragment = updateDialog;
                    dialogFragment.mCancelable = false;
                    Dialog dialog = dialogFragment.mDialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                }
                // The analytics event is logged before the dialog is shown, with a StateCallbacks
                // instance bound to this fragment.
                analytics.logEvent(
                        "QVBQX1VQREFURV9BVkFJTEFCTEVfRElBTE9H",
                        new StateCallbacks(this, 0)
                );
                updateDialog.show(fragmentManager, "dialog_update_app");
                // Marks the dialog as shown, so later onStart calls skip it unless a forced update
                // applies.
                consentDialogShown = true;
            }
        }
        // Dismissing either dialog can throw while the fragment manager is in a transitional
        // state. Any exception is recorded to Crashlytics instead of failing onStart.
        try {
            if (loadingDialog.isAdded()) {
                loadingDialog.dismiss();
            }
            if (fetchNewDataTask.isAdded()) {
                fetchNewDataTask.dismiss();
            }
        } catch (Exception reportedException) {
            FirebaseCrashlytics.getInstance().recordException(reportedException);
        }
        called = true;
    }

    @Override
    public final void onStop() {
        // After this line, state changes no longer reach the fragment until the next onStart.
        vpnController.removeListener(vpnStateListener);
        setChronometerRunning(false);
        // When the controller does not report a connection, it is stopped as the screen goes away,
        // so an unfinished attempt does not continue in the background.
        if (!vpnController.isConnected(1)) {
            vpnController.stop();
        }
        // Arms the app-open interstitial check for the next onStart.
        if (AppConfig.forceShowingInterstitialAdOnMainActivityStartValue) {
            appOpenPending = true;
        }
        called = true;
    }

    @Override
    public final void onViewCreated() {
        if (AppConfig.isGdprCheckRequiredValue) {
            ConsentInformation manager = ConsentInformation.getInstance(getContext());
            ConsentStore consentState = manager.store;
            boolean initialized;
            synchronized (consentState.lock) {
                initialized = consentState.loaded;
            }
            int consentStatus;
            if (!initialized) {
                consentStatus = 0;
            } else {
                consentStatus = consentState.settings.sharedPreferences.getInt("consent_status", 0);
            }
            // Only stored statuses 1 and 3 skip the update. Status 0, which is also used when the
            // store has not loaded, and every other value trigger requestUpdate with a
            // StateCallbacks bound to this fragment.
            boolean isCleared = (consentStatus == 1) || (consentStatus == 3);
            if (!isCleared) {
                manager.requestUpdate(getActivity(), new StateCallbacks(this, 3));
            }
        }
        // The stop sequence is: log the event, stop the controller, hide the chronometer, then
        // post DeferredAction on the main looper 500 ms later.
        if (stopRequestedByUser) {
            analytics.logEvent(
                    "VlBOX1VTRVJfUkVRVUVTVF9TVE9QX0JZX0NIQU5HRQ",
                    new StateCallbacks(this, 4)
            );
            vpnController.stop();
            setChronometerRunning(false);
            new Handler(Looper.getMainLooper()).postDelayed(
                    new DeferredAction(this, 0),
                    500L
            );
        }
    }

    /**
     * Uses a snackbar on the fragment's view when X is non-null. Otherwise it shows a short toast
     * (duration 0 is Toast.LENGTH_SHORT) and does nothing when there is no context.
     */
    public final void showToast(int messageId) {
        if (X != null) {
            AppUtils.showSnackbar(requireView(), messageId, 0, null);
            return;
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), getString(messageId), 0).show();
        }
    }

    /**
     * Two independent blocks. The first sets the texts and badge colour, the second moves the
     * Lottie connect button. withAnimation picks between playing the animation and jumping
     * straight to the final progress for settled states.
     */
    public final void updateConnectionUi(
            StatEventType state,
            boolean withAnimation
    ) {
        ConnectionState currentServer = vpnController.getCurrentServer();
        if (currentServer != null) currentServer.getDisplayName();
        // Any state other than DISCONNECTED or CONNECTED is drawn as in progress: the warning
        // subtitle, an empty status text without an icon, and the disconnected badge colour.
        if (state == StatEventType.DISCONNECTED) {
            ((TextView) binding.vpnStatusSubtitle).setText("");
            ((TextView) binding.vpnStatusText).setText(getContext().getString(R.string.vpn_is_off));
            ((TextView) binding.vpnStatusText).setTextColor(getResources().getColor(R.color.statusTextColor));
            ((TextView) binding.vpnStatusText).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_off_circle,
                    0,
                    0,
                    0
            );
            ((Button) binding.chooseBtn).setBackgroundColor(
                    getResources().getColor(R.color.CURRENT_SERVER_BADGE_DISCONNECT_BG)
            );
        } else if (state == StatEventType.CONNECTED) {
            ((TextView) binding.vpnStatusSubtitle).setText("");
            ((TextView) binding.vpnStatusText).setText(getContext().getString(R.string.vpn_is_on));
            ((TextView) binding.vpnStatusText).setTextColor(getResources().getColor(R.color.statusTextColor));
            ((TextView) binding.vpnStatusText).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_on_circle,
                    0,
                    0,
                    0
            );
            ((Button) binding.chooseBtn).setBackgroundColor(
                    getResources().getColor(R.color.CURRENT_SERVER_BADGE_CONNECT_BG)
            );
        } else {
            ((TextView) binding.vpnStatusSubtitle).setText(getContext().getString(R.string.do_not_leave_warning));
            ((TextView) binding.vpnStatusText).setText("");
            ((TextView) binding.vpnStatusText).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ((Button) binding.chooseBtn).setBackgroundColor(
                    getResources().getColor(R.color.CURRENT_SERVER_BADGE_DISCONNECT_BG)
            );
        }
        if (state == StatEventType.DISCONNECTED) {
            // The progress is read before the speed changes. A negative speed makes Lottie play
            // backward, so speed -3.0 runs the button back toward 0 three times faster than
            // normal.
            float currentProgress = ((LottieAnimationView) binding.connectButton).getProgress();
            ((LottieAnimationView) binding.connectButton).A.s(0.0F, currentProgress);
            ((LottieAnimationView) binding.connectButton).setSpeed(-3.0F);
            if (withAnimation) ((LottieAnimationView) binding.connectButton).playAnimation();
            else ((LottieAnimationView) binding.connectButton).setProgress(0.0F);
        } else if (state == StatEventType.CONNECTED) {
            ((LottieAnimationView) binding.connectButton).setSpeed(2.0F);
            float currentProgress = ((LottieAnimationView) binding.connectButton).getProgress();
            ((LottieAnimationView) binding.connectButton).A.s(currentProgress, 1.0F);
            // Counts every CONNECTED render, including the non-animated redraws from onResume, not
            // just new connections.
            CommonUtils.incrementCounter(settings, KEY_VPN_CONNECTED_COUNT);
            if (withAnimation) ((LottieAnimationView) binding.connectButton).playAnimation();
            else ((LottieAnimationView) binding.connectButton).setProgress(1.0F);
        } else if (state == StatEventType.START) {
            ((LottieAnimationView) binding.connectButton).setSpeed(0.2F);
            ((LottieAnimationView) binding.connectButton).A.s(0.0F, 0.7F);
            ((LottieAnimationView) binding.connectButton).playAnimation();
        } else {
            // The start point is limited to 0.7. A button at progress 0.9 yields 0.7, while one at
            // 0.4 keeps 0.4.
            float safeFrom = Math.min(
                    0.7F,
                    ((LottieAnimationView) binding.connectButton).getProgress()
            );
            ((LottieAnimationView) binding.connectButton).A.s(safeFrom, 0.7F);
            ((LottieAnimationView) binding.connectButton).e();
        }
    }

    /**
     * Synchronized on the fragment. The network check comes first. VpnService.prepare returns an
     * intent while the user has not yet granted VPN consent and null once it is granted, so after
     * an OK result onActivityResult calls back here and the null branch connects.
     */
    public final synchronized void requestVpnPermissionAndConnect() {
        if (AppUtils.isNetworkAvailable(requireContext())) {
            Intent systemIntent = VpnService.prepare(requireContext());
            if (systemIntent != null) {
                analytics.logEvent(
                        "VlBOX1JFUVVFU1RfUEVSTUlTU0lPTg"
                );
                startActivityForResult(systemIntent, VPN_PERMISSION_REQUEST_CODE);
            } else {
                startVpnConnection();
            }
        } else {
            // With no network, the retry snackbar is shown instead of connecting.
            showErrorDialog(R.string.network_issue);
        }
    }

    /**
     * Taps are ignored while the app-open ad manager reports an ad on screen. That flag is read
     * under the manager's own lock.
     */
    public final void onConnectButtonClicked() {
        if (getContext() != null) {
            Context context = getContext();
            AppOpenAdManager appOpenAds = ((MyApplication) context.getApplicationContext()).vpnStateHolder;
            boolean isShowingAd;
            synchronized (appOpenAds) {
                isShowingAd = appOpenAds.isShowingAd;
            }
            if (isShowingAd) return;
        }
        loadingDialog.dismiss();
        if (isConnectButtonDisconnect()) {
            CommonUtils.incrementCounter(settings, KEY_DISCONNECT_BTN_CLICK);
            // The disconnect path only asks for confirmation. DialogButtonListener handles the
            // positive answer and a no-op listener the negative one.
            BinaryQuestionDialogFragment dialog = new BinaryQuestionDialogFragment(
                    requireContext(),
                    getString(R.string.disconnect_confirm_message),
                    new DialogButtonListener(0, this),
                    new NoOpClickListener2(0)
            );
            dialog.nativeAd = nativeAd;
            try {
                // Showing a dialog after the manager has saved its state raises an
                // IllegalStateException. The mStateSaved check skips that case, and anything else
                // thrown is recorded to Crashlytics.
                if (fragmentManager != null && !fragmentManager.mStateSaved) {
                    dialog.show(fragmentManager, "dialog_confirm");
                }
            } catch (Exception error) {
                FirebaseCrashlytics.getInstance().recordException(error);
            }
        } else {
            CommonUtils.incrementCounter(settings, KEY_CONNECT_BTN_CLICK);
            requestVpnPermissionAndConnect();
        }
    }

    /**
     * Reuses the saved server only when selection is allowed and the saved type is UserSelected,
     * _NEXT_FASTEST or _NEXT_OPTIMAL. Otherwise, for example with type Fastest, it takes the next
     * config from configSource. Returns null when neither source yields a server.
     */
    public final ConnectionState chooseServerToConnect() {
        Pair<DefaultSelection, UUID> savedSetup = settings.getSelection();
        ConnectionState targetState = null;
        if (AppConfig.isSelectServerAllowedValue) {
            Object selectionType = savedSetup.first;
            boolean isManual = (selectionType == DefaultSelection.UserSelected) ||
                    (selectionType == DefaultSelection._NEXT_FASTEST) ||
                    (selectionType == DefaultSelection._NEXT_OPTIMAL);
            if (isManual) {
                // getEndpoint can return null for an id the repository no longer holds, which
                // falls through to the config source.
                targetState = serverRepository.getEndpoint((UUID) savedSetup.second);
            }
        }
        ServerConfigSource source = this.configSource;
        if (source != null && targetState == null) {
            targetState = (ConnectionState) source.nextConfig(true);
        }
        if (targetState != null) {
            // Saves the original selection type together with the concrete server id, which is why
            // onVpnStateChanged later re-derives the type from the id.
            settings.saveSelection(
                    (DefaultSelection) savedSetup.first,
                    targetState.id,
                    true
            );
            updateServerButtonText();
        }
        return targetState;
    }

    /**
     * Runs once per instance, guarded by injected. Each dependency comes from the singleton
     * component reached through this fragment's generated component. configSource is not among
     * them.
     */
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            SingletonComponentImpl factory = ((FragmentComponentImpl) (MainFragmentInjector) generatedComponent()).singletonComponent;
            serverRepository = (ConfigRepository) factory.configRepositoryProvider.get();
            vpnController = factory.connectionStateProvider.get();
            settings = factory.serverSelectionPrefsProvider.get();
            interstitialController = (ActionHandler) factory.actionHandlerProvider.get();
            analytics = factory.analyticsLogger();
            adManager = (NativeAdManager) factory.nativeAdManagerProvider.get();
            AppOpenAdManager overlay = factory.appOpenProvider.get();
            pingManager = factory.serviceConfigProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Does nothing unless AppConfig.showBannerIfNativeAdFailed is set. A null result from
     * AdUtils.createBannerAd leaves the container unchanged.
     */
    public final void loadBannerAd() {
        if (AppConfig.showBannerIfNativeAdFailed) {
            AdView bannerAd = AdUtils.createBannerAd(getActivity());
            if (bannerAd != null) {
                ((AdView) binding.adView).setVisibility(View.VISIBLE);
                ((AdView) binding.adView).addView(bannerAd);
            }
        }
    }

    /**
     * isDisconnect picks three things together: the loading message, the ad placement (DISCONNECT
     * or BEFORE_CONNECT) and the timeout in milliseconds passed to the ad step. Before any ad is
     * requested, the dialog's refresh and speed-test markers are reset or marked done.
     */
    public final void runConnectFlow(boolean isDisconnect) {
        int idText = isDisconnect ? R.string.disconnect_loading_message : R.string.connect_loading_message;
        AdPlacement category = isDisconnect ? AdPlacement.DISCONNECT : AdPlacement.BEFORE_CONNECT;
        int delay = isDisconnect ? AppConfig.disconnectWaitingDialogTimeoutInMillisValue : AppConfig.preparingDialogTimeoutInMillisValue;
        DialogFragment dialogFragment = loadingDialog;
        // mCancelable covers a Dialog not yet built. The live Dialog, if any, is updated as well
        // so that it cannot be cancelled mid-flow.
        dialogFragment.mCancelable = false;
        Dialog dialog = dialogFragment.mDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        loadingDialog.messageResId = idText;
        if (fragmentManager != null && !fragmentManager.mStateSaved) {
            // The isAdded and isRemoving checks keep one dialog instance from being added twice on
            // fast repeated taps.
            if (!loadingDialog.isAdded() && !loadingDialog.isRemoving()) {
                loadingDialog.show(fragmentManager, "dialog_loading");
            }
        }
        if (!isDisconnect) {
            // A stale repository or one with no config triggers a refresh through StateCallbacks
            // type 5. Otherwise refresh counts as done and the speed-test step starts at once.
            boolean needDataFetch = serverRepository.isStale() || serverRepository.config == null;
            if (needDataFetch) {
                loadingDialog.resetSpeedTest();
                loadingDialog.resetRefresh();
                serverRepository.enqueue(new StateCallbacks(this, 5), false);
            } else {
                loadingDialog.markRefreshDone();
                // With true, a saved concrete server (not a default id) marks the speed test done
                // right away.
                startPingTimer(true);
            }
        } else {
            // A disconnect needs neither refresh nor speed test, so both markers are set at once
            // and only the ad step can still hold the dialog.
            loadingDialog.markSpeedTestDone();
            loadingDialog.markRefreshDone();
        }
        boolean isAdSupported = AdUtils.shouldShowAd(category, settings);
        if (isAdSupported) {
            ConnectLoadingDialog dialogRef = loadingDialog;
            synchronized (dialogRef) {
                // adDone is cleared and the WAD event dispatched under the dialog's lock, so the
                // dialog cannot observe one without the other.
                dialogRef.adDone.set(false);
                dialogRef.logger.dispatchConnectEvent("WAD", null);
            }
            boolean targeted = TargetedAdHelper.shouldUseTargetedAd(
                    getContext(),
                    interstitialController,
                    vpnController,
                    category
            );
            // A targeted ad is queued on the dialog's step queue rather than shown at once, and
            // only while the speed test runs; its end shows it. The contains check keeps a repeated
            // request from being queued twice.
            if (targeted && !loadingDialog.speedTestDone.get()) {
                DialogRequest request = new DialogRequest(
                        this,
                        targeted,
                        category,
                        delay
                );
                MainActionHandler queue = loadingDialog.logger;
                if (!((ConcurrentLinkedQueue) queue.target).contains(request)) {
                    ((ConcurrentLinkedQueue) queue.target).add(request);
                }
            } else {
                String.format("onConnectButtonClicked: Getting %s Ad %s", targeted ? "Targeted" : "Normal", category);
                // The non-targeted path, or a targeted one once the speed test has finished,
                // requests the ad immediately with connectAdCallback and the placement's timeout.
                interstitialController.showAd(category, connectAdCallback, delay);
            }
        } else loadingDialog.markAdDone();
    }

    /**
     * Returns true when the controller reports active or the button shows a connected direction.
     * For example, a stopped button at progress 0.3 acts as disconnect, while one running at speed
     * -3 acts as connect unless the VPN is active. A null animator counts as not running.
     */
    public final boolean isConnectButtonDisconnect() {
        boolean isVpnActive = vpnController.isActive(1);
        LottieAnimationView connectButton = (LottieAnimationView) binding.connectButton;
        LottieValueAnimator animator = connectButton.A.animator;
        boolean isRunning = animator == null ? false : animator.running;
        // A running animation counts by its direction, a stopped one by its progress.
        boolean isAnimatingConnected;
        if (isRunning) isAnimatingConnected = connectButton.getSpeed() > 0.0F;
        else isAnimatingConnected = connectButton.getProgress() > 0.0F;
        String log = String.format(
                "shouldConnectButtonActAsDisconnect: isVpnConnectedOrConnecting: %s, isConnectBtnDisplayConnection: %s",
                Boolean.valueOf(isVpnActive),
                Boolean.valueOf(isAnimatingConnected)
        );
        return isVpnActive || isAnimatingConnected;
    }

    /**
     * A retry snackbar whose action is a MainMenuClickListener of type 4, bound to this fragment.
     */
    public final void showErrorDialog(int messageId) {
        AppUtils.showSnackbar(
                requireView(),
                messageId,
                R.string.retry_text,
                new MainMenuClickListener(this, 4)
        );
    }

    /**
     * Stops the controller first so that each attempt starts clean. When configSource is null, it
     * is built from the repository's pendingRequest, after rebuildRules if none is pending, and
     * given the repository's ruleChain.
     */
    public final void startVpnConnection() {
        try {
            vpnController.stop();
            if (configSource == null) {
                ConfigRepository repository = this.serverRepository;
                if (repository.pendingRequest == null) {
                    repository.rebuildRules();
                }
                ServerConfigSource pool = repository.pendingRequest;
                if (pool != null) {
                    pool.ruleChain = repository.ruleChain;
                }
                configSource = pool;
            }
            // configSource stays null only if the repository still has no pending request after
            // rebuildRules, and then the fetch-failed toast is shown.
            if (configSource == null) {
                showToast(R.string.fetch_new_data_failed);
            } else {
                ConnectionState server = chooseServerToConnect();
                if (server != null) {
                    analytics.logEvent("VlBOX1NUQVJUSU5HX1NFTEVDVEVEX1ZQTg", new EventParams(24, server));
                    if (!vpnController.connect(server)) {
                        // Runs startVpnAction when connect returns false for the chosen server.
                        startVpnAction.run();
                    }
                } else if (configSource.configCount(false) > 0) {
                    analytics.logEvent("VlBOX1NUQVJUSU5HX1NFTEVDVEVEX1ZQTg", new EventParams(26));
                    configSource.reset();
                    requestVpnPermissionAndConnect();
                } else {
                    showToast(R.string.no_config_connected);
                }
            }
        } catch (Exception error) {
            // Any exception in the connect path is recorded to Crashlytics and the method returns
            // without retrying.
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    /**
     * The early exit applies only when requireLoading is true and the saved id is not a default
     * id. In that case the speed-test marker is set done and no timer is started.
     */
    public final void startPingTimer(boolean requireLoading) {
        if (requireLoading && !ConnectionState.isDefaultId(settings.getSelection().second)) {
            loadingDialog.markSpeedTestDone();
            return;
        }
        ConnectLoadingDialog dialogRef = loadingDialog;
        // Under the dialog's lock: reset the speed-test marker, dispatch WSPD, then remove the
        // holder's pending callback before storing and posting a new timeout task. That sequence
        // keeps a single smart-connection timeout per run.
        synchronized (dialogRef) {
            dialogRef.resetSpeedTest();
            dialogRef.logger.dispatchConnectEvent("WSPD", new EventParams(18));
            DispatchHolder timer = dialogRef.eventLog;
            FragmentTask timeoutTask = new FragmentTask(21, dialogRef);
            long timeout = AppConfig.smartConnectionDialogTimeoutMillisValue;
            timer.removePendingCallback();
            timer.secondary = timeoutTask;
            ((Handler) timer.primary).postDelayed(timeoutTask, timeout);
        }
        // The initial ping runs only while at most
        // minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue delay tests are pending. With
        // more pending, a run is still going and the call skips it, leaving only the timeout to finish the
        // step.
        boolean needsInitialPing = ConnectionStateObservable.pendingTests.get() <= AppConfig.minRemainForSpeedTestProgressOnSmartConnectionToConsideredFinishValue;
        // Schedules the ping with argument 0 and false.
        if (needsInitialPing) pingManager.schedule(0, false);
    }

    /**
     * Chronometer bases use SystemClock.elapsedRealtime, so getConnectedSince must be on that
     * clock. If it returns null, the existing base is kept. Hiding resets the base to now before
     * stopping.
     */
    public final void setChronometerRunning(boolean show) {
        if (show) {
            Long startTime = vpnController.getConnectedSince();
            if (startTime != null) ((Chronometer) binding.connectDuration).setBase(startTime);
            ((Chronometer) binding.connectDuration).setVisibility(View.VISIBLE);
            ((Chronometer) binding.connectDuration).start();
        } else {
            ((Chronometer) binding.connectDuration).setVisibility(View.GONE);
            ((Chronometer) binding.connectDuration).setBase(SystemClock.elapsedRealtime());
            ((Chronometer) binding.connectDuration).stop();
        }
    }

    /**
     * A server known to the repository shows its display name. FASTEST_ID shows the fastest title,
     * and every other id, including a user-selected server no longer in the repository, falls back
     * to the optimal title.
     */
    public final void updateServerButtonText() {
        Pair<DefaultSelection, UUID> selection = settings.getSelection();
        ConnectionState target = serverRepository.getEndpoint((UUID) selection.second);
        if (target != null) {
            ((Button) binding.chooseBtn).setText(target.getDisplayName());
            return;
        }
        if (selection.second.equals(ConnectionState.FASTEST_ID)) ((Button) binding.chooseBtn).setText(R.string.fastest_server_title);
        else ((Button) binding.chooseBtn).setText(R.string.optimal_server_title);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && hiltContext == null) return null;
        if (hiltContext == null) {
            Context parentCtx = super.getContext();
            hiltContext = new InjectionContextWrapper(parentCtx, this);
        }
        return hiltContext;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            if (requestCode == VPN_PERMISSION_REQUEST_CODE) requestVpnPermissionAndConnect();
        } else showErrorDialog(R.string.permission_denied);
    }

    @Override
    public final void onAttach(Activity activity) {
        called = true;
        Checks.checkState(
                hiltContext == null || ComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        if (hiltContext == null) {
            Context parentCtx = super.getContext();
            hiltContext = new InjectionContextWrapper(parentCtx, this);
        }
        injectDependencies();
    }

    @Override
    public final void onAttach(Context context) {
        // The wrapper is created from super.getContext after super.onAttach has attached the host.
        super.onAttach(context);
        if (hiltContext == null) {
            Context parentCtx = super.getContext();
            hiltContext = new InjectionContextWrapper(parentCtx, this);
        }
        injectDependencies();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        consentDialogShown = false;
        updateDialog = new UpdateDialogFragment();
        eventHolder = new ShareAppDialogFragment();
        stateHolder = new RateUsDialog();
    }
}
