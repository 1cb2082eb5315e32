/*
 * Shows a share dialog whose items choose which download links go into a plain-text share message,
 * and injects its own dependencies. The constructor decides between one item and three.
 * onCreateDialog builds the list and hands clicks to a DialogButtonListener, and shareApp
 * assembles the SEND intent and opens the system chooser. Injection is tied to attachment: each
 * onAttach makes sure an InjectionContextWrapper exists, then ensureInjected fetches analytics
 * once from the lazily built component. analytics stays null until then, so shareApp must run only
 * after attach.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ixnoza.megavpn.R;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;

import java.util.Random;

import app.analytics.AnalyticsLogger;
import checks.Checks;
import common.Randoms;
import generated.GeneratedComponentOwner;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import androidx.appcompat.app.AlertController;
import androidx.fragment.app.DialogFragment;
import injection.ComponentManager;
import injection.InjectionContextWrapper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ShareAppDialogFragment extends DialogFragment implements GeneratedComponentOwner {

    /**
     * Created lazily by getContext or onAttach and reused after that; onAttach checks that it
     * still wraps the same activity.
     */
    public InjectionContextWrapper contextWrapper;
    /**
     * volatile, so that the double-checked lock in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public AnalyticsLogger analytics;
    public final Object lock = new Object();
    /**
     * Guards ensureInjected, so the two onAttach overloads, or repeated attaches, inject only
     * once.
     */
    public boolean initialized = false;
    public final boolean hasDirectLink;
    public static final int WITH_DIRECT_LINK;

    static {
        WITH_DIRECT_LINK = 0;
    }

    public ShareAppDialogFragment() {
        // Read once at construction; later changes to directDownloadLinkValue do not alter the button list,
        // though shareApp checks the URL again.
        this.hasDirectLink = (AppConfig.directDownloadLinkValue != null) && (!AppConfig.directDownloadLinkValue.isEmpty());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inf = null;
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a fresh wrapper around the parent's inflater, bound to this fragment.
        InjectionContextWrapper wrapppedContext = new InjectionContextWrapper(localLayoutInflater, this);
        inf = LayoutInflater.from(wrapppedContext);
        return inf;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        String[] buttonTexts;
        if (hasDirectLink) {
            // With a direct link the list has three items; otherwise it has only the store item.
            // The click listener receives an index into whichever array is set.
            buttonTexts = new String[]{(String) (getString(R.string.share_google_play_button_text)),
                    (String) (getString(R.string.share_direct_button_text)),
                    (String) (getString(R.string.share_both_button_text))};
        } else {
            buttonTexts = new String[]{
                    (String) (getString(R.string.share_google_play_button_text)),
            };
        }
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog);
        Object[] formatArgs = {getString(R.string.app_base_name)};
        dialogBuilder.setTitle(Html.fromHtml((String) (getResources().getString(R.string.share_vpn_text, formatArgs))));
        DialogButtonListener buttonClickHandler = new DialogButtonListener(1, this);
        AlertController.AlertParams config = dialogBuilder.params;
        config.items = buttonTexts;
        config.onClickListener = buttonClickHandler;
        return dialogBuilder.create();
    }

    public final void ensureInjected() {
        if (!initialized) {
            initialized = true;
            // The component from generatedComponent is cast to the concrete FragmentComponentImpl
            // to reach the singleton component's providers.
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) (ShareAppDialogInjector) generatedComponent();
            SingletonComponentImpl serviceInterface = entryPoint.singletonComponent;
            ServerSelectionPrefs prefsService = serviceInterface.serverSelectionPrefsProvider.get();
            AnalyticsLogger well = serviceInterface.analyticsLogger();
            analytics = well;
        }
    }

    public final void shareApp(boolean includeDirectLink, boolean includeStoreLink) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", (String) (getString(R.string.share_app_intent_subject)));
        String shareableMessage = getString(R.string.share_app_intent_message_body);
        if (includeStoreLink) {
            String linkLabel = (String) (getString(R.string.share_google_play_button_text));
            // The label follows the body text directly. For a body B and label L, the message
            // becomes B, then L, then ": ", then the store URL ending in this app's package name.
            shareableMessage = shareableMessage.concat(linkLabel).concat(": ");
            Context androidContext = getActivity();
            Random randomizer = Randoms.RANDOM;
            String url = "https://play.google.com/store/apps/details?id=" + androidContext.getPackageName();
            shareableMessage = shareableMessage.concat(url);
        }
        // The direct link is checked again here instead of relying on hasDirectLink, and it goes
        // on a new line after what came before. Choosing both therefore gives the store line, then
        // the direct line.
        if (includeDirectLink && (AppConfig.directDownloadLinkValue != null) && (!AppConfig.directDownloadLinkValue.isEmpty())) {
            String linkLabel = (String) (getString(R.string.share_direct_button_text).concat(": "));
            shareableMessage = shareableMessage.concat("\n").concat(linkLabel).concat(AppConfig.directDownloadLinkValue);
        }
        shareIntent.putExtra("android.intent.extra.TEXT", shareableMessage);
        PackageManager pm = requireActivity().getPackageManager();
        // resolveActivity returns null when no installed app accepts a text/plain SEND, which
        // takes the else branch and its toast.
        if (shareIntent.resolveActivity(pm) != null) {
            // The event name is the same in both outcomes; only the MultiTypeHandler argument
            // differs, 3 when a sharing app exists and 4 when none does.
            MultiTypeHandler paramsBuilder = new MultiTypeHandler(3);
            analytics.logEvent("QVBQX1NIQVJFX0JVVFRPTl9DTElDS0VE", paramsBuilder);
            Context androidContext = getActivity();
            String chooserTitle = getString(R.string.share_app_chooser_title);
            Random randomizer = Randoms.RANDOM;
            // A failure to start the chooser is caught: the exception goes to Crashlytics and the
            // user sees a toast instead of the app crashing.
            try {
                Intent chooser = Intent.createChooser(shareIntent, chooserTitle);
                androidContext.startActivity(chooser);
            } catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                Toast.makeText(androidContext, R.string.exception_toast_text, 0).show();
            }
        } else {
            MultiTypeHandler paramsBuilder = new MultiTypeHandler(4);
            analytics.logEvent("QVBQX1NIQVJFX0JVVFRPTl9DTElDS0VE", paramsBuilder);
            Toast.makeText(getActivity(), R.string.no_messaging_app_found, 0).show();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized first check skips the lock once the manager exists. The second check,
        // under the lock, stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        InjectionContextWrapper dialogContext;
        dialogContext = null;
        Context context = super.getContext();
        // Returns null only when the fragment has neither a context nor a wrapper yet, as before
        // attach. After that, the wrapper is returned even if super.getContext becomes null.
        if ((context != null) || (contextWrapper != null)) {
            InjectionContextWrapper dialogContextWrapper = contextWrapper;
            if (dialogContextWrapper == null) {
                Context androidContext = super.getContext();
                contextWrapper = new InjectionContextWrapper(androidContext, this);
            }
            dialogContext = contextWrapper;
        }
        return dialogContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        called = true;
        Context currentContext = contextWrapper;
        // Fails when the fragment is attached to a different activity than the one its existing
        // wrapper points at. A first attach passes because the wrapper is still null.
        Checks.checkState((currentContext == null) || (ComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        InjectionContextWrapper dialogContext = contextWrapper;
        if (dialogContext == null) {
            Context androidContext = super.getContext();
            contextWrapper = new InjectionContextWrapper(androidContext, this);
        }
        ensureInjected();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        InjectionContextWrapper dialogContext = contextWrapper;
        if (dialogContext == null) {
            Context androidContext = super.getContext();
            contextWrapper = new InjectionContextWrapper(androidContext, this);
        }
        ensureInjected();
    }
}
