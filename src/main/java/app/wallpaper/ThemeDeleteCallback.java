package app.wallpaper;

/** Deletes the saved theme with the given name. */
public interface ThemeDeleteCallback {
    void onDeleteTheme(String themeName);
}
