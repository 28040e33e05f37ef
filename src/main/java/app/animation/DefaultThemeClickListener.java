package app.animation;

import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * Theme-card click listener for the "default" theme in [CreateThemeActivity].
 */
public final class DefaultThemeClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public DefaultThemeClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The same key is passed twice, matching how the "love" and "zodiac" cards call
        // selectCategory.
        activity.selectCategory("default", "default", view);
    }
}
