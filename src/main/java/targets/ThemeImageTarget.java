/*
 * An image-loader target: when a bitmap arrives, it passes the bitmap, together with the stamp key
 * given at construction, to the view's animate object.
 */
package targets;

import android.graphics.Bitmap;

import app.image.ImageTarget;

import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewEdgeLight;

/** Puts a loaded stamp image on a theme row's edge-light preview. */
public final class ThemeImageTarget extends ImageTarget<Bitmap> {
    public final ViewEdgeLight view;
    public final String stamp;

    public ThemeImageTarget(ViewEdgeLight view, String stamp) {
        this.view = view;
        this.stamp = stamp;
    }

    @Override
    public void onResourceReady(Object resource) {
        // The resource is cast to Bitmap without a check; any other type throws ClassCastException
        // here.
        view.animate.setStamp(stamp, (Bitmap) resource);
    }
}
