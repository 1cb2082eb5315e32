package com.ixnoza.megavpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVpnService;
import serverdata.ServerDataService;

/**
 * The start: runs the app as Android's launcher does, with Robolectric as the host.
 * `mvn -B test -Dtest=AppStart` serves the data file, launches the manifest's launcher activity (SplashActivity)
 * with the launcher intent, follows each activity the app starts and, when one finishes, brings back the one below
 * (the app has closed when none is left), prints every screen (activity and texts on view) and draws it to
 * target/screens/. The host's part is a new user's: the system VPN and notification
 * dialogs are answered with "allow", and it runs each service the app starts. `-Dtap=id,id,...` taps those
 * views one by one, each when the screen shows it and has been still for a second (e.g. `-Dtap=connect_button`).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * One data service serves the whole class; it is started before and stopped after all tests.
     */
    static ServerDataService dataService;

    @BeforeClass
    public static void serveData() throws Exception {
        dataService = ServerDataService.start();
        dataService.pointNativeSettingsHere();
    }

    @AfterClass
    public static void stopData() {
        dataService.stop();
        // AppConfig is static, so the endpoint list is emptied; otherwise it would still point at
        // the stopped service in later test classes.
        AppConfig.ipDetailEndpointsValue = Collections.emptyList();
    }

    @Test
    public void start() throws Exception {
        // IP detail lookups go to the /ip path of the local data service.
        AppConfig.ipDetailEndpointsValue = Collections.singletonList(dataService.url() + "/ip");
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Unpaused, Robolectric's choreographer moves the clock a frame on at each frame an animation asks for, so
        // each looper idle a controller runs (service create, activity stop, ...) would run seconds of the app's
        // posted work at once. Paused, frames come as the host's 20 ms steps move the clock, as time goes on a device.
        ShadowChoreographer.setPaused(true);
        List<ActivityController<? extends Activity>> screens = new ArrayList<>(); // the live activities, the one on view last
        // Activities started for a result; when one finishes, its result code and intent go to the
        // activity below.
        Set<Activity> forResult = new HashSet<>();
        launch(screens, RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("tap", "").split(",")));
        // An unset property splits to a single empty entry; removing one empty entry leaves no
        // taps.
        taps.remove("");
        Map<String, ServiceController<? extends Service>> services = new HashMap<>(); // one running instance a service
        String shown = "";
        int still = 0;
        // 1000 steps, plus 1000 for each tap, each moving the app clock at least 20 ms. For
        // example, two taps allow 3000 steps, about 60 s of app time.
        for (int step = 0; step < 1000 + 1000 * taps.size(); step++) {
            if (screens.isEmpty()) {
                System.out.println("The app has closed.");
                return;
            }
            ActivityController<? extends Activity> screen = screens.get(screens.size() - 1);
            String now = describe(screen.get());
            if (!now.equals(shown)) {
                // Only a change beyond digits resets stillness, but any change is still printed
                // and drawn.
                if (!now.replaceAll("[0-9]", "").equals(shown.replaceAll("[0-9]", ""))) still = 0; // a clock ticking is still
                shown = now;
                System.out.println(now);
                draw(screen.get(), step);
            }
            View view = taps.isEmpty() ? null : screen.get().findViewById(screen.get().getResources().getIdentifier(taps.get(0), "id", app));
            // 50 steps of 20 ms is the one second of stillness. Taps go strictly in order, so a
            // view that never shows holds back every later tap until the steps run out.
            if (++still >= 50 && view != null && view.isShown()) { // the user taps what the screen shows
                taps.remove(0);
                still = 0;
                // a tap on a view that takes no clicks, such as a row's text, goes to the row that does
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
            }
            // The main looper's clock moves 20 ms and the main-thread work due in that time runs.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            // Real time for background threads to finish work they post back to the main looper.
            Thread.sleep(5);
            // the host answers the system's dialogs as a new user who allows them
            ShadowActivity host = shadowOf(screen.get());
            // At most one result request is handled per step.
            ShadowActivity.IntentForResult asked = host.getNextStartedActivityForResult();
            if (asked != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction())) {
                String[] permissions = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                // Granting in the shadow makes later permission checks see the permissions as
                // held, not only the callback below.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
                int[] granted = new int[permissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                screen.get().onRequestPermissionsResult(asked.requestCode, permissions, granted);
            } else if (asked != null && asked.intent.getComponent() == null) { // the VPN dialog
                // Later VpnService.prepare calls return null, as they do once the user has
                // consented.
                ShadowVpnService.setPrepareResult(null);
                host.receiveResult(asked.intent, Activity.RESULT_OK, null);
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null && app.equals(service.getComponent().getPackageName())) {
                String name = service.getComponent().getClassName();
                // One controller per service class, created once; a repeated start only runs
                // onStartCommand again, as for a running service.
                if (!services.containsKey(name)) services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
                services.get(name).withIntent(service).startCommand(0, 1);
            }
            // destroy() returns its controller, so the && only chains the destroy: a service that
            // stopped itself is destroyed and dropped.
            services.values().removeIf(running -> shadowOf(running.get()).isStoppedBySelf() && running.destroy() != null); // stopSelf ends it
            Intent next = host.getNextStartedActivity();
            if (next != null && next.getComponent() != null && app.equals(next.getComponent().getPackageName())) {
                // The current screen pauses before the new one is created. If the new one finishes
                // in onCreate, the current one resumes without ever stopping.
                screen.pause();
                if (launch(screens, next)) {
                    screen.stop();
                    if (asked.requestCode >= 0) forResult.add(screens.get(screens.size() - 1).get());
                } else screen.resume();
            }
            // a finished activity leaves; when it was on view, the one below comes back, with its result if it asked for one
            ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
            // Finished activities below the top leave without coming back. destroy() returns
            // non-null, so this only chains the destroy.
            screens.removeIf(below -> below != top && below.get().isFinishing() && below.destroy() != null);
            if (top.get().isFinishing()) {
                screens.remove(top);
                top.pause();
                if (!screens.isEmpty()) {
                    // The activity below was stopped, so restart() runs its restart and start
                    // again before the resume.
                    ActivityController<? extends Activity> below = screens.get(screens.size() - 1).restart();
                    // Only an activity that started the finished one for a result receives its
                    // result code and intent.
                    if (forResult.remove(top.get())) shadowOf(below.get()).receiveResult(top.get().getIntent(), shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
                    below.resume();
                }
                // Stop and destroy come after the activity below has resumed.
                top.stop().destroy();
            }
        }
    }

    /** Android destroys an activity that finishes in onCreate and never starts or shows it: then false. */
    static boolean launch(List<ActivityController<? extends Activity>> screens, Intent intent) throws Exception {
        // onCreate runs before the finishing check, so the activity has done its create work
        // either way.
        ActivityController<? extends Activity> created = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        if (created.get().isFinishing()) {
            created.destroy();
            return false;
        }
        // List.add returns true, so every launch that gets this far reports true.
        return screens.add(created.start().postCreate(null).resume().visible().topActivityResumed(true));
    }

    static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return "[" + activity.getClass().getSimpleName() + "] " + String.join(" | ", texts);
    }

    static void collectTexts(View view, List<String> texts) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static void draw(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 480 x 800 px frame, whatever the configured screen size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Old pictures are cleared at step 0 only. Since shown starts empty and a description is
        // never empty, the first screen is always drawn at step 0.
        if (step == 0) for (File old : dir.listFiles()) old.delete();
        // The step is padded to three digits; for example, step 42 on MainActivity gives
        // 042-MainActivity.png. Steps past 999 take more digits.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%03d-%s.png", step, activity.getClass().getSimpleName())))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
