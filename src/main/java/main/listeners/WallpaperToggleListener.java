/*
 * Handles the wallpaper switch. Turning it on first stops the overlay service if it is running,
 * unticks the overlay switch and records in MAINPREFS that the window-manager mode is off. It then
 * opens the system live wallpaper chooser, preset to this app's wallpaper service, unless that
 * service is already the active wallpaper. Turning it off unticks the wallpaper switch and clears
 * the current wallpaper, ignoring any failure.
 */
package main.listeners;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dalnovex.edgelighting.borderlivewallpaper.services.MyWallpaperService;
import com.dalnovex.edgelighting.borderlivewallpaper.services.ServiceOverlay;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;

import app.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public WallpaperToggleListener(MainActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MainActivity activity = this.activity;
        int i = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (z) {
            if (activity.isServiceRunning(ServiceOverlay.class)) {
                ActivityMainBinding activityMainBinding = activity.binding;
                if (activityMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Overlay mode and wallpaper mode are kept apart: the overlay is shut down before
                // the wallpaper is offered.
                activityMainBinding.overlaySwitch.setChecked(false);
                Intent action = new Intent(activity, ServiceOverlay.class).setAction("test.action.stop");
                activity.stopService(action);

                SharedPreferences.Editor edit = activity.getSharedPreferences("MAINPREFS", 0).edit();
                edit.putBoolean("ChangeWindowManager", false);
                edit.apply();
            }
            // Open the live wallpaper picker unless this app's wallpaper is already set.
            WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(activity).getWallpaperInfo();
            if (wallpaperInfo == null || !Intrinsics.areEqual(wallpaperInfo.getPackageName(), activity.getPackageName())) {
                try {
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(activity, MyWallpaperService.class));
                    // Request code 1 identifies this chooser request when its result comes back to
                    // the activity.
                    activity.startActivityForResult(intent, 1);
                    // Both UI refreshes run right after the chooser is launched, before the user
                    // has chosen, so they reflect the state at that moment.
                    activity.updateWallpaperUi();
                    activity.updateOverlayUi();
                } catch (ActivityNotFoundException unused) {
                    // Devices without a live wallpaper chooser throw ActivityNotFoundException;
                    // the user sees a short toast (duration 0 is the short length) instead of a
                    // crash.
                    Toast.makeText(activity, "No live wallpaper app found", 0).show();
                }
            }
        } else {
            ActivityMainBinding activityMainBinding2 = activity.binding;
            if (activityMainBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding2.wallpaperSwitch.setChecked(false);
            try {
                // clear() restores the system default wallpaper and can throw, for example an
                // IOException or a SecurityException without the set-wallpaper permission. Any
                // such failure is swallowed, so the switch still stays off.
                WallpaperManager.getInstance(activity).clear();
            } catch (Exception unused2) {
            }
        }
    }

}
