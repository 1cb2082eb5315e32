/*
 * Runs one of several unrelated jobs, chosen by the object passed in at construction and stored in
 * target; each method casts target to the type it needs, so calling a method on an instance built
 * for another job throws ClassCastException. One group reads notification parameters from a copied
 * Bundle: getStringValue finds the raw string and the other getters parse it into booleans, ints,
 * longs, JSON arrays, light settings, vibrate patterns, links and localized text. Other methods
 * fill fields of an i_2 object, react to splash-ad results, handle navigation-drawer taps, build
 * objects for reflective deserialization, write JSON and register event listeners. Of all the
 * methods, only construct() reads kind.
 */
package app.main;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import bd.c_2;

import c.j_2;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;

import app.ads.SplashAdListener;

import app.monitor.DispatchTask;

import app.interstitial.AdPlacement;

import j9.e_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import app.ui.CallbackAdapter;
import app.ui.DeferredTask;
import app.ui.DialogRequest;
import app.ui.MainFragment;
import app.ui.StateCallbacks;
import app.ui.SplashFragment;

import androidx.fragment.app.FragmentActivity;
import com.google.android.ump.ConsentInformation;

import m.m_2;
import m.o_2;

import analytics.EventParams;

import app.ads.NoSplashAdListener;
import oc.q1_2;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import q0.l1_2;

import q6.a0_2;
import q6.b0_2;
import q6.l_2;
import q6.t0_2;
import q6.u0_2;

import s9.i_2;

import u6.a1_2;
import u6.b1_2;
import u6.e1_2;
import u6.h0_2;
import u6.i0_2;
import u6.r0_2;
import u6.w;
import u6.w0_2;

import common.DeepLinkIntents;

import v.h_2;

public final class MainActionHandler implements f7.a_2, m_2, u8.a_2, ObjectConstructor, SplashAdListener, NoSplashAdListener, c_2 {

    /**
     * Holds the object every method casts and works on. Its runtime type must match the method
     * called: a Bundle for the notification getters, an i_2 for the setters, a SplashFragment for
     * b and e, a NavigationView for i, a Type or Constructor for construct, and a
     * ConcurrentLinkedQueue for dispatchConnectEvent.
     */
    public Object target;

    // Selects which of the shared behaviours this instance performs.
    public int kind;

