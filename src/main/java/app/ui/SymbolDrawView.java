/*
 * Paints touch strokes into a persistent bitmap, either as round-capped lines or with the current
 * symbol stamped along the path by a PathDashPathEffect. Touch-down lists a new stroke and moves
 * extend its path. onDraw repaints the listed strokes through the canvas field, then shows bitmap
 * on screen; touch-up closes the stroke and empties the list. A short tap instead stamps one
 * symbol from symbolPath on the next draw. The bitmap and canvas fields must be set from outside
 * before the first draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public final class SymbolDrawView extends View {
    public final Path symbolPath;
    public Path currentPath;
    /**
     * Strokes repainted into bitmap on every draw, until touch-up or a stamping symbol clears the
     * list.
     */
    public final ArrayList<StrokePath> strokes;
    public final Paint bitmapPaint;
    public Bitmap bitmap;
    public String symbol;
    public int color;
    public int strokeWidth;
    public Paint strokePaint;
    public float lastX;
    public float lastY;
    public float startX;
    public float startY;
    public float upX;
    public float upY;
    public int tapCount;
    /**
     * Set by a tap on touch-up so the next onDraw stamps symbolPath instead of repainting strokes,
     * then cleared again.
     */
    public boolean drawSymbol;
    public int backgroundColor;
    public boolean drawBackground;
    /**
     * Target of all stroke and symbol painting; it shadows the onDraw parameter, hence this.canvas
     * there.
     */
    public Canvas canvas;

    public SymbolDrawView(Context context) {
        super(context, null);
        symbolPath = new Path();
        strokes = new ArrayList<>();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        // With the default "●" no path effect is set, so strokes are plain round-capped lines
        // until setSymbol is called.
        symbol = "●";
        tapCount = 0;
        backgroundColor = 0;
        drawSymbol = false;
        drawBackground = true;
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Alpha 0 does not last: setColor in onDraw and on touch-up replaces the whole ARGB value.
        strokePaint.setAlpha(0);
    }

    public final void setSymbol(String symbol) {
        this.symbol = symbol;
        // The plain line "━" gets a fresh stroking paint at the current width with no path effect,
        // and pending strokes are kept.
        if (symbol.equals("━")) {
            strokePaint.reset();
            strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            strokePaint.setDither(true);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setAlpha(0);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            // Every other symbol, "●" included, drops pending strokes; reset returns the paint to
            // defaults before the stamping effect is added.
            strokes.clear();
            strokePaint.reset();
            updateStrokeEffect();
        }
    }

    public final Bitmap renderBitmap() {
        // Returns bitmap itself when drawBackground is false, otherwise a new same-size bitmap
        // filled with backgroundColor with the drawing on top.
        Bitmap originalBitmap = bitmap;
        if (drawBackground) {
            Bitmap backgroundBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas backgroundCanvas = new Canvas(backgroundBitmap);
            backgroundCanvas.drawColor(backgroundColor);
            backgroundCanvas.drawBitmap(originalBitmap, 0.0F, 0.0F, new Paint());
            originalBitmap = backgroundBitmap;
        }

        return originalBitmap;
    }

    /** renderBitmap, but always a new bitmap the caller may recycle. */
    public final Bitmap captureBitmap() {
        Bitmap rendered = renderBitmap();
        // The copy is immutable and is made only when no background bitmap was created.
        return rendered == bitmap ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : rendered;
    }

    // Stamps the current symbol along the stroke instead of drawing a plain line
    public final void updateStrokeEffect() {
        Paint textPaint = new Paint();
        Path path = new Path();
        // Glyph size and stamp spacing are both twice strokeWidth. Example: strokeWidth 11 gives
        // 22 px text, an outline taken with its baseline at y = 22, and one stamp every 22 px of
        // path.
        textPaint.setTextSize(strokeWidth * 2);
        textPaint.getTextPath(symbol, 0, symbol.length(), 0.0F, strokeWidth * 2, path);
        textPaint.setFakeBoldText(true);
        // TRANSLATE places each stamp along the path without turning it to the path's direction.
        PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(path, strokeWidth * 2, 0.0F, PathDashPathEffect.Style.TRANSLATE);
        strokePaint.setPathEffect(pathDashPathEffect);
        strokePaint.setStrokeWidth(strokeWidth * 2);
        strokePaint.setAntiAlias(true);
    }

    public final String getType() {
        return symbol;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns the halved value stored by setStrokeWidth, not the value passed in.
     */
    public final int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        if (drawBackground) {
            canvas.drawColor(backgroundColor);
        }

        if (drawSymbol) {
            strokePaint.setColor(color);
            this.canvas.drawPath(symbolPath, strokePaint);
            symbolPath.reset();
            drawSymbol = false;
        } else {
            for (StrokePath strokePath : strokes) {
                strokePaint.setColor(strokePath.color);
                strokePaint.setStrokeWidth(strokePath.strokeWidth);
                this.canvas.drawPath(strokePath.path, strokePaint);
            }
        }

        // Drawn over the background color, so transparent pixels show backgroundColor when
        // drawBackground is true.
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, bitmapPaint);
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float pointX = event.getX();
        float pointY = event.getY();
        // getAction is compared unmasked, so secondary-pointer events reach default and are
        // ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = pointX;
                startY = pointY;
                currentPath = new Path();
                strokes.add(new StrokePath(color, strokeWidth, currentPath));
                currentPath.reset();
                currentPath.moveTo(pointX, pointY);
                lastX = pointX;
                lastY = pointY;
                ++tapCount;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(pointX - lastX);
                float deltaY = Math.abs(pointY - lastY);
                // Moves under 4 px on both axes leave lastX and lastY unchanged, so small jitter
                // adds up until it crosses the threshold.
                if (deltaX >= 4.0F || deltaY >= 4.0F) {
                    // The previous point is the control and the curve ends midway to the new one.
                    // Example: last (0, 0) and new (10, 4) give a curve ending at (5, 2).
                    currentPath.quadTo(lastX, lastY, (pointX + lastX) / 2.0F, (pointY + lastY) / 2.0F);
                    lastX = pointX;
                    lastY = pointY;
                }

                Log.d("touchlogs", "move: ");
                break;
            case MotionEvent.ACTION_UP:
                upX = pointX;
                upY = pointY;
                float clickDeltaX = Math.abs(startX - upX);
                float clickDeltaY = Math.abs(startY - upY);
                // A short touch counts as a tap that stamps a single symbol
                boolean isClick = !(clickDeltaX > 10.0F) && !(clickDeltaY > 10.0F);
                // Example: down at (100, 100) and up at (108, 95) is a tap; up at (111, 100) is a
                // stroke.
                if (isClick) {
                    drawSymbol = true;
                    if (symbol.equals("●")) {
                        symbolPath.moveTo(startX, startY);
                        symbolPath.lineTo(upX, upY);
                    } else {
                        symbolPath.moveTo(startX, startY);
                        // Example: with strokeWidth 11, down and up at (100, 100) give a segment
                        // to (105.5, 105.5).
                        symbolPath.lineTo(upX + strokeWidth / 2.0F, upY + strokeWidth / 2.0F);
                    }

                    this.invalidate();
                    Log.d("clicklogs", "clicked");
                    return true;
                }

                // The moves have painted this stroke into bitmap but for its closing segment, so
                // it is painted once more with that segment; clearing the list keeps it on screen
                // and stops it being repainted.
                currentPath.lineTo(lastX, lastY);
                strokePaint.setColor(color);
                strokePaint.setStrokeWidth(strokeWidth);
                this.canvas.drawPath(currentPath, strokePaint);
                strokes.clear();
                Log.d("touchlogs", "up: ");
                break;
            default:
                // Other actions, ACTION_CANCEL among them, return without a redraw and leave
                // strokes listed.
                return true;
        }

        invalidate();
        return true;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setStrokeWidth(int strokeWidth) {
        // Stores half the given value, and updateStrokeEffect doubles it again. Example: 22 stores
        // 11 and gives 22 px glyphs; 23 also stores 11. Only symbols other than "●" and the plain
        // line "━" rebuild the effect.
        this.strokeWidth = strokeWidth / 2;
        if (!symbol.equals("●") && !symbol.equals("━")) {
            updateStrokeEffect();
        }

    }

    @Override
    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }
}
