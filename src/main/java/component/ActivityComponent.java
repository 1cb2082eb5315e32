package component;

import android.app.Activity;

import generated.GeneratedComponentOwner;

/**
 * An activity's component manager. The app binds nothing per activity, so the activity's component
 * is the application's singleton component, looked up once.
 */
public final class ActivityComponent implements GeneratedComponentOwner {
    public final Activity activity;
    public volatile Object component;

    public ActivityComponent(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked: the volatile field lets later callers skip the lock once the component
        // is published.
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    // The application must implement GeneratedComponentOwner, or this cast throws.
                    component = ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
                }
            }
        }
        return component;
    }
}