    /**
     * Drops the six-character "gcm.n." prefix so log messages show short key names, so
     * "gcm.n.event_time" becomes "event_time". Any other key, including the long
     * "gcm.notification." form, is returned unchanged.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Reads the Bundle argument, not target. It is true only when "gcm.n.e" or
     * "gcm.notification.e" holds exactly "1", so a value such as "true" gives false.
     */
    public static boolean hasEnabledFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) ||
                "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * This setter and the others below each store their boxed argument, null included, into one
     * field of the i_2 held in target. The int constructor creates that i_2 for every kind except
     * 14.
     */
    public final void setCancelable(Boolean i) {
        ((i_2) target).i = i;
    }

    public final void setHeight(Integer i) {
        ((i_2) target).c = i;
    }

    public final void setWidth(Integer i) {
        ((i_2) target).d = i;
    }

    public final void setAlpha(Float f) {
        ((i_2) target).a = f;
    }

    public final void setDimAmount(Float f) {
        ((i_2) target).b = f;
    }

    public final void setFlags(Integer i) {
        ((i_2) target).f = i;
    }

    public final void setGravity(Integer i) {
        ((i_2) target).e = i;
    }

    public final void setLayoutHeight(Integer i) {
        ((i_2) target).h = i;
    }

    public final void setLayoutWidth(Integer i) {
        ((i_2) target).g = i;
    }

    public final void recordEventParams(Bundle bundle, String str) {
        // The scheduler is passed to e1_2.e and its y() runs before anything else, even when
        // nothing is stored afterwards.
        b1_2 scheduler = ((e1_2) target).C;
        e1_2.e(scheduler);
        scheduler.y();

        // Nothing is recorded when f() on the target returns true.
        if (!((e1_2) target).f()) {
            String str3 = null;
            // An empty bundle leaves str3 null, so the store step below is skipped. A null or
            // empty name becomes "auto".
            if (!bundle.isEmpty()) {
                if (str == null || str.isEmpty()) {
                    str = "auto";
                }
                // Builds a relative, path-only URI with one query parameter per bundle key. For
                // example, name "promo" and bundle {a="1"} give "promo?a=1". Keys whose values are
                // not strings are read through getString.
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                str3 = builder.build().toString();
            }
            if (!TextUtils.isEmpty(str3)) {
                // Stores the encoded string in R and the current wall-clock time in S.
                // hasRecordedTime and isTimeoutElapsed read S.
                r0_2 store = ((e1_2) target).A;
                e1_2.d(store);
                store.R.d(str3);
                r0_2 timeStore = ((e1_2) target).A;
                e1_2.d(timeStore);
                timeStore.S.b(System.currentTimeMillis());
            }
        }
    }

    public final void logByLevel(int i, String str, List list, boolean z, boolean z2) {
        // i is 1-based: i=1 reads a1_2.a[0], and i=0 throws ArrayIndexOutOfBoundsException. A
        // mapped value of 1 picks G, 4 picks H and anything above 4 picks F. Values 2 and 3 each
        // choose among three loggers.
        int i2 = a1_2.a[i - 1];

        i0_2 logger;
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4)
                        logger = ((w0_2) target).j().F;
                    else
                        logger = ((w0_2) target).j().H;
                } else {
                    h0_2 logs = ((w0_2) target).j();
                    if (z)
                        logger = logs.D;
                    else if (!z2)
                        logger = logs.E;
                    else
                        logger = logs.C;
                }
            } else {
                h0_2 logs = ((w0_2) target).j();
                // z takes priority over z2. For mapped value 2, z picks A, otherwise z2 false
                // picks B and z2 true picks z. Mapped value 3 follows the same pattern with D, E
                // and C.
                if (z)
                    logger = logs.A;
                else if (!z2)
                    logger = logs.B;
                else
                    logger = logs.z;
            }
        } else
            logger = ((w0_2) target).j().G;

        // The list size chooses the call form: one, two or three arguments go with the message. An
        // empty list, or one with more than three entries, logs only the message and drops the
        // arguments.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3)
                    logger.c(str);
                else
                    logger.d(str, list.get(0), list.get(1), list.get(2));
            } else
                logger.a(list.get(0), list.get(1), str);
        } else
            logger.b(list.get(0), str);
    }

    /**
     * S reads 0 until recordEventParams has stored a time, so any positive value means a time was
     * recorded.
     */
    public final boolean hasRecordedTime() {
        r0_2 store = ((e1_2) target).A;
        e1_2.d(store);
        return store.S.a() > 0L;
    }

    /**
     * Is false before any time has been recorded. After that it compares elapsed milliseconds with
     * the limit from z.E(null, w.U). For example, recorded 1000, now 5000 and limit 3000 give 4000
     * > 3000, which is true. An elapsed time exactly equal to the limit gives false.
     */
    public final boolean isTimeoutElapsed() {
        if (!hasRecordedTime())
            return false;

        long currentTimeMillis = System.currentTimeMillis();
        r0_2 store = ((e1_2) target).A;
        e1_2.d(store);
        return currentTimeMillis - store.S.a() > ((e1_2) target).z.E(
                null, w.U);
    }

    @Override
    public final int a() {
        int g = ((pc.i_2) target).g;
        // h_2.b maps g to an ordinal: 0 gives 443, the standard HTTPS port, and 1 gives 80, the
        // HTTP port. Any other ordinal throws AssertionError with the name from q1_2.o.
        int compare = h_2.b(g);

        int port;
        if (compare != 0) {
            if (compare == 1)
                port = 80;
            else
                throw new AssertionError(q1_2.o(g).concat(" not handled"));

        } else
            port = 443;
        return port;
    }

    @Override
    public final Object apply(Object obj) {
        // Expects exactly two elements, a String followed by an ea.a_2, and wraps them in a
        // y9.d_2. Any other length throws IllegalArgumentException, and elements of the wrong type
        // throw ClassCastException.
        Object[] objArr = (Object[]) obj;
        if (objArr.length != 2)
            throw new IllegalArgumentException(
                    "Array of size 2 expected but got " + objArr.length);

        EventParams combiner = (EventParams) target;
        String decoded = (String) objArr[0];
        ea.a_2 payload = (ea.a_2) objArr[1];

        return new y9.d_2(decoded, payload);
    }

    /**
     * A null result goes straight to the main screen. Otherwise the task is registered first, and
     * the dispatch happens only while getActivity() is non-null.
     */
    @Override
    public final void b(Object obj) {
        InterstitialAd result = (InterstitialAd) obj;

        SplashFragment ref = (SplashFragment) target;

        if (result == null)
            ref.navigateToMain(true);

        else {

            // The DeferredTask is attached as the full-screen callback before the dispatch task is
            // created.
            result.setFullScreenContentCallback(new DeferredTask(3, this));

            if (((SplashFragment) target).getActivity() != null) {
                // b0_2.z receives a DispatchTask of kind 20 that carries this handler and the
                // loaded ad.
                b0_2.z(new DispatchTask(this, 20, result));

            } else ((SplashFragment) target).navigateToMain(true);
        }
    }

    /**
     * Collects everything writeJson produces into a StringWriter. If an IOException occurs,
     * whatever text was already written is still returned.
     */
    public final String toJsonString(Object obj) {
        String json;
        StringWriter stringWriter = new StringWriter();
        try {
            writeJson(obj, stringWriter);
        } catch (IOException e) {

        }
        json = stringWriter.toString();
        return json;
    }

    public final void writeJson(Object obj, Writer writer) throws IOException {
        j9.d_2 outerContext = (j9.d_2) target;
        // The writer takes its four settings from the j9.d_2 held in target. h writes the value, j
        // runs next, and the flush pushes buffered output into the caller's Writer before
        // returning.
        e_2 jsonWriter =
                new e_2(writer, outerContext.a, outerContext.b, outerContext.c, outerContext.d);
        jsonWriter.h(obj);
        jsonWriter.j();
        jsonWriter.b.flush();
    }

    /**
     * Any call goes straight to the main screen, the same way b does for a null ad.
     */
    @Override
    public final void e() {
        ((SplashFragment) target).navigateToMain(true);
    }

    /**
     * Forwards the bundle to n8.d_2.f under the fixed origin "clx" and the fixed name "_ae".
     */
    @Override
    public final void f(Bundle bundle) {
        ((n8.d_2) target).f("clx", "_ae", bundle);
    }

    /**
     * True for "1" or any case of "true". A missing key gives null, which Boolean.parseBoolean
     * turns into false.
     */
    public final boolean getBoolean(String str) {
        String stringValue = getStringValue(str);
        return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
    }

    /**
     * Gives null for a missing or empty value. A value that does not parse gives null after a
     * warning, so "12" gives 12 while "1.5" gives null.
     */
    public final Integer getInteger(String str) {
        String stringValue = getStringValue(str);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return Integer.parseInt(stringValue);
        } catch (NumberFormatException e) {

            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + stringValue + ") into an int");
            return null;
        }
    }

    @Override
    public final boolean i(o_2 item, MenuItem menuItem) {
        // The NavigationView's listener C must be a StateCallbacks. When none is set, the method
        // does nothing and returns false so the item is not treated as handled.
        o7.c_2 callback = ((NavigationView) target).C;
        boolean canDispatch = false;
        if (callback != null) {
            StateCallbacks listener = (StateCallbacks) callback;
            MainFragment fragment = listener.fragment;
            View view;
            int messageId;
            Intent intent;
            switch (menuItem.getItemId()) {
                case R.id.changeConsentChoices:
                    // Acts only when privacy options are REQUIRED. Otherwise the case does nothing
                    // more than close the drawer below.
                    if (ConsentInformation.getInstance(fragment.getContext()).store.getPrivacyOptionsRequirementStatus() == b8.d_2.REQUIRED) {
                        FragmentActivity activity = fragment.getActivity();
                        CallbackAdapter dismissCallback = new CallbackAdapter(0, fragment);
                        q6.m_2 formLoader = (q6.m_2) q6.c_2.a(activity).e.h();
                        a0_2.a();
                        u0_2 consentInfo = (u0_2) q6.c_2.a(activity).h.h();
                        Handler handler;
                        l_2 task;
                        // With no consent info available, task kind 0 is posted to dismissCallback
                        // on the shared handler.
                        if (consentInfo == null) {
                            handler = a0_2.a;
                            task = new l_2(dismissCallback, 0);
                        } else {
                            boolean formLoading = consentInfo.c.c.get() != null;
                            b8.d_2 notRequired = b8.d_2.NOT_REQUIRED;
                            // When no form is loading and consent is still needed, kind 1 is
                            // posted. Then either a retry runs or a warning is logged, and both
                            // paths break out so the final post is skipped.
                            if (!formLoading && consentInfo.a() != notRequired) {
                                a0_2.a.post(new l_2(dismissCallback, 1));
                                boolean updateCalled;
                                synchronized (consentInfo.d) {
                                    updateCalled = consentInfo.f;
                                }
                                // Retry the consent info request once it has been requested before
                                if (updateCalled && !consentInfo.d()) {
                                    // The retry runs on loader's executor e with the activity and
                                    // the stored request parameters h. onSuccess and onFailure
                                    // both report back to consentInfo.
                                    consentInfo.b(true);
                                    b8.e_2 requestParams = consentInfo.h;
                                    g3.c_2 onSuccess = new g3.c_2(22, consentInfo);
                                    t0_2 onFailure = new t0_2(consentInfo);
                                    l2.l_2 loader = consentInfo.b;
                                    ((Executor) loader.e).execute(new l1_2(loader, activity, requestParams, onSuccess, onFailure, 4, 0));
                                    break;
                                }
                                Log.w("UserMessagingPlatform",
                                        "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.c()
                                        + ", retryRequestIsInProgress=" + consentInfo.d());
                                break;
                            }
                            // NOT_REQUIRED posts task kind 2 instead of showing a form.
                            if (consentInfo.a() == notRequired) {
                                handler = a0_2.a;
                                task = new l_2(dismissCallback, 2);
                            } else {
                                // A cached form in d is shown at once with dismissCallback, and
                                // j_2 of kind 25 is then queued on executor b. With no cached
                                // form, kind 3 is posted.
                                q6.i_2 form = (q6.i_2) formLoader.d.get();
                                if (form != null) {
                                    form.a(activity, dismissCallback);
                                    formLoader.b.execute(new j_2(25, formLoader));
                                    break;
                                }
                                handler = a0_2.a;
                                task = new l_2(dismissCallback, 3);
                            }
                        }
                        // Exactly one post happens for the paths that did not break out earlier.
                        handler.post(task);
                    }
                    break;
                case R.id.downloadButton:
                    {
                        // The configured link is used only when it is non-empty and some installed
                        // activity resolves the intent. Otherwise the no-browser snackbar is
                        // shown.
                        String downloadUrl = AppConfig.directDownloadLinkValue;
                        if (downloadUrl != null && !downloadUrl.isEmpty()) {
                            intent = DeepLinkIntents.buildIntent(AppConfig.directDownloadLinkValue);
                            if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                                fragment.startActivity(intent);
                                break;
                            }
                        }
                        view = fragment.requireView();
                        messageId = R.string.no_browser_app_found;
                        Snackbar.make(view, messageId).show();
                        break;
                    }
                case R.id.feedbackButton:
                    {
                        // SENDTO with a bare "mailto:" URI matches only email apps. Event params
                        // 21 are logged when one resolves and 22 when none does, and the second
                        // case also shows the no-email snackbar.
                        String[] recipients = {AppConfig.feedbackEmailContactValue};
                        Object[] subjectArgs = {fragment.getString(R.string.app_name)};
                        String subject = fragment.getResources().getString(R.string.feedback_email_subtitle, subjectArgs);
                        Intent emailIntent = new Intent("android.intent.action.SENDTO");
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
                        emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                        if (emailIntent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                            fragment.analytics.logEvent("QVBQX0RSQVdFUl9GRUVEQkFDS19DTElDS0VE", new EventParams(21));
                            fragment.startActivity(emailIntent);
                            break;
                        }
                        fragment.analytics.logEvent("QVBQX0RSQVdFUl9GRUVEQkFDS19DTElDS0VE", new EventParams(22));
                        view = fragment.requireView();
                        messageId = R.string.no_email_app_found;
                        Snackbar.make(view, messageId).show();
                        break;
                    }
                case R.id.privacyPolicyButton:
                    // Unlike the download case, the URL is not checked for null or empty before
                    // the intent is built.
                    intent = DeepLinkIntents.buildIntent(AppConfig.privacyPolicyUrl);
                    if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                        fragment.startActivity(intent);
                        break;
                    }
                    view = fragment.requireView();
                    messageId = R.string.no_browser_app_found;
                    Snackbar.make(view, messageId).show();
                    break;
                case R.id.rateUsButton:
                    // The rate-us dialog held in stateHolder is shown under the tag
                    // "dialog_rate_us" before the event is logged.
                    fragment.stateHolder.show(fragment.fragmentManager, "dialog_rate_us");
                    fragment.analytics.logEvent("QVBQX0RSQVdFUl9SQVRFX1VTX0NMSUNLRUQ");
                    break;
                default:
                    // Unknown item ids show a generic error snackbar, yet still close the drawer
                    // and return true.
                    view = fragment.requireView();
                    messageId = R.string.something_went_wrong;
                    Snackbar.make(view, messageId).show();
                    break;
            }
            // Close the drawer attached at the start edge
            DrawerLayout drawerLayout = (DrawerLayout) fragment.binding.drawerLayout;
            // The drawer must sit at the START edge. A layout without one throws instead of
            // returning false.
            View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
            }
            drawerLayout.closeDrawer(drawerView, true);
            canDispatch = true;
        }
        return canDispatch;
    }

    /**
     * Gives null for a missing or empty value, and also for malformed JSON after logging the short
     * key name and raw text.
     */
    public final JSONArray getJsonArray(String str) {
        String stringValue = getStringValue(str);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException e) {

            Log.w("NotificationParams", String.format("Malformed JSON for key %s: %s, falling back to default", stripGcmPrefix(str), stringValue));
            return null;
        }
    }

    public final int[] getLightSettings() {
        String format;

        // Requires exactly three entries: a colour string, then two ints read with optInt, which
        // turns non-numeric entries into 0. For example, ["#FF0000",100,200] gives {parsed colour,
        // 100, 200}.
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] retVal = new int[3];
        String str = "NotificationParams";
        try {
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }

            // Color.parseColor throws IllegalArgumentException for an unrecognised string, and the
            // catch below turns that into a null result.
            int parseColor = Color.parseColor(jsonArray.optString(0));
            // This one parsed colour value is rejected as well, through the same
            // IllegalArgumentException path.
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            retVal[0] = parseColor;
            retVal[1] = jsonArray.optInt(1);
            retVal[2] = jsonArray.optInt(2);
            return retVal;
        } catch (JSONException | IllegalArgumentException e) {

            // Only the IllegalArgumentException case adds the exception message to the warning.
            if (e instanceof JSONException) {
                format = String.format("LightSettings is invalid: %s. Skipping setting LightSettings", jsonArray);
            } else {
                format = String.format("LightSettings is invalid: %s. %s. Skipping setting LightSettings", jsonArray, ((IllegalArgumentException) e).getMessage());
            }
            Log.w(str, format);
            return null;
        }
    }

    public final Uri getLink() {
        // The Android-specific link wins, and the generic link is read only when it is missing or
        // empty. Both lookups also accept the long key form through getStringValue.
        String stringValue = getStringValue("gcm.n.link_android");
        if (TextUtils.isEmpty(stringValue)) {
            stringValue = getStringValue("gcm.n.link");
        }
        if (!TextUtils.isEmpty(stringValue)) {
            return Uri.parse(stringValue);
        }
        return null;
    }

    /**
     * Does nothing; all item handling happens in i().
     */
    @Override
    public final void m(o_2 item) {
    }

    public final Object[] getLocalizedArgs(String str) {
        // Reads "<key>_loc_args" as a JSON array and turns each element into text with optString,
        // so [3,"x"] gives {"3","x"}. The result can be passed straight to getString as format
        // arguments.
        JSONArray jsonArray = getJsonArray(str.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jsonArray.optString(i);
        }

        return strArr;
    }

    /**
     * Appends "_loc_key" to the key, so "gcm.n.title" looks up "gcm.n.title_loc_key".
     */
    public final String getLocalizedKey(String str) {
        return getStringValue(str.concat("_loc_key"));
    }

    public final Long getEventTime() {
        // Gives null when the value is missing, empty or not a decimal long, logging a warning
        // only in the last case.
        String stringValue = getStringValue("gcm.n.event_time");
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return Long.parseLong(stringValue);
        } catch (NumberFormatException e) {

            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + stringValue + ") into a long");
            return null;
        }
    }

    public final String getLocalizedString(Resources resources, String str, String str2) {
        int identifier;
        // A literal value always wins. The localized resource is used only when the plain key is
        // missing or empty.
        String stringValue = getStringValue(str2);
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }

        String localizedKey = getLocalizedKey(str2);
        if (TextUtils.isEmpty(localizedKey)) {
            return null;
        }
        // Looks up the string resource in package str. getIdentifier returns 0 when no such
        // resource exists.
        identifier = resources.getIdentifier(localizedKey, "string", str);
        if (identifier == 0) {

            Log.w("NotificationParams", stripGcmPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        // For example, with no plain title, a resource "%s new" and args ["5"], the result is "5
        // new". Without args the resource is returned unformatted.
        Object[] localizedArgs = getLocalizedArgs(str2);
        if (localizedArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, localizedArgs);
        } catch (MissingFormatArgumentException e) {

            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(localizedArgs) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Kind 11 expects a Type of the form EnumSet<X> with X a Class. A raw type or a wildcard
     * argument throws JsonIOException. Every other kind expects a no-arg Constructor.
     */
    @Override
    public final Object construct() {
        switch (kind) {
            case 11:
                Type type = (Type) target;
                if (type instanceof ParameterizedType) {

                    // Only the first type argument is used. For example, EnumSet<TimeUnit> gives
                    // an empty EnumSet of TimeUnit.
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];

                    if (type2 instanceof Class) {
                        return EnumSet.noneOf((Class) type2);
                    }

                    throw new JsonIOException("Invalid EnumSet type: " + ((Type) target).toString());
                }

                throw new JsonIOException("Invalid EnumSet type: " + ((Type) target).toString());

            default:
                try {
                    return ((Constructor) target).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) target) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // The cause is unwrapped so the exception thrown by the constructor itself is
                    // reported, not the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) target) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson " + "2.10.1" + "). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
        }
    }

    // Falls back to the long "gcm.notification." form of a "gcm.n." key.
    public final String getStringValue(String str) {
        // The short key is used when it is present. The long form is tried only when the short key
        // is missing, and the original key is kept when neither exists, so getString returns null.
        if (!((Bundle) target).containsKey(str) && str.startsWith("gcm.n.")) {
            String str2 =
                    !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (((Bundle) target).containsKey(str2)) {
                str = str2;
            }
        }
        return ((Bundle) target).getString(str);
    }

    public final long[] getVibratePattern() {
        // Needs more than one entry, each read with optLong, which turns non-numeric entries into
        // 0. So [0,200,100] gives {0,200,100}, while [500] gives null with a warning.
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() > 1) {
                int length = jsonArray.length();
                long[] retVal = new long[length];
                for (int i = 0; i < length; i++) {
                    retVal[i] = jsonArray.optLong(i);
                }

                return retVal;
            }

            throw new JSONException("vibrateTimings have invalid length");
        } catch (JSONException | NumberFormatException e) {

            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    public final Bundle getFilteredCopy() {
        // Works on a copy, and keys are read from target while being removed from the copy, so the
        // loop never changes the set it iterates. Only "from" and keys starting with "google.c.a."
        // remain, so {from, google.c.a.e, gcm.n.title} keeps the first two.
        Bundle bundle = new Bundle((Bundle) target);
        for (String str : ((Bundle) target).keySet()) {
            boolean z = false;
            if (str.startsWith("google.c.a.") || str.equals("from")) {
                z = true;
            }
            if (!z) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    public final void dispatchConnectEvent(String str, EventParams adResult) {

        // WSPD_AA is true only when the result's kind is 18.
        if (adResult != null) {
            Bundle bundle = new Bundle();
            switch (adResult.kind) {
                case 18:
                    bundle.putBoolean("WSPD_AA", true);
                    break;
                default:
                    bundle.putBoolean("WSPD_AA", false);
                    break;
            }
        }

        // ConcurrentLinkedQueue iterators tolerate removals during the loop. Only the event name
        // "DSPD" acts on the queued requests; any other name leaves them untouched.
        for (DialogRequest request : (ConcurrentLinkedQueue<DialogRequest>) target) {
            if (str.equals("DSPD")) {

                MainFragment fragment = request.owner;

                ((ConcurrentLinkedQueue) fragment.loadingDialog.logger.target).remove(request);

                AdPlacement configId = request.callback;

                String.format("onConnectButtonClicked: Getting %s Ad %s", request.dismissable ? "Targeted" : "Normal", configId);

                fragment.interstitialController.showAd(configId, fragment.connectAdCallback, request.code);
            }
        }
    }

    public final void registerEventListener(o8.c_2 listener) {

        h1_2 sdk = (h1_2) target;
        g1_2 wrapper;
        // Duplicate checks and insertion happen under the lock on sdk.e. A listener equal to one
        // already registered is rejected with a warning, and no second wrapper is created.
        synchronized (sdk.e) {
            for (int i = 0; i < sdk.e.size(); i++) {
                if (listener.equals(((Pair) sdk.e.get(i)).first)) {
                    Log.w(sdk.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new g1_2(listener);
            sdk.e.add(new Pair(listener, wrapper));
        }

        // The direct registration happens outside the lock. When i is null, or any of the listed
        // exceptions is thrown, registration is handed to sdk.f as an m1_2 of kind 2.
        if (sdk.i != null) {
            try {
                sdk.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException |
                     IllegalStateException | NetworkOnMainThreadException | NullPointerException |
                     SecurityException | UnsupportedOperationException e) {

                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        sdk.f(new m1_2(sdk, wrapper, 2));
    }

    /**
     * Stores the value into field j of the i_2 in target.
     */
    public final void setCanceledOnTouchOutside(Boolean j) {
        ((i_2) target).j = j;
    }

    /**
     * Stores the value into field k of the i_2 in target.
     */
    public final void setOutsideTouchable(Boolean k) {
        ((i_2) target).k = k;
    }

    /**
     * A null bundle throws NullPointerException("data"). Otherwise the bundle is copied, so later
     * changes to the caller's Bundle do not affect the getters.
     */
    public MainActionHandler(Bundle bundle) {
        kind = 10;

        if (bundle == null)
            throw new NullPointerException("data");

        target = new Bundle(bundle);
    }

    /**
     * Both values already lie in [0,1], so the clamps leave 0.1 and 0.6 unchanged. This
     * constructor leaves target null.
     */
    public MainActionHandler(SwipeDismissBehavior behavior) {
        kind = 5;
        behavior.z = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.A = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        behavior.x = 0;
    }

    public MainActionHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(3, materialButtonToggleGroup);
    }

    public MainActionHandler(int i, Object target) {
        kind = i;
        this.target = target;
    }

    /**
     * Wraps the pc.i_2 as kind 15, which a() reads.
     */
    public MainActionHandler(pc.i_2 history) {
        this(15, history);
    }

    /**
     * Kind 14 gets an empty ConcurrentLinkedQueue for dispatchConnectEvent, and every other kind
     * gets a fresh i_2 for the setters.
     */
    public MainActionHandler(int i) {
        kind = i;
        if (i != 14) {
            target = new i_2();
        } else {
            target = new ConcurrentLinkedQueue();
        }
    }

}
