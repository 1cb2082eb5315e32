package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import generated.GeneratedComponentOwner;

/**
 * A fragment's component manager: builds the fragment's component from its host activity's
 * component once the fragment is attached, and keeps it.
 */
public final class ComponentManager implements GeneratedComponentOwner {
    public final Fragment fragment;
    public final Object componentLock = new Object();
    public volatile Object component;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked under componentLock, so one fragment component is built even with racing
        // callers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // Call only while the fragment is attached; before that getActivity is null
                    // and this throws. The activity component must be a SingletonComponentImpl,
                    // which ActivityComponent supplies.
                    final Object activityComponent = ((GeneratedComponentOwner) fragment.getActivity()).generatedComponent();
                    component = new FragmentComponentImpl((SingletonComponentImpl) activityComponent, fragment);
                }
            }
        }
        return component;
    }

    /**
     * The activity a context wraps, or null when it wraps none.
     */
    public static Activity findActivity(Context context) {
        // Unwraps nested wrappers one base context at a time, such as an InjectionContextWrapper
        // around an activity. An application context gives null.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
