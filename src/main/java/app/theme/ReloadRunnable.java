package app.theme;

import kotlin.jvm.internal.Intrinsics;
/**
 * A new LoadThemesTask is built on each run, so the runnable can be posted again without reusing a
 * task that has already started.
 */
public final class ReloadRunnable implements Runnable {
    public final ThemeListFragment fragment;

    public ReloadRunnable(ThemeListFragment themeListFragment) {
        this.fragment = themeListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThemeListFragment themeListFragment = this.fragment;
        int defaultRow = ThemeListFragment.DEFAULT_ROW;
        Intrinsics.checkNotNullParameter(themeListFragment, "this$0");
        ThemeListFragment.LoadThemesTask reloadTask = themeListFragment.new LoadThemesTask();
        String[] params = {""};
        reloadTask.execute(params);
    }
}
