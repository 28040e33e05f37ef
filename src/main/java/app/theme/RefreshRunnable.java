package app.theme;

import kotlin.jvm.internal.Intrinsics;
/**
 * Same as ReloadRunnable: each run starts a new LoadThemesTask with one empty string as its parameter.
 */
public final class RefreshRunnable implements Runnable {
    public final ThemeListFragment fragment;

    public RefreshRunnable(ThemeListFragment themeListFragment) {
        this.fragment = themeListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThemeListFragment themeListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(themeListFragment, "this$0");
        ThemeListFragment.LoadThemesTask reloadTask = themeListFragment.new LoadThemesTask();
        String[] params = {""};
        reloadTask.execute(params);
    }
}
