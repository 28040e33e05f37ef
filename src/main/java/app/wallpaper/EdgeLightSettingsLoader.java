/*
 * Reads edge-light settings from the "MAINPREFS" shared preferences, either directly or through
 * PrefsHelper, and passes them to a StampPathView renderer. Each apply method picks one of two key
 * sets: the plain keys when its argument equals "actionDemoLiveWallpaper", otherwise the "finish_"
 * keys. applyBackground always reads the finish keys. Background images and custom stamp images
 * may load asynchronously through Glide, so the renderer can receive those bitmaps after the call
 * has returned. width and height are shared state: applyBackground sizes its bitmaps with them and
 * may overwrite them from preferences.
 */
package app.wallpaper;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.devcraftteam.edgelightcolors.R;

import java.io.File;
import java.util.ArrayList;

import app.image.ImageTarget;
import app.theme.ThemeSaveTabFragment;
import app.util.PrefsHelper;
import app.util.StampPathView;

public final class EdgeLightSettingsLoader {
    /**
     * Receives every setting; bitmaps that load asynchronously are assigned to it later from
     * callbacks.
     */
    public StampPathView renderer;
    public final Context context;
    /**
     * Target pixel size for background bitmaps. When both are 0, applyBackground replaces them
     * with stored values.
     */
    public int width;
    public int height;

    /**
     * Chooses the background from the finish_background mode. Mode 1 copies the system wallpaper,
     * mode 2 loads the image file at the stored link, and any other value, including the default
     * -1, fills a bitmap with the stored colour. The result is stored in
     * renderer.backgroundBitmap.
     */
    @SuppressLint("MissingPermission")
    public final void applyBackground() {
        int background;
        String backgroundColor;
        String backgroundLink;
        // Both operands are constants, so the finish settings are always used
        if ("actionFinishLiveWallpaper".equals("actionDemoLiveWallpaper")) {
            background = this.context.getSharedPreferences("MAINPREFS", 0).getInt("background", -1);
            backgroundColor = this.context.getSharedPreferences("MAINPREFS", 0).getString("backgroundColor", null);
            backgroundLink = this.context.getSharedPreferences("MAINPREFS", 0).getString("backgroundLink", null);
        } else {
            background = this.context.getSharedPreferences("MAINPREFS", 0).getInt("finish_background", -1);
            backgroundColor = this.context.getSharedPreferences("MAINPREFS", 0).getString("finish_backgroundColor", null);
            backgroundLink = this.context.getSharedPreferences("MAINPREFS", 0).getString("finish_backgroundLink", null);
        }
        // Built on every call but logged only when the wallpaper branch fails.
        StringBuilder message = new StringBuilder().append("listenerChangeBackground: ").append(this.width).append(" :").append(this.height);
        if (background == 1) {
            try {
                StampPathView stampPathView = this.renderer;
                Drawable drawable = WallpaperManager.getInstance(this.context).getDrawable();
                // The wallpaper is converted to a Bitmap and stretched to exactly width × height
                // without filtering. createScaledBitmap throws IllegalArgumentException for a
                // non-positive size; the catch below only logs it, so the previous background
                // stays in place.
                stampPathView.backgroundBitmap = Bitmap.createScaledBitmap(DrawableToBitmap.toBitmap(drawable), this.width, this.height, false);
            } catch (IllegalArgumentException e) {
                Log.d("tag", message.toString());
            }
        } else {
            Bitmap bitmap = null;
            Canvas canvas = null;
            if (background != 2) {
                // When the loader was built with a 0×0 size, the sizes stored under "width" and
                // "height" are used and kept in the fields for later calls. An absent key yields
                // -1, which createBitmap rejects with an exception.
                if (this.width == 0 && this.height == 0) {
                    this.width = this.context.getSharedPreferences("MAINPREFS", 0).getInt("width", -1);
                    this.height = this.context.getSharedPreferences("MAINPREFS", 0).getInt("height", -1);
                    bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                } else {
                    bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                }
            } else if (new File(backgroundLink).exists()) {
                // Glide decodes the file at width × height and BackgroundLoadTarget delivers it
                // later. Returning here skips the colour fill below.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap().load(backgroundLink).override(this.width, this.height);
                requestBuilder.into(new BackgroundLoadTarget(this));
                return;
            } else {
                // A missing image file falls back to a plain colour bitmap of the current size;
                // backgroundLink must still be non-null for the File check above.
                bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }
            // backgroundColor must be a string that Color.parseColor accepts, such as "#FF0000".
            // Otherwise the call throws and the renderer keeps its old background.
            canvas.drawColor(Color.parseColor(backgroundColor));
            this.renderer.backgroundBitmap = bitmap;
        }
    }

