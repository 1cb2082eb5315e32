package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update prompt the main screen shows when the configured versions are newer than the app (1.3.4). */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogFragmentTest {
    /**
     * JUnit makes a new instance for each test, so these capture the configured versions before
     * the test changes them, and the After method restores them.
     */
    private final String latest = AppConfig.appLatestVersionValue;
    private final String forced = AppConfig.appLatestForceUpdateVersionValue;

    @After
    public void resetVersions() {
        AppConfig.appLatestVersionValue = latest;
        AppConfig.appLatestForceUpdateVersionValue = forced;
    }

    private Activity openMain() {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("EXTRA_IIA", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void newerVersionShowsDialogWhoseStoreButtonOpensStorePage() {
        // 1.3.5 is one patch above the app's 1.3.4.
        AppConfig.appLatestVersionValue = "1.3.5";
        Activity main = openMain();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is drained before checking which activity the button started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.ixnoza.megavpn", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void newerForcedVersionMakesDialogNotCancelable() {
        // Versions compare part by part, so 1.4 is newer than 1.3.4 (4 > 3 in the second part).
        // Forcing the same version makes the update required.
        AppConfig.appLatestVersionValue = "1.4";
        AppConfig.appLatestForceUpdateVersionValue = "1.4";
        openMain();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update required", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void sameVersionShowsNoDialog() {
        // The configured versions are left as they are, so no prompt appears.
        openMain();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
