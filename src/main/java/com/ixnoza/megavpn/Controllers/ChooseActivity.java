/*
 * Hosts the server-choosing fragment, which BaseActivity gets from createFragment, and builds one
 * ActivityComponent per activity instance on the first generatedComponent call.
 */
package com.ixnoza.megavpn.Controllers;

import app.activities.BaseActivity;
import androidx.fragment.app.Fragment;
import component.ActivityComponent;
import app.ui.ChooseServerFragment;
import generated.GeneratedComponentOwner;
import listeners.ContextListener;

public class ChooseActivity extends BaseActivity implements GeneratedComponentOwner {
	public static final int DEFAULT_MODE;
	public final Object componentLock = new Object();
	public volatile ActivityComponent activityComponent;
	public boolean injected = false;

	static {
		DEFAULT_MODE = 0;
	}

	{
		addContextListener(new ContextListener(this, 1));
	}
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets the unlocked fast path see a fully built
		// component, and the second check inside the lock stops two threads from each creating
		// one.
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
	public final Fragment createFragment() {return new ChooseServerFragment();}



}
