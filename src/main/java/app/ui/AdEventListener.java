/*
 * Reacts to interstitial ad load outcomes for a MainFragment, with mode picking one of two flows.
 * In mode 0 it ignores load failures, disabled ads and timeouts, and hands a loaded ad to a
 * DispatchTask only while the fragment's activity is alive. Other modes log analytics events on
 * failure, and mode 1 also logs on disabled ads and timeouts. Each of those logged paths ends with
 * markAdDone on the fragment's loading dialog.
 */
package app.ui;

import app.callbacks.AdDisplayCallback;
import app.monitor.DispatchTask;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdEventListener extends AdDisplayCallback {
    /**
     * Read by every callback: 0 selects the quiet flow and 1 the fully logged flow. Any other
     * value behaves like 1, except that onAdDisabled and onTimeout then do nothing.
     */
    public final int mode;
    public final MainFragment owner;

    public AdEventListener(final MainFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onLoadFailed(final LoadAdError error) {
        switch (mode) {
            case 0:
                return;
            default: {
                owner.analytics.logEvent("QVBQX0NPTk5FQ1RfQURfRkFJTEVE");
                owner.analytics.logEvent(
                        "QVBQX0NPTk5FQ1RfQlVUVE9OX1BSRVNTRUQ",
                        new analytics.EventParams(29)
                );

                owner.loadingDialog.markAdDone();

                break;
            }
        }
    }

    @Override
    public final void onLoaded(final Object value) {
        // Both branches are the same, because the mode is applied inside showAd. The value is cast
        // to InterstitialAd, so any other type throws ClassCastException.
        switch (mode) {
            case 0:
                showAd((InterstitialAd) value);
                break;
            default: {
                showAd((InterstitialAd) value);
                break;
            }
        }
    }

    @Override
    public final void onAdDisabled() {
        switch (mode) {
            case 1: {
                owner.analytics.logEvent("QVBQX0NPTk5FQ1RfQURfRElTQUJMRQ");
                owner.analytics.logEvent(
                        "QVBQX0NPTk5FQ1RfQlVUVE9OX1BSRVNTRUQ",
                        new MultiTypeHandler(1)
                );

                owner.loadingDialog.markAdDone();

                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onTimeout() {
        switch (mode) {
            case 1: {
                owner.analytics.logEvent("QVBQX0NPTk5FQ1RfQURfVElNRU9VVA");
                owner.analytics.logEvent(
                        "QVBQX0NPTk5FQ1RfQlVUVE9OX1BSRVNTRUQ",
                        new MultiTypeHandler(2)
                );

                owner.loadingDialog.markAdDone();

                break;
            }
            default:
                break;
        }
    }

    public final void showAd(final InterstitialAd adCallback) {
        switch (mode) {
            case 0: {
                final MainFragment main = owner;

                // Returns without dispatching when the fragment has no activity or its activity is
                // destroyed. In this mode nothing is logged and markAdDone is not called.
                if (main.getActivity() == null || main.getActivity().isDestroyed()) {
                    return;
                }

                q6.b0_2.z(new DispatchTask(this, 18, adCallback));

                break;
            }
            default: {
                // Params kind 0 sets all three EventKeys ad flags to true. The failure
                // paths use kinds 1 and 2, which set AD_SHOWN to false.
                owner.analytics.logEvent(
                        "QVBQX0NPTk5FQ1RfQlVUVE9OX1BSRVNTRUQ",
                        new MultiTypeHandler(0)
                );

                // The full-screen callback is attached before show so that it gets every event
                // from the moment the ad opens. DeferredTask gets this listener back.
                final var clientCallback = new DeferredTask(2, this);

                adCallback.setFullScreenContentCallback(clientCallback);

                // With no activity the ad is not shown. The flow ends through markAdDone and the
                // shown event is not logged.
                if (owner.getActivity() != null) {
                    owner.analytics.logEvent("QVBQX0NPTk5FQ1RfQURfU0hPV04");

                    adCallback.show(owner.requireActivity());
                } else {
                    owner.loadingDialog.markAdDone();
                }

                break;
            }
        }
    }
}
