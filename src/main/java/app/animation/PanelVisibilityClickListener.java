/*
 * Selects the first tab of the theme editor. Its panel, title and selected icon become visible,
 * while the other three tabs' panels and selected icons are removed and their unselected icons are
 * shown.
 */
package app.animation;

import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * Tab-click listener in [CreateThemeActivity]: shows the first tab's panel and
 * selected icon, hides the other panels and selected icons.
 */
public final class PanelVisibilityClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public PanelVisibilityClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.tab1Title.setVisibility(View.VISIBLE);
        activity.binding.tab1Panel.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE makes the hidden panels take no room in the layout.
        activity.binding.tab2Panel.setVisibility(View.GONE);
        activity.binding.tab3Panel.setVisibility(View.GONE);
        activity.binding.tab4Panel.setVisibility(View.GONE);
        activity.binding.tab4IconOn.setVisibility(View.GONE);
        activity.binding.tab2IconOn.setVisibility(View.GONE);
        activity.binding.tab3IconOn.setVisibility(View.GONE);
        activity.binding.tab1IconOn.setVisibility(View.VISIBLE);
        // Each tab's on and off icons are kept opposite, so exactly one icon of each pair shows
        // after the click.
        activity.binding.tab4IconOff.setVisibility(View.VISIBLE);
        activity.binding.tab2IconOff.setVisibility(View.VISIBLE);
        activity.binding.tab3IconOff.setVisibility(View.VISIBLE);
        activity.binding.tab1IconOff.setVisibility(View.GONE);
    }
}
