/*
 * Handles one of two clicks, chosen by the mode given at construction: mode 0 switches the theme
 * editor's hole to the round shape, saves it and redraws the border preview, and any other mode
 * opens the settings screen. The mode must match the host's real type, or the cast throws
 * ClassCastException.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import base.ActivityHost;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.SettingActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;
import com.devcraftteam.edgelightcolors.R;

/**
 * Click listener shared by [MainActivity] and [CreateThemeActivity].
 *
 * Dispatch convention for [onClick]:
 *   mode == 0 → CreateThemeActivity — switch the hole shape to "round"
 *   otherwise → MainActivity        — go to SettingActivity
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHost target;

    public ModeClickListener(ActivityHost target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                CreateThemeActivity that = (CreateThemeActivity) target;
                // Clearing the no-shape switch first keeps it from staying checked once a round
                // hole is applied.
                if (that.binding.sharpOffSwitch.isChecked()) {
                    that.binding.sharpOffSwitch.setChecked(false);
                }
                that.binding.holeAltShapeLayout.setVisibility(View.VISIBLE);
                that.binding.holeWidthLayout.setVisibility(View.VISIBLE);
                that.binding.holeWidthSeekBar.setVisibility(View.VISIBLE);
                that.binding.holeRadiusLabel.setText(that.getString(R.string.hole_wid));
                // The shape is written to preferences, the activity field and the preview in turn,
                // so a later read from any of them sees round.
                SharedPreferences.Editor editor = that.getSharedPreferences("MAINPREFS", 0).edit();
                editor.putString("holeSharp", "round");
                editor.apply();
                that.holeSharp = "round";
                that.binding.edgeLightView.addShape(
                        "round",
                        that.holeX,
                        that.holeY,
                        that.holeRadius,
                        that.holeRadiusY,
                        that.holeCorner
                );
                // A Notch broadcast goes out only when the overlay flag is on, asking receivers of
                // that action to redraw with the new shape; OverlaySwitchClickListener clears this
                // flag when it stops the service.
                if (that.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
                    Intent service = new Intent("actionChangeWindowManager");
                    service.putExtra("ControlWindow", "Notch");
                    that.sendBroadcast(service);
                }
                return;
            }
            default: {
                MainActivity that = (MainActivity) target;
                that.startActivity(new Intent(that, SettingActivity.class));
                return;
            }
        }
    }
}
