/*
 * Turns a theme item pick into a theme name and applies it. The name is the TYPE string from
 * MAINPREFS followed by the item index, and it is stored in selectedTheme before
 * applySelectedTheme runs.
 */
package app.animation;

import android.content.Context;

import app.wallpaper.OnThemeItemClickListener;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeTypeSelectListener implements OnThemeItemClickListener {
    public final CreateThemeActivity activity;

    public ThemeTypeSelectListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override
    public final void onThemeSelected(int i) {
        CreateThemeActivity createThemeActivity = this.activity;
        Context context = createThemeActivity;
        Intrinsics.checkParameterIsNotNull(context, "context");
        // String.valueOf turns a missing TYPE into "null". With TYPE "default" and index 3, the
        // name becomes "default3".
        String type = String.valueOf(context.getSharedPreferences("MAINPREFS", 0).getString("TYPE", null));
        createThemeActivity.selectedTheme = type + i;
        this.activity.applySelectedTheme();
    }
}
