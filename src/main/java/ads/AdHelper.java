package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The interstitial gate: InterstitialAdLoader keeps the loaded ad here, and showAd shows it once.
 * When it closes (or fails to show), the waiting AdManagerHolder.callback runs; with none waiting,
 * AfterSplash.action (what follows the splash) runs. A new ad is then loaded for the next gate.
 */
public final class AdHelper {
    public static boolean isAdLoaded;
    public static InterstitialAd interstitialAd;
    public static String adUnitId;

    private AdHelper() {
    }

    public static void showAd(final Activity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) return;
        isAdLoaded = false;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                closed(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                closed(activity);
            }
        });
        ad.show(activity);
    }

    static void closed(Activity activity) {
        callback.ThemeDialogCallback waiting = AdManagerHolder.callback;
        AdManagerHolder.callback = null;
        if (waiting != null) {
            waiting.onUpdate();
        } else if (AfterSplash.action != null) {
            AfterSplash.action.invoke();
        }
        InterstitialAdLoader.load(activity.getApplicationContext(), adUnitId);
    }
}
