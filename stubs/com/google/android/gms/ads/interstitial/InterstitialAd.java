package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the interstitial ad; see FullScreenAd and MobileAds for what it does. */
public final class InterstitialAd extends FullScreenAd {
    public final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Ignores the request: the result comes from MobileAds' test flag, not the ad network.
        answer(new InterstitialAd(adUnitId), callback::onAdLoaded, () -> callback.onAdFailedToLoad(LoadAdError.NO_FILL));
    }

    public abstract static class InterstitialAdLoadCallback {
        public void onAdLoaded(InterstitialAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
