package app.animation;

import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * Color-swatch click listener #4 for the border color panel in [CreateThemeActivity].
 * Routes to `wichColor = "color4"`.
 */
public final class Color4ClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public Color4ClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The slot name is set before the picker opens, so the picker's handling can read which
        // swatch it edits.
        activity.wichColor = "color4";
        activity.showColorPicker();
    }
}
