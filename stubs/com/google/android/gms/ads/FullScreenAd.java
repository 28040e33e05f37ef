package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in base of the full-screen ads (app open and interstitial). Nothing is rendered: show()
 * reports the ad as shown, and as dismissed on the next main-loop turn, as if the user closed it
 * at once. An ad shows once; a second show reports a failure.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        if (current == null) return;
        if (shown) {
            current.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        current.onAdShowedFullScreenContent();
        MobileAds.post(current::onAdDismissedFullScreenContent);
    }

    /** Answers a load: an ad when a test asked for fill, otherwise "no fill". */
    protected static <T> void answer(T ad, Loaded<T> loaded, Runnable noFill) {
        MobileAds.post(MobileAds.fills() ? () -> loaded.onLoaded(ad) : noFill);
    }

    protected interface Loaded<T> {
        void onLoaded(T ad);
    }
}
