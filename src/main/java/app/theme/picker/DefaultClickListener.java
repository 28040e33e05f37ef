/*
 * Turns a tap on a GifAdapter2 row into a starter MyTheme and launches CreateThemeActivity with
 * it. The row's adapter position picks one of six emoji resource names, and any other position
 * leaves the tap unhandled. The colors and numeric settings are fixed, and TYPE "default" with its
 * asset PATH is saved to MAINPREFS before the launch.
 */
package app.theme.picker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import model.MyTheme;

public final class DefaultClickListener implements View.OnClickListener {
    public final GifAdapter2.GifViewHolder viewHolder;
    public final GifAdapter2 adapter;

    public DefaultClickListener(GifAdapter2.GifViewHolder viewHolder, GifAdapter2 adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        GifAdapter2.GifViewHolder viewHolder = this.viewHolder;
        GifAdapter2 adapter1 = this.adapter;
        // Taps are ignored until binding has set the holder's item field.
        if (viewHolder.item != null) {
            int adapterPosition = viewHolder.getAdapterPosition();
            String emojiResName = null;
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row is unbound or
            // an update is pending. That value, and any position above 5, reaches default and
            // returns early. Example: position 2 selects "emoji24".
            switch (adapterPosition) {
                case 0: {
                    emojiResName = "emoji34";
                    break;
                }
                case 1: {
                    emojiResName = "emoji43";
                    break;
                }
                case 2: {
                    emojiResName = "emoji24";
                    break;
                }
                case 3: {
                    emojiResName = "emoji54";
                    break;
                }
                case 4: {
                    emojiResName = "emoji37";
                    break;
                }
                case 5: {
                    emojiResName = "emoji38";
                    break;
                }
                default:
                    return;
            }

            // The same color string opens and closes the array, so its seven entries start and end
            // on one color.
            int[] colors = {Color.parseColor("#EB1111"), Color.parseColor("#1A11EB"), Color.parseColor("#EB11DA"), Color.parseColor("#11D6EB"), Color.parseColor("#EBDA11"), Color.parseColor("#11EB37"), Color.parseColor("#EB1111")};
            MyTheme demo = new MyTheme(0, "Custom color  ",
                    5, 24, 0, 0,
                    colors, emojiResName, 0, "#000000",
                    "", -200
                    , -200, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
            Intent intent = new Intent(adapter1.context, CreateThemeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("theme", demo);
            // The theme sits two levels deep: the "bundle" extra holds a Bundle whose "theme"
            // entry is the serialized MyTheme.
            intent.putExtra("bundle", bundle);
            // apply() updates the in-memory values at once, so the activity started below already
            // sees both entries.
            PrefsHelper.savePref(adapter1.context, "context", "MAINPREFS", 0, "TYPE", "default");
            PrefsHelper.savePref(adapter1.context, "context", "MAINPREFS", 0, "PATH", "file:///android_asset/default");
            adapter1.context.startActivity(intent);
        }
    }
}
