/*
 * Base fragment that gives ChooseServerFragment and SplashFragment their dependencies. On attach
 * it makes sure a wrapper context exists, then copies provider objects from the singleton
 * component into the subclass fields once, guarded by injected. The component manager is created
 * lazily with double-checked locking. getContext and the layout inflater both go through the
 * injection context wrapper. Most methods switch on kind, but apart from injectFragment both
 * branches run the same code.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import checks.Checks;
import generated.GeneratedComponentOwner;
import injection.ComponentManager;
import injection.InjectionContextWrapper;

/**
 * Shared base for the server list and splash fragments, where kind selects the fields to inject: 0
 * is ChooseServerFragment, any other value is SplashFragment.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentOwner
{
    public final int kind;

    public InjectableFragment(final int kind)
    {
        super();
        this.kind = kind;
    }

    /**
     * Volatile so the double-checked creation in getComponentLocked publishes a fully built
     * manager; lock guards that creation, and injected makes injectFragment fill the fields only
     * once.
     */
    public volatile ComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    public final ComponentManager getComponent()
    {
        return getComponentLocked();
    }

    private ComponentManager getComponentLocked()
    {
        // The outside check avoids locking once the manager is set; the inside check stops two
        // racing threads from each building a manager.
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

    public final void injectFragment()
    {
        // kind must match the concrete subclass. Kind 0 casts this to ChooseServerFragment and any
        // other kind casts to SplashFragment; a mismatch throws ClassCastException.
        switch (kind)
        {
            case 0:
                if (! injected)
                {
                    // Set before the fields are filled, so later attaches skip injection even
                    // though both onAttach paths call this method.
                    injected = true;
                    final LocationsFragmentInjector injector = (LocationsFragmentInjector) generatedComponent();
                    final ChooseServerFragment fragment = (ChooseServerFragment) this;
                    final SingletonComponentImpl singleton = ((FragmentComponentImpl) injector).singletonComponent;
                    // Each field takes the current object from its singleton provider;
                    // serverSelectionPrefsProvider fills analytics here but fills preferences in
                    // the SplashFragment branch.
                    fragment.serverRepository = singleton.configRepositoryProvider.get();
                    fragment.analytics = singleton.serverSelectionPrefsProvider.get();
                    fragment.stateObservable = singleton.connectionStateProvider.get();
                    fragment.vpnController = singleton.serviceConfigProvider.get();
                    fragment.actionHandler = singleton.actionHandlerProvider.get();
                }
                return;

            default:
                if (! injected)
                {
                    injected = true;
                    final StatusFragmentInjector injector = (StatusFragmentInjector) generatedComponent();
                    final SplashFragment fragment = (SplashFragment) this;
                    final SingletonComponentImpl singleton = ((FragmentComponentImpl) injector).singletonComponent;
                    fragment.context = singleton.serviceHelperProvider.get();
                    fragment.serverRepository = singleton.configRepositoryProvider.get();
                    fragment.remoteConfig = singleton.dataSourceProvider.get();
                    fragment.preferences = singleton.serverSelectionPrefsProvider.get();
                    fragment.vpnState = singleton.connectionStateProvider.get();
                    fragment.adManager = singleton.dataCacheProvider.get();
                    fragment.connectionManager = singleton.actionHandlerProvider.get();
                }
                return;
        }
    }

    /**
     * Returns the injection context wrapper, or null while not attached.
     */
    @Override
    public final Context getContext()
    {
        switch (kind)
        {
            case 0:
                return doGetContext();

            default:
                return doGetContext();
        }
    }

    /**
     * Wrapper context shared by getContext and the attach paths; it is created once from the host
     * context and not reset in this class.
     */
    public InjectionContextWrapper componentManager;

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(final Activity activity)
    {
        switch (kind)
        {
            case 0:
                doOnAttach(activity);

                return;

            default:
                doOnAttach(activity);

                return;
        }
    }

    @Override
    public final Object generatedComponent()
    {
        switch (kind)
        {
            case 0:
                return getComponent().generatedComponent();

            default:
                return getComponent().generatedComponent();
        }
    }

    @Override
    public final void onAttach(final Context context)
    {
        switch (kind)
        {
            case 0:
                doOnAttach(context);

                return;

            default:
                doOnAttach(context);

                return;
        }
    }

    private Context doGetContext()
    {
        // Returns null only before any attach, when both the host context and the wrapper are
        // missing; after that the wrapper is created if needed and returned.
        if (super.getContext() == null && componentManager == null)
        {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    private void doOnAttach(final Activity activity)
    {
        // Calls the superclass first, then uses the state check to reject a second attach to a
        // different activity, and only after that builds the wrapper and injects.
        super.onAttach(activity);
        final InjectionContextWrapper innerContext = componentManager;
        Checks.checkState(
            innerContext == null || ComponentManager.findActivity(innerContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained."
        );
        ensureComponentManager();
        injectFragment();
    }

    private void doOnAttach(final Context context)
    {
        // The Context overload has no activity check; it only ensures the wrapper exists and
        // injects.
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    public final void ensureComponentManager()
    {
        switch (kind)
        {
            case 0:
                if (componentManager == null)
                {
                    // Built from super.getContext, the host context, rather than from this class's
                    // getContext, which returns the wrapper.
                    final Context appContext = super.getContext();
                    componentManager = new InjectionContextWrapper(appContext, this);
                }
                return;

            default:
                if (componentManager == null)
                {
                    final Context appContext = super.getContext();
                    componentManager = new InjectionContextWrapper(appContext, this);
                }
                return;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        switch (kind)
        {
            case 0:
                LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
                // Each call wraps the inflater in a new injection context bound to this fragment,
                // and the returned inflater is built from that context.
                return LayoutInflater.from(new InjectionContextWrapper(layoutInflater, this));

            default:
                LayoutInflater layoutInflater2 = super.onGetLayoutInflater(savedInstanceState);
                return LayoutInflater.from(new InjectionContextWrapper(layoutInflater2, this));
        }
    }
}
