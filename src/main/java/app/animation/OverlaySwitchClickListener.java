/*
 * Handles one of two clicks, chosen by mode: mode 0 closes the theme editor as a back press, and
 * any other mode starts or stops the overlay service to match the main screen's switch. Starting
 * needs the draw-over-apps permission, so without it the system settings page for this package
 * opens and the result comes back with REQUEST_CODE. Stopping also clears the ChangeWindowManager
 * flag that the seek bar and shape listeners check before they broadcast.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import base.ActivityHost;
import com.dalnovex.edgelighting.borderlivewallpaper.services.ServiceOverlay;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;

/**
 * Click listener shared by [CreateThemeActivity] and [MainActivity].
 *
 * Dispatch convention for [onClick]:
 *   mode == 0 → CreateThemeActivity — onBackPressed()
 *   otherwise → MainActivity        — overlay permission + service toggle
 */
public final class OverlaySwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHost target;

    public OverlaySwitchClickListener(ActivityHost target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                CreateThemeActivity that = (CreateThemeActivity) target;
                that.onBackPressed();
                return;
            }
            default: {
                MainActivity that = (MainActivity) target;
                String statusMessage;
                if (that.binding.overlaySwitch.isChecked()) {
                    // The status message is logged even when only the permission page was opened
                    // and the service has not started yet.
                    if (!Settings.canDrawOverlays(that)) {
                        Intent intent = new Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + that.getPackageName())
                        );
                        that.startActivityForResult(intent, that.REQUEST_CODE);
                    } else {
                        that.startOverlayService();
                    }
                    statusMessage = "Switch is ON. Permission checked.";
                } else {
                    // When the switch is off and no service is running, nothing is stopped, saved
                    // or logged.
                    if (!that.isServiceRunning(ServiceOverlay.class)) {
                        return;
                    }
                    Intent intent = new Intent(that, ServiceOverlay.class);
                    intent.setAction("test.action.stop");
                    that.stopService(intent);
                    SharedPreferences.Editor editor = that.getSharedPreferences("MAINPREFS", 0).edit();
                    // Resetting the flag stops later edits from sending actionChangeWindowManager
                    // broadcasts.
                    editor.putBoolean("ChangeWindowManager", false);
                    editor.apply();
                    statusMessage = "Switch is OFF. Service stopped.";
                }
                Log.d("OverlayApp", statusMessage);
                return;
            }
        }
    }
}
