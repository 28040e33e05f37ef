/*
 * Handles the bottom-corner slider. Each progress change is stored under the "bottom" preference,
 * copied into the activity's bottomOffset field, and used to redraw the preview path's corners
 * together with the activity's current topOffset. When the "ChangeWindowManager" preference is
 * true, it then broadcasts "actionChangeWindowManager" with ControlWindow "Border".
 * TopOffsetSeekListener does the same for the top value, so the two listeners share both offset
 * fields through the activity, and each setCorners call gets the latest pair.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewEdgeLight;

import databinding.ActivityMainBinding;
import app.util.StampPathView;
import kotlin.jvm.internal.Intrinsics;

/** Bottom-corner radius slider. */
public final class BottomOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The host activity, whose binding, offset fields and preferences the callbacks read and write
     * on every change.
     */
    public final CreateThemeActivity activity;

    public BottomOffsetSeekListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        CreateThemeActivity createThemeActivity = this.activity;
        Intrinsics.checkNotNullParameter(createThemeActivity, "context");
        // Mode 0 is MODE_PRIVATE. apply() returns at once and writes the preference
        // asynchronously, so a fast drag does not block on disk.
        SharedPreferences.Editor editor = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putInt("bottom", i);
        editor.apply();
        // The top listener reads this field when it calls setCorners. For example, top 20 followed
        // by bottom 35 ends in setCorners(20, 35).
        this.activity.bottomOffset = i;
        ActivityMainBinding binding = this.activity.binding;
        if (binding != null) {
            ViewEdgeLight edgeLightView = binding.edgeLightView;
            int topOffset = this.activity.topOffset;
            StampPathView pathView = edgeLightView.animate;
            // If the view has no animate path, this throws NullPointerException before any
            // broadcast is sent.
            Intrinsics.checkNotNull(pathView);
            pathView.setCorners(topOffset, i);
        } else {
            // A missing binding throws UninitializedPropertyAccessException, so the broadcast
            // below is skipped. The preference and the field already hold the new value.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CreateThemeActivity createThemeActivity2 = this.activity;
        Intrinsics.checkNotNullParameter(createThemeActivity2, "context");
        // The flag is read fresh on each change with a default of false, so no broadcast is sent
        // until the preference is set.
        if (createThemeActivity2.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Border");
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
