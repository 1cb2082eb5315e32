// Stand-in for Google Mobile Ads' AppOpenAd (obfuscated zb_2): static a = load, answered on the main
// looper with a plain ad; a.t2(activity, b) shows it, reporting shown then dismissed to b.t.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import callbacks.ShowCallback;

public class zb_2 {
    public final Presenter a = new Presenter();
    public final Content b = new Content();

    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        MobileAds.answerLoad(() -> loadCallback.onAdLoaded(new zb_2()), loadCallback::onAdFailedToLoad);
    }

    /** The full-screen content holder: t is the FullScreenContentCallback. */
    public static class Content {
        public ShowCallback t;
    }

    /** Shows the ad over the wrapped activity. */
    public static class Presenter {
        public void t2(j6.b_2 activity, Content content) throws RemoteException {
            ShowCallback shown = content.t;
            if (shown == null) {
                return;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(shown::resume);
            handler.post(shown::run);
        }
    }
}
