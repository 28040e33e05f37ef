/*
 * The editor copies the opened MyTheme into its public fields, which act as the shared working
 * state: the preview, the dialogs and the app.animation listeners all read from or write to them.
 * onCreate loads the fields, fills the stamp grid for the saved category, draws the preview,
 * builds the dialogs, attaches listeners and then sets each control to its value. Saving packs the
 * fields into a new MyTheme through editedTheme; saveTheme inserts it as a new row and runUpdate
 * writes it over the opened row. Either one then finishes the activity.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.animation.BottomOffsetSeekListener;
import app.animation.BottomRadiusListener;
import app.animation.Color2ClickListener;
import app.animation.Color3ClickListener;
import app.animation.Color4ClickListener;
import app.animation.Color5ClickListener;
import app.animation.Color6ClickListener;
import app.animation.ColorChangeListener;
import app.animation.CustomColorClickListener;
import app.animation.DefaultThemeClickListener;
import app.animation.DismissDialogClickListener;
import app.animation.DismissDialogListener;
import app.animation.DispatchClickListener;
import app.animation.HeaderVisibilityListener;
import app.animation.HeartThemeClickListener;
import app.animation.HoleCornerSeekListener;
import app.animation.HoleRadiusSeekListener;
import app.animation.HoleRadiusYSeekListener;
import app.animation.HoleSharpClickListener;
import app.animation.HoleXSeekListener;
import app.animation.HoleYSeekListener;
import app.animation.InfinityHeightSeekListener;
import app.animation.InfinityRadiusBSeekListener;
import app.animation.InfinityRadiusSeekListener;
import app.animation.InfinityUClickListener;
import app.animation.InfinityVClickListener;
import app.animation.InfinityWidthSeekListener;
import app.animation.LineThemeClickListener;
import app.animation.ModeClickListener;
import app.animation.MultiActionClickListener;
import app.animation.NotchHeightListener;
import app.animation.NotchModeListener;
import app.animation.NotchRadiusListener;
import app.animation.OverlaySwitchClickListener;
import app.animation.PanelVisibilityClickListener;
import app.animation.SaveThemeClickListener;
import app.animation.SharpOffCheckedListener;
import app.animation.ShowPanelClickListener;
import app.animation.SizeSeekBarListener;
import app.animation.SpeedSeekBarListener;
import app.animation.TaggedClickListener;
import app.animation.ThemeClickListener;
import app.animation.ThemeClickListener2;
import app.animation.ThemeTypeSelectListener;
import app.animation.ToggleVisibilityClickListener;
import app.animation.TopOffsetSeekListener;
import app.animation.TranslationYListener;
import app.animation.UpdateDialogClickListener;
import app.animation.UpdateDialogContinueListener;
import app.animation.UpdateDialogDismissListener;
import app.animation.ZodiacClickListener;
import app.theme.ThemeSaveTabFragment;
import app.theme.picker.BorderTypeAdapter;
import app.theme.picker.DialogActionClickListener;
import app.util.EdgeLightLoader;
import app.util.PrefsHelper;
import base.ActivityHost;

import com.devcraftteam.edgelightcolors.R;
import com.skydoves.colorpickerview.ColorPickerDialog;

import databinding.ActivityMainBinding;
import model.MyTheme;

/**
 * The theme editor. It opens on the theme in the "bundle" extra ("theme") and, with "active" =
 * "update", saves back to that theme's row; otherwise it saves a new one. Every control's listener
 * (app.animation) updates the fields below, the settings and the live preview.
 */
public final class CreateThemeActivity extends AppCompatActivity implements ActivityHost {
    /**
     * A fixed index of 0.
     */
    public static final int defaultIndex = 0;

    public ActivityMainBinding binding;
    /**
     * The theme the editor was opened on. runUpdate reuses its id and name, and the edits
     * themselves live in the fields below.
     */
    public MyTheme theme;
    /** "update" when an existing theme is edited, "create" otherwise. */
    public String pendingAction;

