package app.animation;

import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * Click listener in [CreateThemeActivity] that shows the extra options layout,
 * hides the "show more" button and shows the "show less" button.
 */
public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public ToggleVisibilityClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only one of the show-more and show-less buttons stays visible. The show-less listener
        // must reverse all three changes.
        activity.binding.extraOptionsLayout.setVisibility(View.VISIBLE);
        activity.binding.showMoreButton.setVisibility(View.GONE);
        activity.binding.showLessButton.setVisibility(View.VISIBLE);
    }
}
