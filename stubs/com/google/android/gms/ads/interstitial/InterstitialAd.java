// Stand-in for Google Mobile Ads' InterstitialAd: there is no ad network, so every load fails
// (the callback's onAdFailedToLoad is posted to the main looper).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new LoadAdError(3, "No ad network here")));
    }

    public abstract void show(Activity activity);
}