    /**
     * Half of the speed seek bar's progress: setUpControls sets that bar to speed * 2.
     */
    public int speed;
    public int borderSize;
    public int topOffset;
    public int bottomOffset;
    /**
     * Six ARGB colours, cloned from the theme so edits leave the opened MyTheme unchanged. Index i
     * belongs to swatch color(i+1)View and to slot i of EdgeLightLoader.
     */
    public int[] colors;
    /** The settings key of the colour being picked: color1..color6 or colorBG. */
    public String wichColor;
    /**
     * Passed together with backgroundColor and backgroundImage to the background view's
     * applyBackground.
     */
    public int backgroundType;
    public String backgroundColor;
    public String backgroundImage;
    /** The stamp drawn along the border ("line", "heart", "emoji12", ...). */
    public String themeType;
    public String selectedTheme;

    /**
     * When true, setUpControls selects notch mode before any other cut-out mode.
     */
    public boolean checkNotch;
    public int notchTop;
    public int notchBottom;
    public int notchHeight;
    public int notchRadiusTop;
    public int notchRadiusBottom;

    /**
     * "No" means no hole. In setUpControls, "round" selects holeAltShapeButton and any other value
     * selects holeCircleButton.
     */
    public String holeSharp;
    public int holeX;
    public int holeY;
    public int holeRadius;
    public int holeRadiusY;
    public int holeCorner;

    /**
     * "No" means no infinity shape. "infinityV" selects infinityVCheck and any other value selects
     * infinityUCheck.
     */
    public String infinitySharp;
    public int infinityWidth;
    public int infinityHeight;
    /**
     * Stored in MyTheme and the database as infinityRadius.
     */
    public int infinityRadiusTop;
    /**
     * Stored in MyTheme and the database as infinityRadiusB.
     */
    public int infinityRadiusBottom;

    /**
     * The name given for a new theme, used by saveTheme. runUpdate ignores it and keeps the opened
     * theme's name.
     */
    public String themeName;
    /**
     * The name dialog for saving a new theme, built once in setUpDialogs and reused.
     */
    public Dialog dialogTheme;
    /**
     * The confirm dialog for writing over the opened theme.
     */
    public Dialog dialogUpdate;
    public EditText themeNameInput;
    public View yesButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Precondition: the intent carries a "bundle" extra with a MyTheme under "theme". If
        // either is missing, the next line or readTheme throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        theme = (MyTheme) bundle.getSerializable("theme");
        // String.valueOf turns a missing extra into "null", so pendingAction is never null and any
        // value other than "update" counts as a new theme.
        pendingAction = String.valueOf(getIntent().getStringExtra("active"));
        // Must come before drawPreview and setUpControls, since both read the fields this fills.
        readTheme(theme);

        // The stamps of the current category (TYPE, PATH) are what indexed stamp names point at.
        ThemeSaveTabFragment.ThemeAssetLoader.collectAssetPaths(this,
                String.valueOf(PrefsHelper.getString(this, "PATH")), String.valueOf(PrefsHelper.getString(this, "TYPE")));
        // The grid adapter is kept in a static field of ThemeSaveTabFragment, and picks in the
        // grid go to ThemeTypeSelectListener.
        ThemeSaveTabFragment.emojiAdapter = new BorderTypeAdapter(ThemeSaveTabFragment.themeFilePaths, this, new ThemeTypeSelectListener(this));
        // Five stamps per row.
        binding.stampRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.stampRecyclerView.setAdapter(ThemeSaveTabFragment.emojiAdapter);