    /**
     * Maps the stored shape name to a stamp bitmap. Built-in names decode bundled drawables
     * synchronously, "line" passes a null bitmap, and any other name is treated as a reference to
     * a saved theme file that loads asynchronously. A null shape makes the switch throw
     * NullPointerException.
     */
    public final void applyShape(String str) {
        String shape = "actionDemoLiveWallpaper".equals(str)
                ? this.context.getSharedPreferences("MAINPREFS", 0).getString("shape", null)
                : this.context.getSharedPreferences("MAINPREFS", 0).getString("finish_shape", null);
        switch (shape) {
            case "dot":
                this.renderer.setStamp(shape, BitmapFactory.decodeResource(this.context.getResources(), R.drawable.dots));
                return;
            case "sun":
                this.renderer.setStamp(shape, BitmapFactory.decodeResource(this.context.getResources(), R.drawable.sun_100px));
                return;
            case "line":
                this.renderer.setStamp(shape, (Bitmap) null);
                return;
            case "moon":
                this.renderer.setStamp(shape, BitmapFactory.decodeResource(this.context.getResources(), R.drawable.moon_100px));
                return;
            case "pine":
                this.renderer.setStamp(shape, BitmapFactory.decodeResource(this.context.getResources(), R.drawable.pine_100px));
                return;
            case "snow":
                this.renderer.setStamp(shape, BitmapFactory.decodeResource(this.context.getResources(), R.drawable.snow_100px));
                return;
            case "heart":
                this.renderer.setStamp(shape, BitmapFactory.decodeResource(this.context.getResources(), R.drawable.heart_100px));
                return;
            default:
                final String stampKey = shape;
                try {
                    RequestBuilder<Bitmap> bitmapRequest = Glide.with(this.context).asBitmap();
                    ArrayList<String> arrayList = ThemeSaveTabFragment.themeFilePaths;
                    // The characters after the 5-character prefix are an index into the saved theme files
                    String index = stampKey.substring(5);
                    // A shape whose characters after the fifth are "12" loads
                    // themeFilePaths.get(12). A shorter name, a non-numeric tail or an
                    // out-of-range index throws, the catch swallows it, and the stamp is left
                    // unchanged.
                    RequestBuilder<Bitmap> requestBuilder = bitmapRequest.load(arrayList.get(Integer.parseInt(index)));
                    requestBuilder.into(new ImageTarget<Bitmap>() {
                        @Override
                        public final void onLoadCleared(Drawable drawable) {
                        }

                        @Override
                        public final void onResourceReady(Object obj) {
                            Bitmap bitmap = (Bitmap) obj;
                            // Runs after applyShape has already returned, and uses the original
                            // shape string rather than the file path as the stamp key.
                            EdgeLightSettingsLoader.this.renderer.setStamp(stampKey, bitmap);
                        }
                    });
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    /**
     * width and height may be 0, in which case applyBackground takes the size from preferences.
     */
    public EdgeLightSettingsLoader(StampPathView renderer, Context context, int width, int height) {
        this.renderer = renderer;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public final void applyMotion(String str) {
        int speed;
        int size;
        int top;
        int bottom;
        // Any other argument, null included, selects the finish_ keys, because equals is called on
        // the literal.
        if ("actionDemoLiveWallpaper".equals(str)) {
            speed = PrefsHelper.getInt(this.context, "speed");
            size = PrefsHelper.getInt(this.context, "size");
            top = PrefsHelper.getInt(this.context, "top");
            bottom = PrefsHelper.getInt(this.context, "bottom");
        } else {
            speed = PrefsHelper.getInt(this.context, "finish_speed");
            size = PrefsHelper.getInt(this.context, "finish_size");
            top = PrefsHelper.getInt(this.context, "finish_top");
            bottom = PrefsHelper.getInt(this.context, "finish_bottom");
        }
        // Speed and size go to separate setters, while top and bottom are passed together to
        // setCorners in that order.
        this.renderer.setRotationSpeed(speed);
        this.renderer.setStrokeWidth(size);
        this.renderer.setCorners(top, bottom);
    }

    public final void applyColors(String str) {
        String color1;
        String color2;
        String color3;
        String color5;
        String color6;
        String color4;
        if ("actionDemoLiveWallpaper".equals(str)) {
            color1 = PrefsHelper.getString(this.context, "color1");
            color2 = PrefsHelper.getString(this.context, "color2");
            color3 = PrefsHelper.getString(this.context, "color3");
            color5 = PrefsHelper.getString(this.context, "color5");
            color6 = PrefsHelper.getString(this.context, "color6");
            color4 = PrefsHelper.getString(this.context, "color4");
        } else {
            color1 = PrefsHelper.getString(this.context, "finish_color1");
            color2 = PrefsHelper.getString(this.context, "finish_color2");
            color3 = PrefsHelper.getString(this.context, "finish_color3");
            color5 = PrefsHelper.getString(this.context, "finish_color5");
            color6 = PrefsHelper.getString(this.context, "finish_color6");
            color4 = PrefsHelper.getString(this.context, "finish_color4");
        }
        // The array has seven entries in the order 1, 2, 3, 5, 6, 4 and then 1 again, so the
        // sequence begins and ends on the same colour. Every stored string must parse with
        // Color.parseColor, or the call throws before setColors runs.
        this.renderer.setColors(new int[]{Color.parseColor(color1), Color.parseColor(color2), Color.parseColor(color3), Color.parseColor(color5), Color.parseColor(color6), Color.parseColor(color4), Color.parseColor(color1)});
    }

    /**
     * An unset sharpness string becomes "No" in both branches, so setShape never receives null.
     * The five integers are passed in the order they are read.
     */
    public final void applyHole(String str) {
        String sharp;
        int x;
        int y;
        int radius;
        int radiusY;
        int corner;
        if ("actionDemoLiveWallpaper".equals(str)) {
            sharp = PrefsHelper.getString(this.context, "holeSharp");
            if (sharp == null) {
                sharp = "No";
            }
            x = PrefsHelper.getInt(this.context, "hole_x");
            y = PrefsHelper.getInt(this.context, "holey");
            radius = PrefsHelper.getInt(this.context, "holeRadius");
            radiusY = PrefsHelper.getInt(this.context, "holeRadius_y");
            corner = PrefsHelper.getInt(this.context, "holeCorner");
        } else {
            sharp = PrefsHelper.getString(this.context, "finish_holeSharp");
            if (sharp == null) {
                sharp = "No";
            }
            x = PrefsHelper.getInt(this.context, "finish_hole_x");
            y = PrefsHelper.getInt(this.context, "finish_holey");
            radius = PrefsHelper.getInt(this.context, "finish_holeRadius");
            radiusY = PrefsHelper.getInt(this.context, "finish_holeRadius_y");
            corner = PrefsHelper.getInt(this.context, "finish_holeCorner");
        }
        this.renderer.setShape(sharp, x, y, radius, radiusY, corner);
    }

    /**
     * Follows the same pattern as applyHole: an unset sharpness becomes "No", then width, height
     * and both radii go to setMotif in the order they are read.
     */
    public final void applyInfinity(String str) {
        String sharp;
        int infinityWidth;
        int infinityHeight;
        int radius;
        int radiusB;
        if ("actionDemoLiveWallpaper".equals(str)) {
            sharp = PrefsHelper.getString(this.context, "infinitySharp");
            if (sharp == null) {
                sharp = "No";
            }
            infinityWidth = PrefsHelper.getInt(this.context, "infinityWidth");
            infinityHeight = PrefsHelper.getInt(this.context, "infinityHeight");
            radius = PrefsHelper.getInt(this.context, "infinityRadius");
            radiusB = PrefsHelper.getInt(this.context, "infinityRadius_b");
        } else {
            sharp = PrefsHelper.getString(this.context, "finish_infinitySharp");
            if (sharp == null) {
                sharp = "No";
            }
            infinityWidth = PrefsHelper.getInt(this.context, "finish_infinityWidth");
            infinityHeight = PrefsHelper.getInt(this.context, "finish_infinityHeight");
            radius = PrefsHelper.getInt(this.context, "finish_infinityRadius");
            radiusB = PrefsHelper.getInt(this.context, "finish_infinityRadius_b");
        }
        this.renderer.setMotif(sharp, infinityWidth, infinityHeight, radius, radiusB);
    }

    public final void applyNotch(String str) {
        boolean enabled;
        int top;
        int radiusTop;
        int radiusBottom;
        int bottom;
        int notchHeight;
        if ("actionDemoLiveWallpaper".equals(str)) {
            // The demo and finish key names differ by more than the prefix, for example
            // "notch_radiu_stop" versus "finish_notchRadiusStop", so each set must match the
            // stored keys exactly.
            enabled = PrefsHelper.getBoolean(this.context, "checkNotch");
            top = PrefsHelper.getInt(this.context, "notch_top");
            radiusTop = PrefsHelper.getInt(this.context, "notch_radiu_stop");
            radiusBottom = PrefsHelper.getInt(this.context, "notch_radius_bottom");
            bottom = PrefsHelper.getInt(this.context, "notch_bottom");
            notchHeight = PrefsHelper.getInt(this.context, "notch_height");
        } else {
            enabled = PrefsHelper.getBoolean(this.context, "finish_checkNotch");
            top = PrefsHelper.getInt(this.context, "finish_notch_top");
            radiusTop = PrefsHelper.getInt(this.context, "finish_notchRadiusStop");
            radiusBottom = PrefsHelper.getInt(this.context, "finish_notchRadius_bottom");
            bottom = PrefsHelper.getInt(this.context, "finish_notchBottom");
            notchHeight = PrefsHelper.getInt(this.context, "finish_notchHeight");
        }
        // setNotch takes bottom and height before the two radii, which differs from the order the
        // values are read above.
        this.renderer.setNotch(enabled, top, bottom, notchHeight, radiusTop, radiusBottom);
    }

    /**
     * Converts any Drawable to a Bitmap so the wallpaper can be scaled.
     */
    public static final class DrawableToBitmap {
        public static Bitmap toBitmap(Drawable drawable) {
            Bitmap bitmap;
            // A BitmapDrawable's own bitmap is returned as is, so the caller shares that object
            // rather than getting a copy.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                // Drawables with no intrinsic size, such as a ColorDrawable reporting -1, are
                // drawn into a 1×1 bitmap.
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // The bounds are set to the bitmap size so the drawable fills it; this also changes
            // the drawable's own bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
