package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate-us dialog, opened from the drawer: stars at or above the threshold (4) go to the store. */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {
    private Activity main;
    private Dialog dialog;
    private ServerSelectionPrefs prefs;

    @Before
    public void openRateUs() {
        // setup() runs create, start and resume; the main looper is then drained so the drawer is
        // complete before it is searched by text.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("EXTRA_IIA", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.navigationView).findViewsWithText(found, main.getString(R.string.rate_us_dialog_title), View.FIND_VIEWS_WITH_TEXT);
        // The drawer entry is found by its visible title rather than an id, and the first match is
        // the one clicked.
        found.get(0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        prefs = new ServerSelectionPrefs(main);
    }

    private void rateAndSubmit(float stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.rateNowBtn).performClick();
    }

    @Test
    public void thresholdRatingOpensStoreAndStopsAsking() {
        // Four is the threshold itself, the lowest rating that goes to the store.
        rateAndSubmit(4);

        assertEquals("market://details?id=com.ixnoza.megavpn", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("RUDSA", false));
        assertFalse(prefs.getBoolean("RUBT", true));
        assertNotNull(prefs.getDate("RULAD"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowerRatingMarksUnderratedWithoutStore() {
        // Zero stars is no answer: submitting stores nothing and the dialog stays open.
        rateAndSubmit(0);
        assertTrue(dialog.isShowing());

        // Three is one below the threshold, so no store page opens.
        rateAndSubmit(3);

        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(prefs.getBoolean("RUBT", false));
        assertFalse(prefs.getBoolean("RUDSA", false));
        assertNotNull(prefs.getDate("RULAD"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterOnlyStampsTheDate() {
        dialog.findViewById(R.id.laterBtn).performClick();

        assertNotNull(prefs.getDate("RULAD"));
        // contains() is used rather than getBoolean(), because a default value would hide a key
        // that was never written.
        assertFalse(prefs.preferences.contains("RUDSA") || prefs.preferences.contains("RUBT"));
        assertFalse(dialog.isShowing());
    }
}
