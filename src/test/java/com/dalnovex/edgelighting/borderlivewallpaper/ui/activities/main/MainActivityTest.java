/*
 * Exercises the home activity. The overlay switch's permission flow starts and stops the overlay
 * service, and the wallpaper switch opens the live wallpaper chooser. The navigation buttons open
 * their screens, interstitial ads gate that navigation, and the banner is set up on first layout.
 * Each test resets statics and builds a fresh MainActivity. Started activities and services are
 * read back from Robolectric shadows in queue order.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import ads.AdHelper;
import ads.InterstitialAdLoader;
import com.dalnovex.edgelighting.borderlivewallpaper.services.MyWallpaperService;
import com.dalnovex.edgelighting.borderlivewallpaper.services.ServiceOverlay;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.CustomTabActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.SettingActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.neonwallpaper.NeonWallpaperActivity;
import com.google.android.gms.ads.MobileAds;
import java.util.Collections;
import model.MyTheme;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import testsupport.Statics;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Statics.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the next started activity from the application's queue and returns its class name, or
     * null when the queue is empty; each call consumes one entry.
     */
    private String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Makes ActivityManager report either the overlay service alone or no services as running, for
     * code that checks which services run.
     */
    private void overlayRuns(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(main, ServiceOverlay.class);
        shadowOf((ActivityManager) main.getSystemService(ActivityManager.class))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    @Test
    public void theOverlaySwitchAsksForThePermissionThenStartsAndStopsTheOverlay() {
        // Without overlay permission, the switch asks through the settings screen with
        // REQUEST_CODE and starts no service yet.
        ShadowSettings.setCanDrawOverlays(false);
        main.binding.overlaySwitch.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        assertEquals(MainActivity.REQUEST_CODE, ask.requestCode);
        assertNull(shadowOf(main).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // Granting before the result arrives, even with result code 0, is enough for the overlay
        // to start and for ChangeWindowManager to be stored true.
        shadowOf(main).receiveResult(ask.intent, 0, null);
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(ServiceOverlay.class.getName(), started.getComponent().getClassName());
        assertTrue(main.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", false));

        // Reporting the service as running and checking the switch first makes the next click a
        // turn-off: the service stops and the flag is cleared.
        overlayRuns(true);
        main.binding.overlaySwitch.setChecked(true);
        main.binding.overlaySwitch.performClick(); // off
        assertEquals(ServiceOverlay.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertFalse(main.getSharedPreferences("MAINPREFS", 0).getBoolean("ChangeWindowManager", true));
    }

    @Test
    public void theOverlaySwitchStartsTheOverlayAtOnceWhenAllowed() {
        ShadowSettings.setCanDrawOverlays(true);
        main.binding.overlaySwitch.performClick();
        assertEquals(ServiceOverlay.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theWallpaperSwitchOpensTheLiveWallpaperChooserOnThisWallpaper() {
        // Checking the switch starts CHANGE_LIVE_WALLPAPER for a result, with the extra naming
        // MyWallpaperService.
        main.binding.wallpaperSwitch.setChecked(true);
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        ComponentName wallpaper = chooser.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(MyWallpaperService.class.getName(), wallpaper.getClassName());

        // Unchecking leaves the switch off and is not reverted.
        main.binding.wallpaperSwitch.setChecked(false);
        assertFalse(main.binding.wallpaperSwitch.isChecked());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Create theme opens the editor in "create" mode with a default theme whose shape is
        // "line", and sets TYPE to "default".
        main.binding.createThemeButton.performClick();
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateThemeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("create", editor.getStringExtra("active"));
        MyTheme theme = (MyTheme) editor.getBundleExtra("bundle").getSerializable("theme");
        assertEquals("line", theme.shape);
        assertEquals("default", main.getSharedPreferences("MAINPREFS", 0).getString("TYPE", null));

        main.binding.myThemesButton.performClick();
        assertEquals(CustomTabActivity.class.getName(), nextScreen());
        main.binding.neonButton.performClick();
        assertEquals(NeonWallpaperActivity.class.getName(), nextScreen());
        main.binding.settingsButton.performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen());
    }

    @Test
    public void aLoadedInterstitialIsShownFirstAndTheScreenOpensWhenItCloses() {
        // Idling after the load lets its callback run and set isAdLoaded.
        MobileAds.setTestFill(true);
        InterstitialAdLoader.load(main, "unit");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdHelper.isAdLoaded);

        // The first click shows the ad and sets navigating; the second click while the ad is
        // pending queues nothing.
        main.binding.myThemesButton.performClick();
        main.binding.myThemesButton.performClick(); // ignored while the ad is pending
        assertNull(nextScreen());
        assertTrue(main.navigating);
        // Idling closes the ad and opens the screen once; the following null shows the double
        // click did not open it twice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CustomTabActivity.class.getName(), nextScreen());
        assertNull(nextScreen());
        assertFalse("ResetFlagTask releases the lock", main.navigating);

        // Closing the ad loads the next one, so the later buttons also go through an ad, and each
        // leaves its lock flag clear after the screen opens.
        assertTrue("the next ad was loaded", AdHelper.isAdLoaded);
        main.binding.createThemeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CreateThemeActivity.class.getName(), nextScreen());
        assertFalse(main.clickLocked);

        main.binding.neonButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NeonWallpaperActivity.class.getName(), nextScreen());
        assertFalse(main.isOpening);
    }

    @Test
    public void theBannerIsSetUpOnceOnTheFirstLayout() {
        // The first idle runs work posted during setup; one forced global-layout pass then sets up
        // the banner, and a loadCount of 1 shows a single load.
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.adContainer.requestLayout();
        main.binding.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(main.adInitialized);
        assertEquals("stand-in-banner", main.adView.getAdUnitId());
        assertEquals(1, main.adView.loadCount);
    }
}