        // The order of these calls matters. setUpControls clicks mode buttons and sets seek bars,
        // so their listeners must already be attached by setUpListeners and the dialogs built.
        drawPreview();
        setUpDialogs();
        setUpListeners();
        setUpControls();
    }

    /**
     * Copies every editable value out of the theme, so the controls work on these fields and not
     * on the MyTheme.
     */
    private void readTheme(MyTheme t) {
        speed = t.speed;
        borderSize = t.size;
        topOffset = t.top;
        bottomOffset = t.bottom;
        colors = t.colors.clone();
        themeType = t.shape;
        backgroundType = t.background;
        backgroundColor = t.backgroundColor;
        backgroundImage = t.backgroundLink;
        checkNotch = t.checkNotch;
        notchTop = t.notchTop;
        notchBottom = t.notchBottom;
        notchHeight = t.notchHeight;
        notchRadiusTop = t.notchRadiusTop;
        notchRadiusBottom = t.notchRadiusBottom;
        holeSharp = t.holeSharp;
        holeX = t.holeX;
        holeY = t.holeY;
        holeRadius = t.holeRadius;
        holeRadiusY = t.holeRadiusY;
        holeCorner = t.holeCorner;
        infinitySharp = t.infinitySharp;
        infinityWidth = t.infinityWidth;
        infinityHeight = t.infinityHeight;
        infinityRadiusTop = t.infinityRadius;
        infinityRadiusBottom = t.infinityRadiusB;
    }

    /**
     * Pushes the current fields into the preview, the background view and the six colour swatches.
     */
    private void drawPreview() {
        binding.edgeLightView.animate.setColors(colors);
        binding.edgeLightView.setAnimationSpeed(borderSize);
        binding.edgeLightView.animate.setRotationSpeed(speed);
        binding.edgeLightView.animate.setCorners(topOffset, bottomOffset);
        binding.edgeLightView.configureEdge(checkNotch, notchTop, notchBottom, notchHeight, notchRadiusTop, notchRadiusBottom);
        binding.edgeLightView.addShape(holeSharp, holeX, holeY, holeRadius, holeRadiusY, holeCorner);
        binding.edgeLightView.addShapeAt(infinitySharp, infinityWidth, infinityHeight, infinityRadiusTop, infinityRadiusBottom);
        binding.edgeLightView.loadShapeBitmap(themeType);
        binding.backgroundView.applyBackground(backgroundType, this, backgroundColor, backgroundImage);
        View[] swatches = {binding.color1View, binding.color2View, binding.color3View, binding.color4View, binding.color5View, binding.color6View};
        // Needs six colours; swatch i shows colors[i].
        for (int i = 0; i < swatches.length; i++) swatches[i].setBackgroundColor(colors[i]);
    }

    /**
     * The dialogs are built here but not shown. Their buttons call back into this activity through
     * the listeners.
     */
    private void setUpDialogs() {
        dialogTheme = new Dialog(this);
        dialogTheme.setContentView(R.layout.dialog_save_theme);
        themeNameInput = dialogTheme.findViewById(R.id.edtThemeName);
        yesButton = dialogTheme.findViewById(R.id.btnYes);
        yesButton.setOnClickListener(new SaveThemeClickListener(this));
        dialogTheme.findViewById(R.id.btnClose).setOnClickListener(new DismissDialogClickListener(this));
        dialogUpdate = new Dialog(this);
        dialogUpdate.setContentView(R.layout.dialog_update_theme);
        dialogUpdate.findViewById(R.id.btnContinue).setOnClickListener(new UpdateDialogContinueListener(this));
        dialogUpdate.findViewById(R.id.btnCloseUpdate).setOnClickListener(new UpdateDialogDismissListener(this));
    }

    /**
     * Tab 1 has its own listener class, while tabs 2 to 4 share showTab.
     */
    private void setUpListeners() {
        ActivityMainBinding b = binding;
        b.backButton.setOnClickListener(new OverlaySwitchClickListener(this, 0));
        b.saveButton.setOnClickListener(new UpdateDialogClickListener(this));
        b.headerCheck.setOnCheckedChangeListener(new HeaderVisibilityListener(this));
        b.customizeButton.setOnClickListener(new ShowPanelClickListener(this));
        b.tab1.setOnClickListener(new PanelVisibilityClickListener(this));
        b.tab2.setOnClickListener(v -> showTab(2));
        b.tab3.setOnClickListener(v -> showTab(3));
        b.tab4.setOnClickListener(v -> showTab(4));
        b.color1View.setOnClickListener(new DialogActionClickListener(1, this));
        b.color2View.setOnClickListener(new Color2ClickListener(this));
        b.color3View.setOnClickListener(new Color3ClickListener(this));
        b.color4View.setOnClickListener(new Color4ClickListener(this));
        b.color5View.setOnClickListener(new Color5ClickListener(this));
        b.color6View.setOnClickListener(new Color6ClickListener(this));
        b.backgroundColorButton.setOnClickListener(v -> {
            // wichColor must be set before the picker opens, because the picker's select listener
            // is given only this activity.
            wichColor = "colorBG";
            showColorPicker();
        });
        b.showMoreButton.setOnClickListener(new ToggleVisibilityClickListener(this));
        // Undoes what the "show more" button shows: it hides the extra options and swaps the two
        // buttons back.
        b.showLessButton.setOnClickListener(v -> {
            b.extraOptionsLayout.setVisibility(View.GONE);
            b.showMoreButton.setVisibility(View.VISIBLE);
            b.showLessButton.setVisibility(View.GONE);
        });
        SharpOffCheckedListener sharpOff = new SharpOffCheckedListener(this);
        // The SharpOffCheckedListener runs first on every change. Only switching on also shows
        // None as the selected mode.
        b.sharpOffSwitch.setOnCheckedChangeListener((button, checked) -> {
            sharpOff.onCheckedChanged(button, checked);
            if (checked) showNoneMode();
        });
        b.notchModeButton.setOnClickListener(new NotchModeListener(this));
        b.holeModeButton.setOnClickListener(new MultiActionClickListener(this, 0));
        b.infinityModeButton.setOnClickListener(new DispatchClickListener(0, this));
        b.holeCircleButton.setOnClickListener(new HoleSharpClickListener(this, 0));
        b.holeAltShapeButton.setOnClickListener(new ModeClickListener(this, 0));
        b.infinityUCheck.setOnClickListener(new InfinityUClickListener(this));
        b.infinityVCheck.setOnClickListener(new InfinityVClickListener(this));
        b.stampLine.setOnClickListener(new LineThemeClickListener(this));
        b.stampHeart.setOnClickListener(new HeartThemeClickListener(this));
        b.stampDefault.setOnClickListener(new DefaultThemeClickListener(this));
        b.stampZodiac.setOnClickListener(new ZodiacClickListener(0, this));
        b.stampLove.setOnClickListener(new ThemeClickListener2(0, this));
        b.stampEmoji.setOnClickListener(new TaggedClickListener(0, this));
        b.stampHalloween.setOnClickListener(new ThemeClickListener(this));
        b.stampHero.setOnClickListener(new CustomColorClickListener(0, this));
    }

    /** Puts each control at the theme's value; each listener then stores and draws that value. */
    private void setUpControls() {
        ActivityMainBinding b = binding;
        // Taken before the first set call: each setProgress can run a listener that stores into
        // the fields, so a later read could see a value that has already changed.
        int notchBottomValue = notchBottom, radiusBottom = notchRadiusBottom;
        set(b.sizeSeekBar, new SizeSeekBarListener(this), borderSize);
        set(b.speedSeekBar, new SpeedSeekBarListener(this), speed * 2);
        set(b.topSeekBar, new TopOffsetSeekListener(this), topOffset);
        set(b.bottomSeekBar, new BottomOffsetSeekListener(this), bottomOffset);
        set(b.notchHeightSeekBar, new NotchHeightListener(this), notchHeight);
        set(b.notchRadiusSeekBar, new NotchRadiusListener(this), notchRadiusTop);
        set(b.notchBottomRadiusSeekBar, new BottomRadiusListener(this), notchBottomValue - radiusBottom);
        set(b.holeXSeekBar, new HoleXSeekListener(this), holeX);
        set(b.holeYSeekBar, new HoleYSeekListener(this), holeY);
        set(b.holeRadiusSeekBar, new HoleRadiusSeekListener(this), holeRadius);
        set(b.holeWidthSeekBar, new HoleRadiusYSeekListener(this), holeRadiusY);
        set(b.holeCornerSeekBar, new HoleCornerSeekListener(this), holeCorner);
        set(b.infinityWidthSeekBar, new InfinityWidthSeekListener(this), infinityWidth);
        set(b.infinityHeightSeekBar, new InfinityHeightSeekListener(this), infinityHeight);
        set(b.infinityRadiusSeekBar, new InfinityRadiusSeekListener(this), infinityRadiusTop);
        set(b.infinityRadiusBSeekBar, new InfinityRadiusBSeekListener(this), infinityRadiusBottom);
        // Only one mode is restored, with notch before hole and hole before infinity. With none
        // active, no button is clicked. performClick runs the same listeners as a tap would.
        if (checkNotch) {
            b.notchModeButton.performClick();
        } else if (!"No".equals(holeSharp)) {
            // The shape is copied before the mode click, whose listener may change holeSharp.
            String shape = holeSharp;
            b.holeModeButton.performClick();
            (("round".equals(shape)) ? b.holeAltShapeButton : b.holeCircleButton).performClick();
        } else if (!"No".equals(infinitySharp)) {
            // Copied for the same reason as the hole shape above, since the mode click may change
            // infinitySharp.
            String shape = infinitySharp;
            b.infinityModeButton.performClick();
            ("infinityV".equals(shape) ? b.infinityVCheck : b.infinityUCheck).performClick();
        }
    }

    /**
     * The listener is attached first so that setProgress reaches it. SeekBar only calls
     * onProgressChanged when the progress actually changes, so setting a bar to its current value
     * (for example 0 on a fresh bar) does not run the listener.
     */
    private static void set(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener, int progress) {
        seekBar.setOnSeekBarChangeListener(listener);
        // A progress above the bar's max is clamped to max.
        seekBar.setProgress(progress);
    }

    /** Shows tab n's panel and marks its icon, as PanelVisibilityClickListener does for tab 1. */
    private void showTab(int n) {
        // n counts from 1 to 4. For n = 3, only tab3Panel and tab3IconOn are shown and the other
        // off icons stay visible. An n outside 1 to 4 hides all four panels.
        ActivityMainBinding b = binding;
        View[] panels = {b.tab1Panel, b.tab2Panel, b.tab3Panel, b.tab4Panel};
        View[] on = {b.tab1IconOn, b.tab2IconOn, b.tab3IconOn, b.tab4IconOn};
        View[] off = {b.tab1IconOff, b.tab2IconOff, b.tab3IconOff, b.tab4IconOff};
        for (int i = 0; i < 4; i++) {
            panels[i].setVisibility(i == n - 1 ? View.VISIBLE : View.GONE);
            on[i].setVisibility(i == n - 1 ? View.VISIBLE : View.GONE);
            off[i].setVisibility(i == n - 1 ? View.GONE : View.VISIBLE);
        }
    }

    /** Marks None as the cut-out mode, as each other mode's listener does for its own, and tells a running overlay. */
    private void showNoneMode() {
        ActivityMainBinding b = binding;
        // Shows None's selected icon and layout and the plain icons of the other three modes, and
        // hides their selected icons and layouts.
        View[] shown = {b.defaultModeSelectedIcon, b.defaultModeLayout, b.notchModeIcon, b.holeModeIcon, b.infinityModeIcon};
        View[] hidden = {b.defaultModeIcon, b.notchModeSelectedIcon, b.holeModeSelectedIcon, b.infinityModeSelectedIcon,
                b.notchModeLayout, b.holeModeLayout, b.infinityModeLayout};
        for (View v : shown) v.setVisibility(View.VISIBLE);
        for (View v : hidden) v.setVisibility(View.GONE);
        // The broadcast is sent only while the "ChangeWindowManager" setting is true; "Notch"
        // names what the receiver should refresh.
        if (PrefsHelper.getBoolean(this, "ChangeWindowManager")) {
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Notch");
            sendBroadcast(intent);
        }
    }

    /**
     * Returns the working array itself, so changes made through it also change what editedTheme
     * saves.
     */
    public int[] getColors() {
        return colors;
    }

    /** Opens the colour picker for the swatch named by wichColor. */
    public void showColorPicker() {
        // The alpha slider is left off, so only the colour is picked.
        new ColorPickerDialog.Builder(this)
                .setTitle(R.string.pick_color)
                .setPositiveButton(getString(R.string.select), new ColorChangeListener(this))
                .setNegativeButton(getString(R.string.cancel), new DismissDialogListener())
                .attachAlphaSlideBar(false)
                .show();
    }

    /** Puts the stamp named by themeType on the preview and in the settings. */
    public void applyTheme() {
        // Updates the preview, writes the "shape" setting and, while "ChangeWindowManager" is
        // true, broadcasts "Border" to a running overlay.
        binding.edgeLightView.loadShapeBitmap(themeType);
        PrefsHelper.putString(this, "shape", themeType);
        if (PrefsHelper.getBoolean(this, "ChangeWindowManager")) {
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Border");
            sendBroadcast(intent);
        }
    }

    /**
     * Applies the stamp picked in the grid. selectedTheme is TYPE followed by the cell's index;
     * indexed stamps are named with the five-letter prefix "emoji" and that index.
     */
    public void applySelectedTheme() {
        // A missing TYPE becomes "null", four characters long.
        String type = String.valueOf(PrefsHelper.getString(this, "TYPE"));
        // Example: with TYPE "love" and selectedTheme "love7", substring(4) gives "7" and
        // themeType becomes "emoji7". selectedTheme must be at least as long as TYPE or substring
        // throws.
        themeType = "emoji" + selectedTheme.substring(type.length());
        applyTheme();
    }

    /** Shows the stamps of one asset folder in the grid and makes it the current category. */
    public void selectCategory(String type, String folder, View view) {
        String path = "file:///android_asset/" + folder;
        // Stored so that onCreate reloads this category the next time the editor opens.
        PrefsHelper.putString(this, "TYPE", type);
        PrefsHelper.putString(this, "PATH", path);
        ThemeSaveTabFragment.ThemeAssetLoader.collectAssetPaths(this, path, folder);
        BorderTypeAdapter adapter = ThemeSaveTabFragment.ThemeAssetLoader.getEmojiAdapter();
        adapter.setItems(ThemeSaveTabFragment.themeFilePaths);
        // The old selection is cleared before the new category button is marked selected.
        adapter.clearSelection(-1);
        view.setSelected(true);
    }

    /** Saves the edited theme as a new row under the name from the name dialog. */
    public void saveTheme() {
        // EdgeLightLoader.values leaves out id, so the 0 has no effect and the table assigns the
        // row id.
        new EdgeLightLoader(this).insert(editedTheme(0, themeName));
        Toast.makeText(this, R.string.theme_saved, Toast.LENGTH_SHORT).show();
        finish();
    }

    /** Writes the edits over the opened theme's row. */
    public void runUpdate() {
        // Keeps the opened theme's id and name, so the row found by id is overwritten in place.
        new EdgeLightLoader(this).update(editedTheme(theme.id, theme.themeName));
        Toast.makeText(this, R.string.theme_saved, Toast.LENGTH_SHORT).show();
        finish();
    }

    private MyTheme editedTheme(int id, String name) {
        // The colours are cloned again, so the saved MyTheme does not share its array with the
        // editor's working copy.
        return new MyTheme(id, name, speed, borderSize, topOffset, bottomOffset, colors.clone(), themeType,
                backgroundType, backgroundColor, backgroundImage, notchTop, notchBottom, notchHeight, notchRadiusTop,
                notchRadiusBottom, checkNotch, holeX, holeY, holeRadius, holeRadiusY, holeCorner, holeSharp,
                infinityWidth, infinityHeight, infinityRadiusTop, infinityRadiusBottom, infinitySharp);
    }

    /** Slides a panel vertically from one offset to another over half a second. */
    public static void animateTranslationY(LinearLayout layout, float from, float to) {
        // Animates from "from" to "to" over 500 ms. TranslationYListener applies each value to the
        // layout as it changes.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(500L);
        animator.addUpdateListener(new TranslationYListener(layout));
        animator.start();
    }
}
