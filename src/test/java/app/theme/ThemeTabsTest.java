package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.CustomTabActivity;
import com.devcraftteam.edgelightcolors.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import launcher.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A3: CustomTabActivity shows the templates tab and the my-themes tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeTabsTest {
    @Test
    public void showsTemplatesAndMyThemes() throws Exception {
        CustomTabActivity activity = Robolectric.buildActivity(CustomTabActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertTrue(pager.getAdapter() instanceof ThemeSectionsAdapter);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Templates", tabs.getTabAt(0).getText().toString());
        assertEquals("My themes", tabs.getTabAt(1).getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ThemeSaveTabFragment);

        File dir = new File("target/screens-test");
        dir.mkdirs();
        AppLauncher.snapshot(activity, new File(dir, "tab1-templates.png"));
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
        AppLauncher.snapshot(activity, new File(dir, "tab2-my-themes.png"));
    }
}
