/*
 * Handles the hole-width slider. Each change is stored under "holeRadius", copied into the
 * activity's holeRadius, and used to rebuild the preview hole through addShape from all six hole
 * fields. When "ChangeWindowManager" is true, it then broadcasts a "Notch" window update. The X, Y
 * and height listeners follow the same pattern, so together they keep one hole shape current, each
 * changing only its own field.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

/** Hole-width slider. */
public final class HoleRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The host activity that holds the hole fields, the binding and the preferences.
     */
    public final CreateThemeActivity activity;

    public HoleRadiusSeekListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        CreateThemeActivity createThemeActivity = this.activity;
        Intrinsics.checkNotNullParameter(createThemeActivity, "context");
        // Mode 0 is MODE_PRIVATE. apply() saves asynchronously without blocking the drag.
        SharedPreferences.Editor editor = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putInt("holeRadius", i);
        editor.apply();
        // The field must be set before addShape, because addShape reads activity.holeRadius rather
        // than i. Swapping the order would draw the previous width.
        this.activity.holeRadius = i;
        ActivityMainBinding binding = this.activity.binding;
        if (binding != null) {
            // The shape string and the other hole values are passed exactly as the activity holds
            // them; this slider changes only the width.
            binding.edgeLightView.addShape(this.activity.holeSharp, this.activity.holeX, this.activity.holeY, this.activity.holeRadius, this.activity.holeRadiusY, this.activity.holeCorner);
        } else {
            // A missing binding throws UninitializedPropertyAccessException and skips the
            // broadcast. The preference and the field already hold the new width.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CreateThemeActivity createThemeActivity2 = this.activity;
        Intrinsics.checkNotNullParameter(createThemeActivity2, "context");
        // The flag is read fresh with a default of false, so the broadcast goes out only after the
        // preference has been set to true.
        if (createThemeActivity2.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Notch");
            this.activity.sendBroadcast(intent);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Only the null check runs; all the work happens in onProgressChanged.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
