/*
 * Fills an image view with a background chosen by a numeric type: the device's system wallpaper,
 * an image file loaded through Glide, or a solid color. Each branch makes a bitmap sized to the
 * screen dimensions captured at construction and passes it to setImageBitmap. The Glide branch is
 * the exception: its bitmap arrives later through ViewImageTarget.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.views;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.wallpaper.EdgeLightSettingsLoader;

import java.io.File;
import java.util.Objects;

import viewtarget.ViewImageTarget;

public final class ViewCustomImage extends AppCompatImageView {
    /**
     * Display size in pixels, read once in the constructor and used as the size of every bitmap
     * this view creates or requests.
     */
    public int screenHeight;
    public int screenWidth;

    public ViewCustomImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public final void applyBackground(int type, Context context, String str, String str2) {
        Bitmap bitmap;
        Canvas canvas;
        int parseColor;
        if (type == 1) {
            Objects.requireNonNull(context);
            // Without storage-read permission (a result other than PERMISSION_GRANTED, which is 0)
            // the method returns and the current image stays as it was.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                return;
            }
            Drawable drawable = WallpaperManager.getInstance(getContext()).getDrawable();
            Objects.requireNonNull(drawable);
            setImageBitmap(EdgeLightSettingsLoader.DrawableToBitmap.toBitmap(drawable));
            return;
        }
        if (type != 2) {
            // Any type other than 1 or 2 draws a screen-sized ARGB bitmap filled with color str,
            // for example "#336699", or black when str is null; Color.parseColor throws on a
            // string it cannot read.
            Bitmap createBitmap = Bitmap.createBitmap(this.screenWidth, this.screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap);
            if (str == null) {
                parseColor = Color.parseColor("#000000");
            } else {
                parseColor = Color.parseColor(str);
            }
            canvas2.drawColor(parseColor);
            setImageBitmap(createBitmap);
            return;
        }
        Objects.requireNonNull(str2);
        // A missing file falls back to the same solid-color fill as the default branch.
        if (new File(str2).exists()) {
            RequestBuilder<Bitmap> override = Glide.with(getContext()).asBitmap().load(str2).override(this.screenWidth, this.screenHeight);
            override.into(new ViewImageTarget(this));
            return;
        }
        Bitmap createBitmap2 = Bitmap.createBitmap(this.screenWidth, this.screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas3 = new Canvas(createBitmap2);
        if (str == null) {
            canvas = canvas3;
            bitmap = createBitmap2;
            canvas.drawColor(Color.parseColor("#000000"));
        } else {
            canvas = canvas3;
            bitmap = createBitmap2;
            canvas.drawColor(Color.parseColor(str));
        }
        setImageBitmap(bitmap);
    }
}
