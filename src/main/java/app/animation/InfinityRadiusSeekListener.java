/*
 * Seek bar listener for the top radius of the infinity shape. Each progress value is saved under
 * "infinityRadius" in "MAINPREFS", copied to the activity's infinityRadiusTop field and drawn in
 * the edge light preview. When the ChangeWindowManager preference is true, a "Notch" control
 * broadcast follows. The tracking start and stop callbacks only check that the seek bar is not
 * null.
 */
package app.animation;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InfinityRadiusSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    @Override
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        CreateThemeActivity activity = this.activity;
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences("MAINPREFS", 0).edit();
        // The key has no "top" suffix even though the field is infinityRadiusTop. Readers of the
        // stored value must use "infinityRadius" as written here.
        edit.putInt("infinityRadius", progress);
        edit.apply();
        activity.infinityRadiusTop = progress;
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Progress goes in the fourth slot, which is the top radius; the other values come from
        // the activity's fields. At progress 25 the call is (infinitySharp, infinityWidth,
        // infinityHeight, 25, infinityRadiusBottom).
        binding.edgeLightView.addShapeAt(activity.infinitySharp, activity.infinityWidth, activity.infinityHeight, progress, activity.infinityRadiusBottom);
        CreateThemeActivity activity2 = this.activity;
        Context context2 = activity2;
        Intrinsics.checkNotNullParameter(context2, "context");
        // The flag defaults to false, so the broadcast is skipped unless the preference was stored
        // as true.
        if (context2.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            android.content.Intent intent = new android.content.Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Notch");
            activity2.sendBroadcast(intent);
        }
    }

    public InfinityRadiusSeekListener(CreateThemeActivity activity) {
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
