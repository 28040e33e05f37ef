/*
 * Paints a repeating two-colour checkerboard. The constructor builds a single tile of two by two
 * cells and sets it on paint as a BitmapShader that repeats in both directions. draw then fills
 * the whole canvas with that paint, and alpha and colour filter changes go to the same paint.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Drawable that fills its whole area with a repeating two-colour checkerboard.
 */
public final class CheckerboardDrawable extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int tileSize = 25;   // side length of one checker cell in pixels
    public int lightColor = Color.WHITE;
    public int darkColor = 0xFFCBCBCB;

    /**
     * The tile is built once from the field values at construction time, so later changes to
     * tileSize, lightColor or darkColor do not alter the shader. With tileSize 25 the tile is
     * 50×50, with light cells at (0,0) and (25,25) and dark cells at (0,25) and (25,0).
     */
    public CheckerboardDrawable() {
        Bitmap tile = Bitmap.createBitmap(tileSize * 2, tileSize * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);

        Rect cell = new Rect(0, 0, tileSize, tileSize);
        Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tilePaint.setStyle(Paint.Style.FILL);

        // Top-left
        tilePaint.setColor(lightColor);
        // Each offset moves the same Rect relative to its previous position, so the order of the
        // four drawRect steps determines which cell gets which colour.
        cell.offset(0, 0);
        canvas.drawRect(cell, tilePaint);
        // Bottom-right
        cell.offset(tileSize, tileSize);
        canvas.drawRect(cell, tilePaint);
        // Bottom-left
        tilePaint.setColor(darkColor);
        cell.offset(-tileSize, 0);
        canvas.drawRect(cell, tilePaint);
        // Top-right
        cell.offset(tileSize, -tileSize);
        canvas.drawRect(cell, tilePaint);

        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPaint(paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
