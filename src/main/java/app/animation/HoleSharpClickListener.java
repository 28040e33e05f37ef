/*
 * Click handler whose behavior depends on kind. Kind 0 runs on the theme creation activity and
 * switches the punch hole to the circle shape. It updates the alternate-shape controls, the radius
 * label, MAINPREFS and the edge view, and may broadcast a "Notch" change. Any other kind runs on
 * the main activity and opens the neon wallpaper screen. A single isOpening flag stops repeated
 * taps, and the open goes through an ad whenever AdHelper reports one is loaded.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import ads.AdManagerHolder;
import ads.AdHelper;
import base.ActivityHost;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.neonwallpaper.NeonWallpaperActivity;
import com.devcraftteam.edgelightcolors.R;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HoleSharpClickListener implements View.OnClickListener {
    /**
     * 0 selects the theme creation branch, and any other value selects the main activity branch.
     * The runtime type of target must agree, or the cast fails.
     */
    public final int kind;
    /**
     * Cast in onClick to CreateThemeActivity or MainActivity, according to kind.
     */
    public final ActivityHost target;

    public HoleSharpClickListener(ActivityHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CreateThemeActivity activity = (CreateThemeActivity) this.target;
                int defaultIndex = CreateThemeActivity.defaultIndex;
                Intrinsics.checkParameterIsNotNull(activity, "this$0");
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Choosing the circle hole unchecks the round-shape button and hides its controls.
                if (binding.holeAltShapeButton.isChecked()) {
                    ActivityMainBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.holeAltShapeButton.setChecked(false);
                }
                ActivityMainBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE, so the alternate-shape settings stop taking layout space as well
                // as being hidden.
                binding3.holeAltShapeLayout.setVisibility(8);
                ActivityMainBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Resets the label to the plain hole radius text used by the circle shape.
                binding4.holeRadiusLabel.setText(activity.getString(R.string.hole_radius));
                SharedPreferences.Editor edit = activity.getSharedPreferences("MAINPREFS", 0).edit();
                edit.putString("holeSharp", "circle");
                edit.apply();
                // "circle" is persisted and mirrored in holeSharp. addShape then draws it from the
                // current hole position, size and radius fields.
                activity.holeSharp = "circle";
                ActivityMainBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.edgeLightView.addShape("circle", activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
                // The broadcast goes out only when ChangeWindowManager is true in MAINPREFS;
                // either way this branch ends here.
                if (activity.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false)) {
                    Intent intent = new Intent("actionChangeWindowManager");
                    intent.putExtra("ControlWindow", "Notch");
                    activity.sendBroadcast(intent);
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.REQUEST_CODE;
                Intrinsics.checkParameterIsNotNull(mainActivity, "this$0");
                // A tap while isOpening is true does nothing, which keeps quick repeated taps from
                // launching twice.
                if (!mainActivity.isOpening) {
                    mainActivity.isOpening = true;
                    // With an ad ready, the wallpaper screen is opened from the ad callback instead.
                    if (AdHelper.isAdLoaded) {
                        AdHelper.showAd(mainActivity);
                        // isOpening is left true on this path, so further taps are ignored until
                        // something else clears the flag.
                        AdManagerHolder.callback = new MainActivity.AdCallback(mainActivity);
                        return;
                    }
                    // Without an ad, the flag is cleared before the screen is started directly, so
                    // a later tap can open it again.
                    mainActivity.isOpening = false;
                    mainActivity.startActivity(new Intent(mainActivity, NeonWallpaperActivity.class));
                    return;
                }
                return;
        }
    }
}
