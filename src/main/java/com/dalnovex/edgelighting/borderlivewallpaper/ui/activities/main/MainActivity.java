/*
 * Wires the home screen's switches and buttons to listener objects in onCreate and adds a banner
 * AdView whose container is watched on every layout pass. Both switches are set again from system
 * state on each resume and after the overlay-permission screen returns. Starting the overlay sets
 * a preference flag and then starts ServiceOverlay. The three pending-tap booleans are read by
 * AdCallback once an interstitial is dismissed; it checks create, then my themes, then neon, and
 * acts on the first one that is set.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main;

import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.animation.HoleSharpClickListener;
import app.animation.ModeClickListener;
import app.animation.MultiActionClickListener;
import app.animation.OverlaySwitchClickListener;
import app.databinding.ActivityMainBinding;
import base.ActivityHost;
import callback.ThemeDialogCallback;

import com.dalnovex.edgelighting.borderlivewallpaper.services.ServiceOverlay;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.CustomTabActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.neonwallpaper.NeonWallpaperActivity;
import com.google.android.gms.ads.AdView;

import main.listeners.BannerLayoutListener;
import main.listeners.ResetFlagTask;
import main.listeners.ThemeButtonListener;
import main.listeners.WallpaperToggleListener;

/**
 * Home: the overlay and live-wallpaper switches, the way to the editor, the saved themes, the
 * neon wallpaper and the settings, and the banner. Each of create / my themes / neon holds its own
 * lock while it may be waiting for an interstitial to close.
 */
public final class MainActivity extends AppCompatActivity implements ActivityHost {
    /**
     * onActivityResult starts the overlay only for results that carry this code, so it must match
     * the code used when the permission screen is opened for a result.
     */
    public static final int REQUEST_CODE = 1234;

    public ActivityMainBinding binding;
    public AdView adView;
    public boolean adInitialized;
    /** Locks of create theme, my themes and neon wallpaper. */
    public boolean clickLocked;
    /**
     * When AdCallback finds this set, it opens CustomTabActivity without clearing the flag inline;
     * instead it posts a ResetFlagTask to the root view.
     */
    public boolean navigating;
    /**
     * AdCallback clears this before it starts NeonWallpaperActivity.
     */
    public boolean isOpening;
    /**
     * Kept in a field so updateWallpaperUi can reattach the same instance after detaching it.
     */
    private WallpaperToggleListener wallpaperToggleListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        wallpaperToggleListener = new WallpaperToggleListener(this);
        // This switch reacts to clicks rather than checked changes, so the programmatic setChecked
        // in updateOverlayUi does not fire it.
        binding.overlaySwitch.setOnClickListener(new OverlaySwitchClickListener(this, 1));
        // This switch uses a checked-change listener, which is why updateWallpaperUi detaches it
        // around its own setChecked.
        binding.wallpaperSwitch.setOnCheckedChangeListener(wallpaperToggleListener);
        binding.createThemeButton.setOnClickListener(new ThemeButtonListener(this));
        binding.myThemesButton.setOnClickListener(new MultiActionClickListener(this, 1));
        binding.neonButton.setOnClickListener(new HoleSharpClickListener(this, 1));
        binding.settingsButton.setOnClickListener(new ModeClickListener(this, 1));
        adView = new AdView(this);
        binding.adContainer.addView(adView);
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wallpaper or the overlay service may have changed while the activity was in the
        // background, so both switches are recomputed here.
        updateWallpaperUi();
        updateOverlayUi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored and the permission itself is checked again; if it is still denied,
        // only the switch is refreshed.
        if (requestCode == REQUEST_CODE && Settings.canDrawOverlays(this)) {
            startOverlayService();
        }
        updateOverlayUi();
    }

    /** Starts the overlay; while it runs, the editor's changes are broadcast to it. */
    public void startOverlayService() {
        // Mode 0 is MODE_PRIVATE. apply updates the in-memory preferences at once, so a reader in
        // the same process sees the flag even before the disk write finishes.
        getSharedPreferences("MAINPREFS", 0).edit().putBoolean("ChangeWindowManager", true).apply();
        Intent intent = new Intent(this, ServiceOverlay.class).setAction("test.action.start");
        // From API 26 a service started this way must go through startForegroundService, which
        // obliges it to call startForeground soon; older versions use plain startService.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        updateOverlayUi();
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The service is matched by its fully qualified class name. From API 26 this call returns
        // only the caller's own services, which is enough here because ServiceOverlay belongs to
        // this app.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }

    /** The wallpaper switch shows whether this app's live wallpaper is set. */
    public void updateWallpaperUi() {
        WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        // Detaching the listener keeps setChecked from reaching WallpaperToggleListener as if the
        // user had toggled the switch.
        binding.wallpaperSwitch.setOnCheckedChangeListener(null);
        // The switch is checked only when a live wallpaper is set and it comes from this package.
        // A static wallpaper gives null info and another app's live wallpaper fails the package
        // test; both leave the switch unchecked.
        binding.wallpaperSwitch.setChecked(info != null && getPackageName().equals(info.getPackageName()));
        binding.wallpaperSwitch.setOnCheckedChangeListener(wallpaperToggleListener);
    }

    public void updateOverlayUi() {
        binding.overlaySwitch.setChecked(isServiceRunning(ServiceOverlay.class));
    }

    /** Opens the screen whose tap waited for the interstitial to close, and releases its lock. */
    public static final class AdCallback implements ThemeDialogCallback {
        public final MainActivity activity;

        public AdCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEditTheme() {
            // Takes the same path as onUpdate.
            onUpdate();
        }

        @Override
        public void onUpdate() {
            // Only the first set flag is acted on. For example, if clickLocked and isOpening are
            // both true, this call replays only the create tap and isOpening stays set.
            if (activity.clickLocked) {
                // The flag is cleared before performClick, so the click replayed on
                // createThemeButton runs with the lock already released.
                activity.clickLocked = false;
                activity.binding.createThemeButton.performClick();
            } else if (activity.navigating) {
                activity.startActivity(new Intent(activity, CustomTabActivity.class));
                activity.binding.root.post(new ResetFlagTask(activity));
            } else if (activity.isOpening) {
                activity.isOpening = false;
                activity.startActivity(new Intent(activity, NeonWallpaperActivity.class));
            }
        }
    }
}
