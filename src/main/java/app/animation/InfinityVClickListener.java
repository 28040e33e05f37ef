/*
 * Selects the V-shaped infinity notch. It unchecks the U box if needed, shows the V label and
 * layout, and records "infinityV" in the "infinitySharp" preference and the activity field. It
 * then redraws the preview with addShapeAt using the stored infinity sizes, and broadcasts a
 * "Notch" update when "ChangeWindowManager" is true. It mirrors InfinityUClickListener, which
 * hides the same V controls, so the V-only controls are visible only while V is the chosen variant
 * through these handlers.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

/** Switches to the V-shape notch. */
public final class InfinityVClickListener implements View.OnClickListener {
    /**
     * The host activity that holds the check boxes, the infinity sizes and the preferences.
     */
    public final CreateThemeActivity activity;

    public InfinityVClickListener(CreateThemeActivity createThemeActivity) {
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
        // Only the partner box is cleared; the V box's own state comes from the click itself.
        if (binding.infinityUCheck.isChecked()) {
            ActivityMainBinding binding2 = createThemeActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Unchecking U here keeps the pair exclusive, matching what the U handler does to V.
            binding2.infinityUCheck.setChecked(false);
        }
        ActivityMainBinding binding3 = createThemeActivity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These V-only controls are made visible here and hidden again by InfinityUClickListener.
        binding3.infinityVLabel.setVisibility(0);
        ActivityMainBinding binding4 = createThemeActivity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.infinityVLayout.setVisibility(0);
        // Mode 0 is MODE_PRIVATE. apply() saves asynchronously.
        SharedPreferences.Editor editor = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putString("infinitySharp", "infinityV");
        editor.apply();
        // addShapeAt receives the literal rather than this field, so the preference, field and
        // preview agree only because each gets "infinityV".
        createThemeActivity.infinitySharp = "infinityV";
        ActivityMainBinding binding5 = createThemeActivity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The width, height and both radii are passed as stored, so switching from U to V keeps
        // the current dimensions.
        binding5.edgeLightView.addShapeAt("infinityV", createThemeActivity.infinityWidth, createThemeActivity.infinityHeight, createThemeActivity.infinityRadiusTop, createThemeActivity.infinityRadiusBottom);
        // The flag defaults to false, so the broadcast is sent only after the preference has been
        // enabled.
        if (createThemeActivity.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Notch");
            createThemeActivity.sendBroadcast(intent);
        }
    }
}
