/*
 * Handles a color chosen in the theme editor's color picker. The activity's wichColor picks the
 * slot. Each of the six edge slots paints its swatch, saves a MAINPREFS string and updates one
 * entry of the activity's colors array. The background slot instead switches the background to a
 * plain color. After the switch, every pick, even one with an unknown slot name, hands the whole
 * colors array to the edge view's drawer. It may then broadcast a "Color" change when
 * ChangeWindowManager is set.
 */
package app.animation;

import android.content.Intent;
import android.content.SharedPreferences;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewEdgeLight;
import databinding.ActivityMainBinding;
import app.util.StampPathView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a picked color to the slot named by wichColor. It stores the color as "#" plus
 * the hex code and then pushes the full colors array to the edge drawer.
 */
public final class ColorChangeListener implements ColorEnvelopeListener {
    /**
     * Holds all the state this listener touches: the selected slot name, the binding, the colors
     * array and the background fields.
     */
    public final CreateThemeActivity activity;

    public ColorChangeListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override
    public final void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
        CreateThemeActivity createThemeActivity = this.activity;
        int i = CreateThemeActivity.defaultIndex;
        Intrinsics.checkParameterIsNotNull(createThemeActivity, "this$0");
        String str = createThemeActivity.wichColor;
        // Each case is picked by String.hashCode and confirmed with equals. A name that matches no
        // case leaves the switch without changing anything, and only the shared tail below runs.
        switch (str.hashCode()) {
            case -1354842834:
                if (str.equals("color1")) {
                    // Every slot branch keeps the same order: check the binding, paint the swatch
                    // view, persist the hex string, then update the colors entry that the drawer
                    // reads after the switch.
                    ActivityMainBinding binding = createThemeActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.color1View.setBackgroundColor(colorEnvelope.getColor());
                    String hexColor = "#" + colorEnvelope.getHexCode();
                    SharedPreferences.Editor edit = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
                    edit.putString("color1", hexColor);
                    edit.apply();
                    // The first color also fills index 6, so the array starts and ends with the
                    // same color. The colors array must hold at least seven entries, or an
                    // ArrayIndexOutOfBoundsException is thrown here.
                    createThemeActivity.getColors()[0] = colorEnvelope.getColor();
                    createThemeActivity.getColors()[6] = colorEnvelope.getColor();
                    break;
                }
                break;
            case -1354842833:
                if (str.equals("color2")) {
                    ActivityMainBinding binding = createThemeActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.color2View.setBackgroundColor(colorEnvelope.getColor());
                    String hexColor = "#" + colorEnvelope.getHexCode();
                    SharedPreferences.Editor edit2 = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
                    edit2.putString("color2", hexColor);
                    edit2.apply();
                    // Slots color2 through color6 write indices 1 through 5 in order; only color1
                    // writes two entries.
                    createThemeActivity.getColors()[1] = colorEnvelope.getColor();
                    break;
                }
                break;
            case -1354842832:
                if (str.equals("color3")) {
                    ActivityMainBinding binding = createThemeActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.color3View.setBackgroundColor(colorEnvelope.getColor());
                    String hexColor = "#" + colorEnvelope.getHexCode();
                    SharedPreferences.Editor edit3 = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
                    edit3.putString("color3", hexColor);
                    edit3.apply();
                    createThemeActivity.getColors()[2] = colorEnvelope.getColor();
                    break;
                }
                break;
            case -1354842831:
                if (str.equals("color4")) {
                    ActivityMainBinding binding = createThemeActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.color4View.setBackgroundColor(colorEnvelope.getColor());
                    String hexColor = "#" + colorEnvelope.getHexCode();
                    SharedPreferences.Editor edit4 = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
                    edit4.putString("color5", hexColor);
                    edit4.apply();
                    createThemeActivity.getColors()[3] = colorEnvelope.getColor();
                    break;
                }
                break;
            case -1354842830:
                if (str.equals("color5")) {
                    ActivityMainBinding binding = createThemeActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.color5View.setBackgroundColor(colorEnvelope.getColor());
                    String hexColor = "#" + colorEnvelope.getHexCode();
                    SharedPreferences.Editor edit5 = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
                    edit5.putString("color6", hexColor);
                    edit5.apply();
                    createThemeActivity.getColors()[4] = colorEnvelope.getColor();
                    break;
                }
                break;
            case -1354842829:
                if (str.equals("color6")) {
                    ActivityMainBinding binding = createThemeActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.color6View.setBackgroundColor(colorEnvelope.getColor());
                    String hexColor = "#" + colorEnvelope.getHexCode();
                    SharedPreferences.Editor edit6 = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
                    edit6.putString("color4", hexColor);
                    edit6.apply();
                    createThemeActivity.getColors()[5] = colorEnvelope.getColor();
                    break;
                }
                break;
            case 949545704:
                if (str.equals("colorBG")) {
                    // The background slot leaves the colors array untouched and replaces the
                    // background with a solid color instead.
                    StringBuilder prefixBuilder = new StringBuilder("#");
                    prefixBuilder.append(colorEnvelope.getHexCode());
                    String hexColor = prefixBuilder.toString();
                    SharedPreferences.Editor edit7 = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
                    edit7.putString("backgroundColor", hexColor);
                    edit7.apply();
                    SharedPreferences.Editor edit8 = createThemeActivity.getSharedPreferences("MAINPREFS", 0).edit();
                    // Type 0 is written both to preferences and to the activity field. This
                    // happens before applyBackground reads backgroundType from the activity.
                    edit8.putInt("background", 0);
                    edit8.apply();
                    createThemeActivity.backgroundType = 0;
                    // Builds the same string that was stored above and keeps it in
                    // backgroundColor, so the field and the preference match.
                    StringBuilder colorBuilder = new StringBuilder("#");
                    colorBuilder.append(colorEnvelope.getHexCode());
                    String backgroundHex = colorBuilder.toString();
                    createThemeActivity.backgroundColor = backgroundHex;
                    ActivityMainBinding binding2 = createThemeActivity.binding;
                    if (binding2 != null) {
                        // applyBackground gets the activity as its context, the type 0 set above,
                        // the new hex string and the unchanged background image.
                        binding2.backgroundView.applyBackground(createThemeActivity.backgroundType, createThemeActivity, backgroundHex, createThemeActivity.backgroundImage);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
        }
        // This runs after every branch. The drawer always ends up with the current colors array,
        // even after a background pick or an unmatched slot.
        ActivityMainBinding binding3 = createThemeActivity.binding;
        if (binding3 != null) {
            ViewEdgeLight edgeLightView = binding3.edgeLightView;
            int[] colors = createThemeActivity.getColors();
            // animate is the edge view's path drawer. If it is null, checkNotNull throws a
            // NullPointerException before any broadcast is sent.
            StampPathView drawer = edgeLightView.animate;
            Intrinsics.checkNotNull(drawer);
            drawer.setColors(colors);
            // Sends actionChangeWindowManager with ControlWindow "Color" only when
            // ChangeWindowManager is true in MAINPREFS; both paths return here.
            if (createThemeActivity
                    .getSharedPreferences("MAINPREFS", 0)
                    .getBoolean("ChangeWindowManager", false)) {
                Intent intent = new Intent("actionChangeWindowManager");
                intent.putExtra("ControlWindow", "Color");
                createThemeActivity.sendBroadcast(intent);
                return;
            }
            return;
        }
        // Reached only when the binding is null, after any slot updates made by the switch.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
