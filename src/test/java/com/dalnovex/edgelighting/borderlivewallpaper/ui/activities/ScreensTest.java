/*
 * Checks that the neon wallpaper, settings and dashboard screens each open showing their own title
 * in the shared screenTitle view. It also checks that the dashboard exposes its root view through
 * a static field. Each activity is built and taken through setup before its title is read.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.home.DashboardActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.neonwallpaper.NeonWallpaperActivity;
import com.devcraftteam.edgelightcolors.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Casts the view found under screenTitle to TextView, so the cast throws if a screen puts
     * another kind of view there.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.screenTitle)).getText().toString();
    }

    @Test
    public void neonSettingsAndDashboardOpenOnTheirScreen() {
        assertEquals("Neon wallpaper", title(Robolectric.buildActivity(NeonWallpaperActivity.class).setup().get()));
        assertEquals("Settings", title(Robolectric.buildActivity(SettingActivity.class).setup().get()));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("Edge light is on", title(dashboard));
        // assertSame tests identity, so the static mainView must be the very view found under
        // screenRoot, not an equal one.
        assertSame(dashboard.findViewById(R.id.screenRoot), DashboardActivity.mainView);
    }
}
