package common;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open a link in the app that handles it, usually the browser.
 */
public final class DeepLinkIntents {
    private DeepLinkIntents() {
    }

    public static Intent buildIntent(String link) {
        // The link is not checked. Starting the intent throws ActivityNotFoundException when no
        // app handles it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }
}
