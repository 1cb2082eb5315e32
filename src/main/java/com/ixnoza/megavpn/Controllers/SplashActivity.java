/*
 * Launch screen that runs full-screen and also handles push payloads. When the intent carries
 * extras, it subscribes to the topic they name; if a link is present too, it starts the intent
 * built from that link and finishes itself. The splash fragment is returned in every case, because
 * the caller always expects a fragment. The ActivityComponent is created on the first
 * generatedComponent call and then reused.
 */
package com.ixnoza.megavpn.Controllers;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import app.activities.BaseActivity;
import androidx.fragment.app.Fragment;
import com.ixnoza.megavpn.Services.BackgroundServices.PushNotificationService;
import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import common.DeepLinkIntents;
import component.ActivityComponent;
import app.ui.SplashFragment;
import generated.GeneratedComponentOwner;
import listeners.ContextListener;
import app.vpn.ConnectionStateObservable;

public class SplashActivity extends BaseActivity implements GeneratedComponentOwner {
    public final Object componentLock = new Object();
    public ConfigRepository configRepository;
    public ConnectionStateObservable connectionStateObservable;
    public volatile ActivityComponent activityComponent;
    public boolean injected = false;

    {
        addContextListener(new ContextListener(this, 5));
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
    public final Fragment createFragment() {
        boolean deepLinkOpened = false;
        // getExtras returns null when the intent has no extras, so both keys are read only inside
        // the null check.
        Bundle extraBundle = getIntent().getExtras();
        if (extraBundle != null) {
            String redirMobileLink = extraBundle.getString("REMOTE_DATA_LINK");
            String topicOfFCMMsg = extraBundle.getString("REMOTE_DATA_TOPIC");
            // The call runs whenever extras exist, even if the topic key is absent, in which case
            // it receives null.
            PushNotificationService.subscribeToTopic(topicOfFCMMsg);
            if (redirMobileLink != null) {
                Intent newCmdIntent = DeepLinkIntents.buildIntent(redirMobileLink);
                startActivity(newCmdIntent);
                deepLinkOpened = true;
            }
        }
        // finish comes after startActivity, so the deep-linked screen replaces the splash in the
        // back stack.
        if (deepLinkOpened) finish();
        return new SplashFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate, because requestWindowFeature
        // has to be called before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

}
