package app.animation;

import android.widget.CompoundButton;

import app.util.PrefsHelper;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * Checked-change listener that, when checked, saves "No" as the infinity and
 * hole shapes, turns the notch off, and applies all three to the border view.
 */
public final class SharpOffCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateThemeActivity activity;

    public SharpOffCheckedListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking does nothing here, so the earlier shapes and notch are not restored.
        if (isChecked) {
            // Each shape follows the same order: preference, activity field, then border view.
            PrefsHelper.putString(activity, "infinitySharp", "No");
            activity.infinitySharp = "No";
            activity.binding.edgeLightView.addShapeAt(
                    "No",
                    activity.infinityWidth,
                    activity.infinityHeight,
                    activity.infinityRadiusTop,
                    activity.infinityRadiusBottom
            );

            PrefsHelper.putString(activity, "holeSharp", "No");
            activity.holeSharp = "No";
            activity.binding.edgeLightView.addShape(
                    "No",
                    activity.holeX,
                    activity.holeY,
                    activity.holeRadius,
                    activity.holeRadiusY,
                    activity.holeCorner
            );

            // The notch follows the same order, so a save reads it off too.
            PrefsHelper.putBoolean(activity, "checkNotch", false);
            activity.checkNotch = false;
            activity.binding.edgeLightView.configureEdge(
                    false,
                    activity.notchTop,
                    activity.notchBottom,
                    activity.notchHeight,
                    activity.notchRadiusTop,
                    activity.notchRadiusBottom
            );
        }
    }
}
