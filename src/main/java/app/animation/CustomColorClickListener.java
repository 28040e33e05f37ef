/*
 * Click handler shared by two screens and chosen by kind. Kind 0 treats target as the theme
 * creation activity and selects the "hero" category for the clicked view. Any other kind treats
 * target as the theme list fragment. That branch builds a fresh custom-color MyTheme and records a
 * default TYPE and asset PATH in MAINPREFS. It then opens the theme creation activity with the
 * theme inside a bundle and the "create" mode extra.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.home.DashboardActivity;
import kotlin.jvm.internal.Intrinsics;
import model.MyTheme;
import app.theme.ThemeListFragment;

public final class CustomColorClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It must agree with the runtime type of target, or the cast
     * there throws ClassCastException.
     */
    public final int kind;
    /**
     * A CreateThemeActivity when kind is 0, and a ThemeListFragment for any other kind.
     */
    public final Object target;

    public CustomColorClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CreateThemeActivity activity = (CreateThemeActivity) this.target;
                int defaultIndex = CreateThemeActivity.defaultIndex;
                Intrinsics.checkParameterIsNotNull(activity, "this$0");
                Intrinsics.checkExpressionValueIsNotNull(view, "it");
                activity.selectCategory("hero", "hero", view);
                break;
            default:
                ThemeListFragment fragment = (ThemeListFragment) this.target;
                int row = ThemeListFragment.DEFAULT_ROW;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                View anchor = DashboardActivity.anchorView;
                // The seven colors repeat the first one at the end. This matches the editor, where
                // slot one fills indices 0 and 6 of the colors array.
                MyTheme theme =
                        new MyTheme(
                                0,
                                "Custom color  ",
                                5,
                                20,
                                0,
                                0,
                                new int[] {
                                    Color.parseColor("#EB1111"),
                                    Color.parseColor("#1A11EB"),
                                    Color.parseColor("#EB11DA"),
                                    Color.parseColor("#11D6EB"),
                                    Color.parseColor("#EBDA11"),
                                    Color.parseColor("#11EB37"),
                                    Color.parseColor("#EB1111")
                                },
                                "line",
                                0,
                                "#000000",
                                "",
                                -200,
                                -200,
                                150,
                                50,
                                50,
                                false,
                                0,
                                100,
                                60,
                                60,
                                50,
                                "No",
                                100,
                                50,
                                30,
                                30,
                                "No");
                // The theme goes in as a Serializable under "theme" inside a nested Bundle stored
                // under "bundle". A reader must look up both keys to get it back.
                Intent intent = new Intent(fragment.requireContext(), CreateThemeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("theme", theme);
                intent.putExtra("bundle", bundle);
                // TYPE and PATH are applied before startActivity, so the opened screen sees
                // "default" and the default asset folder. ThemeTypeSelectListener later prefixes
                // theme names with this TYPE.
                SharedPreferences.Editor edit = fragment.requireContext().getSharedPreferences("MAINPREFS", 0).edit();
                edit.putString("TYPE", "default");
                edit.putString("PATH", "file:///android_asset/default");
                edit.apply();
                intent.putExtra("active", "create");
                fragment.requireContext().startActivity(intent);
        }
    }
}
