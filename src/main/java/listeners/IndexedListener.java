package listeners;

import app.ui.SplashFragment;

import com.google.android.ump.ConsentInformation;

import session.SessionListener;

/**
 * Kind 20: once the consent information is updated, the splash screen sets up the ads and starts
 * its loading tasks.
 */
public final class IndexedListener implements SessionListener {
    public final SplashFragment fragment;
    public final int kind;
    public final ConsentInformation consentInformation;

    public IndexedListener(SplashFragment fragment, int kind, ConsentInformation consentInformation) {
        this.fragment = fragment;
        this.kind = kind;
        this.consentInformation = consentInformation;
    }

    @Override
    public void a() {
        // Uses the consent information captured at construction, not a fresh lookup.
        fragment.initilizeAds(consentInformation);
    }
}
