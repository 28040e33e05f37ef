/*
 * Hosts an animated edge-light preview: a StampPathView does the drawing, and an
 * EdgeLightSettingsLoader, built around that same StampPathView and the screen size, applies
 * stored settings to it. Most public methods forward their arguments to one of these two objects,
 * so changes to shape, motif, notch, stroke and stamp reach the drawing object directly. onLayout
 * passes the view's size to the StampPathView. onDraw draws it and schedules another redraw 30 ms
 * later, which keeps the animation running as long as the view keeps being drawn.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.devcraftteam.edgelightcolors.R;

import app.theme.ThemeSaveTabFragment;
import app.util.StampPathView;
import app.wallpaper.EdgeLightSettingsLoader;

import java.util.Objects;

import app.image.ImageTarget;

public final class ViewEdgeLight extends View {
    /**
     * Drawing delegate that setAnimate can replace; onDraw and onLayout skip their work while it
     * is null.
     */
    public StampPathView animate;
    public EdgeLightSettingsLoader controller;

    public ViewEdgeLight(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.style.AppTheme_Fullscreen);
        Context context2 = getContext();
        this.animate = new StampPathView(context2);
        int i = getContext().getResources().getDisplayMetrics().widthPixels;
        int i2 = getContext().getResources().getDisplayMetrics().heightPixels;
        StampPathView stampPathView = this.animate;

        Objects.requireNonNull(stampPathView);

        Context context3 = getContext();
        // The controller is built with the same StampPathView instance that onDraw draws, plus the
        // screen width and height in pixels.
        this.controller = new EdgeLightSettingsLoader(stampPathView, context3, i, i2);
    }


    /**
     * Chooses the stamp for the path: the fixed names map to drawable resources decoded
     * synchronously, "line" passes a null bitmap, and any other name is loaded asynchronously from
     * a saved theme image. A null viewType throws before the switch reaches any case.
     */
    public final void loadShapeBitmap(final String viewType) {
        Bitmap bitmap;
        switch (viewType) {
            case "line":
                bitmap = null;
                StampPathView stampPathView = this.animate;
                Objects.requireNonNull(stampPathView);
                stampPathView.setStamp(viewType, bitmap);
                return;
            case "dot":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dots);
                StampPathView stampPathView2 = this.animate;
                Objects.requireNonNull(stampPathView2);
                stampPathView2.setStamp(viewType, bitmap);
                return;
            case "moon":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.moon_100px);
                StampPathView stampPathView3 = this.animate;
                Objects.requireNonNull(stampPathView3);
                stampPathView3.setStamp(viewType, bitmap);
                return;
            case "sun":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.sun_100px);
                StampPathView stampPathView4 = this.animate;
                Objects.requireNonNull(stampPathView4);
                stampPathView4.setStamp(viewType, bitmap);
                return;
            case "pine":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.pine_100px);
                StampPathView stampPathView5 = this.animate;
                Objects.requireNonNull(stampPathView5);
                stampPathView5.setStamp(viewType, bitmap);
                return;
            case "heart":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.heart_100px);
                StampPathView stampPathView6 = this.animate;
                Objects.requireNonNull(stampPathView6);
                stampPathView6.setStamp(viewType, bitmap);
                return;
            case "snow":
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.snow_100px);
                StampPathView stampPathView7 = this.animate;
                Objects.requireNonNull(stampPathView7);
                stampPathView7.setStamp(viewType, bitmap);
                return;
            default:
                // Other names carry an index into the saved image paths after a five-character prefix.
                try {
                    // For example "theme3" yields index 3 into themeFilePaths. A name of five
                    // characters or fewer, a non-numeric suffix or an index out of range throws,
                    // and the catch below swallows it, so setStamp is not called and the current
                    // stamp is kept.
                    RequestBuilder<Bitmap> load = Glide.with(getContext()).asBitmap().load(ThemeSaveTabFragment.themeFilePaths.get(Integer.parseInt(viewType.substring(5))));
                    load.into(new ImageTarget<Bitmap>() {
                        @Override
                        public final void onLoadCleared(Drawable drawable) {
                        }

                        // Called by Glide once the bitmap is ready, after loadShapeBitmap has
                        // returned; the stamp is set on whatever StampPathView getAnimate returns
                        // at that moment.
                        @Override
                        public final void onResourceReady(Object obj) {
                            Bitmap bitmap = (Bitmap) obj;

                            StampPathView stampPathView8 = ViewEdgeLight.this.getAnimate();
                            Objects.requireNonNull(stampPathView8);
                            stampPathView8.setStamp(viewType, bitmap);
                        }
                    });
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }


    /**
     * Forwards shape settings to StampPathView.setShape unchanged; both the StampPathView and
     * shape must be non-null.
     */
    public final void addShape(String shape, int widthDp, int speed, int successRate, int optionalParam1, int optionalParam2) {

        StampPathView stampPathView = this.animate;
        Objects.requireNonNull(stampPathView);

        Objects.requireNonNull(shape);
        stampPathView.setShape(shape, widthDp, speed, successRate, optionalParam1, optionalParam2);
    }

    /**
     * Forwards the motif name and its portrait and landscape sizes to StampPathView.setMotif.
     */
    public final void addShapeAt(String shapeName, int widthPortDp, int heightPortDp, int widthLandDp, int heightLandDp) {

        StampPathView stampPathView = this.animate;
        Objects.requireNonNull(stampPathView);

        Objects.requireNonNull(shapeName);
        stampPathView.setMotif(shapeName, widthPortDp, heightPortDp, widthLandDp, heightLandDp);
    }

    /**
     * Forwards the notch settings to StampPathView.setNotch without checking them.
     */
    public final void configureEdge(boolean isOppositeSideSpecial, int primaryShapeWidthDp, int primaryShapeXPosPercent, int primaryShapeHeightDp, int primaryShapeYPosPercent, int specialShapeType) {

        StampPathView stampPathView = this.animate;
        Objects.requireNonNull(stampPathView);

        stampPathView.setNotch(isOppositeSideSpecial, primaryShapeWidthDp, primaryShapeXPosPercent, primaryShapeHeightDp, primaryShapeYPosPercent, specialShapeType);
    }

    public final StampPathView getAnimate() {
        return this.animate;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        StampPathView stampPathView = this.animate;
        if (stampPathView != null) {
            stampPathView.draw(canvas);
            postInvalidateDelayed(30);
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        StampPathView stampPathView = this.animate;
        if (stampPathView != null) {
            stampPathView.onSizeChanged(getWidth(), getHeight());
            invalidate();
        }
    }

    public final void setAnimate(StampPathView stampPathView) {
        this.animate = stampPathView;
    }

    /**
     * The value goes to StampPathView.setStrokeWidth.
     */
    public final void setAnimationSpeed(int width) {

        StampPathView stampPathView = this.animate;
        Objects.requireNonNull(stampPathView);

        stampPathView.setStrokeWidth(width);
    }

    /**
     * Shape changes go through the controller's applyShape rather than straight to the
     * StampPathView.
     */
    public final void setShape(String viewType) {

        EdgeLightSettingsLoader edgeLightSettingsLoader = this.controller;
        Objects.requireNonNull(edgeLightSettingsLoader);

        Objects.requireNonNull(viewType);
        edgeLightSettingsLoader.applyShape(viewType);
    }

    /**
     * start, reset, pause, restart, resume and stop each pass the same demo action key to one
     * controller method: applyColors, applyMotion, applyHole, applyMotion, applyNotch and
     * applyInfinity respectively, so reset and restart behave identically here.
     */
    public final void start() {

        EdgeLightSettingsLoader edgeLightSettingsLoader = this.controller;
        Objects.requireNonNull(edgeLightSettingsLoader);

        edgeLightSettingsLoader.applyColors("actionDemoLiveWallpaper");
    }

    public final void reset() {
        EdgeLightSettingsLoader edgeLightSettingsLoader = this.controller;
        Objects.requireNonNull(edgeLightSettingsLoader);
        edgeLightSettingsLoader.applyMotion("actionDemoLiveWallpaper");
    }

    public final void pause() {
        EdgeLightSettingsLoader edgeLightSettingsLoader = this.controller;
        Objects.requireNonNull(edgeLightSettingsLoader);
        edgeLightSettingsLoader.applyHole("actionDemoLiveWallpaper");
    }

    public final void restart() {
        EdgeLightSettingsLoader edgeLightSettingsLoader = this.controller;
        Objects.requireNonNull(edgeLightSettingsLoader);
        edgeLightSettingsLoader.applyMotion("actionDemoLiveWallpaper");
    }

    public final void resume() {
        EdgeLightSettingsLoader edgeLightSettingsLoader = this.controller;
        Objects.requireNonNull(edgeLightSettingsLoader);
        edgeLightSettingsLoader.applyNotch("actionDemoLiveWallpaper");
    }

    public final void stop() {
        EdgeLightSettingsLoader edgeLightSettingsLoader = this.controller;
        Objects.requireNonNull(edgeLightSettingsLoader);
        edgeLightSettingsLoader.applyInfinity("actionDemoLiveWallpaper");
    }
}
