package testsupport;

import ads.AdHelper;
import ads.AfterSplash;
import ads.AdManagerHolder;
import app.util.ConsentManager;
import com.google.android.gms.ads.MobileAds;

/** Clears the static state that the app keeps between screens, so each test starts fresh. */
public final class Statics {
    private Statics() {
    }

    public static void reset() {
        ConsentManager.instance = null;
        MobileAds.setTestFill(false);
        AdHelper.isAdLoaded = false;
        AdHelper.interstitialAd = null;
        AdManagerHolder.callback = null;
        AfterSplash.action = null;
    }
}
