/*
 * Seek bar listener that keeps the hole cutout's corner value in step in three places: the
 * "MAINPREFS" preferences, the activity's holeCorner field and the edge light preview. After each
 * change it broadcasts a "Notch" control request, but only when the ChangeWindowManager preference
 * is on. Only onProgressChanged does any work; the start and stop tracking callbacks just check
 * their argument.
 */
package app.animation;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HoleCornerSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    @Override
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        CreateThemeActivity activity = this.activity;
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // The edit is saved with apply, which writes in the background, so the field update and
        // preview refresh below do not wait on storage.
        SharedPreferences.Editor edit = context.getSharedPreferences("MAINPREFS", 0).edit();
        edit.putInt("holeCorner", progress);
        edit.apply();
        activity.holeCorner = progress;
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The fresh progress goes straight into the last slot rather than being read back from
        // activity.holeCorner. The shape type, position and both radii come from the activity's
        // current fields. Throws the uninitialized-property exception if binding is still null.
        binding.edgeLightView.addShape(activity.holeSharp, activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, progress);
        CreateThemeActivity activity2 = this.activity;
        Context context2 = activity2;
        Intrinsics.checkNotNullParameter(context2, "context");
        // The flag defaults to false, so when no value is stored no broadcast is sent.
        if (context2.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            android.content.Intent createTheme = new android.content.Intent("actionChangeWindowManager");
            createTheme.putExtra("ControlWindow", "Notch");
            activity2.sendBroadcast(createTheme);
        }
    }

    public HoleCornerSeekListener(CreateThemeActivity activity) {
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
