/*
 * Carries one of many unrelated deferred jobs as a single Runnable, with the job chosen by
 * taskType. run() casts target and payload to whatever that type expects, so a mismatched pair
 * fails with ClassCastException only when the task runs. The jobs include serial queue steps for
 * SerialExecutor, typeface application, delayed profile installation, job completion, provider
 * wiring, thread priority setup, callable completion, forced event upload, experiment activation,
 * DNS lookup, ad display and timeout, and VPN start-up. Some cases post further DispatchTask
 * instances. For example, case 23 schedules case 25 half a second later, so a VPN start spans two
 * turns of the main looper.
 */
package app.monitor;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.f1_2;
import com.ixnoza.megavpn.Controllers.ChooseActivity;
import com.ixnoza.megavpn.LibExtensions.V2rayLibExtension;
import com.ixnoza.megavpn.R;
import com.tencent.mmkv.MMKV;
import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.service.V2RayServiceManager;
import com.v2ray.ang.util.MmkvManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.ServiceCallback;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Types 6, 11 and 12, and any number above 25, have no case of
     * their own and fall into the default branch.
     */
    public final int taskType;
    /**
     * The object the job acts on. Its real type depends on taskType.
     */
    public final Object target;
    /**
     * The second argument of the job, also cast according to taskType.
     */
    public final Object payload;

    public DispatchTask(Object target, int taskType, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Case 5 registers a provider with a LazySetHolder. While the holder's values are still null,
     * the provider itself is queued in pendingProviders. Once values exist, the provider is
     * resolved at once and its value is added instead. The null check and the add both run under
     * the holder's lock, so they see the same state.
     */
    private final void addToPendingSet() {
        providers.LazySetHolder holder = (providers.LazySetHolder) this.target;
        deferred.ValueProvider provider = (deferred.ValueProvider) this.payload;
        Object valueToAdd = provider;
        
        synchronized (holder) {
            Set targetSet;
            if (holder.values == null) {
                targetSet = holder.pendingProviders;
            } else {
                targetSet = holder.values;
                valueToAdd = provider.get();
            }
            targetSet.add(valueToAdd);
        }
    }

    /**
     * The load timeout of a placement: if a request still waits and no ad is ready, this logs an
     * analytics event, tells the request it timed out and clears it. Placements with no waiting
     * request are left untouched.
     */
    private final void disconnectTransport() {
        app.ads.InterstitialAdCache cache = (app.ads.InterstitialAdCache) this.target;
        app.interstitial.AdPlacement id = (app.interstitial.AdPlacement) this.payload;
        // Calls to getClass() on their own only throw NullPointerException when the object is
        // null.
        cache.getClass();
        Objects.toString(id);
        // The ready check and the removal both run under cache.loadLock, so another thread cannot
        // store or load the same id between them.
        synchronized (cache.loadLock) {
            if (cache.getCallback(id) != null) {
                if (!cache.isAdReady(id)) {
                    Objects.toString(id);
                    app.analytics.AnalyticsLogger analytics = cache.analytics;
                    analytics.getClass();
                    Bundle bundle = new Bundle();
                    try {
                        bundle.putString(util.EventKeys.CONFIG_ID, id.toString());
                        // An analytics failure is reported, but the request is still timed out below.
                        analytics.logEvent(bundle, "QVBQX0FEX1RJTUVPVVQ");
                    } catch (Exception e) {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    cache.getCallback(id).onTimeout();
                    // The callback and the auto-show flag for id are replaced by null entries
                    // rather than removed, so the getCallback check at the top fails on the next
                    // timeout for the same id.
                    cache.callbacks.put(id, null);
                    cache.autoShowFlags.put(id, null);
                }
            } else {
                Objects.toString(id);
            }
        }
    }

    /**
     * Case 24 runs under the observable's lock. If no checker exists for the state, the observable
     * is marked CONNECTED at once. Otherwise the checker runs and reports back through a
     * ServiceCallback of kind 16 that carries the same state.
     */
    private final void checkConnection() {
        app.ui.VpnStateListener listener = (app.ui.VpnStateListener) this.target;
        app.settings.ConnectionState state = (app.settings.ConnectionState) this.payload;
        app.vpn.ConnectionStateObservable observable = (app.vpn.ConnectionStateObservable) listener.target;
        
        synchronized (observable) {
            // Throws if the observable has no context, before any checker is created.
            kotlin.jvm.internal.Intrinsics.checkNotNull(observable.context);
            connection.ConnectionChecker checker = common.CommonUtils.createChecker(observable.context, state);
            if (checker == null) {
                observable.updateState(events.StatEventType.CONNECTED, state);
            } else {
                String.format("checkConnectionOnVpnServiceConnected: config :: %s, checker: %s", 
                        Integer.valueOf(System.identityHashCode(state)), checker.getClass().getSimpleName());
                checker.checkConnection(new ServiceCallback(observable, 16, state));
            }
        }
    }

    /**
     * Each case returns on its own. The locals declared just below are used only by cases 15 and
     * 23.
     */
    @Override
    public final void run() {
        int type = this.taskType;
        boolean selected = false;
        ServerConfig config = null;
        Object resolved = null;

        switch (type) {
            // One step of SerialExecutor. The finally block starts the next queued task even if
            // this one throws, so one failure does not stall the queue.
            case 0:
                SerialExecutor executor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.payload;
                executor.getClass();
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
                
            case 1:
                ((typeface.TypefaceApplier) this.target).applyTypeface((Typeface) this.payload);
                return;
                
            // Posts a profile installation to the main looper after 5000 ms plus a random 0 to 999
            // ms. Math.max(1000, 1) is 1000, so a nextInt of 250 gives a delay of 5250 ms.
            case 2:
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.payload;
                initializer.getClass();
                // From API 28 an asynchronous handler is used, so its messages are not held back
                // by synchronization barriers.
                Handler handler = Build.VERSION.SDK_INT >= 28 
                        ? profileinstall.AsyncHandlerFactory.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new profileinstall.ProfileInstallTask(context, 0), nextInt + 5000);
                return;
                
            case 3:
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.payload;
                int jobTag = JobInfoSchedulerService.t;
                // false tells the scheduler that the job does not need to be rescheduled.
                service.jobFinished(params, false);
                return;
                
            // Installs the real provider into a DeferredProvider exactly once. A second call finds
            // that delegate is no longer EMPTY_PROVIDER and throws.
            case 4:
                providers.DeferredProvider holder = (providers.DeferredProvider) this.target;
                deferred.ValueProvider provider = (deferred.ValueProvider) this.payload;
                if (holder.delegate != providers.DeferredProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                deferred.ProviderHandler pending;
                // The pending handler is taken out and the delegate is set under one lock. The
                // handler is then called outside the lock with the new provider.
                synchronized (holder) {
                    pending = holder.handler;
                    holder.handler = null;
                    holder.delegate = provider;
                }
                pending.handle(provider);
                return;
                
            case 5:
                addToPendingSet();
                return;
                
            // Sets the calling thread's priority and, if one is given, its StrictMode policy
            // before the wrapped task runs. Neither is restored afterwards, so both stay in force
            // on that thread.
            case 7:
                tasks.PriorityRunnable priorityRunnable = (tasks.PriorityRunnable) this.target;
                Runnable innerRunnable = (Runnable) this.payload;
                android.os.Process.setThreadPriority(priorityRunnable.priority);
                StrictMode.ThreadPolicy policy = priorityRunnable.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                innerRunnable.run();
                return;
                
            // Runs the callable and hands its result to the TaskCompletion held by the handler. An
            // Exception from call(), or from complete itself, goes to fail instead.
            case 8:
                Callable callable = (Callable) this.target;
                app.main.MainActionHandler handlerWrapper = (app.main.MainActionHandler) this.payload;
                try {
                    Object result = callable.call();
                    ((tasks.TaskCompletion) handlerWrapper.target).complete(result);
                } catch (Exception e) {
                    ((tasks.TaskCompletion) handlerWrapper.target).fail(e);
                }
                return;
                
            // Uploads pending events at HIGHEST priority. The latch is counted down after the try
            // block, so a waiting thread is released whether the upload succeeds or throws
            // SQLException.
            case 9:
                sending.ForcedSendTask sender = (sending.ForcedSendTask) this.target;
                CountDownLatch latch = (CountDownLatch) this.payload;
                sender.getClass();
                try {
                    transport.TransportWrapper wrapper = sender.transport;
                    priorities.EventPriority priority = priorities.EventPriority.HIGHEST;
                    if (wrapper instanceof transport.TransportWrapper) {
                        transport.EventPayload eventPayload = wrapper.transportContext.withPriority(priority);
                        transport.UploadRuntime.getInstance().uploader.upload(eventPayload, 1);
                    } else {
                        String tag = threads.ThreadUtils.tagFor("ForcedSender");
                        // 5 is Log.WARN. The warning is written only when that level is loggable
                        // for the tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", wrapper));
                        }
                    }
                } catch (SQLException e) {
                    // Intentionally ignored
                }
                latch.countDown();
                return;
                
            // Marks an experiment as active with the A/B testing connector, building its info from
            // the record. The start time is turned into a Date from epoch milliseconds. A failure
            // is only logged.
            case 10:
                experiments.ExperimentManager manager = (experiments.ExperimentManager) this.target;
                records.ExperimentRecord record = (records.ExperimentRecord) this.payload;
                manager.getClass();
                try {
                    record.toString();
                    manager.abtConnector.setExperimentActive(new abt.ExperimentInfo(
                            record.getExperimentId(),
                            record.getVariantId(),
                            record.getTriggerEvent(),
                            new Date(record.getStartTime()),
                            record.getTriggerTimeout(),
                            record.getTimeToLive()
                    ));
                } catch (abt.ExperimentException e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
                
            case 13:
                f1_2 receiver = (f1_2) this.target;
                Intent intent = (Intent) this.payload;
                receiver.getClass();
                f1_2.a(intent);
                return;
                
            // Computes a value on the handler and reports either that value or the Exception to
            // the callback. An exception thrown by onSuccess also reaches onFailure.
            case 14:
                async.AsyncTaskHandler handler14 = (async.AsyncTaskHandler) this.target;
                taskcallbacks.TaskCallback callback = (taskcallbacks.TaskCallback) this.payload;
                handler14.getClass();
                try {
                    callback.onSuccess(handler14.compute());
                } catch (Exception e) {
                    callback.onFailure(e);
                }
                return;
                
            // Resolves host by DNS on the current thread, which blocks until the lookup ends. Then
            // it posts a StatusUpdater of kind 5. If the host is unknown, resolved stays null and
            // the update is still posted.
            case 15:
                app.ui.DetailFragment fragment = (app.ui.DetailFragment) this.target;
                String host = (String) this.payload;
                int mode = app.ui.DetailFragment.DEFAULT_MODE;
                fragment.getClass();
                try {
                    resolved = InetAddress.getByName(host).getHostAddress();
                } catch (UnknownHostException e) {
                    // Ignored
                }
                scheduling.Scheduler.post(new status.StatusUpdater(fragment, resolved, host, 5));
                return;
                
            // The AtomicBoolean lets this run at most once per flag, because getAndSet(true)
            // returns false only to the first caller. With a stored config and an attached
            // fragment, ChooseActivity opens. Otherwise one of two error toasts is shown.
            case 16:
                app.ui.MainFragment mainFragment = (app.ui.MainFragment) this.target;
                AtomicBoolean flag = (AtomicBoolean) this.payload;
                boolean openPending = app.ui.MainFragment.appOpenPending;
                mainFragment.getClass();
                if (!flag.getAndSet(true)) {
                    int messageRes;
                    if (mainFragment.serverRepository.config != null) {
                        if (mainFragment.isAdded()) {
                            androidx.fragment.app.FragmentActivity activity = mainFragment.requireActivity();
                            mainFragment.startActivity(new Intent(activity, ChooseActivity.class));
                            return;
                        }
                        messageRes = R.string.something_went_wrong;
                    } else {
                        messageRes = R.string.fetch_new_data_failed;
                    }
                    mainFragment.showToast(messageRes);
                }
                return;
                
            // Retries after a failed connection by asking the MainFragment behind the status
            // callback to request VPN permission and connect again.
            case 17:
                app.ui.VpnStatusCallback statusCallback = (app.ui.VpnStatusCallback) this.target;
                app.settings.ConnectionState state17 = (app.settings.ConnectionState) this.payload;
                statusCallback.getClass();
                String.format("applyStatusChanges: config: %s (type: %s)- status: %s :: Try to reconnect after %s ms", 
                        Integer.valueOf(System.identityHashCode(state17)), state17.getType(), events.StatEventType.FAILED_TO_CONNECT, 
                        Integer.valueOf(com.ixnoza.megavpn.CrossCutting.AppConfig.retryDelayAfterFailedToConnectValue));
                app.ui.MainFragment mf = (app.ui.MainFragment) statusCallback.target;
                boolean pref = app.ui.MainFragment.appOpenPending;
                mf.requestVpnPermissionAndConnect();
                return;
                
            // Shows the interstitial on the owner's activity. requireActivity throws
            // IllegalStateException if the fragment is not attached.
            case 18:
                app.ui.AdEventListener adListener = (app.ui.AdEventListener) this.target;
                ((com.google.android.gms.ads.interstitial.InterstitialAd) this.payload).show(adListener.owner.requireActivity());
                return;
                
            // Closes any open temporary tunnel descriptor and clears the field, then starts the
            // splash text animation of kind 1 after 500 ms. If close throws, the error is printed,
            // the field stays set and the animation is still scheduled.
            case 19:
                app.ui.SplashFragment splashFragment = (app.ui.SplashFragment) this.target;
                app.vpn.TempVpnService vpnServiceClient = (app.vpn.TempVpnService) this.payload;
                int retry = app.ui.SplashFragment.DEFAULT_RETRY;
                splashFragment.getClass();
                vpnServiceClient.getClass();
                try {
                    ParcelFileDescriptor descriptor = vpnServiceClient.tunnel;
                    if (descriptor != null) {
                        descriptor.close();
                        vpnServiceClient.tunnel = null;
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                scheduling.Scheduler.postDelayed(500, new app.ui.TextAnimationTask(splashFragment, 1));
                return;
                
            case 20:
                // Same as case 18, but shown on the activity of the splash fragment held by the
                // handler.
                app.main.MainActionHandler handler20 = (app.main.MainActionHandler) this.target;
                ((com.google.android.gms.ads.interstitial.InterstitialAd) this.payload).show(((app.ui.SplashFragment) handler20.target).requireActivity());
                return;
                
            case 21:
                disconnectTransport();
                return;
                
            case 22:
                com.google.ads.mediation.e_2 adapter = (com.google.ads.mediation.e_2) this.target;
                app.ads.NativeAdType type22 = (app.ads.NativeAdType) this.payload;
                ((listeners.ConnectionListener) adapter.v).onEvent(type22);
                return;
                
            // Starts a VPN connection for state23. It shows the stopped notification, records the
            // state and emits START, then selects the matching server in MMKV and writes the
            // per-app bypass list. Finally it schedules case 25 after 500 ms and stores the
            // selected server's address on the observable.
            case 23:
                app.vpn.ConnectionStateObservable observable = (app.vpn.ConnectionStateObservable) this.target;
                app.settings.ConnectionState state23 = (app.settings.ConnectionState) this.payload;
                app.vpn.V2rayManager v2rayManager = observable.connector;
                String serverAddress = null;
                
                v2rayManager.showStoppedNotification();
                v2rayManager.state = state23;
                v2rayManager.notifyState(events.StatEventType.START, state23);
                
                config.ServiceConfig serviceConfig = v2rayManager.config;
                serviceConfig.getClass();
                LinkedHashMap profiles = serviceConfig.profiles;
                
                // The guid comes from an existing profile for state23.id, or createGuid makes a
                // new one. selected is true only if reading the selection back from MMKV returns
                // the same guid.
                if (state23 != null) {
                    String guid;
                    UUID id = state23.id;
                    if (id != null && profiles.containsKey(id)) {
                        profilestore.ProfileEntry entry = (profilestore.ProfileEntry) profiles.get(state23.id);
                        guid = entry != null ? entry.guid : serviceConfig.createGuid(state23);
                    } else {
                        guid = serviceConfig.createGuid(state23);
                    }
                    common.CommonUtils.checkNotNull(guid, "guid");
                    MmkvManager mmkvManager = MmkvManager.INSTANCE;
                    mmkvManager.setSelectServer(guid);
                    selected = common.CommonUtils.areEqual(guid, mmkvManager.getSelectServer());
                }
                
                // Only a selected server whose id has a stored profile yields a config. In every
                // other case resolved stays null, and serverAddress ends up null.
                if (selected) {
                    UUID id = state23.id;
                    if (id != null && profiles.containsKey(id)) {
                        profilestore.ProfileEntry entry = (profilestore.ProfileEntry) profiles.get(id);
                        if (entry != null) {
                            config = MmkvManager.INSTANCE.decodeServerConfig(entry.guid);
                            resolved = config;
                        }
                    }
                }
                
                List packages;
                // matchesVersion(2) picks the ad-server package list instead of the general
                // blocked list.
                if (state23.matchesVersion(2)) {
                    packages = com.ixnoza.megavpn.CrossCutting.AppConfig.adServerBlockedPackagesValue;
                } else {
                    packages = com.ixnoza.megavpn.CrossCutting.AppConfig.blockedPackagesValue;
                }
                common.CommonUtils.checkNotNull(packages, "packages");
                
                // An empty list clears per-app proxy settings. Otherwise per-app proxy and bypass
                // mode are turned on and the packages are saved as a LinkedHashSet. Duplicates
                // collapse and order is kept, so [a, b, a] is stored as {a, b}.
                if (((Collection) packages).isEmpty()) {
                    V2rayLibExtension.clearPerAppProxySettings(true);
                } else {
                    MmkvManager mmkvManager = MmkvManager.INSTANCE;
                    mmkvManager.getSettingsStorage().encode("pref_per_app_proxy", true);
                    mmkvManager.getSettingsStorage().encode("pref_bypass_apps", true);
                    MMKV settingsStorage = mmkvManager.getSettingsStorage();
                    Iterable iterable = (Iterable) packages;
                    LinkedHashSet set;
                    if (iterable instanceof Collection) {
                        set = new LinkedHashSet((Collection) iterable);
                    } else {
                        set = new LinkedHashSet();
                        kotlin.collections.CollectionsKt.toCollection(iterable, set);
                    }
                    settingsStorage.encode("pref_per_app_proxy_set", set);
                }
                
                // The actual connect is handed to a new task of type 25 on the main looper, half a
                // second after START.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(v2rayManager, 25, state23), 500L);
                
                // When a config was found but reading its proxy outbound address throws, an empty
                // string is stored. This differs from the null stored when no config was found.
                if (resolved != null) {
                    try {
                        serverAddress = config.getProxyOutbound().getServerAddress();
                    } catch (Exception e) {
                        serverAddress = "";
                    }
                }
                
                observable.serverAddress = serverAddress;
                return;
                
            case 24:
                checkConnection();
                return;
                
            // Second half of case 23. It reports CONNECTING and starts the V2Ray service with the
            // manager's context.
            case 25:
                app.vpn.V2rayManager manager25 = (app.vpn.V2rayManager) this.target;
                app.settings.ConnectionState state25 = (app.settings.ConnectionState) this.payload;
                manager25.notifyState(events.StatEventType.CONNECTING, state25);
                V2RayServiceManager.INSTANCE.startV2Ray(manager25.context);
                return;
                
            default:
                // The fetched data is handed to the callback first, and only then is the
                // repository's refresh gate released.
                ServiceCallback callback25 = (ServiceCallback) this.target;
                providers.ConfigCallback item = (providers.ConfigCallback) this.payload;
                callback25.getClass();
                String privacyPolicyUrl = com.ixnoza.megavpn.CrossCutting.AppConfig.privacyPolicyUrl;
                ((com.ixnoza.megavpn.Services.Repositories.ConfigRepository) callback25.payload).refresh(item, true);
                ((com.ixnoza.megavpn.Services.Repositories.ConfigRepository) callback25.payload).refreshGate.release();
                return;
        }
    }
}
