/*
 * Click handler that makes the theme creation activity select the "halloween" category, passing
 * the clicked view along. Kotlin's parameter checks throw if the activity or the view is null.
 */
package app.animation;

import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public ThemeClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateThemeActivity activity = this.activity;
        int defaultIndex = CreateThemeActivity.defaultIndex;
        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        activity.selectCategory("halloween", "halloween", view);
    }
}
