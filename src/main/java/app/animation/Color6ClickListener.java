package app.animation;

import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * Color-swatch click listener #6 for the border color panel in [CreateThemeActivity].
 * Routes to `wichColor = "color6"`.
 */
public final class Color6ClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public Color6ClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The slot name is set before the picker opens, so the picker's handling can read which
        // swatch it edits.
        activity.wichColor = "color6";
        activity.showColorPicker();
    }
}
