package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.ixnoza.megavpn.Controllers.MainActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;

import app.di.SingletonComponentImpl;
import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import entrypoint.ApplicationEntryPoint;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;
import lookup.EntryPoints;
import serverdata.ServerDataService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen's drawer items and share button, tapped as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private Activity main;
    /**
     * Static because it is started once for the whole class, in serveData.
     */
    private static ServerDataService dataService;

    // The main screen loads the server data at start; a load that failed later would cover the
    // message under test with its own, so the data is served and loaded first.
    @BeforeClass
    public static void serveData() throws Exception {
        dataService = ServerDataService.start();
        dataService.pointNativeSettingsHere();
    }

    @AfterClass
    public static void stopData() {
        dataService.stop();
    }

    @After
    public void resetSettings() {
        // These settings are static and the consent store is shared. Reset them after each test so
        // one test's values do not change the next test's menu.
        AppConfig.changeConsentChoicesAvailableValue = false;
        AppConfig.optionalShareButtonValue = false;
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).store.privacyOptionsRequirementStatus = b8.d_2.NOT_REQUIRED;
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("EXTRA_IIA", false)).setup().get();
        ConfigRepository repository = ((SingletonComponentImpl) EntryPoints.get(main, ApplicationEntryPoint.class)).configRepositoryProvider.get();
        // Up to 500 rounds of idle with a 10 ms real pause, about 5 s, while the data loads off
        // the main thread.
        for (int i = 0; i < 500 && repository.config == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        assertNotNull(repository.config);
    }

    /** Installs an app that takes the intents of the filter. */
    private void install(String name, IntentFilter filter) {
        // A component in another package, so intents resolve to an app other than this one.
        ComponentName app = new ComponentName("other.app", name);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private IntentFilter browser() {
        // Matches an https VIEW intent with the DEFAULT and BROWSABLE categories, as a browser
        // declares.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        return filter;
    }

    private IntentFilter messaging() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        return filter;
    }

    private NavigationView drawer() {
        return main.findViewById(R.id.navigationView);
    }

    /** Opens the drawer with the toolbar button and taps the item with that title. */
    private void tapDrawerItem(int title) {
        ArrayList<View> found = new ArrayList<>();
        // The toolbar's drawer button is found by its menu content description.
        main.findViewById(R.id.topAppBar).findViewsWithText(found, main.getString(R.string.menu), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // get(0) throws when nothing matched, which fails the test at that point.
        found.get(0).performClick();
        // The drawer must be open before its items are searched.
        assertEquals(View.VISIBLE, drawer().getVisibility());
        found.clear();
        drawer().findViewsWithText(found, main.getString(title), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping an item closes the drawer again.
        assertEquals(View.GONE, drawer().getVisibility());
    }

    /**
     * True when any view in the window shows that string; used for the no-app messages.
     */
    private boolean shows(int message) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, main.getString(message), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void drawerItemsOpenBrowserAndMail() {
        openMain();
        install("Browser", browser());
        // The mail app takes SENDTO with the mailto scheme, which is the intent the feedback item
        // sends.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        mail.addDataScheme("mailto");
        install("Mail", mail);

        tapDrawerItem(R.string.menu_download);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(AppConfig.directDownloadLinkValue, download.getDataString());

        tapDrawerItem(R.string.menu_privacy_policy);
        // Each getNextStartedActivity call removes that intent, so the taps are checked one after
        // another.
        assertEquals(AppConfig.privacyPolicyUrl, shadowOf(main).getNextStartedActivity().getDataString());

        tapDrawerItem(R.string.menu_feedback);
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:", feedback.getDataString());
        // The address travels in EXTRA_EMAIL, while the data is a bare mailto: with no recipient.
        assertEquals(AppConfig.feedbackEmailContactValue, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("VPN feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void drawerItemWithoutAppShowsMessage() {
        // With no apps installed nothing can resolve, so each item shows its message instead.
        openMain();

        tapDrawerItem(R.string.menu_download);
        assertTrue(shows(R.string.no_browser_app_found));

        tapDrawerItem(R.string.menu_feedback);
        assertTrue(shows(R.string.no_email_app_found));
        // Neither tap started anything.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void consentItemShownOnlyWhenSettingAndStatusSaySo() {
        // The setting alone does not show the item.
        AppConfig.changeConsentChoicesAvailableValue = true;
        openMain();
        // The REQUIRED status is needed as well; until then the item stays hidden.
        assertFalse(drawer().getMenu().findItem(R.id.changeConsentChoices).isVisible());

        ConsentInformation.getInstance(main).store.privacyOptionsRequirementStatus = b8.d_2.REQUIRED;
        // The screen is reopened so the menu reads the new status.
        openMain();
        assertTrue(drawer().getMenu().findItem(R.id.changeConsentChoices).isVisible());

        // The tap opens the privacy options form.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tapDrawerItem(R.string.menu_change_consent);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void shareOpensChooserWithStoreLinkOrMessage() throws Exception {
        openMain();
        // With no messaging app installed, the share button only shows a message.
        main.findViewById(R.id.shareButton).performClick();
        assertTrue(shows(R.string.no_messaging_app_found));

        install("Messenger", messaging());
        main.findViewById(R.id.shareButton).performClick();

        // After the install, the same button opens a chooser.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries the app's store page link.
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.ixnoza.megavpn"));
    }

    @Test
    public void shareShowsShareDialogWhenAllowed() throws Exception {
        AppConfig.optionalShareButtonValue = true;
        openMain();
        install("Messenger", messaging());

        main.findViewById(R.id.shareButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // When the share dialog is allowed, it offers three options.
        assertEquals(3, dialog.getListView().getCount());

        // Item 2 shares a text that holds both the store link and the direct download link.
        shadowOf(dialog).clickOnItem(2);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.ixnoza.megavpn"));
        assertTrue(text.contains(AppConfig.directDownloadLinkValue));
    }
}
