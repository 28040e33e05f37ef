/*
 * Drives the theme editor activity through its controls and checks that each change reaches three
 * places: the binding's widgets, the MAINPREFS SharedPreferences, and the edgeLightView's animate
 * state that draws the preview. Every test resets shared statics, builds a theme with fixed values
 * and opens the editor with it through an intent. It then taps, slides or picks colours and
 * asserts the results. The last tests save rows to the Themes table through EdgeLightLoader and
 * inspect broadcasts sent while the overlay flag is on. Idling the main looper after setup and
 * after dialog clicks lets posted work finish before the assertions.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import app.util.EdgeLightLoader;
import com.devcraftteam.edgelightcolors.R;
import com.skydoves.colorpickerview.ColorPickerView;
import databinding.ActivityMainBinding;
import java.time.Duration;
import java.util.List;
import model.MyTheme;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testsupport.Statics;

import static testsupport.User.tap;

@RunWith(RobolectricTestRunner.class)
public class CreateThemeActivityTest {
    private SharedPreferences prefs;

    /**
     * Resetting statics first keeps state left by an earlier test from leaking in; prefs is only a
     * handle, read after the editor has written to it.
     */
    @Before
    public void setUp() {
        Statics.reset();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MAINPREFS", 0);
    }

    /**
     * The seven colours start and end on red. The constructor arguments are positional, and tests
     * rely on some of them: 5 comes back as the rotation speed, 20 as the size slider and stroke
     * width, and 10 as the speed slider.
     */
    static MyTheme theme(int id, String name) {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.YELLOW, Color.RED};
        return new MyTheme(id, name, 5, 20, 10, 30, colors, "line", 0, "#000000", "", -200, -200, 150, 50, 50,
                false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
    }

    /**
     * The theme travels serialized inside a nested Bundle under "bundle", and the mode string goes
     * under "active" ("create" or "update" in these tests).
     */
    static CreateThemeActivity open(MyTheme theme, String active) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("theme", theme);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateThemeActivity.class)
                .putExtra("bundle", bundle).putExtra("active", active);
        CreateThemeActivity editor = Robolectric.buildActivity(CreateThemeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Takes the colour the open picker holds, as its select button does, and returns it. */
    private static int pick() {
        // Takes the most recent dialog, so this must run right after the click that opened the
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        ColorPickerView view = picker.findViewById(com.skydoves.colorpickerview.R.id.colorPickerView);
        ((androidx.appcompat.app.AlertDialog) picker).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling lets any work the select button posts to the main looper finish before the colour
        // is read and compared.
        shadowOf(Looper.getMainLooper()).idle();
        return view.getColorEnvelope().getColor();
    }

    @Test
    public void opensOnThePassedThemeWithEachControlAtItsValue() {
        CreateThemeActivity editor = open(theme(0, "t"), "create");
        ActivityMainBinding b = editor.binding;
        // 20 and 10 are the fourth and fifth arguments of theme(); the preview's stroke width
        // follows the size and its rotation speed the third argument.
        assertEquals(20, b.sizeSeekBar.getProgress());
        assertEquals(10, b.speedSeekBar.getProgress());
        assertEquals(20f, b.edgeLightView.animate.strokeWidth, 0f);
        assertEquals(5f, b.edgeLightView.animate.rotationSpeed, 0f);
        // Swatch 2 shows colors[1], which is green in theme().
        assertEquals(Color.GREEN, ((android.graphics.drawable.ColorDrawable) b.color2View.getBackground()).getColor());
        // The editor starts on the default mode panel.
        assertEquals(View.VISIBLE, b.defaultModeLayout.getVisibility());
    }

    @Test
    public void aPickedColourLandsInItsSwatchTheSettingsAndThePreview() {
        CreateThemeActivity editor = open(theme(0, "t"), "create");
        // Clicking a swatch opens the colour picker dialog that pick() then confirms.
        editor.binding.color4View.performClick();
        int color = pick();
        assertEquals(color, ((android.graphics.drawable.ColorDrawable) editor.binding.color4View.getBackground()).getColor());
        // The keys are off by one, so swatch 4 is stored under color5. The colour is written as #
        // plus eight upper-case ARGB hex digits, e.g. opaque red becomes #FFFF0000.
        assertEquals("swatch 4 is stored under color5", String.format("#%08X", color), prefs.getString("color5", null));
        // Swatch 4 is index 3 both in the editor's colour array and in the preview's.
        assertEquals(color, editor.getColors()[3]);
        assertEquals(color, editor.binding.edgeLightView.animate.colors[3]);

        editor.binding.color1View.performClick();
        // Swatch 1 is also copied into index 6, so the ring ends on the colour it starts with.
        assertEquals("colour 1 also closes the ring", pick(), editor.getColors()[6]);

        editor.binding.backgroundColorButton.performClick();
        String background = String.format("#%08X", pick());
        assertEquals(background, prefs.getString("backgroundColor", null));
        // Choosing a background colour also sets the integer "background" preference to 0.
        assertEquals(0, prefs.getInt("background", -1));
        assertEquals(background, editor.backgroundColor);
    }

    @Test
    public void theSlidersRedrawThePreviewAndStoreTheirValues() {
        CreateThemeActivity editor = open(theme(0, "t"), "create");
        ActivityMainBinding b = editor.binding;
        // Setting progress in code fires the seek bar listeners, which store the value and redraw
        // the preview.
        b.sizeSeekBar.setProgress(44);
        b.speedSeekBar.setProgress(9);
        b.topSeekBar.setProgress(70);
        b.bottomSeekBar.setProgress(80);
        assertEquals(44, prefs.getInt("size", 0));
        assertEquals(44f, b.edgeLightView.animate.strokeWidth, 0f);
        // Speed uses integer halving, so slider 9 gives 4, not 4.5.
        assertEquals("speed is half the slider", 4, prefs.getInt("speed", 0));
        assertEquals(4f, b.edgeLightView.animate.rotationSpeed, 0f);
        assertEquals(70, prefs.getInt("top", 0));
        // The top slider drives the preview's inset and the bottom slider its cornerRadius.
        assertEquals(70, b.edgeLightView.animate.inset);
        assertEquals(80, prefs.getInt("bottom", 0));
        assertEquals(80, b.edgeLightView.animate.cornerRadius);
    }

    @Test
    public void theCutOutModesSwitchPanelsAndOnlyOneIsOn() {
        CreateThemeActivity editor = open(theme(0, "t"), "create");
        ActivityMainBinding b = editor.binding;
        // The cut-out mode buttons sit on the third tab of the customize panel, so both must be
        // opened first.
        tap(b.customizeButton);
        tap(b.tab3);
        tap(b.notchModeButton);
        assertTrue(prefs.getBoolean("checkNotch", false));
        // Notch mode stores checkNotch true and sets the preview's closed flag.
        assertTrue(b.edgeLightView.animate.closed);
        assertEquals(View.VISIBLE, b.notchModeLayout.getVisibility());
        assertEquals(View.VISIBLE, b.notchModeSelectedIcon.getVisibility());
        // The notch height slider drives the preview's bendHeight.
        b.notchHeightSeekBar.setProgress(120);
        assertEquals(120, prefs.getInt("notch_height", 0));
        assertEquals(120, b.edgeLightView.animate.bendHeight);

        // None after the notch: off in the preview and for the save, and shown as the chosen mode.
        tap(b.sharpOffSwitch);
        assertFalse(b.edgeLightView.animate.closed);
        assertFalse(editor.checkNotch);
        assertEquals(View.VISIBLE, b.defaultModeSelectedIcon.getVisibility());
        assertEquals(View.VISIBLE, b.defaultModeLayout.getVisibility());
        assertEquals(View.GONE, b.notchModeSelectedIcon.getVisibility());
        assertEquals(View.GONE, b.notchModeLayout.getVisibility());

        // Hole mode clears checkNotch and closed, and sets the shape to "circle" in both the
        // preferences and the preview.
        tap(b.holeModeButton);
        assertFalse(prefs.getBoolean("checkNotch", true));
        assertFalse(b.edgeLightView.animate.closed);
        assertEquals("circle", prefs.getString("holeSharp", null));
        assertEquals("circle", b.edgeLightView.animate.shape);
        assertEquals(View.GONE, b.notchModeLayout.getVisibility());
        assertEquals(View.VISIBLE, b.holeModeLayout.getVisibility());
        // The alternate hole shape switches the preview to "round" and relabels the radius slider
        // "Hole width".
        b.holeAltShapeButton.performClick();
        assertEquals("round", b.edgeLightView.animate.shape);
        assertEquals(View.VISIBLE, b.holeAltShapeLayout.getVisibility());
        assertEquals("Hole width", b.holeRadiusLabel.getText().toString());
        b.holeXSeekBar.setProgress(300);
        assertEquals(300, prefs.getInt("hole_x", 0));
        assertEquals(300, b.edgeLightView.animate.centerX);

        // Infinity mode resets the hole shape to "No" and starts on the infinityU motif in both
        // places.
        tap(b.infinityModeButton);
        assertEquals("No", b.edgeLightView.animate.shape);
        assertEquals("infinityU", prefs.getString("infinitySharp", null));
        assertEquals("infinityU", b.edgeLightView.animate.motif);
        // Checking V unchecks U, so the two boxes act as one choice.
        b.infinityVCheck.performClick();
        assertEquals("infinityV", b.edgeLightView.animate.motif);
        assertFalse(b.infinityUCheck.isChecked());
        b.infinityWidthSeekBar.setProgress(222);
        assertEquals(222, prefs.getInt("infinityWidth", 0));
        assertEquals(222, b.edgeLightView.animate.infinityWidth);

        // A second None, after another mode, applies again.
        tap(b.sharpOffSwitch);
        assertEquals(View.GONE, b.infinityModeLayout.getVisibility());
        assertEquals("No", prefs.getString("infinitySharp", null));
        assertEquals("No", b.edgeLightView.animate.motif);
        assertEquals("No", b.edgeLightView.animate.shape);
        assertFalse(b.edgeLightView.animate.closed);
    }

    @Test
    public void theStampsGoOnThePreview() throws InterruptedException {
        CreateThemeActivity editor = open(theme(0, "t"), "create");
        ActivityMainBinding b = editor.binding;
        // A stamp sets the preview style and the "shape" preference to the same name.
        b.stampHeart.performClick();
        assertEquals("heart", b.edgeLightView.animate.style);
        assertEquals("heart", prefs.getString("shape", null));

        // The emoji stamp stores TYPE "emoji" and fills a 40-cell grid whose paths come from the
        // static themeFilePaths list.
        b.stampEmoji.performClick();
        assertEquals("emoji", prefs.getString("TYPE", null));
        List<String> cells = app.theme.ThemeSaveTabFragment.themeFilePaths;
        assertEquals(40, cells.size());
        assertEquals(40, b.stampRecyclerView.getAdapter().getItemCount());
        // RecyclerView creates child views only after measure and layout; without these two calls
        // getChildAt(3) would find no child.
        b.stampRecyclerView.measure(0, 0);
        b.stampRecyclerView.layout(0, 0, 720, 1000);
        // With no scrolling, child 3 is adapter position 3, which maps to the name "emoji3".
        b.stampRecyclerView.getChildAt(3).findViewById(R.id.imgEmoji).performClick();
        assertEquals("emoji3", editor.themeType);
        assertEquals("emoji3", prefs.getString("shape", null));
        // Polls at most 100 times with 50 ms sleeps, about five seconds, until the preview style
        // becomes emoji3.
        for (int i = 0; i < 100 && !"emoji3".equals(b.edgeLightView.animate.style); i++) {
            Thread.sleep(50); // Glide decodes on its own threads, then hands over on the main looper
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the stamp image is loaded onto the preview", "emoji3", b.edgeLightView.animate.style);

        // Going back to the line stamp replaces the image style on the preview.
        b.stampLine.performClick();
        assertEquals("line", b.edgeLightView.animate.style);
    }

    @Test
    public void thePanelsTabsAndHeaderShowAndHide() {
        CreateThemeActivity editor = open(theme(0, "t"), "create");
        ActivityMainBinding b = editor.binding;
        // Customize hides the menu and shows the panel; each tab then shows its own panel and
        // hides the other.
        b.customizeButton.performClick();
        assertEquals(View.GONE, b.menuLayout.getVisibility());
        assertEquals(View.VISIBLE, b.panelLayout.getVisibility());
        b.tab3.performClick();
        assertEquals(View.VISIBLE, b.tab3Panel.getVisibility());
        assertEquals(View.GONE, b.tab1Panel.getVisibility());
        b.tab1.performClick();
        assertEquals(View.VISIBLE, b.tab1Panel.getVisibility());
        assertEquals(View.GONE, b.tab3Panel.getVisibility());
        b.tab2.performClick();
        b.showMoreButton.performClick();
        assertEquals(View.VISIBLE, b.extraOptionsLayout.getVisibility());
        b.showLessButton.performClick();
        assertEquals(View.GONE, b.extraOptionsLayout.getVisibility());
        // After the first tap the sub panel is hidden only once a second of looper time has
        // passed; the second tap shows it again without idling.
        tap(b.headerCheck);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, b.subPanel.getVisibility());
        tap(b.headerCheck);
        assertEquals(View.VISIBLE, b.subPanel.getVisibility());
    }

    /**
     * Opens a new EdgeLightLoader over the editor and reads every Themes row; callers close the
     * cursor with try-with-resources.
     */
    private static Cursor rows(CreateThemeActivity editor) {
        return new EdgeLightLoader(editor).getReadableDatabase().rawQuery("SELECT * FROM Themes", null);
    }

    @Test
    public void savingNeedsANameAndStoresTheWholeTheme() {
        CreateThemeActivity editor = open(theme(0, "t"), "create");
        tap(editor.binding.customizeButton);
        tap(editor.binding.tab2);
        editor.binding.sizeSeekBar.setProgress(33);
        // Save opens the update dialog, and its Continue button opens the naming dialog.
        tap(editor.binding.saveButton);
        tap(editor.dialogUpdate.findViewById(R.id.btnContinue));
        assertTrue(editor.dialogTheme.isShowing());
        // An empty name brings a toast, keeps the dialog open and writes no row.
        tap(editor.yesButton);
        assertEquals("Enter theme name!", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.dialogTheme.isShowing());
        try (Cursor none = rows(editor)) {
            assertEquals(0, none.getCount());
        }

        ((EditText) editor.dialogTheme.findViewById(R.id.edtThemeName)).setText("Sunset");
        // With a name, the dialog closes, the editor finishes and a row is written.
        tap(editor.yesButton);
        assertFalse(editor.dialogTheme.isShowing());
        assertTrue(editor.isFinishing());
        try (Cursor saved = rows(editor)) {
            assertTrue(saved.moveToNext());
            // Columns used are 1 for the name, 3 for the size (33 from the slider), and 10 and 11
            // for colours as six RGB hex digits. Magenta, colors[4], becomes FF00FF and yellow,
            // colors[5], becomes FFFF00. Column 12 holds the stamp style "line".
            assertEquals("Sunset", saved.getString(1));
            assertEquals(33, saved.getInt(3));
            assertEquals("FF00FF", saved.getString(10));
            assertEquals("FFFF00", saved.getString(11));
            assertEquals("line", saved.getString(12));
        }
    }

    @Test
    public void closingTheUpdateDialogKeepsEditing() {
        // Opens in update mode on theme id 1; the update dialog's close button only dismisses it
        // and leaves the editor running.
        CreateThemeActivity editor = open(theme(1, "Mine"), "update");
        tap(editor.binding.customizeButton);
        tap(editor.binding.saveButton);
        tap(editor.dialogUpdate.findViewById(R.id.btnCloseUpdate));
        assertFalse(editor.dialogUpdate.isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void backLeavesAndChangesReachARunningOverlay() {
        // The ChangeWindowManager flag is set before opening, so edits broadcast
        // actionChangeWindowManager; broadcasts from setup are cleared so that index 0 belongs to
        // the size slider.
        prefs.edit().putBoolean("ChangeWindowManager", true).commit();
        CreateThemeActivity editor = open(theme(0, "t"), "create");
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        editor.binding.sizeSeekBar.setProgress(50);
        tap(editor.binding.customizeButton);
        tap(editor.binding.tab3);
        tap(editor.binding.notchModeButton);
        tap(editor.binding.sharpOffSwitch);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The expected order is Border for the size change, then Notch for the notch button and
        // Notch again for None.
        assertEquals("actionChangeWindowManager", sent.get(0).getAction());
        assertEquals("Border", sent.get(0).getStringExtra("ControlWindow"));
        assertEquals("Notch", sent.get(1).getStringExtra("ControlWindow"));
        assertEquals("None reaches it too", "Notch", sent.get(2).getStringExtra("ControlWindow"));
        tap(editor.binding.backButton);
        assertTrue(editor.isFinishing());
    }
}
