/*
 * Image view that always measures as a square.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class ViewSquareImage extends AppCompatImageView {
    public ViewSquareImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        setMeasuredDimension(i, i);
    }
}
