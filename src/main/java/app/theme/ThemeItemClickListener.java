package app.theme;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.w_2;

import app.theme.picker.ThemeListAdapter;
import app.util.PrefsHelper;
import app.wallpaper.OnThemeItemClickListener;

import com.dalnovex.edgelighting.borderlivewallpaper.services.MyWallpaperService;
import com.dalnovex.edgelighting.borderlivewallpaper.services.ServiceOverlay;

import model.MyTheme;

import java.util.List;

/**
 * Applies the tapped theme. While the overlay service runs, it only updates the live settings.
 * Otherwise it also stores the theme under the finish_ keys and checks that this app's live
 * wallpaper is set.
 */
public final class ThemeItemClickListener implements OnThemeItemClickListener {
    public ThemeItemClickListener(ThemeListFragment themeListFragment) {
        this.fragment = themeListFragment;
    }

    @Override // app.wallpaper.OnThemeItemClickListener
    public final void onThemeSelected(int position) {
        ThemeListFragment themeListFragment = this.fragment;
        List<MyTheme> themes = themeListFragment.themes;
        p9.e_2.b(themes);
        MyTheme myTheme = themes.get(position);
        // This path returns early, so none of the finish_ values below are written on it.
        if (themeListFragment.isServiceRunning(ServiceOverlay.class)) {
            themeListFragment.applyThemeToSettings(myTheme);
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "All");
            themeListFragment.N().sendBroadcast(intent);
            ThemeListAdapter themeListAdapter = themeListFragment.themeAdapter;
            // The adapter must exist by the time a theme is tapped; a null adapter throws here.
            if (themeListAdapter != null) {
                themeListAdapter.g(position);
                return;
            } else {
                p9.e_2.h("adapterTheme");
                throw null;
            }
        }
        p9.e_2.b(myTheme);
        // Each field is stored under a fixed finish_ key. Stored values are found by these exact
        // strings, so keep every spelling as it is, irregular ones included.
        PrefsHelper.putInt(myTheme.size, themeListFragment.N(), "finish_size");
        PrefsHelper.putInt(myTheme.top, themeListFragment.N(), "finish_top");
        PrefsHelper.putInt(myTheme.bottom, themeListFragment.N(), "finish_bottom");
        PrefsHelper.putInt(myTheme.notchTop, themeListFragment.N(), "finish_notch_top");
        PrefsHelper.putInt(myTheme.notchRadiusTop, themeListFragment.N(), "finish_notchRadiusStop");
        PrefsHelper.putInt(myTheme.notchRadiusBottom, themeListFragment.N(), "finish_notchRadius_bottom");
        PrefsHelper.putInt(myTheme.notchBottom, themeListFragment.N(), "finish_notchBottom");
        PrefsHelper.putInt(myTheme.notchHeight, themeListFragment.N(), "finish_notchHeight");
        PrefsHelper.putInt(myTheme.holeX, themeListFragment.N(), "finish_hole_x");
        PrefsHelper.putInt(myTheme.holeY, themeListFragment.N(), "finish_holey");
        PrefsHelper.putInt(myTheme.holeRadius, themeListFragment.N(), "finish_holeRadius");
        PrefsHelper.putInt(myTheme.holeRadiusY, themeListFragment.N(), "finish_holeRadius_y");
        PrefsHelper.putInt(myTheme.holeCorner, themeListFragment.N(), "finish_holeCorner");
        PrefsHelper.putInt(myTheme.infinityWidth, themeListFragment.N(), "finish_infinityWidth");
        PrefsHelper.putInt(myTheme.infinityHeight, themeListFragment.N(), "finish_infinityHeight");
        PrefsHelper.putInt(myTheme.infinityRadius, themeListFragment.N(), "finish_infinityRadius");
        PrefsHelper.putInt(myTheme.infinityRadiusB, themeListFragment.N(), "finish_infinityRadius_b");
        int[] colors = myTheme.colors;
        // colors must hold at least six entries. The mapping does not follow index order: index 3
        // goes to color5, 4 to color6 and 5 to color4.
        PrefsHelper.putString(themeListFragment.N(), "finish_color1", themeListFragment.colorToHex(colors[0]));
        PrefsHelper.putString(themeListFragment.N(), "finish_color2", themeListFragment.colorToHex(colors[1]));
        PrefsHelper.putString(themeListFragment.N(), "finish_color3", themeListFragment.colorToHex(colors[2]));
        PrefsHelper.putString(themeListFragment.N(), "finish_color5", themeListFragment.colorToHex(colors[3]));
        PrefsHelper.putString(themeListFragment.N(), "finish_color6", themeListFragment.colorToHex(colors[4]));
        PrefsHelper.putString(themeListFragment.N(), "finish_color4", themeListFragment.colorToHex(colors[5]));
        PrefsHelper.putString(themeListFragment.N(), "finish_holeSharp", myTheme.holeSharp);
        PrefsHelper.putString(themeListFragment.N(), "finish_infinitySharp", myTheme.infinitySharp);
        PrefsHelper.putInt(myTheme.speed, themeListFragment.N(), "finish_speed");
        boolean checkNotch = myTheme.checkNotch;
        PrefsHelper.putBoolean(themeListFragment.N(), "finish_checkNotch", checkNotch);
        PrefsHelper.putString(themeListFragment.N(), "finish_shape", myTheme.shape);
        PrefsHelper.putInt(myTheme.background, themeListFragment.N(), "finish_background");
        PrefsHelper.putString(themeListFragment.N(), "finish_backgroundColor", myTheme.backgroundColor);
        PrefsHelper.putString(themeListFragment.N(), "finish_backgroundLink", myTheme.backgroundLink);
        themeListFragment.applyThemeToSettings(myTheme);
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(themeListFragment.l()).getWallpaperInfo();
        // True only when a live wallpaper is set and it belongs to this app's package; then only
        // the list selection is updated.
        if (!((wallpaperInfo == null || !p9.e_2.a(wallpaperInfo.getPackageName(), themeListFragment.N().getPackageName())) ? false : true)) {
            // Otherwise the system live wallpaper picker is opened on MyWallpaperService. If no
            // activity handles it, the method returns and the selection stays as it was.
            Intent intent2 = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent2.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(themeListFragment.N(), MyWallpaperService.class));
            if (intent2.resolveActivity(themeListFragment.M().getPackageManager()) != null) {
                w_2 host = themeListFragment.H;
                // The fragment must still be attached, because the picker is started from its
                // host's context.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + themeListFragment + " not attached to Activity");
                }
                Context hostContext = host.p;
                z.a_2.a_3.b(hostContext, intent2, null);
                return;
            }
            return;
        }
        ThemeListAdapter themeListAdapter2 = themeListFragment.themeAdapter;
        if (themeListAdapter2 != null) {
            themeListAdapter2.g(position);
        } else {
            p9.e_2.h("adapterTheme");
            throw null;
        }
    }

    public final ThemeListFragment fragment;
}
