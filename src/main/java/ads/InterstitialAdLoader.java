/*
 * Loads one interstitial and puts the result into AdHelper's shared state: on success the ad and a
 * true isAdLoaded, on failure null and false. AdHelper.showAd then takes that ad, and its closed
 * handler calls load again.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Loads the interstitial that AdHelper shows at the next gate. */
public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    public static void load(Context context, String adUnitId) {
        // The unit id is stored before the request so that AdHelper.closed can reload the same
        // unit after each show.
        AdHelper.adUnitId = adUnitId;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAd.InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad only becomes visible to showAd here, when the load callback fires.
                AdHelper.interstitialAd = ad;
                AdHelper.isAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // After a failed load, showAd returns at once until a later load succeeds.
                AdHelper.interstitialAd = null;
                AdHelper.isAdLoaded = false;
            }
        });
    }
}
