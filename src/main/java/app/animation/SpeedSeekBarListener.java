/*
 * Applies the animation speed seek bar live. Each progress change is halved, saved under speed,
 * kept in the activity and set as the preview's rotation speed, then announced with a broadcast
 * when the overlay flag is on.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * SeekBar.OnSeekBarChangeListener for the animation speed control.
 * Saves half the progress to SharedPreferences["speed"] and applies it
 * via setRotationSpeed() on the border view's StampPathView.
 */
public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateThemeActivity activity;

    public SpeedSeekBarListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar view, int progress, boolean isChange) {
        // Integer division drops the remainder, so progress 7 and progress 6 both give 3, and
        // progress 1 gives 0.
        int speedControl = progress / 2;
        SharedPreferences.Editor editor = activity.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putInt("speed", speedControl);
        editor.apply();
        activity.speed = speedControl;
        activity.binding.edgeLightView.animate.setRotationSpeed(speedControl);
        // Sends the same Border broadcast as the size bar, so both settings notify receivers in
        // the same way.
        if (activity.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            Intent service = new Intent("actionChangeWindowManager");
            service.putExtra("ControlWindow", "Border");
            activity.sendBroadcast(service);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar view) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar view) {
    }
}
