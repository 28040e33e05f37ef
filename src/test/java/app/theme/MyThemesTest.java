/*
 * Drives the saved-themes tab through Robolectric as a user would: stored themes appear as rows
 * previewing their colours, stamp and background, and each row's button opens a dialog to apply,
 * edit, remove or cancel. Themes are stored through EdgeLightLoader, the list is opened at tab 1
 * of TabsHost, and rows are fetched after scrolling so the RecyclerView has bound them. Applying
 * writes settings to preferences and either broadcasts to a running overlay service or opens the
 * live wallpaper chooser; pausing and resuming the host reloads the list and marks the theme in
 * use.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import ads.AdHelper;
import ads.AdManagerHolder;
import ads.InterstitialAdLoader;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.picker.ThemeListAdapter;
import app.util.EdgeLightLoader;
import app.util.StampPathView;

import com.dalnovex.edgelighting.borderlivewallpaper.services.MyWallpaperService;
import com.dalnovex.edgelighting.borderlivewallpaper.services.ServiceOverlay;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;
import com.devcraftteam.edgelightcolors.R;
import com.google.android.gms.ads.MobileAds;

import java.util.Collections;
import java.util.List;

import model.MyTheme;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import testsupport.User;

/** Saved themes listed with a live preview each; apply, edit, remove and cancel through the row's dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyThemesTest {
    static final MyTheme SUNSET = theme("Sunset", "line", "#202040", "#FF3D00", "#FF9100", "#FFEA00", "#FF1744", "#F50057", "#FFC400");
    static final MyTheme OCEAN = theme("Ocean", "heart", "#003030", "#00B0FF", "#1DE9B6", "#2979FF", "#00E5FF", "#651FFF", "#18FFFF");
    /** Ocean's colours with another stamp: never marked while Ocean is in use. */
    static final MyTheme OCEAN_LINE = theme("Ocean line", "line", "#003030", "#00B0FF", "#1DE9B6", "#2979FF", "#00E5FF", "#651FFF", "#18FFFF");

    /**
     * One host per test; its static state is cleared by TabsHost.reset after each test.
     */
    final TabsHost host = new TabsHost();
    /**
     * Set by openList; null before it.
     */
    ThemeListFragment list;

    @After
    public void reset() {
        TabsHost.reset();
    }

    @Test
    public void noSavedThemeShowsHintAndCreates() throws Exception {
        openList();
        // With nothing stored the list is empty and the create hint shows.
        assertEquals(0, list.themeAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.txtCreateNewTheme.getVisibility());
        host.snapshot("my-themes-empty.png");
        // The floating button opens the editor in create mode with a default line-stamped theme
        // and resets the PATH preference.
        list.btnFloating.performClick();
        Intent intent = host.nextStarted(CreateThemeActivity.class);
        assertEquals("create", intent.getStringExtra("active"));
        assertEquals("line", ((MyTheme) intent.getBundleExtra("bundle").getSerializable("theme")).shape);
        assertEquals("file:///android_asset/default", host.pref("PATH"));
    }

    @Test
    public void savedThemesShowWithTheirPreviewAndApplyToTheOverlay() throws Exception {
        save(SUNSET, OCEAN, OCEAN_LINE);
        openList();
        assertEquals(View.GONE, list.txtCreateNewTheme.getVisibility());
        assertEquals(3, list.themeAdapter.getItemCount());
        MyTheme[] saved = {SUNSET, OCEAN, OCEAN_LINE};
        // For each row: name, button label, stamp, all seven preview colours, and the background
        // bitmap's top-left pixel against the stored background colour.
        for (int i = 0; i < 3; i++) {
            ThemeListAdapter.ThemeViewHolder row = row(i);
            assertEquals(saved[i].themeName, row.getNameText().getText().toString());
            assertEquals("Use now", row.getUseButton().getText().toString());
            assertEquals(saved[i].shape, list.themes.get(i).shape);
            for (int c = 0; c < 7; c++) assertEquals(saved[i].colors[c], row.getThemeView().animate.colors[c]);
            BitmapDrawable background = (BitmapDrawable) row.getBackgroundImage().getDrawable();
            assertEquals(Color.parseColor(saved[i].backgroundColor), background.getBitmap().getPixel(0, 0));
        }
        host.snapshot("my-themes.png");

        // The overlay runs: apply stores the live settings, tells the overlay and marks the row.
        runningServices(ServiceOverlay.class);
        // runningServices makes the overlay service look running, which selects the broadcast
        // path; Apply on row 1 then closes the dialog and stores Ocean's colours, stamp and name.
        AlertDialog dialog = tap(1, R.id.textApply);
        assertFalse(dialog.isShowing());
        assertEquals("#00B0FF", host.pref("color1"));
        assertEquals("#18FFFF", host.pref("color4"));
        assertEquals("heart", host.pref("shape"));
        assertEquals("Ocean", host.pref("THEME"));
        // The overlay is told through a broadcast with this action and the ControlWindow extra set
        // to All.
        Intent broadcast = shadowOf(host.app).getBroadcastIntents().get(0);
        assertEquals("actionChangeWindowManager", broadcast.getAction());
        assertEquals("All", broadcast.getStringExtra("ControlWindow"));
        // The Using label shows only after idling the main looper.
        host.idle();
        assertEquals("Using", row(1).getUseButton().getText().toString());
        // Back on the screen later: the reload marks the theme whose colours and stamp match the settings.
        host.controller.pause().resume();
        host.idle();
        // Pausing and resuming reloads from storage; only Ocean is marked, not Ocean line, which
        // shares its colours but has another stamp.
        assertEquals(1, list.getSelectedIndex());
        assertEquals("Using", row(1).getUseButton().getText().toString());
        assertEquals("Use now", row(0).getUseButton().getText().toString());
        assertEquals("Use now", row(2).getUseButton().getText().toString());
        host.snapshot("my-themes-using.png");
    }

    @Test
    public void applyWithoutOverlayOpensTheLiveWallpaperChooser() throws Exception {
        save(SUNSET, OCEAN);
        // Registers an activity answering the live wallpaper change intent so it resolves in the
        // package manager.
        IntentFilter chooser = new IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        chooser.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(new ComponentName("android", "WallpaperChooser"));
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(new ComponentName("android", "WallpaperChooser"), chooser);
        openList();
        // With no overlay running, apply starts the chooser for this app's wallpaper service and
        // stores the theme under finish_ keys as well as the live keys.
        tap(0, R.id.textApply);
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(host.app, MyWallpaperService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals("#FF3D00", host.pref("finish_color1"));
        assertEquals("line", host.pref("finish_shape"));
        assertEquals("#202040", host.pref("finish_backgroundColor"));
        assertEquals("#FF3D00", host.pref("color1"));

        // The chooser set this app's live wallpaper: back on the list, Sunset is in use.
        shadowOf(host.app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // The granted permission lets setWallpaperComponent succeed; with this app's service as
        // wallpaper, the reload marks Sunset, the theme just applied.
        WallpaperManager.getInstance(host.app).setWallpaperComponent(new ComponentName(host.app, MyWallpaperService.class));
        host.controller.pause().resume();
        host.idle();
        assertEquals("Using", row(0).getUseButton().getText().toString());
        assertEquals("Use now", row(1).getUseButton().getText().toString());
    }

    @Test
    public void editOpensTheEditorInUpdateMode() throws Exception {
        save(SUNSET, OCEAN);
        openList();
        // Edit starts the editor in update mode and closes the dialog.
        AlertDialog dialog = tap(1, R.id.textEdit);
        Intent intent = host.nextStarted(CreateThemeActivity.class);
        assertEquals("update", intent.getStringExtra("active"));
        assertFalse(dialog.isShowing());
        // Built from the captured intent, the editor takes its action and theme from the extras.
        CreateThemeActivity editor = Robolectric.buildActivity(CreateThemeActivity.class, intent).setup().get();
        assertEquals("update", editor.pendingAction);
        assertEquals("Ocean", editor.theme.themeName);
        assertEquals(OCEAN.colors[2], editor.theme.colors[2]);
        // The update is saved over Ocean's row, and the list shows it on return.
        User.tap(editor.binding.customizeButton);
        User.tap(editor.binding.tab2);
        // Customize, the second tab, size 77, save and continue: the editor finishes and the
        // reload shows Ocean still in row 1 with size 77.
        editor.binding.sizeSeekBar.setProgress(77);
        User.tap(editor.binding.saveButton);
        User.tap(editor.dialogUpdate.findViewById(R.id.btnContinue));
        assertTrue(editor.isFinishing());
        host.controller.pause().resume();
        host.idle();
        assertEquals(2, list.themes.size());
        assertEquals("Ocean", list.themes.get(1).themeName);
        assertEquals(77, list.themes.get(1).size);

        // With an interstitial loaded it is shown first; the editor opens once it closes.
        MobileAds.setTestFill(true);
        // With test fill the interstitial load succeeds, so Edit shows the ad before starting
        // anything.
        InterstitialAdLoader.load(host.app, "test");
        host.idle();
        assertTrue(AdHelper.isAdLoaded);
        dialog = tap(0, R.id.textEdit);
        // Nothing starts while the ad is up; idling lets it close, after which the editor opens
        // for Sunset and the ad callback is cleared.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        host.idle();
        intent = host.nextStarted(CreateThemeActivity.class);
        assertEquals("update", intent.getStringExtra("active"));
        assertEquals("Sunset", ((MyTheme) intent.getBundleExtra("bundle").getSerializable("theme")).themeName);
        assertFalse(dialog.isShowing());
        assertNull(AdManagerHolder.callback);
    }

    @Test
    public void removeDeletesAndTheListReloads_cancelLeavesAll() throws Exception {
        save(SUNSET, OCEAN);
        openList();
        // Cancel closes the dialog, starts nothing and leaves both rows.
        AlertDialog dialog = tap(0, R.id.textCancel);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertEquals(2, list.themeAdapter.getItemCount());

        // Remove deletes the row's theme; the reload after idling shrinks the list, and after the
        // last one the hint shows and the Themes table is empty.
        tap(0, R.id.remove);
        host.idle();
        assertEquals(1, list.themeAdapter.getItemCount());
        assertEquals("Ocean", row(0).getNameText().getText().toString());
        tap(0, R.id.remove);
        host.idle();
        assertEquals(0, list.themeAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.txtCreateNewTheme.getVisibility());
        // try-with-resources closes the database opened for the count.
        try (android.database.sqlite.SQLiteDatabase db = new EdgeLightLoader(host.app).getReadableDatabase()) {
            assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "Themes"));
        }
    }

    @Test
    public void twoThemesMadeFromHomeShowInMyThemes() throws Exception {
        // Both themes are made through the home screen and the editor, then read back in the list
        // in the order saved.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One with a stamp from the grid the editor opens on.
        CreateThemeActivity editor = create(home);
        User.tap(editor.binding.tab4);
        RecyclerView grid = editor.binding.stampRecyclerView;
        // The grid is measured and laid out by hand at 720 by 1000 so its child views exist to
        // tap; child 6 is the seventh stamp.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1000);
        User.tap(grid.getChildAt(6).findViewById(R.id.imgEmoji));
        saveAs(editor, "Stamp");
        // One with the notch chosen, then None.
        editor = create(home);
        // The switch after notch mode sets it back to None, which the preview shows as not closed.
        User.tap(editor.binding.tab3);
        User.tap(editor.binding.notchModeButton);
        User.tap(editor.binding.sharpOffSwitch);
        saveAs(editor, "Plain");

        openList();
        assertEquals("Stamp", row(0).getNameText().getText().toString());
        assertEquals("Plain", row(1).getNameText().getText().toString());
        assertFalse("Plain has no notch", row(1).getThemeView().animate.closed);
        StampPathView stamp = row(0).getThemeView().animate;
        // Polls up to 100 times, 50 ms apart, until the stamp's bitmap arrives.
        for (int i = 0; i < 100 && stamp.stampBitmap == null; i++) {
            Thread.sleep(50); // Glide decodes on its own threads, then hands over on the main looper
            host.idle();
        }
        // The seventh grid cell gives the style emoji6.
        assertEquals("emoji6", stamp.style);
        assertNotNull("Stamp shows its picture", stamp.stampBitmap);
    }

    /** Home's create button, then Customize, as a user opens the editor. */
    CreateThemeActivity create(MainActivity home) {
        // The create button's intent is captured and used to build the editor, since Robolectric
        // records started activities without launching them.
        User.tap(home.binding.createThemeButton);
        Intent intent = host.nextStarted(CreateThemeActivity.class);
        CreateThemeActivity editor = Robolectric.buildActivity(CreateThemeActivity.class, intent).setup().get();
        User.tap(editor.binding.customizeButton);
        return editor;
    }

    /**
     * Save, continue past the update dialog, name the theme, then confirm; the editor must finish.
     */
    static void saveAs(CreateThemeActivity editor, String name) {
        User.tap(editor.binding.saveButton);
        User.tap(editor.dialogUpdate.findViewById(R.id.btnContinue));
        ((EditText) editor.dialogTheme.findViewById(R.id.edtThemeName)).setText(name);
        User.tap(editor.yesButton);
        assertTrue(editor.isFinishing());
    }

    /**
     * Opens tab 1 and keeps the last ThemeListFragment found among the host activity's fragments.
     */
    void openList() {
        host.open(1);
        for (androidx.fragment.app.Fragment f : host.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemeListFragment) list = (ThemeListFragment) f;
        }
    }

    /**
     * Scrolling and idling make the RecyclerView bind row i; the lookup returns null for a row
     * that is not bound.
     */
    ThemeListAdapter.ThemeViewHolder row(int i) {
        RecyclerView rows = list.recyclerView;
        rows.scrollToPosition(i);
        host.idle();
        return (ThemeListAdapter.ThemeViewHolder) rows.findViewHolderForAdapterPosition(i);
    }

    /** Opens row i's dialog with its button and taps one of the dialog's choices. */
    AlertDialog tap(int i, int choice) {
        row(i).getUseButton().performClick();
        // The latest dialog is the one the row's button just opened; it must be showing before a
        // choice is tapped.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
        return dialog;
    }

    /**
     * Replaces the running-services list with the one service, so the app sees it as running.
     */
    void runningServices(Class<?> service) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(host.app, service);
        List<ActivityManager.RunningServiceInfo> running = Collections.singletonList(info);
        shadowOf((ActivityManager) host.app.getSystemService(ActivityManager.class)).setServices(running);
    }

    /** Saved as the editor saves: a row through EdgeLightLoader.insert. */
    void save(MyTheme... themes) {
        // A new loader for each theme inserts it as a separate row.
        for (MyTheme theme : themes) new EdgeLightLoader(host.app).insert(theme);
    }

    static MyTheme theme(String name, String stamp, String background, String... hex) {
        int[] colors = new int[7];
        // Six hex strings are parsed and the seventh colour repeats the first; the remaining
        // constructor values are the same for every test theme.
        for (int i = 0; i < 6; i++) colors[i] = Color.parseColor(hex[i]);
        colors[6] = colors[0];
        return new MyTheme(0, name, 5, 40, 60, 60, colors, stamp, 0, background, "", -200, -200, 150, 50, 50,
                false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
    }
}
