/*
 * Checks the templates tab of CustomTabActivity page by page against parallel expectation arrays
 * that are all indexed by page number. For each of the six pages it confirms the title, the
 * fragment class and the grid adapter class, then taps the first six cells. Each tap must start
 * CreateThemeActivity with a MyTheme preset of the expected shape and colours, store TYPE and PATH
 * in MAINPREFS, and name a stamp that resolves to a decodable asset image. The create button is
 * checked the same way.
 */
package app.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.picker.EmojiAdapter;
import app.theme.picker.EmojiAdapter2;
import app.theme.picker.GifAdapter;
import app.theme.picker.GifAdapter2;
import app.theme.picker.HalloweenAdapter;
import app.theme.picker.HeroAdapter;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.CustomTabActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.devcraftteam.edgelightcolors.R;

import emoji.EmojiPageFragmentFive;
import emoji.EmojiPageFragmentFour;
import emoji.EmojiPageFragmentOne;
import emoji.EmojiPageFragmentSix;
import emoji.EmojiPageFragmentThree;
import emoji.EmojiPageFragmentTwo;

import java.io.InputStream;
import java.util.List;

import model.MyTheme;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The six template pages; a tap opens the editor on that page's preset; the create button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TemplatesTest {
    /**
     * ThemeSaveTabFragment keeps its pager, tabs and collected asset paths in statics, so they are
     * cleared after each test; otherwise the next test would read the previous activity's views
     * and paths.
     */
    @After
    public void reset() {
        TabsHost.reset();
    }

    static final String[] TITLES = {"Default", "Hot", "Emoji", "Halloween", "Love", "Hero"};
    /**
     * The page classes do not follow their names' numbering: page 1, titled Hot, is
     * EmojiPageFragmentFive, and page 5, Hero, is EmojiPageFragmentFour.
     */
    static final Class<?>[] PAGES = {EmojiPageFragmentOne.class, EmojiPageFragmentFive.class, EmojiPageFragmentTwo.class,
            EmojiPageFragmentThree.class, EmojiPageFragmentSix.class, EmojiPageFragmentFour.class};
    static final Class<?>[] ADAPTERS = {GifAdapter.class, GifAdapter2.class, EmojiAdapter.class,
            HalloweenAdapter.class, EmojiAdapter2.class, HeroAdapter.class};
    /** TYPE: the asset folder of the page's stamps. */
    static final String[] TYPES = {"thumb1", "default", "emoji", "halloween", "love", "hero"};
    /**
     * Expected MyTheme.shape by page (outer) and cell (inner); the number after "emoji" is an
     * index into the collected asset paths, so "emoji43" needs at least 44 paths.
     */
    static final String[][] STAMPS = {
            {"emoji11", "emoji11", "emoji11", "emoji11", "emoji11", "emoji11"},
            {"emoji34", "emoji43", "emoji24", "emoji54", "emoji37", "emoji38"},
            {"emoji37", "emoji2", "emoji27", "emoji31", "emoji36", "emoji9"},
            {"emoji0", "emoji32", "emoji36", "emoji16", "emoji3", "emoji17"},
            {"emoji11", "emoji36", "emoji5", "emoji16", "emoji10", "emoji2"},
            {"emoji11", "emoji0", "emoji22", "emoji20", "emoji32", "emoji28"}};
    /** The Default page's cells each have their own colours (the first one here); the others share one palette. */
    static final String[] DEFAULT_FIRST = {"#e81f1f", "#ffb400", "#ff3c00", "#0036ff", "#ff00a2", "#36d126"};
    /**
     * Seven entries with the first colour repeated last; whole arrays are compared, so both length
     * and order matter.
     */
    static final int[] PALETTE = colors("#EB1111", "#1A11EB", "#EB11DA", "#11D6EB", "#EBDA11", "#11EB37", "#EB1111");

    @Test
    public void sixPagesOpenTheirPresets() throws Exception {
        TabsHost host = new TabsHost();
        CustomTabActivity activity = host.open(0);
        ThemeSaveTabFragment.ThemeTabsAdapter pages =
                (ThemeSaveTabFragment.ThemeTabsAdapter) ThemeSaveTabFragment.themePager.getAdapter();
        assertEquals(6, pages.getCount());
        assertEquals(6, ThemeSaveTabFragment.themeTabs.getTabCount());
        for (int page = 0; page < 6; page++) {
            assertEquals(TITLES[page], pages.getPageTitle(page));
            // Switching without animation and then running the looper for a second lets the page's
            // fragment and grid lay out before the snapshot and the lookups below.
            ThemeSaveTabFragment.themePager.setCurrentItem(page, false);
            host.idle();
            host.snapshot("templates-" + page + "-" + TITLES[page] + ".png");
            assertEquals(PAGES[page], pages.getItem(page).getClass());
            // requireView throws unless the fragment already has its view, so this passes only
            // when getItem hands back the page that is on screen.
            RecyclerView grid = pages.getItem(page).requireView().findViewById(R.id.recyclerView);
            assertEquals(ADAPTERS[page], grid.getAdapter().getClass());
            for (int cell = 0; cell < 6; cell++) {
                grid.scrollToPosition(cell);
                // A cell's holder is found only once the grid has bound that position, so the
                // scroll is settled on the looper first; a null holder would make the click throw
                // a NullPointerException.
                ShadowLooper.idleMainLooper();
                grid.findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.image).performClick();
                // Takes one started intent per tap, so an intent from an earlier tap cannot be
                // mistaken for this one.
                Intent intent = host.nextStarted(CreateThemeActivity.class);
                MyTheme preset = (MyTheme) intent.getBundleExtra("bundle").getSerializable("theme");
                String where = TITLES[page] + " cell " + cell;
                assertEquals(where, STAMPS[page][cell], preset.shape);
                if (page == 0) assertEquals(where, Color.parseColor(DEFAULT_FIRST[cell]), preset.colors[0]);
                else assertArrayEquals(where, PALETTE, preset.colors);
                // The tap also stores TYPE and PATH, and assertStampLoads reads them back, so the
                // stamp lookup below depends on these values.
                assertEquals(where, TYPES[page], host.pref("TYPE"));
                assertEquals(where, "file:///android_asset/" + TYPES[page], host.pref("PATH"));
                assertStampLoads(activity, preset.shape);
                // Only the first cell of each page is opened in a real CreateThemeActivity built
                // from the same intent; it checks that the editor kept the shape and that the
                // stamp still resolves with the editor as context.
                if (cell == 0) {
                    CreateThemeActivity editor = Robolectric.buildActivity(CreateThemeActivity.class, intent).setup().get();
                    assertEquals(preset.shape, editor.theme.shape);
                    assertStampLoads(editor, preset.shape);
                    editor.finish();
                }
            }
        }
    }

    @Test
    public void createButtonOpensNewCustomTheme() throws Exception {
        TabsHost host = new TabsHost();
        host.open(0);
        host.activity.findViewById(R.id.create).performClick();
        Intent intent = host.nextStarted(CreateThemeActivity.class);
        assertEquals("create", intent.getStringExtra("active"));
        MyTheme theme = (MyTheme) intent.getBundleExtra("bundle").getSerializable("theme");
        assertArrayEquals(PALETTE, theme.colors);
        assertEquals("default", host.pref("TYPE"));
        assertEquals("file:///android_asset/default", host.pref("PATH"));
        CreateThemeActivity editor = Robolectric.buildActivity(CreateThemeActivity.class, intent).setup().get();
        assertStampLoads(editor, theme.shape);
    }

    /** The stamp "emojiN" names entry N of the paths the stored PATH and TYPE give: a placeholder image in the assets. */
    static void assertStampLoads(Context context, String stamp) throws Exception {
        // collectAssetPaths fills the static ThemeSaveTabFragment.themeFilePaths read just below,
        // from the PATH and TYPE the tap stored.
        ThemeSaveTabFragment.ThemeAssetLoader.collectAssetPaths(context,
                context.getSharedPreferences("MAINPREFS", 0).getString("PATH", null),
                context.getSharedPreferences("MAINPREFS", 0).getString("TYPE", null));
        List<String> paths = ThemeSaveTabFragment.themeFilePaths;
        // substring(5) drops the five letters of "emoji", so "emoji11" gives index 11 into the
        // collected paths.
        String path = paths.get(Integer.parseInt(stamp.substring(5)));
        assertTrue(path, path.startsWith("file:///android_asset/"));
        try (InputStream in = context.getAssets().open(path.substring("file:///android_asset/".length()))) {
            assertNotNull(path, BitmapFactory.decodeStream(in));
        }
    }

    /**
     * Color.parseColor turns "#RRGGBB" into an opaque ARGB int, so "#EB1111" becomes 0xFFEB1111.
     */
    static int[] colors(String... hex) {
        int[] out = new int[hex.length];
        for (int i = 0; i < hex.length; i++) out[i] = Color.parseColor(hex[i]);
        return out;
    }
}
