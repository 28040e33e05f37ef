/*
 * Receives the result of an app-open ad load for SplashActivity. A failure is only logged. A
 * loaded ad is stored on the activity, which is then asked to show it.
 */
package app.splash;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.splash.SplashActivity;

public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        Log.e("TESTAG", "onAdLoaded: " + loadError);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The load result arrives as Object and must be an AppOpenAd, or this cast throws
        // ClassCastException.
        AppOpenAd ad = (AppOpenAd) obj;
        Log.e("TESTAG", "onAdLoaded: " + ad);
        SplashActivity splashActivity = this.activity;
        splashActivity.appOpenAd = ad;
        // Sets the activity's adTimedOut flag before showAppOpenAd runs, so that method sees it
        // already true.
        splashActivity.adTimedOut = true;
        splashActivity.showAppOpenAd();
    }

    public SplashAdLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

}
