/*
 * On a tap on an emoji row, builds a new custom theme around one emoji asset and opens
 * CreateThemeActivity with it. The row's layout position, not the bound item, picks the asset
 * name, and only positions 0 to 5 lead anywhere. Before launching, it records TYPE love and an
 * asset PATH in MAINPREFS through PrefsHelper.
 */
package app.theme.picker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.home.DashboardActivity;

import model.MyTheme;

public final class EmojiClickListener2 implements View.OnClickListener {
    public final EmojiAdapter2 adapter;
    public final EmojiAdapter2.EmojiViewHolder holder;

    public EmojiClickListener2(EmojiAdapter2 emojiAdapter2, EmojiAdapter2.EmojiViewHolder emojiViewHolder) {
        adapter = emojiAdapter2;
        holder = emojiViewHolder;
    }

    @Override
    public void onClick(View v) {
        // TYPE is written even when the click is later ignored because the item is null or the
        // position is past 5.
        PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "TYPE", "love");
        if (holder.item != null) {
            // Emoji asset for the clicked position; other positions are ignored
            String imageRes;
            // The tapped row's position picks the asset. Example: a tap on the fourth row gives
            // position 3, which selects emoji16, and position 6 returns without launching.
            switch (holder.getLayoutPosition()) {
                case 0:
                    imageRes = "emoji11";
                    break;
                case 1:
                    imageRes = "emoji36";
                    break;
                case 2:
                    imageRes = "emoji5";
                    break;
                case 3:
                    imageRes = "emoji16";
                    break;
                case 4:
                    imageRes = "emoji10";
                    break;
                case 5:
                    imageRes = "emoji2";
                    break;
                default:
                    return;
            }
            View dashboardView = DashboardActivity.mainView;
            // The theme is named Custom color and has seven colors, with the first and last both
            // #EB1111. The chosen emoji name fills the image slot, and every other argument is a
            // fixed literal.
            MyTheme myTheme = new MyTheme(0, "Custom color  ", 5, 24,
                    0, 0, new int[]{
                    Color.parseColor("#EB1111"),
                    Color.parseColor("#1A11EB"),
                    Color.parseColor("#EB11DA"),
                    Color.parseColor("#11D6EB"),
                    Color.parseColor("#EBDA11"),
                    Color.parseColor("#11EB37"),
                    Color.parseColor("#EB1111"),
            }, imageRes, 0, "#000000", "", -200, -200, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
            Intent intent = new Intent(adapter.context, CreateThemeActivity.class);
            Bundle bundle = new Bundle();
            // The theme travels as a Serializable inside a Bundle stored under the extra name
            // bundle, the same keys ThemeEditCallback uses when it opens this screen.
            bundle.putSerializable("theme", myTheme);
            intent.putExtra("bundle", bundle);
            PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "TYPE", "love");
            // PATH points to the love folder inside the app's assets, matching the TYPE value
            // written above.
            PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "PATH", "file:///android_asset/love");
            adapter.context.startActivity(intent);
        }
    }
}
