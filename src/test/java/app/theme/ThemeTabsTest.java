/*
 * Opens CustomTabActivity on its first tab and checks that a ThemeSectionsAdapter backs a two-tab
 * TabLayout, with the templates first and the saved themes second, taking a snapshot of each tab
 * after it is selected.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.CustomTabActivity;
import com.devcraftteam.edgelightcolors.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** CustomTabActivity shows the templates tab and the my-themes tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeTabsTest {
    @After
    public void reset() {
        TabsHost.reset();
    }

    @Test
    public void showsTemplatesAndMyThemes() throws Exception {
        TabsHost host = new TabsHost();
        CustomTabActivity activity = host.open(0);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertTrue(pager.getAdapter() instanceof ThemeSectionsAdapter);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Templates", tabs.getTabAt(0).getText().toString());
        assertEquals("My themes", tabs.getTabAt(1).getText().toString());
        // getItem is called for each position to confirm which fragment type sits behind which
        // tab.
        assertTrue(((ThemeSectionsAdapter) pager.getAdapter()).getItem(0) instanceof ThemeSaveTabFragment);
        assertTrue(((ThemeSectionsAdapter) pager.getAdapter()).getItem(1) instanceof ThemeListFragment);
        host.snapshot("tab1-templates.png");

        tabs.getTabAt(1).select();
        // Selecting the tab moves the pager; the one-second idle lets the move and the second
        // page's fragment settle before the checks.
        host.idle();
        assertEquals(1, pager.getCurrentItem());
        // Exactly two fragments are held by the activity's fragment manager once the second tab is
        // shown.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        host.snapshot("tab2-my-themes.png");
    }
}
