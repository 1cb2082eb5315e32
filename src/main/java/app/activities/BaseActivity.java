package app.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import listeners.ContextListener;

/**
 * Host of one screen: on first create it puts the fragment from createFragment into its content.
 * Listeners added before onCreate run first, with the activity as their context.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final List<ContextListener> contextListeners = new ArrayList<>();

    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners run before super.onCreate, so they set up the context before the activity's
        // own creation.
        for (ContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, createFragment()).commit();
        }
    }
}
