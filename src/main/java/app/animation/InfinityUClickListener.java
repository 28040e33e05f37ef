/*
 * Selects the U-shaped infinity notch. It unchecks the V box if needed, hides the V label and
 * layout, and records "infinityU" in the "infinitySharp" preference and the activity field. It
 * then redraws the preview with addShapeAt using the activity's stored infinity width, height and
 * radii, and broadcasts a "Notch" update when "ChangeWindowManager" is true.
 * InfinityVClickListener is its mirror, so these two handlers leave at most one of the pair
 * checked, and the preference, field and preview all name the same variant.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

/** Switches to the U-shape notch. */
public final class InfinityUClickListener implements View.OnClickListener {
    /**
     * The host activity that holds the check boxes, the infinity sizes and the preferences.
     */
    public final CreateThemeActivity activity;

    public InfinityUClickListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CreateThemeActivity createThemeActivity = this.activity;
        Intrinsics.checkNotNullParameter(createThemeActivity, "this$0");
        ActivityMainBinding binding = createThemeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the partner box is cleared here; the U box's own checked state is left to the click
        // that triggered this handler.
        if (binding.infinityVCheck.isChecked()) {
            ActivityMainBinding binding2 = createThemeActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Setting the V box unchecked might fire a listener attached to that box; this handler
            // does not depend on one.
            binding2.infinityVCheck.setChecked(false);
        }
        ActivityMainBinding binding3 = createThemeActivity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These V controls are hidden here and shown again by InfinityVClickListener.
        binding3.infinityVLabel.setVisibility(8);
        ActivityMainBinding binding4 = createThemeActivity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.infinityVLayout.setVisibility(8);
        // Mode 0 is MODE_PRIVATE. apply() saves asynchronously.
        SharedPreferences.Editor editor = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putString("infinitySharp", "infinityU");
        editor.apply();
        // addShapeAt gets the literal rather than this field, so the preference, the field and the
        // preview stay in step only because all three receive the same string.
        createThemeActivity.infinitySharp = "infinityU";
        ActivityMainBinding binding5 = createThemeActivity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the shape name changes; the four size values are passed as currently stored, so
        // switching variants keeps the user's dimensions.
        binding5.edgeLightView.addShapeAt("infinityU", createThemeActivity.infinityWidth, createThemeActivity.infinityHeight, createThemeActivity.infinityRadiusTop, createThemeActivity.infinityRadiusBottom);
        // The flag is read with a default of false, so nothing is broadcast unless the preference
        // is set.
        if (createThemeActivity.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Notch");
            createThemeActivity.sendBroadcast(intent);
        }
    }
}
