/*
 * Runs the splash screen and checks the rainbow theme it shows and stores, the launch counter, and
 * the timed hand-off to MainActivity. It also checks how an app-open ad changes that hand-off.
 * Timing tests step the main looper clock, and started activities are read from the application
 * shadow's queue.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;
import com.google.android.gms.ads.MobileAds;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import testsupport.Statics;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Statics.reset();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MAINPREFS", 0);
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launchShowsTheRainbowThemeStoresItAndOpensHomeAfterItsWait() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Seven colours, with the first repeated at the end so the ring closes.
        int[] rainbow = {Color.parseColor("#EB1111"), Color.parseColor("#1A11EB"), Color.parseColor("#EB11DA"),
                Color.parseColor("#11D6EB"), Color.parseColor("#EBDA11"), Color.parseColor("#11EB37"), Color.parseColor("#EB1111")};
        assertArrayEquals(rainbow, splash.elvColorLight.animate.colors);
        // The keys do not follow array order: color5 holds the fourth colour, #11D6EB, and color4
        // holds the sixth, #11EB37.
        assertEquals("#EB1111", prefs.getString("color1", null));
        assertEquals("#11D6EB", prefs.getString("color5", null));
        assertEquals("#11EB37", prefs.getString("color4", null));
        assertEquals("emoji37", prefs.getString("shape", null));
        // The counter is 0 on the first launch; a second launch makes it 1.
        assertEquals(0, prefs.getInt("time_counter_rate", -1));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets layout run so that the preview's width gets stored.
        assertTrue("the preview's size is saved once laid out", prefs.getInt("width", 0) > 0);

        // Home opens between 7.9 and 8.1 seconds of looper time after the first idle: nothing at
        // 7.9, one start after 200 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // consent and onCreate both ask for the ads SDK, yet it starts once: one wait, one home
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashDuringItsWaitOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Destroying the splash one second in, then advancing past the wait, shows the pending
        // hand-off is dropped with the activity.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(nextStarted());
    }

    @Test
    public void eachLaunchCountsUp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Two launches in one test leave the counter at 1, one step per launch after the first.
        assertEquals(1, prefs.getInt("time_counter_rate", -1));
    }

    @Test
    public void aLoadedAppOpenAdIsShownFirstAndHomeOpensWhenItCloses() {
        // With test fill on, the ad loads and shows during idle: adTimedOut becomes true and home
        // opens at once, and the later wait adds no second start.
        MobileAds.setTestFill(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.adTimedOut);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull("the wait does not open home a second time", nextStarted());
    }

    @Test
    public void anAppOpenAdThatFailsToShowStillLeadsHome() {
        MobileAds.setTestFill(true);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        nextStarted();
        MobileAds.setTestFill(false);
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        second.appOpenAd = first.appOpenAd; // an ad that was shown already cannot show again
        // Even when the ad cannot show, the call still opens home and finishes the splash.
        second.showAppOpenAd();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
