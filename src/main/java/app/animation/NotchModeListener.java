/*
 * Click handler that switches the edge preview into notch mode. It marks the notch icon as
 * selected and the other modes' icons as plain, and it hides the option, default, hole and
 * infinity panels while showing the notch panel. The hole and infinity shapes are turned off and
 * the notch shape is turned on. Each shape change is written to preferences, then to the
 * activity's field, and then pushed to the preview. Last, a "Notch" control broadcast is sent if
 * the ChangeWindowManager preference is set. Every binding read throws the uninitialized-property
 * exception while binding is still null.
 */
package app.animation;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NotchModeListener implements android.view.View.OnClickListener {

    public final CreateThemeActivity activity;

    public NotchModeListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        CreateThemeActivity activity = this.activity;
        int defaultIndex = CreateThemeActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // As in the hole-mode path of MultiActionClickListener, the shape switch is turned off and
        // the option panel is hidden before any mode panel is shown.
        binding.sharpOffSwitch.setChecked(false);
        ActivityMainBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.optionLayout.setVisibility(android.view.View.GONE);
        ActivityMainBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // notchModeSelectedIcon is made visible here and again a few steps below. The second call
        // changes nothing, and the end state is the selected notch icon plus plain icons for hole,
        // infinity and default.
        binding3.notchModeSelectedIcon.setVisibility(android.view.View.VISIBLE);
        ActivityMainBinding binding4 = activity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.notchModeIcon.setVisibility(android.view.View.GONE);
        ActivityMainBinding binding5 = activity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.holeModeSelectedIcon.setVisibility(android.view.View.GONE);
        ActivityMainBinding binding6 = activity.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.infinityModeSelectedIcon.setVisibility(android.view.View.GONE);
        ActivityMainBinding binding7 = activity.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.defaultModeSelectedIcon.setVisibility(android.view.View.GONE);
        ActivityMainBinding binding8 = activity.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.notchModeSelectedIcon.setVisibility(android.view.View.VISIBLE);
        ActivityMainBinding binding9 = activity.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The plain icons of the three other modes are shown and the plain notch icon stays
        // hidden, so the notch icon is the only one marked as selected.
        binding9.holeModeIcon.setVisibility(android.view.View.VISIBLE);
        ActivityMainBinding binding10 = activity.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding10.infinityModeIcon.setVisibility(android.view.View.VISIBLE);
        ActivityMainBinding binding11 = activity.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding11.defaultModeIcon.setVisibility(android.view.View.VISIBLE);
        ActivityMainBinding binding12 = activity.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The default and hole panels are hidden next, and then the hole shape itself is switched
        // off.
        binding12.defaultModeLayout.setVisibility(android.view.View.GONE);
        ActivityMainBinding binding13 = activity.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding13.holeModeLayout.setVisibility(android.view.View.GONE);
        // Written to preferences and to the field. addShape below reads activity.holeSharp, so
        // the field must be set before the preview refresh.
        PrefsHelper.putString(activity, "holeSharp", "No");
        activity.holeSharp = "No";
        ActivityMainBinding binding14 = activity.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The hole's position, size and corner fields are left as they were and still passed
        // along; only the shape type changes to "No".
        binding14.edgeLightView.addShape(activity.holeSharp, activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
        ActivityMainBinding binding15 = activity.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding15.infinityModeLayout.setVisibility(android.view.View.GONE);
        // Same pattern for infinity. The field is assigned before addShapeAt reads it.
        PrefsHelper.putString(activity, "infinitySharp", "No");
        activity.infinitySharp = "No";
        ActivityMainBinding binding16 = activity.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding16.edgeLightView.addShapeAt(activity.infinitySharp, activity.infinityWidth, activity.infinityHeight, activity.infinityRadiusTop, activity.infinityRadiusBottom);
        ActivityMainBinding binding17 = activity.binding;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The notch panel is shown only after the hole and infinity shapes have both been switched
        // off in preferences, fields and preview.
        binding17.notchModeLayout.setVisibility(android.view.View.VISIBLE);
        // Notch is enabled in preferences and in memory. configureEdge gets the literal true rather
        // than the field, so both must stay in step.
        PrefsHelper.putBoolean(activity, "checkNotch", true);
        activity.checkNotch = true;
        ActivityMainBinding binding18 = activity.binding;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The notch geometry comes unchanged from the activity's fields; only the on flag changes
        // here.
        binding18.edgeLightView.configureEdge(true, activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
        // The broadcast is the last step, so it runs only after all three shapes have been
        // updated. It is sent only if the preference is set.
        if (PrefsHelper.getBoolean(activity, "ChangeWindowManager")) {
            android.content.Intent intent = new android.content.Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Notch");
            activity.sendBroadcast(intent);
        }
    }
}
