// Stands in for AndroidX FragmentManager (also named l1.m0_2, uikit.NavController,
// fragment.NavController in the app): keeps an activity's fragments and moves each one to the
// activity's lifecycle state, step by step.
package androidx.fragment.app;

import android.util.SuperNotCalledException;

import java.util.ArrayList;

public class FragmentManager {
    /** True once the activity has saved its state or stopped. */
    public boolean mStateSaved;

    final FragmentActivity host;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    private int hostState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(Fragment fragment, int containerId, String tag) {
        if (fragments.contains(fragment)) {
            throw new IllegalStateException(fragment + " is already added");
        }
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragment.removing = false;
        fragments.add(fragment);
        // Moves the fragment at once; AndroidX runs this when the transaction executes.
        moveTo(fragment, hostState);
    }

    void remove(Fragment fragment) {
        if (fragments.contains(fragment)) {
            fragment.removing = true;
            moveTo(fragment, Fragment.INITIALIZING);
            fragments.remove(fragment);
            fragment.removing = false;
        }
    }

    void dispatch(int state) {
        hostState = state;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            moveTo(fragment, state);
        }
    }

    private void moveTo(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.performAttach(this);
                    f.state = Fragment.ATTACHED;
                    break;
                case Fragment.ATTACHED:
                    f.state = Fragment.CREATED;
                    perform(f, "onCreate", () -> f.onCreate(null));
                    break;
                case Fragment.CREATED:
                    f.performCreateView();
                    f.state = Fragment.VIEW_CREATED;
                    break;
                // No onActivityCreated here; AndroidX calls it before onStart.
                case Fragment.VIEW_CREATED:
                    perform(f, "onStart", f::onStart);
                    f.state = Fragment.STARTED;
                    break;
                default:
                    perform(f, "onResume", f::onResume);
                    f.state = Fragment.RESUMED;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    perform(f, "onPause", f::onPause);
                    f.state = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    perform(f, "onStop", f::onStop);
                    f.state = Fragment.VIEW_CREATED;
                    break;
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    f.state = Fragment.CREATED;
                    break;
                case Fragment.CREATED:
                    perform(f, "onDestroy", f::onDestroy);
                    f.state = Fragment.ATTACHED;
                    break;
                default:
                    f.performDetach();
                    f.state = Fragment.INITIALIZING;
            }
        }
    }

    /** As in AndroidX, a lifecycle method that does not call through to its super method fails. */
    private static void perform(Fragment f, String method, Runnable call) {
        f.called = false;
        call.run();
        if (!f.called) {
            throw new SuperNotCalledException("Fragment " + f + " did not call through to super." + method + "()");
        }
    }
}
