package callback;

/** What runs once an interstitial ad closes: the screen the tap asked for is opened. */
public interface ThemeDialogCallback {
    void onEditTheme();

    void onUpdate();
}
