/*
 * Hides the sub panel when a fade-out finishes; HeaderVisibilityListener attaches it to the sub
 * panel's fade-to-zero animation.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * Animator listener that makes the sub panel INVISIBLE once its fade-out
 * animation completes.
 */
public final class FadeOutAnimatorListener extends AnimatorListenerAdapter {
    public final CreateThemeActivity activity;

    public FadeOutAnimatorListener(CreateThemeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // INVISIBLE rather than GONE keeps the panel laid out, so its height can still be read for
        // the next slide.
        activity.binding.subPanel.setVisibility(View.INVISIBLE);
    }
}
