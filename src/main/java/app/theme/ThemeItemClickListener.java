/*
 * Handles a tap on a theme in the theme list. If the overlay service is running, it applies the
 * theme to the settings, broadcasts a window change for all windows and moves the adapter's
 * selection. Otherwise it copies every theme field into "finish_" preferences and applies the
 * theme. Then, if the active live wallpaper is not from this app, it opens the system chooser
 * preset to MyWallpaperService. If the wallpaper is already this app's, it only updates the
 * selection.
 */
package app.theme;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.theme.picker.ThemeListAdapter;
import app.util.PrefsHelper;
import app.wallpaper.OnThemeItemClickListener;

import com.dalnovex.edgelighting.borderlivewallpaper.services.MyWallpaperService;
import com.dalnovex.edgelighting.borderlivewallpaper.services.ServiceOverlay;

import model.MyTheme;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeItemClickListener implements OnThemeItemClickListener {
    public ThemeItemClickListener(ThemeListFragment themeListFragment) {
        this.fragment = themeListFragment;
    }

    @Override // app.wallpaper.OnThemeItemClickListener
    public final void onThemeSelected(int position) {
        ThemeListFragment themeListFragment = this.fragment;
        List<MyTheme> themes = themeListFragment.themes;
        Intrinsics.checkNotNull(themes);
        // List.get throws if position is outside the loaded list.
        MyTheme myTheme = themes.get(position);
        // With the overlay service running, only the settings and the selection change. No
        // preferences are written and the wallpaper is left alone.
        if (themeListFragment.isServiceRunning(ServiceOverlay.class)) {
            themeListFragment.applyThemeToSettings(myTheme);
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "All");
            // Sends the action with ControlWindow set to All; whichever receiver is registered
            // decides what to redraw.
            themeListFragment.requireContext().sendBroadcast(intent);
            ThemeListAdapter themeListAdapter = themeListFragment.themeAdapter;
            // A null adapter throws an uninitialized-property exception named adapterTheme instead
            // of skipping the highlight.
            if (themeListAdapter != null) {
                themeListAdapter.updateSelection(position);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterTheme");
                throw null;
            }
        }
        // From here on the theme must be non-null, because its fields are read directly.
        Intrinsics.checkNotNull(myTheme);
        // Each field goes to a key with the finish_ prefix. PrefsHelper.putInt takes the value
        // first and the context second.
        PrefsHelper.putInt(myTheme.size, themeListFragment.requireContext(), "finish_size");
        PrefsHelper.putInt(myTheme.top, themeListFragment.requireContext(), "finish_top");
        PrefsHelper.putInt(myTheme.bottom, themeListFragment.requireContext(), "finish_bottom");
        PrefsHelper.putInt(myTheme.notchTop, themeListFragment.requireContext(), "finish_notch_top");
        PrefsHelper.putInt(myTheme.notchRadiusTop, themeListFragment.requireContext(), "finish_notchRadiusStop");
        PrefsHelper.putInt(myTheme.notchRadiusBottom, themeListFragment.requireContext(), "finish_notchRadius_bottom");
        PrefsHelper.putInt(myTheme.notchBottom, themeListFragment.requireContext(), "finish_notchBottom");
        PrefsHelper.putInt(myTheme.notchHeight, themeListFragment.requireContext(), "finish_notchHeight");
        PrefsHelper.putInt(myTheme.holeX, themeListFragment.requireContext(), "finish_hole_x");
        PrefsHelper.putInt(myTheme.holeY, themeListFragment.requireContext(), "finish_holey");
        PrefsHelper.putInt(myTheme.holeRadius, themeListFragment.requireContext(), "finish_holeRadius");
        PrefsHelper.putInt(myTheme.holeRadiusY, themeListFragment.requireContext(), "finish_holeRadius_y");
        PrefsHelper.putInt(myTheme.holeCorner, themeListFragment.requireContext(), "finish_holeCorner");
        PrefsHelper.putInt(myTheme.infinityWidth, themeListFragment.requireContext(), "finish_infinityWidth");
        PrefsHelper.putInt(myTheme.infinityHeight, themeListFragment.requireContext(), "finish_infinityHeight");
        PrefsHelper.putInt(myTheme.infinityRadius, themeListFragment.requireContext(), "finish_infinityRadius");
        PrefsHelper.putInt(myTheme.infinityRadiusB, themeListFragment.requireContext(), "finish_infinityRadius_b");
        // colors needs at least six entries. Index 3 goes to finish_color5, index 4 to
        // finish_color6 and index 5 to finish_color4, so the keys and indexes are not in the same
        // order.
        int[] colors = myTheme.colors;
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_color1", themeListFragment.colorToHex(colors[0]));
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_color2", themeListFragment.colorToHex(colors[1]));
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_color3", themeListFragment.colorToHex(colors[2]));
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_color5", themeListFragment.colorToHex(colors[3]));
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_color6", themeListFragment.colorToHex(colors[4]));
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_color4", themeListFragment.colorToHex(colors[5]));
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_holeSharp", myTheme.holeSharp);
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_infinitySharp", myTheme.infinitySharp);
        PrefsHelper.putInt(myTheme.speed, themeListFragment.requireContext(), "finish_speed");
        boolean checkNotch = myTheme.checkNotch;
        PrefsHelper.putBoolean(themeListFragment.requireContext(), "finish_checkNotch", checkNotch);
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_shape", myTheme.shape);
        PrefsHelper.putInt(myTheme.background, themeListFragment.requireContext(), "finish_background");
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_backgroundColor", myTheme.backgroundColor);
        PrefsHelper.putString(themeListFragment.requireContext(), "finish_backgroundLink", myTheme.backgroundLink);
        // The settings are applied only after every preference above is written.
        themeListFragment.applyThemeToSettings(myTheme);
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(themeListFragment.getContext()).getWallpaperInfo();
        // True when a live wallpaper is set and belongs to this app's package; then only the
        // selection is updated. A null info or another package opens the chooser instead.
        if (!((wallpaperInfo == null || !Intrinsics.areEqual(wallpaperInfo.getPackageName(), themeListFragment.requireContext().getPackageName())) ? false : true)) {
            Intent intent2 = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent2.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(themeListFragment.requireContext(), MyWallpaperService.class));
            // If no activity resolves the intent, the method returns without launching anything
            // and without updating the selection.
            if (intent2.resolveActivity(themeListFragment.requireActivity().getPackageManager()) != null) {
                Object host = themeListFragment.getHost();
                if (host == null) {
                    // Throws when the fragment has no host.
                    throw new IllegalStateException("Fragment " + themeListFragment + " not attached to Activity");
                }
                Context hostContext = themeListFragment.requireContext();
                // Opens the system live-wallpaper change screen preset to MyWallpaperService. The
                // selection is not updated on this path.
                ContextCompat.startActivity(hostContext, intent2, null);
                return;
            }
            return;
        }
        ThemeListAdapter themeListAdapter2 = themeListFragment.themeAdapter;
        if (themeListAdapter2 != null) {
            // Highlights the chosen row. This runs only when this app's wallpaper is already
            // active.
            themeListAdapter2.updateSelection(position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterTheme");
            throw null;
        }
    }

    /**
     * Fragment that owns the theme list, the adapter and the helpers used above.
     */
    public final ThemeListFragment fragment;
}
