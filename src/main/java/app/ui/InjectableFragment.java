package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.Services.Repositories.ServerRepository;

import actions.ActionHandler;
import cache.DataCache;
import di.FragmentComponentImpl;
import di.SingletonComponentImpl;
import service.ServiceHelper;
import source.DataSource;
import app.vpn.ConnectionStateObservable;
import store.DataStore;

/**
 * Shared base for the locations and status fragments, where kind selects the fields to inject: 0
 * is LocationsFragment, any other value is StatusFragment.
 */
public abstract class InjectableFragment extends l1.t_2 implements lc.b_2
{
    public final int kind;

    public InjectableFragment(final int kind)
    {
        super();
        this.kind = kind;
    }

    public volatile jc.g_2 component;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Creates the component lazily with double-checked locking on lock; the volatile field makes
     * the instance built by one thread visible to the others.
     */
    public final jc.g_2 getComponent()
    {
        return getComponentLocked();
    }

    private jc.g_2 getComponentLocked()
    {
        if (component == null)
        {
            synchronized (lock)
            {
                if (component == null)
                {
                    component = new jc.g_2(this);
                }
            }
        }
        return component;
    }

    /**
     * Runs at most once per instance because of the injected flag, so attaching again does not
     * overwrite the injected fields.
     */
    public final void injectFragment()
    {
        switch (kind)
        {
            case 0:
                if (! injected)
                {
                    injected = true;
                    // The casts assume kind matches the concrete subclass; a wrong kind fails here
                    // with a ClassCastException.
                    final LocationsFragmentInjector injector = (LocationsFragmentInjector) b();
                    final LocationsFragment fragment = (LocationsFragment) this;
                    final SingletonComponentImpl singleton = ((FragmentComponentImpl) injector).singletonComponent;
                    fragment.serverRepository = (ServerRepository) singleton.serverRepositoryProvider.get();
                    fragment.serverSelectionPrefs = (ServerSelectionPrefs) singleton.serverSelectionPrefsProvider.get();
                    fragment.connectionState = (ConnectionStateObservable) singleton.connectionStateProvider.get();
                    // initialize is called after the first three providers and before the data
                    // store and action handler are read, so the later providers are fetched only
                    // once it has run.
                    singleton.initialize();
                    fragment.dataStore = (DataStore) singleton.dataStoreProvider.get();
                    fragment.actionHandler = (ActionHandler) singleton.actionHandlerProvider.get();
                }
                return;

            default:
                if (! injected)
                {
                    injected = true;
                    final StatusFragmentInjector injector = (StatusFragmentInjector) b();
                    final StatusFragment fragment = (StatusFragment) this;
                    final SingletonComponentImpl singleton = ((FragmentComponentImpl) injector).singletonComponent;
                    fragment.serviceHelper = (ServiceHelper) singleton.serviceHelperProvider.get();
                    fragment.serverRepository = (ServerRepository) singleton.serverRepositoryProvider.get();
                    fragment.dataSource = (DataSource) singleton.dataSourceProvider.get();
                    fragment.serverSelectionPrefs = (ServerSelectionPrefs) singleton.serverSelectionPrefsProvider.get();
                    fragment.connectionState = (ConnectionStateObservable) singleton.connectionStateProvider.get();
                    fragment.dataCache = (DataCache) singleton.dataCacheProvider.get();
                    fragment.actionHandler = (ActionHandler) singleton.actionHandlerProvider.get();
                }
                return;
        }
    }

    /**
     * Returns the injection context wrapper, or null while not attached.
     */
    @Override
    public final Context l()
    {
        switch (kind)
        {
            case 0:
                return doGetContext();

            default:
                return doGetContext();
        }
    }

    public jc.l_2 componentManager;

    @Override
    @SuppressWarnings("deprecation")
    public final void x(final Activity activity)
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
    public final Object b()
    {
        switch (kind)
        {
            case 0:
                return getComponent().b();

            default:
                return getComponent().b();
        }
    }

    @Override
    public final void y(final Context context)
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

    /**
     * Returns null only when there is no base context and no wrapper yet; once the wrapper exists
     * it is returned even after the base context is gone.
     */
    private Context doGetContext()
    {
        if (super.l() == null && componentManager == null)
        {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /**
     * Fails if the fragment is attached again to a different activity, because the context wrapper
     * keeps the first one.
     */
    private void doOnAttach(final Activity activity)
    {
        V = true;
        final jc.l_2 innerContext = componentManager;
        w8.g_2.e(
            innerContext == null || jc.g_2.c(innerContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained."
        );
        ensureComponentManager();
        injectFragment();
    }

    private void doOnAttach(final Context context)
    {
        super.y(context);
        ensureComponentManager();
        injectFragment();
    }

    /**
     * The wrapper is built once and reused, so the later attach checks compare against the first
     * context.
     */
    public final void ensureComponentManager()
    {
        switch (kind)
        {
            case 0:
                if (componentManager == null)
                {
                    final Context appContext = super.l();
                    componentManager = new jc.l_2(appContext, this);
                }
                return;

            default:
                if (componentManager == null)
                {
                    final Context appContext = super.l();
                    componentManager = new jc.l_2(appContext, this);
                }
                return;
        }
    }

    /**
     * Wraps the inflater so views inflated for this fragment see the wrapper context.
     */
    @Override
    public final LayoutInflater E(Bundle savedInstanceState)
    {
        switch (kind)
        {
            case 0:
                LayoutInflater layoutInflater = super.E(savedInstanceState);
                return LayoutInflater.from(new jc.l_2(layoutInflater, this));

            default:
                LayoutInflater layoutInflater2 = super.E(savedInstanceState);
                return LayoutInflater.from(new jc.l_2(layoutInflater2, this));
        }
    }
}
