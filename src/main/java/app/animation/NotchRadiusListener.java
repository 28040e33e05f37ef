/*
 * Handles the top notch radius seek bar on the theme creation screen. Each progress change sets
 * holeSharp to "No" and saves the raw progress under notch_radiu_stop and in notchRadiusTop. It
 * then redraws the edge from the notch fields and, when ChangeWindowManager is set, broadcasts a
 * "Notch" change. The progress is used without any range check.
 */
package app.animation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NotchRadiusListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateThemeActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public NotchRadiusListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
        CreateThemeActivity createThemeActivity = this.activity;
        Context context = createThemeActivity;
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences("MAINPREFS", 0).edit();
        edit.putString("holeSharp", "No");
        edit.apply();
        Context context2 = this.activity;
        Intrinsics.checkParameterIsNotNull(context2, "context");
        SharedPreferences.Editor edit2 = context2.getSharedPreferences("MAINPREFS", 0).edit();
        edit2.putInt("notch_radiu_stop", i);
        edit2.apply();
        // Keeping the value on the activity matters because the other notch handlers pass
        // notchRadiusTop to configureEdge, so their redraws keep this radius.
        this.activity.notchRadiusTop = i;
        ActivityMainBinding binding = this.activity.binding;
        if (binding != null) {
            // i is passed straight in as the top radius; it equals the field that was just set.
            binding.edgeLightView.configureEdge(
                    this.activity.checkNotch,
                    this.activity.notchTop,
                    this.activity.notchBottom,
                    this.activity.notchHeight,
                    i,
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
        // Reached only with a null binding, after the preference and field writes have already
        // happened.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
