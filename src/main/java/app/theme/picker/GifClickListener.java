/*
 * Starts CreateThemeActivity with a color-based starter theme when a GifAdapter thumbnail is
 * tapped. Positions 0 to 11 each fill a seven-slot color array with two to five colors of their
 * own. The emoji name "emoji11" and all numeric settings stay the same for every thumbnail. Before
 * launching, TYPE "thumb1" and the matching asset PATH are saved to MAINPREFS through PrefsHelper.
 * Any other position, including -1, does nothing.
 */
package app.theme.picker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import model.MyTheme;

/**
 * Holds the tapped holder and its adapter. The adapter supplies the Context for the intent, the
 * preferences and the launch.
 */
public final class GifClickListener implements View.OnClickListener {
    public final GifAdapter.GifViewHolder viewHolder;
    public final GifAdapter adapter;

    public GifClickListener(GifAdapter.GifViewHolder viewHolder, GifAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        GifAdapter.GifViewHolder viewHolder = this.viewHolder;
        // A holder whose item has not been bound yet is ignored.
        if (viewHolder.item != null) {
            // getLayoutPosition gives the row's position as last laid out. It can be -1 for a
            // holder not yet laid out, and it can differ from the adapter position while a change
            // is pending.
            int adapterPosition = viewHolder.getLayoutPosition();
            // This outer switch only screens the range 0 to 11. Anything else, -1 included, falls
            // through to default and the tap is dropped.
            switch (adapterPosition) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11: {
                    // Each thumbnail position has its own color set; unused slots stay 0.
                    int[] colors = new int[7];
                    // Worked example: position 11 sets slots 0 and 1, so the array holds two
                    // colors followed by five zeros. Position 4 fills slots 0 to 4 and leaves
                    // slots 5 and 6 at zero.
                    switch (adapterPosition) {
                        // Color counts per position: 0, 3, 5 and 10 use three colors; 1, 2, 7, 8
                        // and 9 use four; 4 and 6 use five; 11 uses two.
                        case 0:
                            colors[0] = Color.parseColor("#e81f1f");
                            colors[1] = Color.parseColor("#5bdc0d");
                            colors[2] = Color.parseColor("#c60ddc");
                            break;
                        case 1:
                            colors[0] = Color.parseColor("#ffb400");
                            colors[1] = Color.parseColor("#00ffea");
                            colors[2] = Color.parseColor("#2a00ff");
                            colors[3] = Color.parseColor("#ff003c");
                            break;
                        case 2:
                            colors[0] = Color.parseColor("#ff3c00");
                            colors[1] = Color.parseColor("#ffd200");
                            colors[2] = Color.parseColor("#22cc11");
                            colors[3] = Color.parseColor("#d800ff");
                            break;
                        case 3:
                            colors[0] = Color.parseColor("#0036ff");
                            colors[1] = Color.parseColor("#ff002a");
                            colors[2] = Color.parseColor("#21f148");
                            break;
                        case 4:
                            colors[0] = Color.parseColor("#ff00a2");
                            colors[1] = Color.parseColor("#193fe3");
                            colors[2] = Color.parseColor("#e68506");
                            colors[3] = Color.parseColor("#29ff06");
                            colors[4] = Color.parseColor("#d21111");
                            break;
                        case 5:
                            colors[0] = Color.parseColor("#36d126");
                            colors[1] = Color.parseColor("#eaff00");
                            colors[2] = Color.parseColor("#d202da");
                            break;
                        case 6:
                            colors[0] = Color.parseColor("#ff00a2");
                            colors[1] = Color.parseColor("#1D3FDF");
                            colors[2] = Color.parseColor("#cc00ff");
                            colors[3] = Color.parseColor("#30ff00");
                            colors[4] = Color.parseColor("#ff5400");
                            break;
                        case 7:
                            colors[0] = Color.parseColor("#fc00ff");
                            colors[1] = Color.parseColor("#e9871e");
                            colors[2] = Color.parseColor("#f2fa19");
                            colors[3] = Color.parseColor("#00ff36");
                            break;
                        case 8:
                            colors[0] = Color.parseColor("#f3154e");
                            colors[1] = Color.parseColor("#28d805");
                            colors[2] = Color.parseColor("#0030ff");
                            colors[3] = Color.parseColor("#f52dd6");
                            break;
                        case 9:
                            colors[0] = Color.parseColor("#f2f51e");
                            colors[1] = Color.parseColor("#13a104");
                            colors[2] = Color.parseColor("#f839e4");
                            colors[3] = Color.parseColor("#12aeff");
                            break;
                        case 10:
                            colors[0] = Color.parseColor("#fa69eb");
                            colors[1] = Color.parseColor("#42e831");
                            colors[2] = Color.parseColor("#f5f73c");
                            break;
                        case 11:
                            colors[0] = Color.parseColor("#003bfc");
                            colors[1] = Color.parseColor("#fb2020");
                            break;
                        default:
                            colors[0] = Color.parseColor("#0000FF");
                            break;
                    }
                    // Only the colors array varies between thumbnails. "emoji11" and every other
                    // argument are the same for each position.
                    MyTheme demo = new MyTheme(0, "Custom color  ",
                            5, 24, 0, 0,
                            colors, "emoji11", 0, "#000000",
                            "", -200
                            , -200, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
                    Intent intent = new Intent(adapter.context, CreateThemeActivity.class);
                    Bundle bundle = new Bundle();
                    // The MyTheme is serialized into an inner Bundle under "theme", and that
                    // Bundle travels as the "bundle" extra, so the receiver unwraps both keys.
                    bundle.putSerializable("theme", demo);
                    intent.putExtra("bundle", bundle);
                    // TYPE and its asset PATH together name the folder the stamp index points into.
                    PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "TYPE", "thumb1");
                    PrefsHelper.savePref(adapter.context, "context", "MAINPREFS", 0, "PATH", "file:///android_asset/thumb1");
                    // apply() has already updated the in-memory preferences, so the activity
                    // started here sees the thumb1 TYPE and PATH.
                    adapter.context.startActivity(intent);
                    // Leaves the outer switch once the activity has been started.
                    break;
                }
                default:
                    break;
            }
        }
    }
}
