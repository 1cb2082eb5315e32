/*
 * Runs the app's splash startup as a chain of steps, each continuing into the next. onViewCreated
 * checks the network, then requestVpnPermission, requestNotificationPermission, startVpnService,
 * checkGdprConsent and initilizeAds follow in turn. initilizeAds builds the splash TaskGroup and
 * runs it while a countdown timer drives the progress bar. showAdOrNavigate either shows the
 * splash ad or goes straight on to navigateToMain. progressLimit and countdownTimer are shared by
 * every step: cancelling the timer always resets the limit to 10, and updateProgress never passes
 * that limit or 95. Any failure switches the screen to the retry layout.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnoza.megavpn.Controllers.DetailActivity;
import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.main.MainActionHandler;
import app.interstitial.ActionHandler;
import app.interstitial.AdPlacement;
import advertising.AdManager;
import app.vpn.ConnectionStateObservable;
import app.vpn.TempVpnService;
import callbacks.ResultCallback;
import common.SwitchFunction;
import config.RemoteConfigLoader;
import contracts.ResultContract;
import core.PermissionCompat;
import app.util.CommonUtils;
import app.targeting.TargetedAdHelper;
import fragment.PendingRegistration;
import fragment.RegistryProvider;
import app.monitor.DispatchTask;
import launcher.PermissionLauncher;
import listeners.IndexedListener;
import policy.SelectPolicy;
import progress.ProgressCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.adutil.AdUtils;
import selection.ServerSelector;
import servers.GroupedServerSelector;
import servers.ServerListSelector;
import servers.ServerTaskContext;
import shared.SwitchAction;
import com.google.android.material.snackbar.Snackbar;
import strategy.ServerSortStrategy;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentStore;
import scheduling.Scheduler;
import viewutil.ViewFinder;
import tasks.TaskGroup;
import uitasks.MessageRunnable;
import app.common.AppUtils;
import common.LocaleState;
import util.SupportedLocales;
import views.ViewBindingHolder;

public class SplashFragment extends InjectableFragment implements fragment.ProgressTarget {
    /**
     * Assigned 0 in the static block.
     */
    public static final int DEFAULT_RETRY;
    /**
     * Makes MobileAds.initialize run at most once per fragment instance, however many times
     * initilizeAds is reached.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Lets only the first initilizeAds call prepare and run the splash tasks; later calls return
     * after the ads check.
     */
    public final AtomicBoolean consentHandled = new AtomicBoolean(false);
    public com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs preferences;
    public ServerTaskContext context;
    public ViewBindingHolder binding;
    public RemoteConfigLoader remoteConfig;
    public ActionHandler connectionManager;
    public ConnectionStateObservable vpnState;
    public ProgressCountdownTimer countdownTimer;
    /**
     * Upper bound for the shown progress. cancelCountdownTimer resets it to 10, while initilizeAds
     * and showAdOrNavigate raise it.
     */
    public int progressLimit = 10;
    public com.ixnoza.megavpn.Services.Repositories.ConfigRepository serverRepository;
    public TaskGroup splashTasks;
    public AdManager adManager;
    public final ServerSelector serverSelector;
    public final PermissionLauncher permissionLauncher;

    static {
        DEFAULT_RETRY = 0;
        Math.max(100000 / com.ixnoza.megavpn.CrossCutting.AppConfig.splashTasksHandlerTimeoutInMillisValue, 1);
    }

    public SplashFragment() {

        super(1);
        // registers the permission request launcher before the fragment is created
        ResultContract contract = new ResultContract(0);
        ResultCallback callback = new ResultCallback(25, this);
        RegistryProvider registryProvider = new RegistryProvider(this);
        // The result launcher may only be registered while the fragment's state is 1 or lower; any
        // later state throws.
        if (state > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference launcherReference = new AtomicReference<>();
        PendingRegistration registration = new PendingRegistration(this, registryProvider, launcherReference, contract, callback);
        // With state 0 or more the registration happens now. Otherwise it waits in
        // preAttachedListeners until the fragment attaches.
        if (state >= 0) {
            registration.register();
        } else {
            preAttachedListeners.add(registration);
        }
        // The launcher shares launcherReference with the pending registration, so it only works
        // once registration has filled that reference.
        this.permissionLauncher = new PermissionLauncher(this, launcherReference, contract, 2);
        List steps;
        // The loading-message list is chosen by whether the current locale's language equals the
        // primary supported locale's language.
        if (LocaleState.currentLocale.getLanguage().equals(SupportedLocales.primary.getLanguage())) {
            steps = com.ixnoza.megavpn.CrossCutting.AppConfig.appLoadingMessagesFaValue;
        } else {
            steps = com.ixnoza.megavpn.CrossCutting.AppConfig.appLoadingMessagesValue;
        }

        SelectPolicy selectMode = com.ixnoza.megavpn.CrossCutting.AppConfig.appLoadingMessageSelectPolicyValue;
        int ordinal = selectMode.ordinal();
        ServerSortStrategy selectionStragtegy;
        // Policy ordinals 1 and 3 use a SwitchAction strategy; every other ordinal uses
        // SwitchFunction.
        if (ordinal != 1 && ordinal != 3) {
            selectionStragtegy = new SwitchFunction(8);
        } else {
            selectionStragtegy = new SwitchAction(17, null);
        }

        // Both grouped policies get a GroupedServerSelector over the message list with no group
        // cap. FIRST_SELECT, RANDOM and any other policy get a ServerListSelector.
        this.serverSelector = selectMode == SelectPolicy.FIRST_SELECT_GROUPED
                ? new GroupedServerSelector(steps, selectionStragtegy, Integer.MAX_VALUE)
                : selectMode == SelectPolicy.FIRST_SELECT
                ? new ServerListSelector(steps, selectionStragtegy)
                : selectMode == SelectPolicy.RANDOM
                ? new ServerListSelector(steps, selectionStragtegy)
                : selectMode == SelectPolicy.RANDOM_GROUPED
                ? new GroupedServerSelector(steps, selectionStragtegy, Integer.MAX_VALUE)
                : new ServerListSelector(steps, selectionStragtegy);
    }

    /**
     * Goes straight to the main screen when the splash placement should not show an ad; otherwise
     * shows the ad and continues through MainActionHandler kind 13.
     */
    public static void showAdOrNavigate(SplashFragment fragment) {
        if (!AdUtils.shouldShowAd(AdPlacement.SPLASH, fragment.preferences)) {
            fragment.navigateToMain(false);
        } else {
            // The timeout is the targeted splash ad timeout when the task group has entries,
            // otherwise 1000 ms.
            int timeout = !fragment.splashTasks.isEmpty()
                    ? com.ixnoza.megavpn.CrossCutting.AppConfig.targetedSplashAdTimeoutValue : 1000;
            // Lifts the cap to at least 95 so the bar can fill to its maximum while the ad is
            // shown.
            fragment.progressLimit = Math.max(95, fragment.progressLimit);
            fragment.adManager.show(new MainActionHandler(13, fragment), timeout, true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        // missingId always holds the ID of the next view to look up. If progressBar is absent, for
        // example, the exception names progressBar rather than loadingText.
        View view = inflater.inflate(R.layout.fragment_splash, group, false);
        int missingId = R.id.loadingText;
        TextView loadingText = (TextView) ViewFinder.findChildViewById(view, R.id.loadingText);
        if (loadingText != null) {
            missingId = R.id.progressBar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewFinder.findChildViewById(view,
                    R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.progressText;
                TextView progressText = (TextView) ViewFinder.findChildViewById(view, R.id.progressText);
                if (progressText != null) {
                    missingId = R.id.retryButton;
                    Button retryButton = (Button) ViewFinder.findChildViewById(view, R.id.retryButton);
                    if (retryButton != null) {
                        // The binding kept here is what every other method reads: messageText is
                        // the loading text, thirdView the percentage text and fourthView the retry
                        // button.
                        return (ConstraintLayout) (binding = new ViewBindingHolder((ConstraintLayout) view, loadingText,
                                progressBar, progressText, retryButton, 13)).root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        // The state is refreshed only when not already connected, so returning to a connected
        // splash does no extra work.
        if (!vpnState.isConnected(1)) {
            vpnState.refreshState();
        }
        called = true;
    }

    @Override
    public final void onViewCreated() {

        ((Button) this.binding.fourthView)
                .setOnClickListener(new RetryClickListener(4, this));
        ((LinearProgressIndicator) this.binding.progressBar)
                .setIndicatorColor(getResources().getColor(R.color.appLogoPrimaryColor));
        ((LinearProgressIndicator) this.binding.progressBar)
                .setTrackColor(getResources().getColor(R.color.appLogoSecondaryColor));

        // A Date is written only when the key is absent, so the first stored value is kept on
        // later launches.
        if (this.preferences.get("FODK") == null) {
            preferences.put("FODK", new Date());
        }
        String tag = com.ixnoza.megavpn.CrossCutting.AppConfig.logTag;
        CommonUtils.incrementCounter(this.preferences, "AOTK");
        // Without a network the chain never starts; the error and the retry layout are shown
        // instead.
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            this.requestVpnPermission();
        } else {
            this.showErrorMessage(R.string.network_issue);
            this.toggleRetryAndLoading(true);
        }
    }

    public final void navigateToMain(boolean isAfterAnyActivity) {
        // The timer is cancelled before any navigation so it cannot fire on a screen that is
        // leaving.
        this.cancelCountdownTimer();
        // A detached or no longer alive fragment cannot start an activity, so the retry layout is
        // shown instead.
        if (this.getActivity() == null || !AppUtils.isFragmentAlive(this)) {
            this.toggleRetryAndLoading(true);
            this.showErrorMessage(R.string.something_went_wrong);

            return;
        }
        Activity activity = this.requireActivity();
        CommonUtils.incrementCounter(preferences, "MASFS");
        Intent intent;
        // A connected VPN opens DetailActivity with the EXTRA_SAIF flag. Otherwise MainActivity
        // opens with EXTRA_IIA and with EXTRA_CHS set to false.
        if (vpnState.isConnected(1)) {
            int launchMode = DetailActivity.DEFAULT_MODE;
            intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("EXTRA_SAIF", isAfterAnyActivity);
        } else {
            int launchMode = MainActivity.DEFAULT_MODE;
            intent = new Intent(activity, MainActivity.class);
            intent.putExtra("EXTRA_IIA", isAfterAnyActivity);
            intent.putExtra("EXTRA_CHS", false);
        }

        startActivity(intent);
        // Finishing the host activity removes the splash from the back stack.
        activity.finish();
    }


    public final void checkGdprConsent() {
        // The consent phase uses the fixed 5000 ms timeout from computeTimeout(true).
        this.startCountdownTimer(true);
        ((TextView) this.binding.messageText).setText(R.string.check_gdpr_consent);
        ConsentInformation consentInformation = ConsentInformation.getInstance(getContext());
        if (!com.ixnoza.megavpn.CrossCutting.AppConfig.isGdprCheckRequiredValue) {
            initilizeAds(consentInformation);
            return;
        }
        // The listener handles the asynchronous consent update. The stored status is then read
        // directly, under the store's lock, and counts as 0 while the store is not loaded.
        consentInformation.requestUpdate(getActivity(), new IndexedListener(this, 20, consentInformation));
        ConsentStore store = consentInformation.store;
        boolean loaded;
        synchronized (store.lock) {
            loaded = store.loaded;
        }
        int consentStatus;
        if (!loaded) {
            consentStatus = 0;
        } else {
            consentStatus = store.settings.sharedPreferences.getInt("consent_status", 0);
        }
        // a stored status of 1 or 3 lets the ads start right away
        if (consentStatus == 1 || consentStatus == 3) {
            // initilizeAds may be reached more than once; consentHandled keeps the task startup to
            // the first call.
            initilizeAds(consentInformation);
        }
    }


    public final synchronized void requestVpnPermission() {
        // The network is checked again here because this step can be entered apart from
        // onViewCreated.
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            this.showErrorMessage(R.string.network_issue);
            this.toggleRetryAndLoading(true);

            return;
        }
        // A VPN permission check is needed when any of the three start flags is set.
        boolean needVpnPermissionCheck = com.ixnoza.megavpn.CrossCutting.AppConfig.grantVpnPermissionOnAppStartValue
                || com.ixnoza.megavpn.CrossCutting.AppConfig.disconnectOtherVpnOnStartValue
                || com.ixnoza.megavpn.CrossCutting.AppConfig.experimentalConfigsValue.disconnectOtherVpnOnStartUsingTempService;

        if (!needVpnPermissionCheck) {
            this.requestNotificationPermission();
        } else {

            // VpnService.prepare returns null when permission is already granted. Otherwise it
            // returns the system consent intent, whose result reaches onActivityResult with
            // request code 1.
            Intent intent = VpnService.prepare(requireContext());
            if (intent != null) {
                ((TextView) this.binding.messageText).setText(R.string.waiting_for_vpn_permission);
                this.startActivityForResult(intent, 1);
            } else {
                this.requestNotificationPermission();
            }
        }
    }


    /**
     * For example, with a 8000 ms task timeout, a non-empty group, a 4000 ms targeted timeout and
     * a coefficient of 1.5, the result is (8000 + 4000) * 1.5 = 18000. An empty group gives (8000
     * + 1000) * 1.5 = 13500. The int cast drops any fraction.
     */
    public final int computeTimeout(boolean isForGdpr) {
        if (isForGdpr) {
            return 5000;
        } else {
            int totalCountdownTime = com.ixnoza.megavpn.CrossCutting.AppConfig.splashTasksHandlerTimeoutInMillisValue;
            if (this.splashTasks != null && !this.splashTasks.isEmpty()) {
                totalCountdownTime += com.ixnoza.megavpn.CrossCutting.AppConfig.targetedSplashAdTimeoutValue;
            } else {
                totalCountdownTime += 1000;
            }
            totalCountdownTime = (int) (totalCountdownTime * com.ixnoza.megavpn.CrossCutting.AppConfig.splashLoadingTimeoutCoefficientValue);
            return totalCountdownTime;
        }
    }


    public final void startVpnService() {
        // The temporary-service path runs only when its experimental flag is set and the VPN
        // service is not already running.
        if (com.ixnoza.megavpn.CrossCutting.AppConfig.experimentalConfigsValue.disconnectOtherVpnOnStartUsingTempService && !vpnState.isRunning()) {
            TempVpnService tempService = new TempVpnService();
            Context context = this.getContext();
            try {
                Intent vpnIntent = VpnService.prepare(context.getApplicationContext());
                // A tunnel is established only when VPN permission is already granted. Setup
                // errors are printed, and the delayed DispatchTask is scheduled either way.
                if (vpnIntent == null) {
                    VpnService.Builder builder = tempService.new Builder();
                    builder.setSession(context.getString(R.string.app_name));
                    builder.addAddress("10.0.0.2", 32);
                    builder.addRoute("0.0.0.0", 0);
                    builder.setMtu(1500);
                    tempService.tunnel = builder.establish();
                }
            } catch (Exception exp) {
                exp.getMessage();
                exp.printStackTrace();
            }
            Scheduler.postDelayed(500, new DispatchTask(this, 19, tempService));
        } else {
            // Without the temporary service, the chain goes straight to the consent check.
            this.checkGdprConsent();
        }
    }

    /**
     * Progress never moves backward and never exceeds progressLimit or 95. For example, with the
     * bar at 40 and a limit of 60, a value of 30 stays at 40 and a value of 80 becomes 60. With a
     * limit of 100, 80 stays 80 and anything over 95 becomes 95.
     */
    public final synchronized void updateProgress(int progress) {
        progress = Math.max(progress, ((LinearProgressIndicator) this.binding.progressBar).getProgress());
        progress = Math.min(this.progressLimit, progress);
        progress = Math.min(95, progress);
        ((LinearProgressIndicator) this.binding.progressBar).setProgress(progress);
        ((TextView) this.binding.thirdView).setText(String.format("%s%%", progress));
    }

    public final void prepareSplashTasks() {
        // A new group is created on each call, so tasks from an earlier run are dropped.
        this.splashTasks = new TaskGroup(this.context);
        boolean isConnected = vpnState.isConnected(1);
        if (isConnected) {
            // When connected, config flags can each skip the repository or the remote config task;
            // when disconnected, both are always added.
            if (!com.ixnoza.megavpn.CrossCutting.AppConfig.ignoreSplashDataDirectorTaskIfVpnConnectedValue)
                this.splashTasks.add(this.serverRepository);
            if (!com.ixnoza.megavpn.CrossCutting.AppConfig.ignoreSplashIpTaskIfVpnConnectedValue)
                this.splashTasks.add(this.remoteConfig);
        } else {
            this.splashTasks.add(this.serverRepository);
            this.splashTasks.add(this.remoteConfig);
        }

        // The ad manager becomes a splash task only when the targeted-ad path is not used for the
        // splash placement.
        if (!TargetedAdHelper.shouldUseTargetedAd(this.getContext(), connectionManager, vpnState, AdPlacement.SPLASH))
            this.splashTasks.add(this.adManager);
    }

    public final void showErrorMessage(int msg) {
        // On the main thread a snackbar with a retry action is shown. If that throws
        // IllegalStateException, for example when requireView finds no view, a toast is tried
        // instead.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            try {
                Snackbar snackbar = Snackbar.make(this.requireView(), msg);
                snackbar.setAction(R.string.retry_text, new RetryClickListener(4, this));
                snackbar.show();
            } catch (IllegalStateException E) {
                FirebaseCrashlytics.getInstance().recordException(E);
                try {
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
                } catch (Exception exp) {
                    FirebaseCrashlytics.getInstance().recordException(exp);
                }
            }
        } else if (getActivity() != null) {
            // Off the main thread, the message is posted to the UI thread while an activity is
            // attached.
            requireActivity().runOnUiThread(new MessageRunnable(this, msg, 2));
        } else if (this.getContext() != null) {
            try {
                // Without an activity, a looper is prepared on the calling thread for the toast.
                // Looper.loop keeps that thread busy, and Looper.prepare throws if the thread
                // already has a looper, which the catch records.
                Looper.prepare();
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
                Looper.loop();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Custom Error: Could not run showRetrySnackbar functionality correctly"));
        }
    }

    public final synchronized void startCountdownTimer(boolean isForGdpr) {
        String.format("startCountdownTimer: isForGdpr: %s", isForGdpr);
        // Cancelling first keeps a single live timer, and also resets progressLimit to 10.
        this.cancelCountdownTimer();
        int maxAdConnectionTimeout = this.computeTimeout(isForGdpr);
        String.format("startCountdownTimer: isForGdpr: %s, maxConnectionTimeout: %s, splashTasks: %s", isForGdpr, maxAdConnectionTimeout, com.ixnoza.megavpn.CrossCutting.AppConfig.splashTasksHandlerTimeoutInMillisValue);
        this.countdownTimer = new ProgressCountdownTimer(this, maxAdConnectionTimeout, 1);
        this.countdownTimer.start();
    }

    public final void requestNotificationPermission() {
        try {
            if (this.getContext() != null) {
                // The notification permission is requested only when it is not granted and the
                // device runs API 33 or later. Otherwise the chain continues directly.
                if (PermissionCompat.checkSelfPermission(this.getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    startVpnService();
                }
            } else {
                startVpnService();
            }
        } catch (Exception exp) {
            // Any failure is recorded and the chain still continues, so startup never stops at
            // this step.
            FirebaseCrashlytics.getInstance().recordException(exp);
            startVpnService();
        }
    }

    public final void initilizeAds(ConsentInformation consentInformation) {
        String tag = com.ixnoza.megavpn.CrossCutting.AppConfig.logTag;
        ConsentStore store = consentInformation.store;
        boolean loaded;
        synchronized (store.lock) {
            loaded = store.loaded;
        }
        int consentStatus;
        if (!loaded) {
            consentStatus = 0;
        } else {
            consentStatus = store.settings.sharedPreferences.getInt("consent_status", 0);
        }
        // Statuses 1 and 3 count as consent obtained, matching checkGdprConsent.
        boolean consentObtained = consentStatus == 1 || consentStatus == 3;

        // Ads are skipped only when consent is missing, GDPR is required, and either the
        // initialize-if-not-required flag is off or the check-before-load flag is on. For example,
        // with no consent, GDPR required, the first flag true and the second false, ads still
        // initialize.
        if (!(!consentObtained
                && com.ixnoza.megavpn.CrossCutting.AppConfig.isGdprCheckRequiredValue
                && (!com.ixnoza.megavpn.CrossCutting.AppConfig.initializeAdsIfCanRequestBeforeLoadIsNotRequiredValue
                || com.ixnoza.megavpn.CrossCutting.AppConfig.checkCanRequestBeforeAdLoadValue))) {
            Context context = this.getContext();
            if (context != null && !this.adsInitialized.getAndSet(true)) {
                MobileAds.initialize(context);
            }
        }

        // getAndSet lets exactly one caller through to the task startup.
        if (this.consentHandled.getAndSet(true)) {
            return;
        }

        // Shown first: showing the loading layout restarts the timer, which resets progressLimit.
        toggleRetryAndLoading(false);
        try {
            this.prepareSplashTasks();
            this.startCountdownTimer(false);
            // This is the share of the whole countdown, as a percentage, taken by the task phase.
            // For example, 8000 * 100 / 18000 = 44 with integer division; an empty group uses 100.
            int timer = (this.splashTasks != null && !this.splashTasks.isEmpty())
                    ? com.ixnoza.megavpn.CrossCutting.AppConfig.splashTasksHandlerTimeoutInMillisValue * 100 / computeTimeout(false)
                    : 100;

            // getStepCount is at least 1, even for an empty group.
            int taskStep = timer / this.splashTasks.getStepCount();
            // Raising the cap to one step lets the first finished task show its progress. With 44
            // and two steps, for example, each step is 22.
            this.progressLimit = Math.max(taskStep, this.progressLimit);

            ProgressCallback r = new ProgressCallback(this, taskStep, timer);
            // ProgressCallback gets the per-step size and the total, and the group runs every task
            // within the task timeout.
            this.splashTasks.runAll(
                    r,
                    com.ixnoza.megavpn.CrossCutting.AppConfig.splashTasksHandlerTimeoutInMillisValue,
                    ((ArrayList) this.splashTasks.tasks).size(), 1);
        } catch (InterruptedException ex) {
            ((LinearProgressIndicator) this.binding.progressBar).setProgress(0);
            // After an interruption the bar is cleared and the timer stopped, so no further
            // progress comes from this run.
            this.cancelCountdownTimer();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        // The selector is reset before the delayed TextAnimationTask is posted, so that task
        // starts from the selector's initial state.
        this.serverSelector.reset();

        new Handler(Looper.getMainLooper()).postDelayed(
                new TextAnimationTask(this, 2), com.ixnoza.megavpn.CrossCutting.AppConfig.waitMillisForChangeLoadingMessageValue);
    }

    public final synchronized void cancelCountdownTimer() {
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
            this.countdownTimer = null;
        }
        // The limit is reset even when no timer exists, so any caller that raises it must do so
        // after starting a timer.
        this.progressLimit = 10;
    }

    public final void toggleRetryAndLoading(boolean isRetry) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {

            // The retry layout hides the progress views, clears the bar and stops the timer. The
            // loading layout restarts the timer, which resets progressLimit.
            if (isRetry) {
                ((LinearProgressIndicator) this.binding.progressBar).setVisibility(View.GONE);
                ((TextView) this.binding.messageText).setVisibility(View.GONE);
                ((TextView) this.binding.thirdView).setVisibility(View.GONE);
                ((LinearProgressIndicator) this.binding.progressBar).setProgress(0);
                this.cancelCountdownTimer();
                ((Button) this.binding.fourthView).setVisibility(View.VISIBLE);
            } else {
                ((TextView) this.binding.messageText).setText(R.string.splash_initial_loading_text);
                ((LinearProgressIndicator) this.binding.progressBar).setVisibility(View.VISIBLE);
                ((TextView) this.binding.thirdView).setVisibility(View.VISIBLE);
                this.startCountdownTimer(false);
                ((TextView) this.binding.messageText).setVisibility(View.VISIBLE);
                ((Button) this.binding.fourthView).setVisibility(View.GONE);
            }
        } else if (getActivity() != null) {
            // Off the main thread, the same toggle runs on the UI thread through TextAnimationTask
            // kind 0 for retry or 3 for loading.
            requireActivity().runOnUiThread(new TextAnimationTask(this, isRetry ? 0 : 3));
        } else if (this.getContext() != null) {
            try {
                // Without an activity, only a toast is shown on a looper prepared on the calling
                // thread. The layout is not changed in this case.
                Looper.prepare();
                Toast.makeText(this.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                Looper.loop();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Custom Error: Could not run toggleRetryAndLoadingLayout functionality correctly"));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result shows the permission error and the retry layout, whatever the request
        // code. An OK result with code 1 continues to the notification permission.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                ((TextView) this.binding.messageText).setText(R.string.splash_initial_loading_text);
                this.requestNotificationPermission();
            }
        } else {
            this.showErrorMessage(R.string.permission_denied);
            this.toggleRetryAndLoading(true);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
