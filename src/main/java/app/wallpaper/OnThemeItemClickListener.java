package app.wallpaper;

/** Told which position of a theme or stamp list was picked. */
public interface OnThemeItemClickListener {
    void onThemeSelected(int position);
}
