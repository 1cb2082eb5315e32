/*
 * Shows a rate-us dialog: it inflates its layout, checks that each required child view exists, and
 * wires the rating bar and both buttons to listeners that write to the injected preferences. Those
 * preferences come from a component that generatedComponent creates lazily, and they are read
 * once, on the first onAttach call, guarded by the injected flag. getContext and
 * onGetLayoutInflater wrap the context in an InjectionContextWrapper bound to this fragment, and
 * one wrapper is created and reused while attached.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.R;

import app.di.FragmentComponentImpl;
import injection.ComponentManager;
import injection.InjectionContextWrapper;
import androidx.fragment.app.DialogFragment;
import bindings.RateDialogBinding;
import generated.GeneratedComponentOwner;
import viewutil.ViewFinder;
import checks.Checks;

public class RateUsDialog extends DialogFragment implements GeneratedComponentOwner {

	/**
	 * Used both as the starting rating and as the action code for the rate-now button.
	 */
	public static final int ZERO = 0;
    public ServerSelectionPrefs preferences;
    public RateDialogBinding binding;

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wraps the default inflater so that views it inflates see the injection-aware context of
		// this fragment.
		return LayoutInflater.from(new InjectionContextWrapper(inflater, this));
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated from the activity with no parent and without attaching, so the root is returned
        // to the framework on its own.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_smart_rate_us_dialog, null, false);
        // As in the lookups below, missingId tracks the view being searched for, so the exception
        // names the first one that is absent.
        int missingId = R.id.laterBtn;
        Button laterBtn = (Button) ViewFinder.findChildViewById(view, R.id.laterBtn);
        if (laterBtn != null) {
            missingId = R.id.rateNowBtn;
            Button rateNowBtn = (Button) ViewFinder.findChildViewById(view, R.id.rateNowBtn);
            if (rateNowBtn != null) {
                missingId = R.id.rate_us_text;
                TextView rateUsText = (TextView) ViewFinder.findChildViewById(view, R.id.rate_us_text);
                if (rateUsText != null) {
                    missingId = R.id.rate_us_title;
                    TextView rateUsTitle = (TextView) ViewFinder.findChildViewById(view, R.id.rate_us_title);
                    if (rateUsTitle != null) {
                        missingId = R.id.ratingBar;
                        RatingBar ratingBar = (RatingBar) ViewFinder.findChildViewById(view, R.id.ratingBar);
                        if (ratingBar != null) {
                            missingId = R.id.ratingImage;
                            ImageView ratingImage = (ImageView) ViewFinder.findChildViewById(view, R.id.ratingImage);
                            if (ratingImage != null) {
                                missingId = R.id.view;
                                View line1 = ViewFinder.findChildViewById(view, R.id.view);
                                if (line1 != null) {
                                    missingId = R.id.view2;
                                    View line2 = ViewFinder.findChildViewById(view, R.id.view2);
                                    if (line2 != null) {
                                        // Built only once all eight child views are present; the
                                        // listeners below all read through this binding.
                                        this.binding = new RateDialogBinding((RelativeLayout) view, laterBtn, rateNowBtn,
                                                rateUsText, rateUsTitle, ratingBar, ratingImage, line1, line2);
		                                ((RatingBar) binding.ratingBar).setRating(ZERO);

                                        ((TextView) binding.rateUsText).setText(
			                                getResources().getString(R.string.rate_us_dialog_text, getString(R.string.app_name)));

                                        ((Button) binding.rateNowBtn).setOnClickListener(new RateDialogClickListener(this, ZERO));

                                        ((Button) binding.laterBtn).setOnClickListener(new RateDialogClickListener(this, 1));

                                        ((RatingBar) binding.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener(this));

                                        return (RelativeLayout) binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; missingId names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

	/**
	 * RateDialogClickListener calls these from its button paths; both are NoOpClickListener
	 * instances.
	 */
	public final View.OnClickListener laterClickListener = new NoOpClickListener(ZERO);
	public final View.OnClickListener rateClickListener = new NoOpClickListener(1);

	// from hilt

	public InjectionContextWrapper injectionContext;

	/**
	 * volatile makes the assignment visible to other threads, so the unlocked first check in
	 * generatedComponent is valid.
	 */
	public volatile ComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public Object generatedComponent() {
		// Double-checked locking: only the first caller builds the ComponentManager under
		// componentLock, and later calls skip the lock.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public Context getContext() {
		// Returns null only when the fragment is unattached and no wrapper exists yet; otherwise
		// one wrapper is created and then reused.
		if (super.getContext() == null && injectionContext == null) {
			return null;
		} else if (injectionContext == null) {
			injectionContext = new InjectionContextWrapper(super.getContext(), this);
		}
		return injectionContext;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Passes when no wrapper exists yet, or when the wrapper's activity is the one being
		// attached; a different activity fails the check.
		Checks.checkState(injectionContext == null || ComponentManager.findActivity(injectionContext) == activity,
		"onAttach called multiple times with different Context! " +
		"Hilt Fragments should not be retained.");

		if (injectionContext == null) {
			injectionContext = new InjectionContextWrapper(super.getContext(), this);
		}
		// The injected flag makes the preferences lookup happen once, whichever onAttach overload
		// runs first.
		if (!injected) {
			injected = true;
			preferences = ((FragmentComponentImpl) (DialogComponent) generatedComponent())
				.singletonComponent.serverSelectionPrefsProvider.get();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (injectionContext == null) {
			injectionContext = new InjectionContextWrapper(super.getContext(), this);
		}
		if (!injected) {
			injected = true;
			preferences = ((FragmentComponentImpl) (DialogComponent) generatedComponent())
				.singletonComponent.serverSelectionPrefsProvider.get();
		}
	}

	// end hilt
}
