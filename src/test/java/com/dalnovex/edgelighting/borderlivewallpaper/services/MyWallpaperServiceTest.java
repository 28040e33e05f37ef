/*
 * Drives MyWallpaperService's EdgeLightEngine as the system would. attach seeds the live settings,
 * optionally applies a theme under the finish_ keys, then binds and attaches the service and pulls
 * out the engine. frame copies the engine's surface into a bitmap, so tests can read pixels at
 * fixed distances from the left edge at mid-height. The tests check which settings are drawn, that
 * themes applied between a hide and a show appear, and that animation advances only while the
 * engine is visible.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperColors;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.PixelCopy;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWallpaperServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * attach turns on Robolectric's static real-draw switch, so it is turned off after each test
     * to keep later tests on the default.
     */
    @After
    public void realDrawingOff() {
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** Stores a theme under the finish_ keys, as ThemeItemClickListener does when it is applied. */
    private void applyTheme(String color, int size) {
        SharedPreferences.Editor edit = app.getSharedPreferences("MAINPREFS", 0).edit();
        for (int i = 1; i <= 6; i++) edit.putString("finish_color" + i, color);
        edit.putString("finish_shape", "line").putInt("finish_size", size).putInt("finish_speed", 5)
                .putInt("finish_background", 0).putString("finish_backgroundColor", "#202020").apply();
    }

    /**
     * Seeds the live settings (as the splash writes them) and, when applied, a theme applied in
     * green, then binds and attaches an engine as the system does.
     */
    private MyWallpaperService.EdgeLightEngine attach(boolean applied) throws Exception {
        // Host part: gives the engine's surface a real buffer under Robolectric.
        ShadowView.setUseRealDrawTraversals(true);
        app.getSharedPreferences("MAINPREFS", 0).edit()
                .putString("color1", "#FF0000").putString("color2", "#FF0000").putString("color3", "#FF0000")
                .putString("color4", "#FF0000").putString("color5", "#FF0000").putString("color6", "#FF0000")
                .putString("shape", "line").putInt("size", 90).putInt("speed", 1).apply();
        // The applied theme is written after the live settings, so both sets are in the store when
        // the engine starts.
        if (applied) applyTheme("#00FF00", 40);
        // Finds the app's own service that answers the wallpaper interface, with its metadata, so
        // that WallpaperInfo can be built from it; the first match is used.
        ResolveInfo entry = app.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE)
                .setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0);
        WallpaperInfo info = new WallpaperInfo(app, entry);
        MyWallpaperService service = Robolectric.buildService(MyWallpaperService.class).create().get();
        // A one-element array lets the anonymous connection hand the attached engine back out.
        IWallpaperEngine[] engine = new IWallpaperEngine[1];
        IWallpaperConnection connection = new IWallpaperConnection.Stub() {
            public void attachEngine(IWallpaperEngine attached, int displayId) { engine[0] = attached; }
            public void engineShown(IWallpaperEngine shown) { }
            public ParcelFileDescriptor setWallpaper(String name) { return null; }
            public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) { }
            public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) { }
        };
        // Attaches as the system would, not as a preview, with a requested size of 320 by 470 on
        // the default display.
        IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE))).attach(connection,
                new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, false, 320, 470, new Rect(),
                Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, info);
        // The attach work is posted to the main looper; idling runs it, so attachEngine has filled
        // the array before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The binder wrapper holds the app's engine in its mEngine field, which is read by
        // reflection.
        return ReflectionHelpers.getField(engine[0], "mEngine");
    }

    /** The engine's current frame, as the system composes it. */
    private static Bitmap frame(MyWallpaperService.EdgeLightEngine engine) {
        Rect frame = engine.getSurfaceHolder().getSurfaceFrame();
        Bitmap shot = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        // Starts at -1 so that a callback which never runs fails the SUCCESS check instead of
        // passing.
        int[] result = {-1};
        PixelCopy.request(engine.getSurfaceHolder().getSurface(), shot, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        // The copy result is delivered through a main-looper handler, so the looper is idled
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PixelCopy.SUCCESS, result[0]);
        return shot;
    }

    @Test
    public void drawsTheAppliedThemeOnItsSurface() throws Exception {
        MyWallpaperService.EdgeLightEngine engine = attach(true);
        assertEquals(engine.getSurfaceHolder().getSurfaceFrame().width(), engine.renderer.viewWidth);
        Bitmap shot = frame(engine);
        // The border: finish_size 40 wide in the finish_ colour; inside it, the finish_ background.
        assertEquals(0xFF00FF00, shot.getPixel(20, shot.getHeight() / 2));
        assertEquals(0xFF202020, shot.getPixel(60, shot.getHeight() / 2));
    }

    @Test
    public void drawsTheLiveSettingsUntilAThemeIsAppliedThenEachAppliedTheme() throws Exception {
        MyWallpaperService.EdgeLightEngine engine = attach(false);
        Bitmap shot = frame(engine);
        // The splash's live settings: size 90 in red, on the engine's plain black.
        assertEquals(0xFFFF0000, shot.getPixel(20, shot.getHeight() / 2));
        // x = 150 is used so that the point clears the 90-pixel band.
        assertEquals(0xFF000000, shot.getPixel(150, shot.getHeight() / 2));
        // Then themes are applied in the app in turn: each is drawn, with its background, once the
        // user is back on the home screen.
        String[] colors = {"#00FF00", "#0000FF"};
        for (String color : colors) {
            // Each theme is stored between a hide and a show; with a second colour, the check also
            // shows the engine rereads the values instead of keeping the first theme.
            engine.onVisibilityChanged(false);
            applyTheme(color, 40);
            engine.onVisibilityChanged(true);
            shot = frame(engine);
            assertEquals(Color.parseColor(color), shot.getPixel(20, shot.getHeight() / 2));
            assertEquals(0xFF202020, shot.getPixel(150, shot.getHeight() / 2));
        }
    }

    @Test
    public void redrawsOnlyWhileVisible() throws Exception {
        MyWallpaperService.EdgeLightEngine engine = attach(true);
        // Host part: Robolectric's display never reports its state as on, so the engine is told directly.
        engine.onVisibilityChanged(true);
        float rotation = engine.renderer.rotation;
        // 300 ms of looper time with the engine visible must change the rotation; assertNotEquals
        // with a delta of 0 accepts any change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotEquals(rotation, engine.renderer.rotation, 0f);
        engine.onVisibilityChanged(false);
        rotation = engine.renderer.rotation;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After hiding, the same 300 ms must leave the rotation exactly as it was.
        assertEquals(rotation, engine.renderer.rotation, 0f);
    }
}
