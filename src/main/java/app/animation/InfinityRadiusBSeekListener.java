/*
 * Seek bar listener for the bottom radius of the infinity shape. Each change is stored under
 * "infinityRadius_b" in "MAINPREFS", copied to the activity's infinityRadiusBottom field and drawn
 * in the edge light preview with the other infinity values unchanged. A "Notch" control broadcast
 * follows only when the ChangeWindowManager preference is true. The tracking start and stop
 * callbacks only check their argument.
 */
package app.animation;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InfinityRadiusBSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    @Override
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        CreateThemeActivity activity = this.activity;
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences("MAINPREFS", 0).edit();
        // The stored key is "infinityRadius_b" while the field is infinityRadiusBottom. Any code
        // that reads this setting back must use this exact key.
        edit.putInt("infinityRadius_b", progress);
        edit.apply();
        activity.infinityRadiusBottom = progress;
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Progress fills the last slot, which is the bottom radius. For example, at progress 12
        // the call receives (infinitySharp, infinityWidth, infinityHeight, infinityRadiusTop, 12).
        binding.edgeLightView.addShapeAt(activity.infinitySharp, activity.infinityWidth, activity.infinityHeight, activity.infinityRadiusTop, progress);
        CreateThemeActivity activity2 = this.activity;
        Context context2 = activity2;
        Intrinsics.checkNotNullParameter(context2, "context");
        // The broadcast is sent only after the preview has been redrawn, and only if the flag is
        // set. It defaults to false.
        if (context2.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            android.content.Intent intent = new android.content.Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Notch");
            activity2.sendBroadcast(intent);
        }
    }

    public InfinityRadiusBSeekListener(CreateThemeActivity activity) {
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
