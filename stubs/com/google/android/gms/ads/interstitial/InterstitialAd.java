// Stand-in for Google Mobile Ads' InterstitialAd: a load answers on the main looper with a plain ad;
// show(activity) reports shown, then dismissed, to the full-screen callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import callbacks.ShowCallback;

public class InterstitialAd {
    private ShowCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        MobileAds.answerLoad(() -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(ShowCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        ShowCallback shown = callback;
        if (shown == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(shown::resume);
        // Dismissed at once here; the SDK waits for the user.
        handler.post(shown::run);
    }
}
