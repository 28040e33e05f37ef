/*
 * Handles one of two clicks, chosen by kind: kind 0 picks the zodiac category in the theme editor,
 * and any other kind opens the theme editor from the save tab with a newly built theme. The target
 * must be the type its kind expects, or the cast throws ClassCastException.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.theme.ThemeSaveTabFragment;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import model.MyTheme;

/**
 * Click listener shared by two targets.
 *
 * Dispatch convention for [onClick]:
 *   kind == 0 → CreateThemeActivity  — select the "zodiac" theme
 *   otherwise → ThemeSaveTabFragment — open CreateThemeActivity with a new custom-color theme
 */
public final class ZodiacClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ZodiacClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                CreateThemeActivity that = (CreateThemeActivity) target;
                that.selectCategory("zodiac", "zodiac", it);
                return;
            }
            default: {
                ThemeSaveTabFragment fragment = (ThemeSaveTabFragment) target;
                // Seven colors are stored, and the first and last entries are equal.
                int[] colors = new int[7];
                colors[0] = Color.parseColor("#EB1111");
                colors[1] = Color.parseColor("#1A11EB");
                colors[2] = Color.parseColor("#EB11DA");
                colors[3] = Color.parseColor("#11D6EB");
                colors[4] = Color.parseColor("#EBDA11");
                colors[5] = Color.parseColor("#11EB37");
                colors[6] = Color.parseColor("#EB1111");
                // The theme is stored as a Serializable under theme inside a nested bundle, which
                // goes into the intent under bundle, so it is found by getting the bundle extra
                // and then its theme entry.
                MyTheme theme = new MyTheme(0, "Custom color  ", 5, 20, 0, 0, colors, "emoji13", 0, "#000000", "", -200,
                        -200, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                // requireContext throws IllegalStateException if the fragment is detached, so the
                // click must arrive while the fragment is attached.
                Intent intent = new Intent(fragment.requireContext(), CreateThemeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("theme", theme);
                intent.putExtra("bundle", bundle);
                // TYPE and PATH are reset before launch, so preferences point at the default asset
                // path when the editor opens.
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("MAINPREFS", 0).edit();
                editor.putString("TYPE", "default");
                editor.putString("PATH", "file:///android_asset/default");
                editor.apply();
                intent.putExtra("active", "create");
                fragment.requireContext().startActivity(intent);
                return;
            }
        }
    }
}
