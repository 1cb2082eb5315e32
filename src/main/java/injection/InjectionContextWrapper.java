package injection;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context an injected fragment hands out and inflates its views with: its host's context,
 * tied to the fragment.
 */
public final class InjectionContextWrapper extends ContextWrapper {
    public final Fragment fragment;

    public InjectionContextWrapper(Context base, Fragment fragment) {
        // getBaseContext returns this base, so findActivity can reach the host activity through
        // it.
        super(base);
        this.fragment = fragment;
    }

    public InjectionContextWrapper(LayoutInflater inflater, Fragment fragment) {
        // The inflater's context becomes the base.
        this(inflater.getContext(), fragment);
    }
}
