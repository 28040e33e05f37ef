package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ads.AdHelper;
import ads.AdManagerHolder;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.CustomTabActivity;
import com.devcraftteam.edgelightcolors.R;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.concurrent.TimeUnit;

import launcher.AppLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The host's part for the tab tests: opens CustomTabActivity on a tab, runs its looper, takes pictures. */
final class TabsHost {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<CustomTabActivity> controller;
    CustomTabActivity activity;

    TabsHost() {
        // AsyncTask's background part runs at once; its result still arrives through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    CustomTabActivity open(int tab) {
        controller = Robolectric.buildActivity(CustomTabActivity.class).setup();
        activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab, false);
        idle();
        return activity;
    }

    /** Runs the main looper one second on: delayed reloads (300 ms) and frames included. */
    void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    Intent nextStarted(Class<?> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Static state lives on across tests in one JVM: the ad slot and the templates tab's statics. */
    static void reset() {
        MobileAds.setTestFill(false);
        AdHelper.isAdLoaded = false;
        AdHelper.interstitialAd = null;
        AdManagerHolder.callback = null;
        ThemeSaveTabFragment.appContext = null;
        ThemeSaveTabFragment.emojiAdapter = null;
        ThemeSaveTabFragment.themeFilePaths = null;
        ThemeSaveTabFragment.themePager = null;
        ThemeSaveTabFragment.themeTabs = null;
    }

    String pref(String key) {
        return app.getSharedPreferences("MAINPREFS", 0).getString(key, null);
    }

    void snapshot(String name) throws Exception {
        File dir = new File("target/screens-test");
        dir.mkdirs();
        AppLauncher.snapshot(activity, new File(dir, name));
    }
}
