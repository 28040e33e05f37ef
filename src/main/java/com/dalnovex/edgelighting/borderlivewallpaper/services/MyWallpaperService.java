package com.dalnovex.edgelighting.borderlivewallpaper.services;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.util.PrefsHelper;
import app.util.StampPathView;
import app.wallpaper.EdgeLightSettingsLoader;

/**
 * The live wallpaper: draws the applied theme (the finish_ settings) with its background, read again
 * each time it becomes visible, redrawing every 30 ms while visible.
 */
public final class MyWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new EdgeLightEngine();
    }

    public final class EdgeLightEngine extends Engine {
        public final StampPathView renderer = new StampPathView(MyWallpaperService.this);
        public final EdgeLightSettingsLoader loader = new EdgeLightSettingsLoader(renderer, MyWallpaperService.this, 0, 0);
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawFrame = this::drawFrame;
        public boolean visible;

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            renderer.onSizeChanged(width, height);
            loader.width = width;
            loader.height = height;
            loadSettings();
            drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(drawFrame);
            if (visible) {
                loadSettings(); // a theme applied while the wallpaper was hidden
                drawFrame();
            }
        }

        /**
         * The applied theme (the finish_ settings) with its background; until one is applied (no
         * finish_shape), the live settings that the splash and the editor keep, on plain black.
         */
        void loadSettings() {
            boolean applied = PrefsHelper.getString(MyWallpaperService.this, "finish_shape") != null;
            String action = applied ? "actionFinishLiveWallpaper" : "actionDemoLiveWallpaper";
            loader.applyShape(action);
            loader.applyColors(action);
            loader.applyInfinity(action);
            loader.applyNotch(action);
            loader.applyHole(action);
            loader.applyMotion(action);
            if (applied) loader.applyBackground();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(drawFrame);
        }

        void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            // A hardware canvas where there is one: its frames reach the surface on every host, Robolectric's included.
            Canvas canvas = Build.VERSION.SDK_INT >= 26 ? holder.lockHardwareCanvas() : holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                renderer.draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            handler.removeCallbacks(drawFrame);
            if (visible) handler.postDelayed(drawFrame, 30);
        }
    }
}
