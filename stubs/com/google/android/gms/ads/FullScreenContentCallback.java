package com.google.android.gms.ads;

/** Stand-in for the full-screen ad callback; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
