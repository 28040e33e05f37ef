/*
 * Handles the seek bar for the notch's bottom radius on the theme creation screen. Each progress
 * change sets holeSharp to "No" in MAINPREFS, turns the progress into a radius, and stores that
 * radius both in preferences and on the activity. It then redraws the edge view from the
 * activity's six notch fields. When the ChangeWindowManager flag is true, it also sends an
 * actionChangeWindowManager broadcast with ControlWindow set to "Notch".
 */
package app.animation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BottomRadiusListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Activity that owns the notch fields, the binding and the MAINPREFS store that this listener
     * reads and writes.
     */
    public final CreateThemeActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public BottomRadiusListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
        CreateThemeActivity createThemeActivity = this.activity;
        Context context = createThemeActivity;
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences("MAINPREFS", 0).edit();
        // "No" is written on every move, before the range check. Dragging this slider therefore
        // turns the hole shape setting off even when the radius update below is skipped.
        edit.putString("holeSharp", "No");
        edit.apply();
        CreateThemeActivity createThemeActivity2 = this.activity;
        // The bottom radius is counted back from the notch bottom value.
        if (i <= createThemeActivity2.notchBottom && createThemeActivity2.notchBottom - i >= 0) {
            // Example: with notchBottom 50 and progress 20, the stored radius is 30. With progress
            // 60, the value exceeds notchBottom, so the whole block is skipped and only holeSharp
            // has changed.
            Context context2 = createThemeActivity;
            Intrinsics.checkParameterIsNotNull(context2, "context");
            SharedPreferences.Editor edit2 = context2.getSharedPreferences("MAINPREFS", 0).edit();
            edit2.putInt("notch_radius_bottom", createThemeActivity2.notchBottom - i);
            edit2.apply();
            createThemeActivity2.notchRadiusBottom = createThemeActivity2.notchBottom - i;
            ActivityMainBinding binding = createThemeActivity2.binding;
            if (binding != null) {
                // configureEdge receives every notch field, so the new bottom radius is drawn
                // together with the unchanged top, bottom, height and top radius.
                binding.edgeLightView.configureEdge(
                        createThemeActivity2.checkNotch,
                        createThemeActivity2.notchTop,
                        createThemeActivity2.notchBottom,
                        createThemeActivity2.notchHeight,
                        createThemeActivity2.notchRadiusTop,
                        createThemeActivity2.notchRadiusBottom);
                Context context3 = createThemeActivity;
                Intrinsics.checkParameterIsNotNull(context3, "context");
                // The broadcast goes out only when ChangeWindowManager is true in MAINPREFS; both
                // paths end the method here.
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
            // A null binding raises Kotlin's UninitializedPropertyAccessException. The preference
            // and field writes above have already happened by then, and the throw after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
