package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Freehand view. Each touch-down starts a new Path, stored as a StrokePath with the current color
 * and stroke width.
 */
public final class DrawingView extends View {
    public final ArrayList<StrokePath> paths;
    public final Paint paint;
    public final int segmentLength;
    public final int segmentHeight;
    public final float[] position;
    public final PathMeasure pathMeasure;
    public final Matrix matrix;
    public int width;
    public int height;
    public Path currentPath;
    public int color;
    public int strokeWidth;
    public float lastX;
    public float lastY;
    public Bitmap bitmap;
    /** Draws into bitmap; rebuilt whenever bitmap is replaced (setSize, clear). */
    public Canvas bitmapCanvas;
    public Bitmap canvasBitmap;
    public final Paint stampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        super(context, null);
        paths = new ArrayList<>();
        paint = new Paint(Paint.DITHER_FLAG);
        segmentLength = 1;
        segmentHeight = 1;
        position = new float[2];
        width = 0;
        height = 0;
        // The drawing cache has to be on for getBitmap to return the view's rendered contents.
        this.setDrawingCacheEnabled(true);
        pathMeasure = new PathMeasure();
        matrix = new Matrix();
        new Paint();
    }

    private Bitmap getBitmap() {
        return this.getDrawingCache();
    }

    /**
     * Takes height first, then width. Swapped arguments give a transposed bitmap. Both must be
     * positive, or createBitmap throws. Also resets color to opaque white and stroke width to
     * 22.
     */
    public final void setSize(int height, int width) {
        this.width = width;
        this.height = height;
        bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap);
        color = Color.WHITE;
        strokeWidth = 22;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        long timeStart = System.currentTimeMillis();
        for (StrokePath strokePath : paths) {
            Path segmentPath = strokePath.path;
            pathMeasure.setPath(segmentPath, false);
            // Paths no longer than segmentLength (1 px) are skipped.
            float stepLength = segmentLength;
            if (!(stepLength < pathMeasure.getLength())) {
                continue;
            }
            // A round stamp of the path's width and colour is drawn into the bitmap every
            // segmentLength px along the path. Example: width 22 at the point (100, 200) gives
            // destRect (89, 189)-(111, 211); the 1x1 sourceRect holding the stamp's oval is mapped
            // onto it.
            float halfWidth = strokePath.strokeWidth / 2.0F;
            RectF sourceRect = new RectF(0.0F, 0.0F, stepLength, segmentHeight);
            stampPaint.setColor(strokePath.color);
            if (bitmapCanvas == null || canvasBitmap != bitmap) {
                bitmapCanvas = new Canvas(canvasBitmap = bitmap);
            }
            for (float distance = 0.0F; distance <= pathMeasure.getLength(); distance += stepLength) {
                pathMeasure.getPosTan(distance, position, null);
                RectF destRect = new RectF();
                float posX = position[0];
                float posY = position[1];
                destRect.set(posX - halfWidth, posY - halfWidth, posX + halfWidth, posY + halfWidth);
                matrix.setRectToRect(sourceRect, destRect, Matrix.ScaleToFit.FILL);
                bitmapCanvas.save();
                bitmapCanvas.concat(matrix);
                bitmapCanvas.drawOval(sourceRect, stampPaint);
                bitmapCanvas.restore();
            }
        }
        long timeSpent = System.currentTimeMillis() - timeStart;
        Log.d("timelogs", "paths: " + paths.size() + "  time: " + timeSpent);
        // The bitmap from setSize is drawn at the origin, so setSize must run before the first
        // draw.
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float pointX = event.getX();
        float pointY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The last stroke stays listed until its tail has been stamped by the redraw after
                // the lift; a new stroke replaces it.
                paths.clear();
                currentPath = new Path();
                paths.add(new StrokePath(color, strokeWidth, currentPath));
                currentPath.reset();
                currentPath.moveTo(pointX, pointY);
                lastX = pointX;
                lastY = pointY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves under 4 px on both axes are ignored. Each accepted move curves to the
                // midpoint, with the last point as control. Example: last (0, 0), new (10, 0)
                // gives a curve ending at (5, 0).
                float dx = Math.abs(pointX - lastX);
                float dy = Math.abs(pointY - lastY);
                if (dx >= 4.0F || dy >= 4.0F) {
                    currentPath.quadTo(lastX, lastY, (pointX + lastX) / 2.0F, (pointY + lastY) / 2.0F);
                    lastX = pointX;
                    lastY = pointY;
                }
                break;
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(lastX, lastY);
                break;
            default:
                // Other actions return true without invalidating.
                return true;
        }

        invalidate();
        return true;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
