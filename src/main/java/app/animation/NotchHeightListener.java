/*
 * Handles the notch height seek bar on the theme creation screen. Each progress change sets
 * holeSharp to "No" and stores the progress as notch_height in MAINPREFS and on the activity. It
 * then redraws the edge from all six notch fields and, when ChangeWindowManager is set, broadcasts
 * a "Notch" change. Unlike the bottom radius handler, it uses the progress value as-is, with no
 * range check.
 */
package app.animation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NotchHeightListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateThemeActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public NotchHeightListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
        CreateThemeActivity createThemeActivity = this.activity;
        Context context = createThemeActivity;
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences("MAINPREFS", 0).edit();
        // holeSharp is overwritten before the height on every move, so touching this slider turns
        // off the hole shape setting.
        edit.putString("holeSharp", "No");
        edit.apply();
        Context context2 = this.activity;
        Intrinsics.checkParameterIsNotNull(context2, "context");
        SharedPreferences.Editor edit2 = context2.getSharedPreferences("MAINPREFS", 0).edit();
        edit2.putInt("notch_height", i);
        edit2.apply();
        // The field must be set before configureEdge, because that call reads notchHeight from the
        // activity.
        this.activity.notchHeight = i;
        ActivityMainBinding binding = this.activity.binding;
        if (binding != null) {
            binding.edgeLightView.configureEdge(
                    this.activity.checkNotch,
                    this.activity.notchTop,
                    this.activity.notchBottom,
                    this.activity.notchHeight,
                    this.activity.notchRadiusTop,
                    this.activity.notchRadiusBottom);
            Context context3 = this.activity;
            Intrinsics.checkParameterIsNotNull(context3, "context");
            if (context3
                    .getSharedPreferences("MAINPREFS", 0)
                    .getBoolean("ChangeWindowManager", false)) {
                Intent intent = new Intent("actionChangeWindowManager");
                intent.putExtra("ControlWindow", "Notch");
                this.activity.sendBroadcast(intent);
                return;
            }
            return;
        }
        // Reached only with a null binding. Both preferences and the field are already updated by
        // then, but the edge is not redrawn.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
