/*
 * Image view whose measured height is 16/9 of its width, giving a tall 9:16 frame.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class ViewRadioImage extends AppCompatImageView {
    public int screenHeight;
    public int screenWidth;

    public ViewRadioImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        setMeasuredDimension(i, (i * 16) / 9);
    }
}
