package listeners;

import android.app.Activity;
import android.content.Context;

import app.di.SingletonComponentImpl;
import com.ixnoza.megavpn.Controllers.ChooseActivity;
import com.ixnoza.megavpn.Controllers.DetailActivity;
import com.ixnoza.megavpn.Controllers.IntermediateLoadingActivity;
import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.Controllers.SplashActivity;

/**
 * Injects an activity once its context is available; kind names the activity: 1 ChooseActivity,
 * 2 DetailActivity, 3 IntermediateLoadingActivity, 4 MainActivity, 5 SplashActivity. Only
 * SplashActivity has fields to inject; the others are just marked injected.
 */
public final class ContextListener {
    public final Activity activity;
    public final int kind;

    public ContextListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onContextAvailable(Context context) {
        // Kinds 1 to 4 only set the flag; each cast must match the activity, or it throws.
        switch (kind) {
            case 1:
                ((ChooseActivity) activity).injected = true;
                return;
            case 2:
                ((DetailActivity) activity).injected = true;
                return;
            case 3:
                ((IntermediateLoadingActivity) activity).injected = true;
                return;
            case 4:
                ((MainActivity) activity).injected = true;
                return;
            // Any kind other than 1 to 4 lands here and is cast to SplashActivity.
            default:
                final SplashActivity splashActivity = (SplashActivity) activity;
                // The flag keeps a second context callback from fetching the dependencies again.
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    // The splash activity hands out the application's singleton component, hence
                    // this cast.
                    final SingletonComponentImpl component = (SingletonComponentImpl) splashActivity.generatedComponent();
                    splashActivity.configRepository = component.configRepositoryProvider.get();
                    splashActivity.connectionStateObservable = component.connectionStateProvider.get();
                }
        }
    }
}
