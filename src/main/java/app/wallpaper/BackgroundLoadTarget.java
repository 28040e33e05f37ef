/*
 * A Glide target that stores a loaded bitmap as the background bitmap of the loader's renderer.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import app.image.ImageTarget;

/** Puts a loaded background image behind the loader's renderer. */
public final class BackgroundLoadTarget extends ImageTarget<Bitmap> {
    public final EdgeLightSettingsLoader loader;

    public BackgroundLoadTarget(EdgeLightSettingsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResourceReady(Object resource) {
        // The cast holds because the target is typed ImageTarget<Bitmap>.
        loader.renderer.backgroundBitmap = (Bitmap) resource;
    }
}
