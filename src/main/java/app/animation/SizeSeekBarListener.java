/*
 * Applies the border size seek bar live. Each progress change, whether from the user or from code
 * (fromUser is not checked), is saved under size, kept in the activity and pushed to the preview.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * SeekBar.OnSeekBarChangeListener for the border-size control. Saves the size
 * to SharedPreferences["size"] and applies it via setAnimationSpeed(borderSize), which sets the stroke width.
 */
public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateThemeActivity activity;

    public SizeSeekBarListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = progress;
        SharedPreferences.Editor editor = activity.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putInt("size", value);
        editor.apply();
        activity.borderSize = value;
        activity.binding.edgeLightView.setAnimationSpeed(value);
        // With the overlay flag on, a Border broadcast asks receivers of that action to refresh;
        // with the flag off, the change stays in preferences and the preview.
        if (activity.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            Intent service = new Intent("actionChangeWindowManager");
            service.putExtra("ControlWindow", "Border");
            activity.sendBroadcast(service);
        }
    }

    /**
     * Touch start and stop need no work, because every change is already saved in
     * onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
