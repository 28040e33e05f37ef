/*
 * Starts CreateThemeActivity with a starter MyTheme when a HeroAdapter tile is tapped. The layout
 * position chooses one of six emoji resource names, and the seven colors and the numeric settings
 * are identical for every tile. TYPE "hero" and its asset PATH are saved to MAINPREFS through
 * PrefsHelper right before the launch. Positions outside 0 to 5 launch nothing.
 */
package app.theme.picker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import model.MyTheme;

public final class HeroClickListener implements View.OnClickListener {
    public final HeroAdapter.HeroViewHolder viewHolder;
    public final HeroAdapter adapter;

    public HeroClickListener(HeroAdapter.HeroViewHolder viewHolder, HeroAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        HeroAdapter.HeroViewHolder viewHolder = this.viewHolder;
        HeroAdapter adapter = this.adapter;
        // Ignores taps until binding has stored an item on the holder.
        if (viewHolder.item != null) {
            // Can be -1 for a holder not yet laid out. That value falls to default and returns
            // without a launch.
            int adapterPosition = viewHolder.getLayoutPosition();
            String emojiResName = null;
            // Example: position 1 gives "emoji0" and position 5 gives "emoji28".
            switch (adapterPosition) {
                case 0: {
                    emojiResName = "emoji11";
                    break;
                }
                case 1: {
                    emojiResName = "emoji0";
                    break;
                }
                case 2: {
                    emojiResName = "emoji22";
                    break;
                }
                case 3: {
                    emojiResName = "emoji20";
                    break;
                }
                case 4: {
                    emojiResName = "emoji32";
                    break;
                }
                case 5: {
                    emojiResName = "emoji28";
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
            // The theme is nested as the "theme" entry of the Bundle stored under the "bundle"
            // extra.
            intent.putExtra("bundle", bundle);
            // apply() updates the in-memory values immediately, so both entries are in place when
            // the activity starts on the next line.
            PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "TYPE", "hero");
            PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "PATH", "file:///android_asset/hero");
            adapter.context.startActivity(intent);
        }

    }
}
