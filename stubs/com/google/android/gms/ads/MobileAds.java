package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import callbacks.CompletionListener;

/**
 * Stand-in for the mobile ads SDK entry point; no ad network is reached. By default no ad ever
 * loads (every load reports "no fill"); only a test's own call to setTestFill(true) makes loads
 * succeed, so both branches of the app can be exercised.
 */
public final class MobileAds {
    private static boolean testFill;

    private MobileAds() {
    }

    public static void initialize(Context context, CompletionListener listener) {
        listener.onComplete();
    }

    /** For tests only: whether the next loads succeed. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    static boolean fills() {
        return testFill;
    }

    /** Delivers a load result on the main thread, as the SDK does. */
    static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
