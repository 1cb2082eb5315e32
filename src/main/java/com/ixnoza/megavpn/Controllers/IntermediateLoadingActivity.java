/*
 * Hosts the connecting fragment on a screen the back button cannot leave; each instance lazily
 * builds and caches its own ActivityComponent under componentLock.
 */
package com.ixnoza.megavpn.Controllers;

import app.activities.BaseActivity;
import androidx.fragment.app.Fragment;
import component.ActivityComponent;
import app.ui.ConnectingFragment;
import generated.GeneratedComponentOwner;
import listeners.ContextListener;

public class IntermediateLoadingActivity extends BaseActivity implements GeneratedComponentOwner {
	public static final int DEFAULT_MODE;
	public final Object componentLock = new Object();
	public volatile ActivityComponent activityComponent;
	public boolean injected = false;

	static {
		DEFAULT_MODE = 0;
	}

	/**
	 * The empty body means back presses do nothing, so the user stays here until the screen moves
	 * on without them.
	 */
	@Override
	public final void onBackPressed() {
	}

	{
		// Each controller activity registers a ContextListener with its own number, 3 for this
		// one.
		addContextListener(new ContextListener(this, 3));
	}
	@Override
	public final Object generatedComponent() {
		if (activityComponent == null) {
			synchronized (componentLock) {
				if (activityComponent == null) {
					activityComponent = new ActivityComponent(this);
				}
			}
		}
		return activityComponent.generatedComponent();
	}
	@Override
	public final Fragment createFragment() {return new ConnectingFragment();}




}
