// Stands in for AndroidX Fragment (also named l1.t_2, builders.FragmentBuilder, uikit.BaseFragment,
// fragment.FragmentBase in the app): a piece of an activity whose FragmentManager attaches it,
// creates and adds its view, and drives it through the activity's lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import fragment.PendingRegistration;

public class Fragment {
    static final int INITIALIZING = -1, ATTACHED = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 5, RESUMED = 7;

    /** Lifecycle state: -1 before attach, 0 attached, 1 created, 2 view created, 5 started, 7 resumed. */
    public int state = INITIALIZING;
    /** Set by every lifecycle method of this class (mCalled). */
    public boolean called;
    /** The fragment's view once created (mView). */
    public View X;
    /** Result registrations waiting for the attach. */
    public final ArrayList<PendingRegistration> preAttachedListeners = new ArrayList<>();

    FragmentActivity host;
    FragmentManager manager;
    int containerId;
    String tag;
    boolean removing;

    public Context getContext() {
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException(this + " has no activity");
        }
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException(this + " has no context");
        }
        return context;
    }

    public final View requireView() {
        if (X == null) {
            throw new IllegalStateException(this + " has no view");
        }
        return X;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final boolean isAdded() {
        return host != null && manager != null && manager.fragments.contains(this);
    }

    /** True once a removal of this fragment has begun. */
    public final boolean isRemoving() {
        // Turns false again once removal finishes; in AndroidX it stays true until re-added.
        return removing;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onAttach(Context context) {
        called = true;
        if (host != null) {
            called = false;
            onAttach((Activity) host);
        }
    }

    public void onAttach(Activity activity) {
        called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return requireActivity().getLayoutInflater().cloneInContext(requireActivity());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated() {
    }

    public void onStart() {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onPause() {
        called = true;
    }

    public void onStop() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public void onDestroy() {
        called = true;
    }

    public void onDetach() {
        called = true;
    }

    /** Attaches to the manager's activity: pending result registrations run first, then onAttach. */
    void performAttach(FragmentManager fragmentManager) {
        manager = fragmentManager;
        host = fragmentManager.host;
        for (PendingRegistration registration : preAttachedListeners) {
            registration.register();
        }
        preAttachedListeners.clear();
        onAttach((Context) host);
    }

    /** Creates the view and puts it in the container (a dialog fragment puts it in its dialog). */
    void performCreateView() {
        // Saved state is never passed; AndroidX hands the restored bundle.
        LayoutInflater inflater = onGetLayoutInflater(null);
        ViewGroup container = containerId != 0 ? (ViewGroup) host.findViewById(containerId) : null;
        View view = onCreateView(inflater, container);
        if (view != null) {
            X = view;
            placeView(view, container);
            onViewCreated();
        }
    }

    void placeView(View view, ViewGroup container) {
        if (container != null) {
            container.addView(view);
        }
    }

    void performDestroyView() {
        onDestroyView();
        if (X != null && X.getParent() instanceof ViewGroup) {
            ((ViewGroup) X.getParent()).removeView(X);
        }
        X = null;
    }

    void performDetach() {
        onDetach();
        host = null;
        manager = null;
    }
}
