// Stand-in for Google Mobile Ads' MobileAds: initialisation, and the shared answer of every ad load
// (asynchronously on the main looper, with a plain ad). Only a test's own call to
// setTestLoadOutcome makes loads fail or never answer.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class MobileAds {
    private static LoadAdError testFailure;
    private static boolean testNeverAnswer;

    /**
     * Only logs; the SDK's initialize starts the SDK and its adapters.
     */
    public static void initialize(Context context) {
        Log.i("MobileAds", "initialize");
    }

    /** Test hook: a non-null failure makes every later load fail with it; neverAnswer leaves loads unanswered. */
    public static void setTestLoadOutcome(LoadAdError failure, boolean neverAnswer) {
        testFailure = failure;
        testNeverAnswer = neverAnswer;
    }

    public static void answerLoad(Runnable fill, Consumer<LoadAdError> fail) {
        if (testNeverAnswer) {
            return;
        }
        LoadAdError failure = testFailure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure == null) {
                fill.run();
            } else {
                fail.accept(failure);
            }
        });
    }
}
