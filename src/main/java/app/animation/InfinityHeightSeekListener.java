/*
 * Seek bar listener for the height of the infinity shape. Each progress change is saved under
 * "infinityHeight" in "MAINPREFS", copied to the activity's infinityHeight field and pushed to the
 * edge light preview. After that a "Notch" control broadcast is sent, but only when the
 * ChangeWindowManager preference is on. The touch start and stop callbacks only check their
 * argument.
 */
package app.animation;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InfinityHeightSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    @Override
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        CreateThemeActivity activity = this.activity;
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // Written with apply, so the preference write does not block the preview update on the UI
        // thread.
        SharedPreferences.Editor edit = context.getSharedPreferences("MAINPREFS", 0).edit();
        edit.putInt("infinityHeight", progress);
        edit.apply();
        activity.infinityHeight = progress;
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Progress fills the third slot, which is height. The shape type, width and both radii are
        // read from the activity, so only the height changes: at progress 40 the call gets
        // (infinitySharp, infinityWidth, 40, infinityRadiusTop, infinityRadiusBottom).
        binding.edgeLightView.addShapeAt(activity.infinitySharp, activity.infinityWidth, progress, activity.infinityRadiusTop, activity.infinityRadiusBottom);
        CreateThemeActivity activity2 = this.activity;
        Context context2 = activity2;
        Intrinsics.checkNotNullParameter(context2, "context");
        // The preference defaults to false, so with nothing stored the broadcast is skipped.
        if (context2.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            android.content.Intent createTheme = new android.content.Intent("actionChangeWindowManager");
            createTheme.putExtra("ControlWindow", "Notch");
            activity2.sendBroadcast(createTheme);
        }
    }

    public InfinityHeightSeekListener(CreateThemeActivity activity) {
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
