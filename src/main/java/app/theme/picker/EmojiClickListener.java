/*
 * Builds a starter MyTheme when an EmojiAdapter tile is tapped and opens CreateThemeActivity with
 * it. The row's adapter position picks one of six emoji resource names, and other positions do
 * nothing. Colors and numeric settings are the same for every tile, and TYPE "emoji" plus its
 * asset PATH are saved to MAINPREFS just before the activity starts.
 */
package app.theme.picker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import model.MyTheme;

public final class EmojiClickListener implements View.OnClickListener {
    public final EmojiAdapter.EmojiViewHolder viewHolder;
    public final EmojiAdapter adapter;

    public EmojiClickListener(EmojiAdapter.EmojiViewHolder viewHolder, EmojiAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        EmojiAdapter.EmojiViewHolder viewHolder = this.viewHolder;
        EmojiAdapter adapter = this.adapter;
        // A holder that is not yet bound has a null item, and its taps are dropped here.
        if (viewHolder.item != null) {
            int adapterPosition = viewHolder.getAdapterPosition();
            String emojiResName = null;
            // Positions 0 to 5 map to names. A -1 from getAdapterPosition (unbound row or pending
            // update), or anything higher, returns without a launch. Example: position 3 yields
            // "emoji31".
            switch (adapterPosition) {
                case 0: {
                    emojiResName = "emoji37";
                    break;
                }
                case 1: {
                    emojiResName = "emoji2";
                    break;
                }
                case 2: {
                    emojiResName = "emoji27";
                    break;
                }
                case 3: {
                    emojiResName = "emoji31";
                    break;
                }
                case 4: {
                    emojiResName = "emoji36";
                    break;
                }
                case 5: {
                    emojiResName = "emoji9";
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
            // The receiving activity has to unwrap two keys: first the "bundle" extra, then the
            // "theme" entry inside it.
            bundle.putSerializable("theme", demo);
            intent.putExtra("bundle", bundle);
            // Both entries go to the same file, in this order, before startActivity. apply() makes
            // them visible in memory immediately.
            PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "TYPE", "emoji");
            PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "PATH", "file:///android_asset/emoji");
            adapter.context.startActivity(intent);
        }
    }
}
