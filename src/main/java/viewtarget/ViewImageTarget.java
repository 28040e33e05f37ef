package viewtarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.image.ImageTarget;

/** Shows a loaded background bitmap in an image view. */
public final class ViewImageTarget extends ImageTarget<Bitmap> {
    public final ImageView view;

    public ViewImageTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Object resource) {
        view.setImageBitmap((Bitmap) resource);
    }
}
