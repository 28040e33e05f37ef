package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What runs after the splash's interstitial closes (set by the splash, run by AdHelper). */
public final class AfterSplash {
    public static Function0<Unit> action;

    private AfterSplash() {
    }
}
