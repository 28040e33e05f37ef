package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What runs after the splash's interstitial closes (set by the splash, run by ads.AdHelper). */
public final class k_2 {
    public static Function0<Unit> p;

    private k_2() {
    }
}
