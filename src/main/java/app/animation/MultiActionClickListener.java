/*
 * Click handler shared by two screens, which chooses its work by the action number given to it at
 * construction. Action 0 expects a CreateThemeActivity and switches the edge preview into hole
 * mode. It resets the mode icons and panels, turns the notch and infinity shapes off and selects
 * the circle hole shape, and it saves each choice to preferences and to the activity's fields
 * before the preview is refreshed. Any other action expects a MainActivity and opens
 * CustomTabActivity, showing an ad first when one is loaded. A navigating flag on MainActivity
 * keeps repeated taps from starting a second navigation.
 */
package app.animation;

import ads.AdHelper;
import ads.AdManagerHolder;
import base.ActivityHost;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.CustomTabActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;
import com.devcraftteam.edgelightcolors.R;
import databinding.ActivityMainBinding;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements android.view.View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 runs the hole-mode switch, and every other value runs the
     * navigation path. The value is fixed once the object is built.
     */
    public final int action;
    /**
     * The screen that owns the clicked view. Its runtime type must match the action,
     * CreateThemeActivity for 0 and MainActivity for anything else; otherwise the unchecked cast
     * in onClick throws ClassCastException.
     */
    public final ActivityHost host;

    @Override
    public final void onClick(android.view.View view) {
        int i = this.action;
        ActivityHost activityHost = this.host;
        switch (i) {
            case 0:
                CreateThemeActivity activity = (CreateThemeActivity) activityHost;
                int defaultIndex = CreateThemeActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each of the binding reads below repeats the same null check. If binding is still
                // null, the first read throws the uninitialized-property exception and no later
                // step runs, so the UI and preferences are left partly unchanged only if an
                // earlier step has already taken effect.
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The shape switch is turned off and the option panel is hidden before the hole
                // controls are shown, as in the notch-mode handler.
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
                // Icon swap: hole shows its selected icon and hides its plain one. Infinity,
                // default and notch hide their selected icons and show their plain ones, so
                // exactly one mode appears selected.
                binding3.holeModeSelectedIcon.setVisibility(android.view.View.VISIBLE);
                ActivityMainBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.holeModeIcon.setVisibility(android.view.View.GONE);
                ActivityMainBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.infinityModeSelectedIcon.setVisibility(android.view.View.GONE);
                ActivityMainBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.defaultModeSelectedIcon.setVisibility(android.view.View.GONE);
                ActivityMainBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.notchModeSelectedIcon.setVisibility(android.view.View.GONE);
                ActivityMainBinding binding8 = activity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.infinityModeIcon.setVisibility(android.view.View.VISIBLE);
                ActivityMainBinding binding9 = activity.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.notchModeIcon.setVisibility(android.view.View.VISIBLE);
                ActivityMainBinding binding10 = activity.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding10.defaultModeIcon.setVisibility(android.view.View.VISIBLE);
                ActivityMainBinding binding11 = activity.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The default and notch panels are hidden here. The infinity panel is hidden
                // later, after the notch preview has been updated.
                binding11.defaultModeLayout.setVisibility(android.view.View.GONE);
                ActivityMainBinding binding12 = activity.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding12.notchModeLayout.setVisibility(android.view.View.GONE);
                // Notch is turned off in preferences and in memory. configureEdge gets the literal
                // false, so it must match the field.
                PrefsHelper.putBoolean(activity, "checkNotch", false);
                activity.checkNotch = false;
                ActivityMainBinding binding13 = activity.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding13.edgeLightView.configureEdge(false, activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
                ActivityMainBinding binding14 = activity.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding14.infinityModeLayout.setVisibility(android.view.View.GONE);
                // Infinity is turned off. The field is assigned before addShapeAt reads it.
                PrefsHelper.putString(activity, "infinitySharp", "No");
                activity.infinitySharp = "No";
                ActivityMainBinding binding15 = activity.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding15.edgeLightView.addShapeAt(activity.infinitySharp, activity.infinityWidth, activity.infinityHeight, activity.infinityRadiusTop, activity.infinityRadiusBottom);
                ActivityMainBinding binding16 = activity.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding16.holeModeLayout.setVisibility(android.view.View.VISIBLE);
                ActivityMainBinding binding17 = activity.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The alternate hole shape is unchecked only when it is currently checked, and its
                // panel is hidden. This way hole mode always starts from the circle shape.
                if (binding17.holeAltShapeButton.isChecked()) {
                    ActivityMainBinding binding18 = activity.binding;
                    if (binding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding18.holeAltShapeButton.setChecked(false);
                }
                ActivityMainBinding binding19 = activity.binding;
                if (binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding19.holeAltShapeLayout.setVisibility(android.view.View.GONE);
                ActivityMainBinding binding20 = activity.binding;
                if (binding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The radius label is reset to the plain hole radius text to match the circle
                // shape that is selected next.
                binding20.holeRadiusLabel.setText(activity.getString(R.string.hole_radius));
                ActivityMainBinding binding21 = activity.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The circle button is checked, and "circle" is then written to preferences and to
                // the field in that order, the same order used for the notch and infinity values
                // above.
                binding21.holeCircleButton.setChecked(true);
                PrefsHelper.putString(activity, "holeSharp", "circle");
                activity.holeSharp = "circle";
                ActivityMainBinding binding22 = activity.binding;
                if (binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // addShape reads activity.holeSharp, so it must run after the assignment above.
                binding22.edgeLightView.addShape(activity.holeSharp, activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
                // The "Notch" control broadcast is sent only when the ChangeWindowManager
                // preference is set. Both branches return, so nothing after the switch runs for
                // action 0.
                if (PrefsHelper.getBoolean(activity, "ChangeWindowManager")) {
                    android.content.Intent intent = new android.content.Intent("actionChangeWindowManager");
                    intent.putExtra("ControlWindow", "Notch");
                    activity.sendBroadcast(intent);
                    return;
                }
                return;
            default:
                // Navigation path, used for every action other than 0. The host must be a
                // MainActivity.
                MainActivity activity2 = (MainActivity) activityHost;
                int i2 = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // While navigating is true, a click returns at once. This stops a double tap from
                // showing the ad or starting the activity twice.
                if (!activity2.navigating) {
                    activity2.navigating = true;
                    // When an ad is ready, it is shown and a MainActivity.AdCallback holding this
                    // activity is stored in AdManagerHolder.callback. On this path navigating
                    // stays true, so it has to be cleared outside this method before another click
                    // can navigate.
                    if (AdHelper.isAdLoaded) {
                        AdHelper.showAd(activity2);
                        AdManagerHolder.callback = new MainActivity.AdCallback(activity2);
                        return;
                    }
                    // With no ad loaded, the flag is cleared at once and CustomTabActivity is
                    // started directly, so this path never blocks later clicks.
                    activity2.navigating = false;
                    activity2.startActivity(new android.content.Intent(activity2, CustomTabActivity.class));
                    return;
                }
                return;
        }
    }

    /**
     * The argument order is host first, then action number, which is the reverse of the field
     * order above.
     */
    public MultiActionClickListener(ActivityHost host, int i) {
        this.action = i;
        this.host = host;
    }
}
