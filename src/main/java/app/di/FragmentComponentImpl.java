package app.di;

import androidx.fragment.app.Fragment;

import app.ui.ConnectingFragmentInjector;
import app.ui.DetailFragmentInjector;
import app.ui.DialogComponent;
import app.ui.LocationsFragmentInjector;
import app.ui.MainFragmentInjector;
import app.ui.ShareAppDialogInjector;
import app.ui.StatusFragmentInjector;

/**
 * A fragment's component: the fragment's injectors read their providers from the singleton
 * component it holds.
 */
public final class FragmentComponentImpl implements LocationsFragmentInjector, StatusFragmentInjector,
        MainFragmentInjector, ConnectingFragmentInjector, DetailFragmentInjector, ShareAppDialogInjector,
        DialogComponent {
    public final SingletonComponentImpl singletonComponent;
    public final Fragment fragment;

    /**
     * The singleton component is shared, so providers read through it give the app-wide instances,
     * not ones made per fragment.
     */
    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.fragment = fragment;
    }
}
