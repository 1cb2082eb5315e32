/*
 * Shows the connecting screen. It inflates a layout with an animation and three texts, then starts
 * a first animation whose listener swaps in a looping one. After that it either shows the
 * after-connect ad or schedules the next step. Fields are injected when the fragment attaches, so
 * connectionManager and settings are set before onCreateView reads them. getContext returns a
 * wrapper context that is created lazily and then kept, and the layout inflater is wrapped the
 * same way. If the screen stops while resumeEnabled is true, the session tracker is stopped with
 * 1.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.R;

import app.interstitial.ActionHandler;
import app.interstitial.AdPlacement;
import androidx.fragment.app.Fragment;
import databinding.MergedBinding;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import checks.Checks;
import generated.GeneratedComponentOwner;
import injection.ComponentManager;
import injection.InjectionContextWrapper;
import scheduling.Scheduler;
import viewutil.ViewFinder;
import app.adutil.AdUtils;
import app.vpn.ConnectionStateObservable;

public class ConnectingFragment extends Fragment implements GeneratedComponentOwner
{
    public static final int NONE = 0x0;

    /**
     * Volatile so the double-checked creation in getComponent publishes a fully built manager to
     * other threads; lock is the monitor that guards that creation.
     */
    public volatile ComponentManager component;
    public final Object lock = new Object();
    /**
     * Set on the first injectIfNeeded call, so the fields are injected only once even though both
     * onAttach overloads call it.
     */
    public boolean initialized = false;

    /**
     * Wrapper context that getContext returns; it is built from the host context on the first
     * attach or getContext call and then kept.
     */
    public InjectionContextWrapper componentManager;

    protected ComponentManager getComponent()
    {
        // The check outside the lock skips locking once the manager exists; the repeat check
        // inside stops two threads that both saw null from each creating a manager.
        if (component == null)
        {
            synchronized (lock)
            {
                if (component == null)
                {
                    component = new ComponentManager(this);
                }
            }
        }
        return component;
    }

    public ActionHandler connectionManager;
    public ServerSelectionPrefs settings;

    public ConnectionStateObservable sessionTracker;

    public MergedBinding binding;

    /**
     * While true, onStop stops the session tracker; onCreateView sets it back to true each time
     * the view is built.
     */
    public boolean resumeEnabled = true;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container)
    {
        // Inflated with attachToRoot false because the fragment framework adds the returned root
        // to the container itself.
        final View rootView = inflater.inflate(R.layout.fragment_intermediate_loading, container, false);
        // bindId always holds the ID of the last lookup, so if a lookup returns null the exception
        // below names that view; for example, a missing connected_info view leaves bindId at
        // R.id.connected_info.
        int bindId = R.id.boosting_animation;
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, bindId);
        if (lottieAnimationView != null)
        {
            bindId = R.id.boostingMessage;
            final TextView boostingMessage = (TextView) ViewFinder.findChildViewById(rootView, bindId);
            if (boostingMessage != null)
            {
                bindId = R.id.connected_info;
                final TextView connectedInfo = (TextView) ViewFinder.findChildViewById(rootView, bindId);
                if (connectedInfo != null)
                {
                    bindId = R.id.do_not_leave;
                    final TextView boostingInfo = (TextView) ViewFinder.findChildViewById(rootView, bindId);
                    if (boostingInfo != null)
                    {
                        binding = new MergedBinding((LinearLayout) rootView, lottieAnimationView, boostingMessage, connectedInfo, boostingInfo, 0xC);
                        final LinearLayout root = (LinearLayout) binding.root;
                        resumeEnabled = true;
                        ((LottieAnimationView) binding.content).setAnimation(R.raw.connect_animation);
                        ((LottieAnimationView) binding.content).setRepeatCount(0);
                        ((LottieAnimationView) binding.content).A.animator.addListener(new RocketAnimationListener(this));
                        ((LottieAnimationView) binding.content).e();

                        // When the after-connect placement is eligible, the ad is shown with a
                        // wait equal to the larger of two config values, for example 5000 from
                        // 3000 and 5000. Otherwise the next step is posted after the not-eligible
                        // duration with forced false.
                        if (AdUtils.shouldShowAd(AdPlacement.AFTER_CONNECT, settings))
                        {
                            connectionManager.showAd(
                                AdPlacement.AFTER_CONNECT,
                                new ControlledObserver(0x2, this),
                                Math.max(AppConfig.interstitialTimeoutOnActivityStartValue, AppConfig.intermediateLoadingDurationMillisValue)
                            );
                        }
                        else
                        {
                            scheduleAction(AppConfig.intermediateLoadingNotEligibleDurationMillisValue, false);
                        }

                        return root;
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        final String missingId = rootView.getResources().getResourceName(bindId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onPause()
    {
        called = true;
        // Reads binding, so onCreateView must have built the view first; a null binding here
        // throws NullPointerException.
        final LottieAnimationView animationView = (LottieAnimationView) binding.content;
        animationView.E = false;
        animationView.A.i();
    }

    @Override
    public final void onResume()
    {
        called = true;

        ((LottieAnimationView) binding.content).e();
    }

    @Override
    public final void onStop()
    {
        // When resumeEnabled is false this is skipped, and the session tracker is left as it is.
        if (resumeEnabled)
        {
            sessionTracker.stop(0x1);
        }
        called = true;
    }

    /**
     * Posts the follow-up step after the given delay.
     */
    public final void scheduleAction(final int delay, final boolean forced)
    {
        // Posts a ConnectingStep built with kind 1 that carries the forced flag; delay goes to
        // Scheduler unchanged. onCreateView calls this with forced false when no ad is shown.
        Scheduler.postDelayed(delay, new ConnectingStep(1, this, forced));
    }

    /**
     * Injects the fragment fields.
     */
    public final void injectIfNeeded()
    {
        if (! initialized)
        {
            initialized = true;
            // The generated component must be a FragmentComponentImpl or this cast fails; its
            // singleton component supplies all three fields below.
            FragmentComponentImpl acc = (FragmentComponentImpl) (ConnectingFragmentInjector) generatedComponent();
            final SingletonComponentImpl injector = acc.singletonComponent;
            connectionManager = (ActionHandler) injector.actionHandlerProvider.get();
            settings = (ServerSelectionPrefs) injector.serverSelectionPrefsProvider.get();
            sessionTracker = (ConnectionStateObservable) injector.connectionStateProvider.get();
        }
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponent().generatedComponent();
    }

    @Override
    public final void onAttach(final Activity activity)
    {
        called = true;
        final InjectionContextWrapper innerContext = componentManager;
        // Fails the state check when a wrapper already exists for a different activity, so a
        // fragment reattached to a new activity is rejected rather than reusing the old wrapper.
        Checks.checkState(
            innerContext == null || ComponentManager.findActivity(innerContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained."
        );
        if (componentManager == null)
        {
            // Uses super.getContext, the host context, so the wrapper wraps the host context
            // rather than the result of this class's getContext.
            final Context appContext = super.getContext();
            componentManager = new InjectionContextWrapper(appContext, this);
        }
        injectIfNeeded();
    }

    @Override
    public final void onAttach(final Context context)
    {
        super.onAttach(context);
        if (componentManager == null)
        {
            final Context appContext = super.getContext();
            componentManager = new InjectionContextWrapper(appContext, this);
        }
        injectIfNeeded();
    }

    @Override
    public final Context getContext()
    {
        // Returns null only while there is neither a host context nor a wrapper. Otherwise the
        // wrapper is built on demand, and once built it keeps being returned even after the host
        // context is gone.
        if (super.getContext() == null && componentManager == null)
        {
            return null;
        }
        if (componentManager == null)
        {
            final Context appContext = super.getContext();
            componentManager = new InjectionContextWrapper(appContext, this);
        }
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so that views inflated through it get an injection context bound to
        // this fragment.
        return LayoutInflater.from(new InjectionContextWrapper(layoutInflater, this));
    }
}
