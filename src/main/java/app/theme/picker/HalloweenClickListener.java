/*
 * Builds a starter MyTheme for a tapped HalloweenAdapter tile and starts CreateThemeActivity with
 * it. The tile's layout position selects one of six emoji resource names, while the seven-color
 * array and the numeric settings are fixed for every tile. Positions outside 0 to 5 do nothing.
 */
package app.theme.picker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import model.MyTheme;

public final class HalloweenClickListener implements View.OnClickListener {
    public final HalloweenAdapter.HalloweenViewHolder viewHolder;
    public final HalloweenAdapter adapter;

    public HalloweenClickListener(HalloweenAdapter.HalloweenViewHolder viewHolder, HalloweenAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        HalloweenAdapter.HalloweenViewHolder viewHolder = this.viewHolder;
        HalloweenAdapter adapter = this.adapter;
        // Taps on a holder whose item is still unbound are ignored.
        if (viewHolder.item != null) {
            // The layout position reflects the last layout pass and can be -1 for a holder not yet
            // laid out. That value, like any value above 5, reaches default and returns.
            int adapterPosition = viewHolder.getLayoutPosition();
            String emojiResName = null;
            // Example: a tap on position 4 selects "emoji3", which becomes the theme's emoji name
            // below.
            switch (adapterPosition) {
                case 0: {
                    emojiResName = "emoji0";
                    break;
                }
                case 1: {
                    emojiResName = "emoji32";
                    break;
                }
                case 2: {
                    emojiResName = "emoji36";
                    break;
                }
                case 3: {
                    emojiResName = "emoji16";
                    break;
                }
                case 4: {
                    emojiResName = "emoji3";
                    break;
                }
                case 5: {
                    emojiResName = "emoji17";
                    break;
                }
                default:
                    return;
            }
            int[] colors = {Color.parseColor("#EB1111"), Color.parseColor("#1A11EB"), Color.parseColor("#EB11DA"), Color.parseColor("#11D6EB"), Color.parseColor("#EBDA11"), Color.parseColor("#11EB37"), Color.parseColor("#EB1111")};
            MyTheme demo = new MyTheme(0, "Custom color  ",
                    5, 24, 0, 0,
                    colors, emojiResName, 0, "#000000",
                    "", -200
                    , -200, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
            Intent intent = new Intent(adapter.context, CreateThemeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("theme", demo);
            // The receiver gets the theme by reading the "bundle" extra and then its "theme"
            // entry.
            intent.putExtra("bundle", bundle);
            // TYPE and PATH go into the settings before the activity starts. PATH names the Halloween
            // asset folder.
            PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "TYPE", "halloween");
            PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "PATH", "file:///android_asset/halloween");
            // apply() updates the in-memory preferences immediately, so the activity opened here
            // reads the halloween values.
            adapter.context.startActivity(intent);
        }
    }
}
