package ads;

import callback.ThemeDialogCallback;

/** What runs when the interstitial that AdHelper shows has closed; null when nothing waits. */
public final class AdManagerHolder {
    public static ThemeDialogCallback callback;

    private AdManagerHolder() {
    }
}
