/*
 * Click handler that switches the theme being built to the heart style. It sets the activity's
 * theme type to "heart", asks the activity to apply the theme again, and then clears the emoji
 * adapter's selection so that an earlier emoji pick does not stay marked once the new style is
 * showing.
 */
package app.animation;

import android.content.Context;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HeartThemeClickListener implements android.view.View.OnClickListener {

    public final CreateThemeActivity activity;

    public HeartThemeClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        CreateThemeActivity activity = this.activity;
        int defaultIndex = CreateThemeActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.themeType = "heart";
        activity.applyTheme();
        Context context = app.theme.ThemeSaveTabFragment.appContext;
        app.theme.ThemeSaveTabFragment.ThemeAssetLoader.getEmojiAdapter().clearSelection(-1);
    }
}
