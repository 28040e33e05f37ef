/*
 * Toggles the theme editor's panels on a checked change. Checking slides the main panel and fades
 * the sub panel out, after which FadeOutAnimatorListener hides it; unchecking reverses the slide
 * and fades the panel back in.
 */
package app.animation;

import android.view.View;
import android.widget.CompoundButton;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * Checked-change listener in [CreateThemeActivity] that slides the main panel
 * and fades the sub panel out (checked) or back in (unchecked).
 */
public final class HeaderVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateThemeActivity activity;

    public HeaderVisibilityListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChange) {
        if (isChange) {
            int subPanelHeight2 = activity.binding.subPanel.getHeight();
            // The offset is integer arithmetic done before the cast: with a 400 px sub panel and a
            // 300 px main panel, -400/2+300 gives 100, so the slide runs from 0 to 100.
            CreateThemeActivity.animateTranslationY(activity.binding.mainPanel, 0f,
                    (float) (-subPanelHeight2 / 2 + activity.binding.mainPanel.getHeight()));
            activity.binding.subPanel.animate().alpha(0f).setDuration(500L)
                    .setListener(new FadeOutAnimatorListener(activity));
        } else {
            int subPanelHeight = activity.binding.subPanel.getHeight();
            CreateThemeActivity.animateTranslationY(activity.binding.mainPanel,
                    (float) (-subPanelHeight / 2 + activity.binding.mainPanel.getHeight()), 0f);
            activity.binding.subPanel.setVisibility(View.VISIBLE);
            // The listener must be cleared because the view's animator keeps the last one set;
            // otherwise the fade-out listener would hide the panel again when this fade-in ends.
            activity.binding.subPanel.animate().alpha(1f).setDuration(500L).setListener(null);
        }
    }
}
