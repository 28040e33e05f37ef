/*
 * Seek bar listener for the width of the infinity shape. Each change is saved under
 * "infinityWidth" in "MAINPREFS", copied to the activity's infinityWidth field and drawn in the
 * edge light preview. After that a "Notch" control broadcast is sent if the ChangeWindowManager
 * preference is true. The start and stop tracking callbacks do nothing beyond checking their
 * argument.
 */
package app.animation;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InfinityWidthSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    @Override
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        CreateThemeActivity activity = this.activity;
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // The value is stored with apply, so the save runs in the background and the UI update
        // below does not wait for it.
        SharedPreferences.Editor edit = context.getSharedPreferences("MAINPREFS", 0).edit();
        edit.putInt("infinityWidth", progress);
        edit.apply();
        activity.infinityWidth = progress;
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Progress fills the second slot, which is width, and the other four values are read from
        // the activity. At progress 60 the call gets (infinitySharp, 60, infinityHeight,
        // infinityRadiusTop, infinityRadiusBottom).
        binding.edgeLightView.addShapeAt(activity.infinitySharp, progress, activity.infinityHeight, activity.infinityRadiusTop, activity.infinityRadiusBottom);
        CreateThemeActivity activity2 = this.activity;
        Context context2 = activity2;
        Intrinsics.checkNotNullParameter(context2, "context");
        // The flag defaults to false, so with no stored value there is no broadcast.
        if (context2.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            android.content.Intent createTheme = new android.content.Intent("actionChangeWindowManager");
            createTheme.putExtra("ControlWindow", "Notch");
            activity2.sendBroadcast(createTheme);
        }
    }

    public InfinityWidthSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
