/*
 * Robolectric tests that a LightView gets a checkerboard background only once attached and laid
 * out, keeps that same drawable through later layouts, and that the checkerboard paints
 * alternating white and grey 25-pixel cells.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LightViewTest {
    @Test
    public void showsTheCheckerboardOnceLaidOutAndOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LightView view = new LightView(activity, null);
        assertNull(view.getBackground());
        activity.setContentView(view);
        // Idling the main looper runs the pending layout, which is when the background gets
        // installed.
        shadowOf(Looper.getMainLooper()).idle();
        Drawable background = view.getBackground();
        assertTrue(background instanceof CheckerboardDrawable);

        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame checks identity: a second layout must not build a new drawable.
        assertSame(background, view.getBackground());
    }

    /**
     * NATIVE graphics mode makes draw write real pixels into the bitmap so they can be sampled.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkerboardAlternatesTwentyFivePixelCells() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new CheckerboardDrawable().draw(new Canvas(bitmap));
        int dark = 0xFFCBCBCB;
        // Samples cell centres; a cell is white when its column plus row is even, e.g. (35, 10) is
        // column 1, row 0, so grey, and (60, 60) is column 2, row 2, so white.
        assertEquals(Color.WHITE, bitmap.getPixel(10, 10));
        assertEquals(dark, bitmap.getPixel(35, 10));
        assertEquals(dark, bitmap.getPixel(10, 35));
        assertEquals(Color.WHITE, bitmap.getPixel(35, 35));
        assertEquals(Color.WHITE, bitmap.getPixel(60, 60));
        assertEquals(dark, bitmap.getPixel(85, 60));
    }
}
