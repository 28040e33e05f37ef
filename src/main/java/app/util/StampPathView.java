/*
 * Draws an animated frame outline. buildPath traces a rectangle inset by the margin, with curved
 * top corners of size inset and bottom corners of cornerRadius. The top edge can carry a notch, or
 * a loop dip chosen by the motif, and an inner circle or rounded rect can be added as a second
 * contour. Each draw advances a rotation applied to a sweep gradient centred on the view, so the
 * colours spin around the frame. In "line" style the outline is stroked with that gradient.
 * Otherwise rebuildStamps copies a stamp bitmap along the outline into a pattern bitmap whose
 * shader masks the gradient. Each setter stores its values and then rebuilds the path and stamps
 * from all of the stored state.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

public final class StampPathView {

    /**
     * Gap between successive gradient stops, fixed at 1/6 in the constructor, which fits seven
     * colours.
     */
    public final float positionStep;


    /**
     * "line" strokes the outline with the gradient. Any other value draws only where stamps were
     * placed.
     */
    public String style = "line";

    public Bitmap sourceBitmap;

    /**
     * Notch geometry, in pixels, used only when closed is true. bendOffset is derived from
     * tipOffset and bendWidth by setNotch.
     */
    public int bendWidth = 150;
    public int bendOffset = 200;
    public int bendHeight = 100;
    public int tipWidth = 200;
    public int tipLength = 200;
    public int tipOffset = 200;
    /**
     * Accumulated rotation in degrees, increased by rotationSpeed on every draw.
     */
    public float rotation;
    /**
     * Keeps the outline in from the view edges so a wide stroke is not clipped. setStrokeWidth
     * resets it to half the width.
     */
    public float margin = 35.0F;
    /**
     * Eight values as x and y radius pairs for the four corners, the layout Path.addRoundRect
     * expects.
     */
    public float[] cornerRadii = {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
    public float rotationSpeed = 2.0F;
    public float strokeWidth = 70.0F;
    /**
     * "circle" or "round" adds an inner figure to the outline. Any other value adds none.
     */
    public String shape = "No";
    /**
     * Size of the curved top corners. cornerRadius sets the bottom corners.
     */
    public int inset;
    public int cornerRadius;

    /**
     * Centre and radii of the inner figure. A circle uses only radiusX.
     */
    public int centerX = 200;

    public int centerY = 200;

    public int radiusX = 60;

    public int radiusY = 60;
    /**
     * The source bitmap scaled to a square of the stroke width. The half sizes centre each stamp
     * on its path point.
     */
    public Bitmap stampBitmap;
    public int stampHalfWidth;
    public int stampHalfHeight;
    public SweepGradient sweepShader;
    /**
     * Measures the outline for stamping. Built with forceClosed false, its getLength covers only
     * the first contour, the outer frame.
     */
    public PathMeasure measure;
    public Bitmap patternBitmap;
    public int viewWidth;

    public int viewHeight;

    public final Paint paint = new Paint();

    public final Path path;
    /**
     * When true, buildPath draws the notch and ignores the motif.
     */
    public boolean closed;

    public BitmapShader bitmapShader;
    public String motif = "No";
    /**
     * Loop dimensions used by the "infinityV" and "infinityU" motifs.
     */
    public int infinityWidth = 100;

    public int loopHeight = 150;

    public int loopWidth = 150;

    public int loopDepth = 150;

    public final Matrix matrix;
    /**
     * Gradient colours. The first and last entries are equal, so the sweep has no seam where it
     * wraps around.
     */
    public int[] colors;
    public float[] positions;
    /**
     * Output arrays reused by PathMeasure.getPosTan, so placing stamps allocates none per stamp.
     */
    public final float[] posBuffer = new float[2];
    public final float[] tanBuffer = new float[2];
    public final Context context;
    /**
     * Drawn first on each frame, under the outline.
     */
    public Bitmap backgroundBitmap;

    // Outline of the frame, with an optional notch or infinity loop at the top centre and an optional inner circle or rounded rect.
    public final void buildPath(int width, int height, boolean closed, String shape, String motif) {
        path.reset();
        // Starts just past the top-left corner curve, which is drawn last to rejoin this point.
        path.moveTo((float) inset + margin, margin);
        // The notch takes precedence, so a motif has no effect while closed is true.
        if (closed) {
            // With width 1000 and the defaults, the edge runs straight to x 100. It curves down to
            // (300, margin+50), then to (300, margin+100), runs across to 700 and mirrors back up
            // to x 900.
            int mid = width / 2;
            path.lineTo((float) (mid - tipOffset - tipLength), margin);
            path.cubicTo((float) (mid - tipOffset - tipLength), margin, (float) (mid - tipOffset), margin, (float) (mid - bendOffset), margin + (float) (bendHeight / 2));
            path.cubicTo((float) (mid - bendOffset), margin + (float) (bendHeight / 2), (float) (mid - bendWidth), margin + (float) bendHeight, (float) (mid - tipWidth), margin + (float) bendHeight);
            path.lineTo((float) (mid + tipWidth), margin + (float) bendHeight);
            path.cubicTo((float) (mid + tipWidth), margin + (float) bendHeight, (float) (mid + bendWidth), margin + (float) bendHeight, (float) (mid + bendOffset), margin + (float) (bendHeight / 2));
            path.cubicTo((float) (mid + bendOffset), margin + (float) (bendHeight / 2), (float) (mid + tipOffset), margin, (float) (mid + tipOffset + tipLength), margin);
        } else if ("infinityV".equals(motif)) {
            int mid = width / 2;
            path.lineTo((float) (mid - infinityWidth - loopWidth), margin);
            path.cubicTo((float) (mid - infinityWidth - loopWidth), margin, (float) (mid - infinityWidth), margin, (float) (mid - infinityWidth / 2), margin + (float) loopWidth + (float) (loopHeight / 2));
            path.cubicTo((float) (mid - infinityWidth / 2), margin + (float) loopWidth + (float) (loopHeight / 2), (float) mid, margin + (float) loopWidth + (float) loopDepth + (float) loopHeight, (float) (mid + infinityWidth / 2), margin + (float) loopWidth + (float) (loopHeight / 2));
            path.cubicTo((float) (mid + infinityWidth / 2), margin + (float) loopWidth + (float) (loopHeight / 2), (float) (mid + infinityWidth), margin, (float) (mid + infinityWidth + loopWidth), margin);
        } else if ("infinityU".equals(motif)) {
            int mid = width / 2;
            path.lineTo((float) (mid - infinityWidth - loopWidth), margin);
            path.cubicTo((float) (mid - infinityWidth - loopWidth), margin, (float) (mid - infinityWidth), margin, (float) (mid - infinityWidth), margin + (float) loopWidth);
            path.lineTo((float) (mid - infinityWidth), margin + (float) loopWidth + (float) loopHeight);
            path.cubicTo((float) (mid - infinityWidth), margin + (float) loopWidth + (float) loopHeight, (float) (mid - infinityWidth), margin + (float) loopWidth + (float) loopHeight + 100f, (float) mid, margin + (float) loopWidth + (float) loopHeight + 100f);
            path.cubicTo((float) mid, margin + (float) loopWidth + (float) loopHeight + 100f, (float) (mid + infinityWidth), margin + (float) loopWidth + (float) loopHeight + 100f, (float) (mid + infinityWidth), margin + (float) loopWidth + (float) loopHeight);
            path.lineTo((float) (mid + infinityWidth), margin + (float) loopWidth);
            path.cubicTo((float) (mid + infinityWidth), margin + (float) loopWidth, (float) (mid + infinityWidth), margin, (float) (mid + infinityWidth + loopWidth), margin);
        }
        // Joins the top edge at the right, whichever branch ran above, before the right and bottom
        // sides.
        path.lineTo((float) width - (float) inset - margin, margin);
        path.cubicTo((float) width - (float) inset - margin, margin, (float) width - margin, margin, (float) width - margin, margin + (float) inset);
        path.lineTo((float) width - margin, (float) height - margin - (float) cornerRadius);
        path.cubicTo((float) width - margin, (float) height - margin - (float) cornerRadius, (float) width - margin, (float) height - margin, (float) width - margin - (float) cornerRadius, (float) height - margin);
        path.lineTo(margin + (float) cornerRadius, (float) height - margin);
        path.cubicTo(margin + (float) cornerRadius, (float) height - margin, margin, (float) height - margin, margin, (float) height - margin - (float) cornerRadius);
        path.lineTo(margin, margin + (float) inset);
        path.cubicTo(margin, margin + (float) inset, margin, margin, margin + (float) inset, margin);
        // Runs 20 px past the starting point so the outline's start and end overlap.
        path.lineTo(margin + (float) inset + (float) 20, margin);
        // The inner figure becomes a separate contour. This is why rebuildStamps measures it on
        // its own.
        if ("circle".equals(shape)) {
            path.addCircle((float) centerX, (float) centerY, (float) radiusX, Path.Direction.CW);
        } else if ("round".equals(shape)) {
            path.addRoundRect(new RectF((float) (centerX - radiusX), (float) (centerY - radiusY), (float) (centerX + radiusX), (float) (centerY + radiusY)), cornerRadii, Path.Direction.CW);
        }
        path.close();
        measure = new PathMeasure(path, false);
    }

    public final void draw(Canvas canvas) {
        // rotationSpeed is therefore degrees per frame, e.g. 2 per draw turns the gradient fully
        // in 180 frames.
        rotation += rotationSpeed;
        matrix.setRotate(rotation, (float) (viewWidth / 2), (float) (viewHeight / 2));
        Shader shader = sweepShader;
        if (shader != null) {
            shader.setLocalMatrix(matrix);
        }
        // getIntOrMinusOne returns -1 when a key is absent, so the background is rescaled only when both
        // sizes are saved.
        int savedWidth = PrefsHelper.getIntOrMinusOne(context, "width");
        int savedHeight = PrefsHelper.getIntOrMinusOne(context, "height");
        if (backgroundBitmap != null) {
            if (savedWidth > 0 && savedHeight > 0) {
                // The scaled copy replaces the field, so later frames rescale the already scaled
                // bitmap to the same saved size.
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, savedWidth, savedHeight, false);
            }
            canvas.save();
            canvas.drawBitmap(backgroundBitmap, 0f, 0f, null);
            canvas.restore();
        }
        if ("line".equals(style)) {
            paint.setShader(sweepShader);
            paint.setStrokeWidth(strokeWidth);
        } else {
            // Stamp style needs the pattern and its shader from rebuildStamps. Until then only the
            // background is drawn.
            if (patternBitmap == null || bitmapShader == null) {
                return;
            }
            // DST_IN keeps the gradient only where the stamp pattern has alpha, so the colours
            // appear inside the stamps. The stroke width left from earlier calls still applies.
            paint.setShader(new ComposeShader(sweepShader, bitmapShader, PorterDuff.Mode.DST_IN));
        }
        canvas.drawPath(path, paint);
    }

    public StampPathView(Context context) {
        // Round caps and miter joins shape the stroked outline.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        path = new Path();
        matrix = new Matrix();
        this.context = context;
        colors = new int[]{-65536, -256, -16711936, Color.parseColor("#FF03A9F4"), -16776961, -65281, -65536};
        // Seven colours leave six gaps between stops.
        positionStep = 1.0F / 6;
        // The sweep shader is not made here because it needs the view centre. onSizeChanged or
        // setColors creates it.
        computePositions();
    }

    public final void setColors(int[] colors) {
        this.colors = colors;
        this.computePositions();
        // The gradient is rebuilt so the new colours take effect, centred on the current view
        // size.
        sweepShader = new SweepGradient((float) (viewWidth / 2), (float) (viewHeight / 2), this.colors, positions);
    }

    public final void setShape(String shape, int centerX, int centerY, int radiusX, int radiusY, int radius) {
        // Every corner gets the same radius on both axes.
        cornerRadii[0] = (float) radius;
        cornerRadii[1] = (float) radius;
        cornerRadii[2] = (float) radius;
        cornerRadii[3] = (float) radius;
        cornerRadii[4] = (float) radius;
        cornerRadii[5] = (float) radius;
        cornerRadii[6] = (float) radius;
        cornerRadii[7] = (float) radius;
        this.shape = shape;
        this.radiusX = radiusX;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusY = radiusY;
        buildPath(viewWidth, viewHeight, closed, shape, motif);
        rebuildStamps();
    }

    public final void setMotif(String motif, int infinityWidth, int loopHeight, int loopWidth, int loopDepth) {
        this.motif = motif;
        this.infinityWidth = infinityWidth;
        this.loopHeight = loopHeight;
        this.loopWidth = loopWidth;
        this.loopDepth = loopDepth;
        buildPath(viewWidth, viewHeight, closed, shape, motif);
        rebuildStamps();
    }

    public final void setNotch(boolean closed, int tipOffset, int bendWidth, int bendHeight, int tipLength, int tipWidth) {
        this.tipOffset = tipOffset;
        this.tipLength = tipLength;
        this.tipWidth = tipWidth;
        // The bend sits midway between tipOffset and bendWidth, e.g. 200 and 150 give 175.
        bendOffset = (tipOffset + bendWidth) / 2;
        this.bendWidth = bendWidth;
        this.bendHeight = bendHeight;
        this.closed = closed;
        buildPath(viewWidth, viewHeight, closed, shape, motif);
        rebuildStamps();
    }

    public final void setCorners(int inset, int cornerRadius) {
        this.inset = inset;
        this.cornerRadius = cornerRadius;
        buildPath(viewWidth, viewHeight, closed, shape, motif);
        rebuildStamps();
    }

    public final void setStamp(String style, Bitmap bitmap) {
        this.style = style;
        sourceBitmap = bitmap;
        // Stamps are squares as wide as the current stroke, whatever the source's aspect ratio.
        // With zero width or a null bitmap the previous stamp stays in use.
        float stampSize = paint.getStrokeWidth();
        if (stampSize > 0 && bitmap != null) {
            int newSize = (int) stampSize;
            stampBitmap = Bitmap.createScaledBitmap(bitmap, newSize, newSize, false);
            stampHalfWidth = stampBitmap.getWidth() / 2;
            stampHalfHeight = stampBitmap.getHeight() / 2;
        }
        buildPath(viewWidth, viewHeight, closed, shape, motif);
        rebuildStamps();
    }

    public final void setStrokeWidth(int width) {
        strokeWidth = width;
        // Integer division, so a width of 71 gives a margin of 35.
        margin = width / 2;
        paint.setStrokeWidth(strokeWidth);
        buildPath(viewWidth, viewHeight, closed, shape, motif);
        if (width > 0 && sourceBitmap != null) {
            stampBitmap = Bitmap.createScaledBitmap(sourceBitmap, width, width, false);
            stampHalfWidth = stampBitmap.getWidth() / 2;
            stampHalfHeight = stampBitmap.getHeight() / 2;
        }
        // Runs after the stamp is rescaled, so the pattern uses the new size.
        rebuildStamps();
    }

    public final void setRotationSpeed(float f) {
        rotationSpeed = f;
        // Applies one step at once without changing rotation. The next draw recomputes the angle
        // from rotation, so nothing is counted twice.
        matrix.setRotate(rotation + f, (float) (viewWidth / 2), (float) (viewHeight / 2));
        Shader shader = sweepShader;
        if (shader != null) {
            shader.setLocalMatrix(matrix);
        }
    }

    // Draws the stamp bitmap every 1.5 stamp widths along the outline into a pattern bitmap used as a mask.
    public final void rebuildStamps() {
        // Stamping needs a laid-out view and a stamp bitmap. Otherwise the previous pattern and
        // shader are kept.
        if (viewWidth <= 0 || viewHeight <= 0 || stampBitmap == null) {
            return;
        }
        if (measure != null) {
            patternBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(patternBitmap);

            // With an outline 2000 px long and a 70 px stamp, 2000/70/1.5 truncates to 19 stamps,
            // spaced 105 px apart starting at 1 px.
            int length = (int) (measure.getLength() / stampBitmap.getWidth() / 1.5d);
            int distance = 1;
            for (int i = 0; i < length; i++) {
                measure.getPosTan((float) distance, posBuffer, tanBuffer);
                canvas.save();
                canvas.translate(posBuffer[0] - (float) stampHalfWidth, posBuffer[1] - (float) stampHalfHeight);
                canvas.drawBitmap(stampBitmap, 0.0f, 0.0f, null);
                canvas.restore();
                distance += (int) ((double) stampBitmap.getWidth() * 1.5d);
            }

            // The main measure covers only the outer contour, so the inner figure is rebuilt as
            // its own path and stamped with the same spacing.
            if ("circle".equals(shape) || "round".equals(shape)) {
                Path path = new Path();
                path.reset();
                if ("circle".equals(shape)) {
                    path.addCircle((float) centerX, (float) centerY, (float) radiusX, Path.Direction.CW);
                } else if ("round".equals(shape)) {
                    path.addRoundRect(new RectF((float) (centerX - radiusX), (float) (centerY - radiusY), (float) (centerX + radiusX), (float) (centerY + radiusY)), cornerRadii, Path.Direction.CW);
                }
                path.close();

                PathMeasure measure2 = new PathMeasure(path, false);
                int length2 = (int) (measure2.getLength() / stampBitmap.getWidth() / 1.5d);
                int distance2 = 1;
                for (int i = 0; i < length2; i++) {
                    measure2.getPosTan((float) distance2, posBuffer, tanBuffer);
                    canvas.save();
                    canvas.translate(posBuffer[0] - (float) stampHalfWidth, posBuffer[1] - (float) stampHalfHeight);
                    canvas.drawBitmap(stampBitmap, 0.0f, 0.0f, null);
                    canvas.restore();
                    distance2 += (int) ((double) stampBitmap.getWidth() * 1.5d);
                }
            }
        }
        if (patternBitmap != null) {
            new Paint(1);
            // CLAMP suffices because the pattern is exactly the view's size.
            bitmapShader = new BitmapShader(patternBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
    }

    /**
     * Spreads the gradient stops by positionStep, starting half a step in and forcing the last
     * stop to 1.0.
     */
    public final void computePositions() {
        positions = new float[colors.length];
        for (int i = 0; i < colors.length; i++) {
            if (i == 0) {
                // For seven colours this gives 1/12, 0.25, about 0.417, 0.583, 0.75 and 0.917,
                // then 1.0. The step stays 1/6 whatever the colour count.
                positions[0] = positionStep / 2.0f;
            } else if (i == colors.length - 1) {
                positions[colors.length - 1] = 1.0f;
            } else {
                positions[i] = positions[i - 1] + positionStep;
            }
        }
    }

    /**
     * The new size is stored before the path, stamps and gradient are rebuilt, because each of
     * them reads it.
     */
    public final void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        buildPath(viewWidth, viewHeight, closed, shape, motif);
        rebuildStamps();
        // Centred on the new size, so the spin stays around the view centre.
        sweepShader = new SweepGradient((float) (viewWidth / 2), (float) (viewHeight / 2), colors, positions);
    }

}
