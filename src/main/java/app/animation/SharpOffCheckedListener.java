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
            activity.getInfinityStyle = "No";
            // setInfinityShape takes sharpWid2 before sharpX and sharpWid1 last; keep this order.
            activity.binding.borderView.setInfinityShape(
                    "No",
                    activity.sharpWid2,
                    activity.sharpX,
                    activity.sharpSize,
                    activity.sharpWid1
            );

            PrefsHelper.putString(activity, "holeSharp", "No");
            activity.holeSharp = "No";
            activity.binding.borderView.setHoleShape(
                    "No",
                    activity.holeX,
                    activity.holeY,
                    activity.holeSize,
                    activity.holeWid,
                    activity.holeEX
            );

            // Only the preference and the view change for the notch; no activity field is updated.
            PrefsHelper.putBoolean(activity, "checkNotch", false);
            activity.binding.borderView.setNotch(
                    false,
                    activity.notchDefaultSize,
                    activity.notchSize,
                    activity.notchWid,
                    activity.notchX,
                    activity.notchY
            );
        }
    }
}
