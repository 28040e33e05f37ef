/*
 * One click handler with two unrelated roles, chosen by mode. Mode 0 puts the theme editor into
 * infinity-notch mode: it turns off the sharp switch and makes infinity the only selected entry in
 * the mode icon row. It also hides the option, default, notch and hole panels, disables the notch
 * and hole shapes in preferences, fields and preview, selects the U variant, redraws, and may
 * notify the window manager. Any other mode flips a PasswordToggleDelegate's text field between
 * masked and plain text, keeps the cursor position, and has the delegate refresh its icon.
 */
package app.animation;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import databinding.ActivityMainBinding;
import app.util.PrefsHelper;
import textinput.PasswordToggleDelegate;
import kotlin.jvm.internal.Intrinsics;

/** Mode 0 switches the preview to the infinity notch; any other mode toggles password visibility. */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Mode 0 expects a CreateThemeActivity target and any other mode a PasswordToggleDelegate
     * target. A mismatched pair fails with ClassCastException in onClick.
     */
    public final int mode;
    /**
     * Typed as Object so one class can carry either kind of target. The cast happens only inside
     * onClick.
     */
    public final Object target;

    public DispatchClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Only 0 has its own branch; every other value, negatives included, takes the password
        // branch.
        switch (mode) {
            case 0: {
                CreateThemeActivity activity = (CreateThemeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    // The binding field is re-read and null-checked before every step. The first
                    // null throws UninitializedPropertyAccessException, and any changes made
                    // before it stay applied.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sharpOffSwitch.setChecked(false);
                ActivityMainBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // These are View constants: 8 is GONE and 0 is VISIBLE.
                binding2.optionLayout.setVisibility(8);
                ActivityMainBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each mode has a plain icon and a selected icon. Infinity shows its selected icon
                // and hides its plain one, while default, notch and hole show their plain icons
                // and hide their selected ones.
                binding3.infinityModeSelectedIcon.setVisibility(0);
                ActivityMainBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.infinityModeIcon.setVisibility(8);
                ActivityMainBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.holeModeSelectedIcon.setVisibility(8);
                ActivityMainBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.infinityModeSelectedIcon.setVisibility(0);
                ActivityMainBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.defaultModeSelectedIcon.setVisibility(8);
                ActivityMainBinding binding8 = activity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.notchModeSelectedIcon.setVisibility(8);
                ActivityMainBinding binding9 = activity.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.holeModeIcon.setVisibility(0);
                ActivityMainBinding binding10 = activity.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding10.notchModeIcon.setVisibility(0);
                ActivityMainBinding binding11 = activity.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.defaultModeIcon.setVisibility(0);
                ActivityMainBinding binding12 = activity.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding12.defaultModeLayout.setVisibility(8);
                ActivityMainBinding binding13 = activity.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding13.notchModeLayout.setVisibility(8);
                // Notch mode is turned off in three places: the "checkNotch" preference, the
                // activity field and the preview. configureEdge gets false along with the
                // activity's current notch geometry, which this click leaves unchanged.
                PrefsHelper.putBoolean(activity, "checkNotch", false);
                activity.checkNotch = false;
                ActivityMainBinding binding14 = activity.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding14.edgeLightView.configureEdge(false, activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
                ActivityMainBinding binding15 = activity.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding15.holeModeLayout.setVisibility(8);
                // "No" is written both to the "holeSharp" key and to the holeSharp field. addShape gets the same
                // string along with the unchanged hole position and sizes.
                PrefsHelper.putString(activity, "holeSharp", "No");
                ActivityMainBinding binding16 = activity.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding16.holeModeLayout.setVisibility(8);
                activity.holeSharp = "No";
                ActivityMainBinding binding17 = activity.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding17.edgeLightView.addShape("No", activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
                ActivityMainBinding binding18 = activity.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Of the four mode panels (default, notch, hole, infinity), only the infinity
                // panel is left visible.
                binding18.infinityModeLayout.setVisibility(0);
                // "infinityU" goes into the preference, the field and the preview, and the two
                // check boxes are set to match, so all of them agree on the U variant.
                PrefsHelper.putString(activity, "infinitySharp", "infinityU");
                ActivityMainBinding binding19 = activity.binding;
                if (binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding19.infinityUCheck.setChecked(true);
                ActivityMainBinding binding20 = activity.binding;
                if (binding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The V box is cleared so that only one variant stays checked.
                binding20.infinityVCheck.setChecked(false);
                activity.infinitySharp = "infinityU";
                ActivityMainBinding binding21 = activity.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding21.edgeLightView.addShapeAt("infinityU", activity.infinityWidth, activity.infinityHeight, activity.infinityRadiusTop, activity.infinityRadiusBottom);
                // The broadcast carries ControlWindow "Notch", as the hole and infinity listeners
                // do, and is sent only when "ChangeWindowManager" is true.
                if (PrefsHelper.getBoolean(activity, "ChangeWindowManager")) {
                    Intent intent = new Intent("actionChangeWindowManager");
                    intent.putExtra("ControlWindow", "Notch");
                    activity.sendBroadcast(intent);
                }
                break;
            }
            default: {
                // If mode is non-zero and target is not a PasswordToggleDelegate, this cast throws
                // ClassCastException.
                PasswordToggleDelegate holder = (PasswordToggleDelegate) target;
                TextView editText = holder.editText;
                // With no edit text attached, the click does nothing, not even an icon refresh.
                if (editText != null) {
                    // The cursor end is saved before the transformation changes and put back
                    // afterwards. For example, an end of 5 is restored to 5, while -1 (no
                    // selection) is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = holder.editText;
                    // Only a PasswordTransformationMethod leads to plain text. Any other method,
                    // including none, leads to masked text.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.editText.setTransformationMethod(null);
                    } else {
                        holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        holder.editText.setSelection(selectionEnd);
                    }
                    // Runs after the new transformation is set, so the delegate sees the updated
                    // state.
                    holder.refreshIconState();
                }
                break;
            }
        }
    }
}
