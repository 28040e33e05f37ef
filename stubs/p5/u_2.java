package p5;

import android.app.Activity;
import android.content.Context;
import q7.b_2;

/**
 * Stand-in for the consent platform's entry point: the consent information, kept in its own
 * preferences file. No consent form exists here, so a form "shown if required" is never
 * required and the listener hears at once that it was dismissed without error.
 */
public final class u_2 {
    private final h1_2 consentInformation;

    private u_2(Context context) {
        consentInformation = new h1_2(context.getSharedPreferences("consent_platform", Context.MODE_PRIVATE));
    }

    public static u_2 a(Context context) {
        return new u_2(context);
    }

    public h1_2 b() {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, b_2 onDismissed) {
        onDismissed.a(null);
    }
}
