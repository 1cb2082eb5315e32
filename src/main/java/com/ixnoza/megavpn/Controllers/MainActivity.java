/*
 * Hosts the main fragment, first copying two launch flags from the intent into MainFragment's
 * static fields, so the fragment reads them from there rather than from arguments.
 */
package com.ixnoza.megavpn.Controllers;

import app.activities.BaseActivity;
import androidx.fragment.app.Fragment;
import component.ActivityComponent;
import app.ui.MainFragment;
import generated.GeneratedComponentOwner;
import listeners.ContextListener;

public class MainActivity extends BaseActivity implements GeneratedComponentOwner {
	/**
	 * Assigned in the static block instead of inline, so it is not a compile-time constant and is
	 * not inlined into callers.
	 */
	public static final int DEFAULT_MODE;
	public final Object componentLock = new Object();
	public volatile ActivityComponent activityComponent;
	public boolean injected = false;

	static {
		DEFAULT_MODE = 0;
	}

	{
		this.addContextListener(new ContextListener(this, 4));
	}
	@Override
	public final Object generatedComponent() {
		if (this.activityComponent == null) {
			synchronized(this.componentLock) {
				if (this.activityComponent == null) {
					this.activityComponent = new ActivityComponent(this);
				}
			}
		}
		return this.activityComponent.generatedComponent();
	}
	@Override
	public final Fragment createFragment() {
		// EXTRA_IIA defaults to true and EXTRA_CHS to false, so a launch with no extras sets
		// appOpenPending true and stopRequestedByUser false.
		var appOpen = getIntent().getBooleanExtra("EXTRA_IIA", true);
		var adDisconnect = getIntent().getBooleanExtra("EXTRA_CHS", false);

		// These fields are static, so they must be set before the fragment is built, and each
		// later launch overwrites them for every MainFragment.
		MainFragment.appOpenPending = appOpen;
		MainFragment.stopRequestedByUser = adDisconnect;

		return new MainFragment();
	}

}
