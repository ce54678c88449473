/*
 * Renders an animated gradient onto a screen-edge outline, a notch outline, a background layer and
 * an optional clock, all sized from a WallpaperSettings object. applyEdgeData must run first: it
 * builds paths, bitmaps and the gradient shader, sets running, and posts rotateRunnable, which
 * shifts the shader's local matrix, invalidates and reposts itself every speed milliseconds while
 * animation is enabled. onDraw and drawOverlay paint the same layers from shared fields and draw
 * nothing while running is false. applyValue changes one setting by integer key and rebuilds what
 * depends on it, for most keys the shader too. releaseResources stops the handler chains and
 * recycles bitmaps.
 */
package dordavo.borderlight.livewallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.manager.g_2;

import app.ui.WallpaperSettings;
import app.ui.WallpaperShareRunnable;

import app.tasks.ActionRunnable;
import app.tasks.UiTaskRunnable;

import app.runnables.MediaTask;

import app.wallpaper.WallpaperHelper;

import logging.DebugLogger;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * The only constructor takes a Context and an AttributeSet. All rendering state sits in public
 * fields shared by the draw methods, the two handler runnables and applyValue. Everything that
 * reads edgeData waits for running, which applyEdgeData sets after edgeData is assigned.
 */
@SuppressLint("ViewConstructor")
public class customPathView extends View {
    /**
     * Current gradient, rebuilt by getGradientShader in applyEdgeData, refreshContent and at the
     * end of applyValue. rotateRunnable moves its local matrix each tick. It is the first operand
     * of every ComposeShader built here, so sticker and stamp drawing need it set.
     */
    public Shader shader;
    /**
     * Destination rectangle for the background sticker. getGradientShader sets it only when
     * backgroundId is 0, centring it on the text position; it stays all zeros until then.
     */
    public final RectF targetRect;
    /**
     * Full bounds of the scaled sticker bitmap, replaced on each loadScaledBitmap call.
     * drawFullShader maps it onto targetRect and is only reached once imageShader exists, which
     * happens after this is set.
     */
    public RectF sourceRect;
    /**
     * Assigned in applyEdgeData and changed in place by applyValue. It refers to the caller's
     * object, so those changes are visible to anyone else holding that object.
     */
    public WallpaperSettings edgeData;
    /**
     * Pivot for the rotation directions and the sweep gradient, and the vertical shift for the
     * horizontal directions. computeCenter, computeCenterPoint and loadShapeBitmap each overwrite
     * it, so the last one called wins.
     */
    public float centerX = 0;
    public float centerY = 0;
    /**
     * Passed to buildNotchPath and, from applyValue, to buildShapePath; drawNotchStamps walks
     * whatever length it holds. A fresh PathMeasure has length 0, so no stamps are drawn before a
     * builder receives it.
     */
    public final PathMeasure notchPathMeasure = new PathMeasure();
    /**
     * Outline stroked when borderEnabled is true and the border style is 0 or 2; the measure used
     * for stamping it is borderPathMeasure.
     */
    public final Path edgePath = new Path();
    /**
     * Strokes edgePath and shapePath. For stamp style 1 it is reset to fill style and given a new
     * ComposeShader for every stamp.
     */
    public final Paint edgePaint = new Paint();
    /**
     * Paints the icon or name text and fills the whole canvas for background 6. After each
     * drawFullShader call it holds the composed sticker shader; applyValue and refreshContent put
     * the plain gradient back.
     */
    public final Paint textPaint = new Paint();
    /**
     * Bound to the main looper, so rotateRunnable runs on the main thread whichever thread posts
     * it.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Each tick resets the shared matrix, advances rotateAngle or translateOffset by the steps
     * from computeSkipDegrees, and hands the transform to shader. Directions 0 and 1 rotate about
     * the centre, 2, 3 and 6 to 9 translate vertically, and 4 and 5 translate horizontally; any
     * other direction only invalidates. The reset matters because drawFullShader and the stamp
     * loops overwrite the same matrix between ticks.
     */
    public final Runnable rotateRunnable = new Runnable() {
        @Override
        public final void run() {
            if (running) {
                matrix.reset();
                switch (edgeData.animationDirection) {
                    case 0:
                        // Clockwise wrap. With rotateStep 5 the angle runs 0, 5, …, 355, then 360,
                        // then 0, because 355 still passes the test against 355 and 360 does not.
                        rotateAngle = (rotateAngle <= 360 - rotateStep) ? rotateAngle + rotateStep : 0;
                        matrix.preRotate(rotateAngle, centerX, centerY);
                        shader.setLocalMatrix(matrix);
                        break;
                    case 1:
                        // Counter-clockwise wrap. From the initial 0 the first tick jumps to 360;
                        // with rotateStep 5 it then falls 355, …, 10, 5 and returns to 360, since
                        // 5 is not greater than 5.
                        rotateAngle = (rotateAngle > 0 + rotateStep) ? rotateAngle - rotateStep : 360;
                        matrix.preRotate(rotateAngle, centerX, centerY);
                        shader.setLocalMatrix(matrix);
                        break;
                    case 2:
                    case 6:
                    case 8:
                        // Moves the gradient down one translateStep per tick until the offset
                        // reaches viewHeight, then restarts at 0. With height 2400 and step 6 it
                        // reaches exactly 2400 before wrapping. For colour types 0 and 1 these
                        // directions get REPEAT tiling, so the shifted gradient keeps filling the
                        // screen.
                        translateOffset = (translateOffset < viewHeight) ? translateOffset + translateStep : 0;
                        matrix.preTranslate(0, translateOffset);
                        shader.setLocalMatrix(matrix);
                        break;
                    case 3:
                    case 7:
                    case 9:
                        // Upward version. A step that does not divide the height can overshoot
                        // once: from 4 with step 6 the offset becomes -2, and the next tick resets
                        // it to viewHeight.
                        translateOffset = (translateOffset > 0) ? translateOffset - translateStep : viewHeight;
                        matrix.preTranslate(0, translateOffset);
                        shader.setLocalMatrix(matrix);
                        break;
                    case 4:
                        translateOffset = (translateOffset < viewWidth) ? translateOffset + translateStep : 0;
                        // Horizontal shift. The y translation is centerY rather than 0, so the
                        // gradient is also moved down by the pivot's y coordinate.
                        matrix.preTranslate(translateOffset, centerY);
                        shader.setLocalMatrix(matrix);
                        break;
                    case 5:
                        translateOffset = (translateOffset > 0) ? translateOffset - translateStep : viewWidth;
                        matrix.preTranslate(translateOffset, centerY);
                        shader.setLocalMatrix(matrix);
                        break;
                }
                // Redraws every tick, including for directions that change nothing.
                invalidate();
                // Reposting only while animation is enabled means a single post with animation off
                // draws one frame and stops. Callers that restart the chain remove the pending
                // tick first so that one chain replaces another.
                if (edgeData.animationEnabled) {
                    uiHandler.postDelayed(rotateRunnable, edgeData.speed);
                }
            }
        }
    };

    /**
     * Bounds of the icon or name text measured with textPaint; used for the gradient extents and
     * to centre the pivot on the text.
     */
    public final Rect textBounds;
    /**
     * Bounds of timeText measured with timePaint; fed to the gradient extent helpers.
     */
    public final Rect timeBounds;
    /**
     * Current rotation in degrees, kept between 0 and 360 by rotateRunnable.
     */
    public int rotateAngle;
    /**
     * Shared scratch matrix: rotateRunnable, drawFullShader, the stamp loops and loadScaledBitmap
     * all overwrite it, so no value survives across these calls.
     */
    public final Matrix matrix;
    /**
     * Current translation in pixels for directions 2 to 9, bounded by viewHeight or viewWidth
     * apart from a single overshoot below 0.
     */
    public int translateOffset;
    /**
     * Default paint used to draw the full-screen image and wallpaper bitmaps.
     */
    public final Paint overlayPaint;
    /**
     * Notch outline shared by all notch ids: buildShapePath fills it for ids 0 and 1,
     * buildNotchPath for ids 2 and 3.
     */
    public final Path shapePath = new Path();
    /**
     * Taken from deviceWidth and deviceHeight in applyEdgeData, not from the laid-out size.
     * Off-screen frames, background bitmaps and translation wraps all use these.
     */
    public int viewWidth;
    public int viewHeight;
    public g_2 shapeDrawer;
    /**
     * Per-tick degrees and pixels from computeSkipDegrees; 0 until it first sees a listed speed.
     */
    public int rotateStep;
    public int translateStep;
    /**
     * Spacing between stamps. The constructor sets 4 and loadShapeBitmap replaces it with half the
     * border size.
     */
    public int shapeGap;
    /**
     * Stamp bitmap size set by loadShapeBitmap; both stay 0 until then.
     */
    public int shapeHeight;
    public int shapeWidth;
    /**
     * Measure that drawBorderStamps walks. applyValue passes it to buildBorderPath, while
     * applyEdgeData passes null.
     */
    public final PathMeasure borderPathMeasure;
    /**
     * Two-element buffer reused for the x and y that getPosTan writes. The tangent is not
     * requested, so stamps are not turned to follow the path.
     */
    public final float[] posTan;
    /**
     * Size of the scaled sticker from loadScaledBitmap; getGradientShader uses it for the gradient
     * extents and for targetRect.
     */
    public int bitmapHeight;
    public int bitmapWidth;
    /**
     * Solid colour for background 5 and the padding colour in createResizedBitmap. It is 0, fully
     * transparent, until a solid colour is parsed.
     */
    public int backgroundColor;
    /**
     * Whether the picked image of background 3 is drawn; refreshContent keeps it true only for
     * background 3.
     */
    public boolean imageVisible;
    /**
     * Path of the decoded imageBitmap; a matching path lets refreshContent skip decoding again.
     */
    public String imageBitmapPath;
    /**
     * Whether the wallpaper of background 4 is drawn; refreshContent keeps it true only for
     * background 4.
     */
    public boolean wallpaperVisible;
    /**
     * Path of the decoded wallpaperBitmap, compared by refreshContent to skip decoding again.
     */
    public String wallpaperBitmapPath;
    /**
     * Set only at the end of a successful applyEdgeData. onDraw, drawOverlay and visibility
     * handling return early while it is false, and rotateRunnable does nothing.
     */
    public boolean running;
    /**
     * Set on detach. If applyEdgeData completes after that, it releases resources instead of
     * starting the animation.
     */
    public boolean detached;
    /**
     * new Handler() binds to the looper of the thread running the constructor, so the view must be
     * built on a thread with a Looper; the clock ticks on that thread.
     */
    public final Handler clockHandler;
    public final Runnable clockRunnable;
    /**
     * The clock text: "HH:mm" once clockRunnable has run, the "0:00" placeholder before.
     */
    public String timeText;
    public final Paint timePaint;
    public static final int initialMode;
    /**
     * Shader over shapeBitmap, used as the mask for each border or notch stamp; null until
     * loadShapeBitmap runs.
     */
    public BitmapShader pathShader;
    public Bitmap shapeBitmap;
    /**
     * Shader over the scaled sticker. drawFullShader is skipped while it is null, and key 40 nulls
     * it to hide the sticker.
     */
    public BitmapShader imageShader;
    public Bitmap imageBitmap;
    public Bitmap wallpaperBitmap;

    /**
     * Picks between a notch-based gradient and one sized from the background and clock. The notch
     * version applies when there is no border, the clock does not take the gradient, the
     * background is none (-1), 3, 4 or 5, and a notch id is set. Both branches call computeCenter,
     * so every shader build also resets the pivot.
     */
    private Shader getGradientShader() {

        boolean onDynamicNotch;
        // Example: borderEnabled false, timeEnabled true with syncColorsToTime false, backgroundId
        // 3 and notchId 2 give true; turning syncColorsToTime on, or choosing background 1, gives
        // false.
        onDynamicNotch = !edgeData.borderEnabled && !(edgeData.timeEnabled && edgeData.syncColorsToTime) && (edgeData.backgroundId == -1 || edgeData.backgroundId == 3 || edgeData.backgroundId == 4 ||  edgeData.backgroundId == 5) &&  edgeData.notchId > -1;

        if (onDynamicNotch) {
            // Sets the pivot for rotateRunnable; the notch gradient works out its own sweep
            // centre.
            computeCenter();
            return getNotchGradientShader();

        } else {

            // The second argument is true only for colour type 1, the type that also gets explicit
            // stops from createSpacers.
            int[] safeColors = WallpaperHelper.parseColors(edgeData.colors, edgeData.colorType == 1);

            // The four extents come from helpers that take clock position, text position, sticker
            // size and view size, so the sticker size and both text bounds must be current before
            // this runs.
            int x0 = WallpaperHelper.computeBoundsStartX(edgeData.timeHorizontal, edgeData.animationDirection, edgeData.backgroundId, edgeData.textHorizontal, bitmapWidth, viewWidth, timeBounds, textBounds, edgeData.timeEnabled, edgeData.borderEnabled);
            int y0 = WallpaperHelper.computeBoundsStartY(edgeData.timeVertical, edgeData.animationDirection, edgeData.backgroundId, edgeData.textVertical, bitmapHeight, viewHeight, timeBounds, textBounds, edgeData.timeEnabled, edgeData.borderEnabled);
            int x1 = WallpaperHelper.computeBoundsEndX(edgeData.timeHorizontal, edgeData.animationDirection, edgeData.backgroundId, edgeData.textHorizontal, bitmapWidth, viewWidth, timeBounds, textBounds, edgeData.timeEnabled, edgeData.borderEnabled);
            int y1 = WallpaperHelper.computeBoundsEndY(edgeData.timeVertical, edgeData.animationDirection, edgeData.backgroundId, edgeData.textVertical, bitmapHeight, viewHeight, timeBounds, textBounds, edgeData.timeEnabled, edgeData.borderEnabled);

            // Centres the sticker on the text position at its scaled size. With textHorizontal 540
            // and bitmapWidth 200 it spans 440 to 640 horizontally.
            if (edgeData.backgroundId == 0) {
                targetRect.set(edgeData.textHorizontal - (bitmapWidth / 2f), edgeData.textVertical - (bitmapHeight / 2f), edgeData.textHorizontal + (bitmapWidth / 2f), edgeData.textVertical + (bitmapHeight / 2f));
            }


            // Runs after targetRect is set and before the sweep gradient below, which takes
            // centerX and centerY as its centre.
            computeCenter();

            Shader gradientShader;
            if (edgeData.colorType == 0) {
                // Directions above 1 translate the gradient, so REPEAT keeps the colours tiling as
                // it moves; rotations use CLAMP so the ends hold their colours.
                if (edgeData.animationDirection > 1) {
                    gradientShader = new LinearGradient(x0, y0, x1, y1, safeColors, null, Shader.TileMode.REPEAT);
                } else {
                    gradientShader = new LinearGradient(x0, y0, x1, y1, safeColors, null, Shader.TileMode.CLAMP);
                }
            } else if (edgeData.colorType == 1) {
                if (edgeData.animationDirection < 2) {
                    // Same tiling rule as colour type 0, written as direction below 2;
                    // createSpacers gives the stop positions for the colour count.
                    gradientShader = new LinearGradient(x0, y0, x1, y1, safeColors, WallpaperHelper.createSpacers(safeColors.length), Shader.TileMode.CLAMP);
                } else {
                    gradientShader = new LinearGradient(x0, y0, x1, y1, safeColors, WallpaperHelper.createSpacers(safeColors.length), Shader.TileMode.REPEAT);
                }
            } else if (edgeData.colorType == 2) {
                // Sweep gradients take no tile mode. The colours circle the current pivot, the
                // same point rotateRunnable turns about.
                gradientShader = new SweepGradient(centerX, centerY, safeColors, null);
            } else {
                // Any other colour type draws a fixed vertical gradient from the top centre to the
                // bottom centre of the device.
                gradientShader = new LinearGradient(edgeData.deviceWidth / 2f, 0, edgeData.deviceWidth / 2f, edgeData.deviceHeight, safeColors, null, Shader.TileMode.CLAMP);
            }
            return gradientShader;
        }
    }

    /**
     * Same colour-type split as the general branch, with endpoints from the notch helpers. It is
     * only reached with the border off and a notch id set, so the sweep centre is notchHorizontal
     * across, and down it is notchVertical for ids 0 and 1, half notchHeight for ids 2 and 3, or
     * half the device height for other ids.
     */
    private Shader getNotchGradientShader() {
        Shader gradientShader;
        int[] safeColors = WallpaperHelper.parseColors(edgeData.colors, edgeData.colorType == 1);

        if (edgeData.colorType == 0) {
            if (edgeData.animationDirection < 2) {
                gradientShader = new LinearGradient(
                        getNotchGradientX0(),
                        getNotchGradientY0(),
                        getNotchGradientX1(),
                        getNotchGradientY1(),
                        safeColors, null, Shader.TileMode.CLAMP);
            } else {
                gradientShader = new LinearGradient(
                        getNotchGradientX0(),
                        getNotchGradientY0(),
                        getNotchGradientX1(),
                        getNotchGradientY1(),
                        safeColors, null, Shader.TileMode.REPEAT);
            }

        } else if (edgeData.colorType == 1) {
            if (edgeData.animationDirection < 2) {
                gradientShader = new LinearGradient(
                        getNotchGradientX0(),
                        getNotchGradientY0(),
                        getNotchGradientX1(),
                        getNotchGradientY1(),
                        safeColors, WallpaperHelper.createSpacers(safeColors.length), Shader.TileMode.CLAMP);
            } else {
                gradientShader = new LinearGradient(
                        getNotchGradientX0(),
                        getNotchGradientY0(),
                        getNotchGradientX1(),
                        getNotchGradientY1(),
                        safeColors, WallpaperHelper.createSpacers(safeColors.length), Shader.TileMode.REPEAT);
            }

        } else if (edgeData.colorType == 2) {
            if (edgeData.animationDirection < 2) {
                // Example: notchId 2, notchHorizontal 540 and notchHeight 80 put the centre at
                // (540, 40). Both direction branches build this same sweep.
                gradientShader = new SweepGradient(
                        edgeData.borderEnabled || edgeData.notchId <= -1 ?
                                edgeData.deviceWidth / 2f : edgeData.notchHorizontal,
                        edgeData.borderEnabled || !(edgeData.notchId == 0 || edgeData.notchId == 1) ?
                                (edgeData.borderEnabled || !(edgeData.notchId == 2 || edgeData.notchId == 3) ?
                                        edgeData.deviceHeight / 2f : edgeData.notchHeight / 2f) : edgeData.notchVertical,
                        safeColors, null);
            } else {
                gradientShader = new SweepGradient(
                        edgeData.borderEnabled || edgeData.notchId <= -1 ?
                                edgeData.deviceWidth / 2f : edgeData.notchHorizontal,
                        edgeData.borderEnabled || !(edgeData.notchId == 0 || edgeData.notchId == 1) ?
                                (edgeData.borderEnabled || !(edgeData.notchId == 2 || edgeData.notchId == 3) ?
                                        edgeData.deviceHeight / 2f : edgeData.notchHeight / 2f) : edgeData.notchVertical,
                        safeColors, null);
            }
        } else {
            // Colour type 3 and above fall back to a clamped linear gradient along the notch
            // extents.
            gradientShader = new LinearGradient(
                    getNotchGradientX0(),
                    getNotchGradientY0(),
                    getNotchGradientX1(),
                    getNotchGradientY1(),
                    safeColors, null, Shader.TileMode.CLAMP);
        }

        return gradientShader;
    }

    /**
     * Start x of the notch gradient line. The x helpers also take the device width; the y helpers
     * below take no device height.
     */
    private int getNotchGradientX0() {
        return WallpaperHelper.computeStartX(
                edgeData.animationDirection,
                edgeData.notchId,
                edgeData.notchHorizontal,
                edgeData.notchWidth,
                edgeData.circularNotchSize,
                edgeData.deviceWidth);
    }

    private int getNotchGradientX1() {
        return WallpaperHelper.computeEndX(
                edgeData.animationDirection,
                edgeData.notchId,
                edgeData.notchHorizontal,
                edgeData.notchWidth,
                edgeData.circularNotchSize,
                edgeData.deviceWidth);
    }

    /**
     * Start y from the notch's vertical position, height and circular size.
     */
    private int getNotchGradientY0() {
        return WallpaperHelper.computeStartY(
                edgeData.animationDirection,
                edgeData.notchId,
                edgeData.notchVertical,
                edgeData.notchHeight,
                edgeData.circularNotchSize);
    }

    private int getNotchGradientY1() {
        return WallpaperHelper.computeEndY(
                edgeData.animationDirection,
                edgeData.notchId,
                edgeData.notchVertical,
                edgeData.notchHeight,
                edgeData.circularNotchSize);
    }

    // Maps the animation delay to the rotation and translation steps per frame.
    public final void computeSkipDegrees(){
        // Steps depend only on speed, the delay between ticks in milliseconds. Only the nine
        // listed delays set them; any other value leaves the previous steps, which are 0 on a
        // fresh view, so the gradient would not move. Example: speed 100 gives 5 degrees and 6
        // pixels a tick at ten ticks a second, so 50 degrees or 60 pixels per second.
        int skipDegrees;
        int stepPixels;
        switch (edgeData.speed) {
            case 800:
                skipDegrees = 3;
                stepPixels = 3;
                rotateStep = skipDegrees;
                translateStep = stepPixels;
                break;
            case 300:
                skipDegrees = 4;
                stepPixels = 4;
                rotateStep = skipDegrees;
                translateStep = stepPixels;
                break;
            case 100:
                skipDegrees = 5;
                stepPixels = 6;
                rotateStep = skipDegrees;
                translateStep = stepPixels;
                break;
            case 70:
                skipDegrees = 6;
                stepPixels = 8;
                rotateStep = skipDegrees;
                translateStep = stepPixels;
                break;
            case 45:
                skipDegrees = 7;
                stepPixels = 10;
                rotateStep = skipDegrees;
                translateStep = stepPixels;
                break;
            case 30:
                skipDegrees = 8;
                stepPixels = 12;
                rotateStep = skipDegrees;
                translateStep = stepPixels;
                break;
            case 20:
                skipDegrees = 10;
                stepPixels = 15;
                rotateStep = skipDegrees;
                translateStep = stepPixels;
                break;
            case 2000:
                skipDegrees = 2;
                stepPixels = 2;
                rotateStep = skipDegrees;
                translateStep = stepPixels;
                break;
            case 15:
                skipDegrees = 15;
                stepPixels = 20;
                rotateStep = skipDegrees;
                translateStep = stepPixels;
                break;
        }
        // Logs the speed and the resulting steps.
        DebugLogger.logWithValue(new StringBuilder("speed: ").append(edgeData.speed).append(" skipdegree: ").append(rotateStep).append(" frames: "), translateStep, "skipdegrees");

    }

    /**
     * Stops both handler chains before recycling, so no queued tick or clock update redraws with
     * freed bitmaps, then drops the shader references. running is not cleared here.
     */
    public final void releaseResources() {
        if (uiHandler != null && rotateRunnable != null) {
            uiHandler.removeCallbacks(rotateRunnable);
        }
        clockHandler.removeCallbacks(clockRunnable);
        if (shapeBitmap != null) {
            shapeBitmap.recycle();
            shapeBitmap = null;
        }
        if (wallpaperBitmap != null) {
            wallpaperBitmap.recycle();
            wallpaperBitmap = null;
        }
        if (imageBitmap != null) {
            imageBitmap.recycle();
            imageBitmap = null;
        }
        if (imageShader != null) {
            imageShader = null;
        }
        if (shader != null) {
            shader = null;
        }
        if (pathShader != null) {
            pathShader = null;
        }
        // Also frees the View's drawing cache.
        destroyDrawingCache();
    }

    /**
     * Paints the same layers as onDraw onto any canvas; getScreenBitmap and createResizedBitmap
     * use it to render a frame off screen. Layer order: background, then border or notch, then
     * clock on top.
     */
    public final void drawOverlay(Canvas overlayCanvas) {
        if (!running){
            return;
        }

        // Save the canvas state.
        overlayCanvas.save();

        // Nothing is drawn unless at least one of border, notch, background or clock is enabled.
        if (edgeData.borderEnabled || edgeData.notchId != -1 || edgeData.backgroundId != -1 || edgeData.timeEnabled) {
            // Background dispatch: 0 is the sticker masked with the gradient, 1 and 2 the icon and
            // name text, 5 a solid colour, 6 the gradient over the whole canvas, and any other id
            // the picked image or wallpaper when flagged visible.
            if (edgeData.backgroundId == 0) {
                if (imageShader != null) {
                    drawFullShader(overlayCanvas);
                }
            } else if (edgeData.backgroundId == 1) {
                overlayCanvas.drawText(edgeData.animatedIcon, edgeData.textHorizontal, edgeData.textVertical, textPaint);
            } else if (edgeData.backgroundId == 2) {
                overlayCanvas.drawText(edgeData.animatedName, edgeData.textHorizontal, edgeData.textVertical, textPaint);
            } else if (edgeData.backgroundId == 5) {
                overlayCanvas.drawColor(backgroundColor);
            } else if (edgeData.backgroundId == 6) {
                overlayCanvas.drawPaint(textPaint);
            } else {
                if (imageVisible) {
                    overlayCanvas.drawBitmap(imageBitmap, 0, 0, overlayPaint);
                } else if (wallpaperVisible) {
                    overlayCanvas.drawBitmap(wallpaperBitmap, 0, 0, overlayPaint);
                }
            }

            // Style 1 stamps the shape bitmap along the measures. Styles 0 and 2 stroke the paths,
            // style 2 through the path effect set when the paint was configured.
            if (edgeData.borderStyleId == 1) {
                if (edgeData.borderEnabled) {
                    this.drawBorderStamps(overlayCanvas);
                }

                if (edgeData.notchId > -1) {
                    this.drawNotchStamps(overlayCanvas);
                }

            } else if (edgeData.borderStyleId == 0 || edgeData.borderStyleId == 2) {

                if (edgeData.borderEnabled) {
                    overlayCanvas.drawPath(edgePath, edgePaint);
                } else if (edgeData.notchId == 2 || edgeData.notchId == 3) {
                    overlayCanvas.drawPath(shapePath, edgePaint);
                }

                // Notch ids 0 and 1 are stroked whether or not a border is drawn, while ids 2 and
                // 3 are stroked only without one.
                if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                    overlayCanvas.drawPath(shapePath, edgePaint);
                }
            }

            // Drawn last so the clock sits above all other layers.
            if (edgeData.timeEnabled) {
                overlayCanvas.drawText(timeText, edgeData.timeHorizontal, edgeData.timeVertical,  timePaint);
            }

            // Restore the canvas state.
            overlayCanvas.restore();
        }

    }
    /**
     * Scales the sticker into targetRect and composes it with the gradient using DST_IN, so
     * gradient colour shows only where the sticker is opaque, with the sticker's alpha. It
     * overwrites the shared matrix, builds a new ComposeShader on every draw and leaves it on
     * textPaint.
     */
    public final void drawFullShader(Canvas canvas) {

        canvas.save();

        matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.FILL);
        imageShader.setLocalMatrix(matrix);

        textPaint.setShader(new ComposeShader(shader, imageShader, PorterDuff.Mode.DST_IN));
        canvas.drawRect(targetRect, textPaint);

        canvas.restore();
    }
    /**
     * Stamps the shape bitmap along the border path measured by borderPathMeasure. Stamps start
     * one shapeWidth in and step shapeWidth + shapeGap. With borderSize 20 and a square shape,
     * they fall at 20, 50, 80 and so on. That sum must be positive, or the loop never advances.
     */
    public final void drawBorderStamps(Canvas canvas) {

        for (float distance = shapeWidth; distance < borderPathMeasure.getLength(); distance += shapeWidth + shapeGap) {
            float halfWidth = shapeWidth / 2f;
            // The source is the whole shape bitmap.
            RectF sourceRect = new RectF(0, 0, shapeWidth, shapeHeight);
            borderPathMeasure.getPosTan(distance, posTan, null);
            RectF targetRect = new RectF();
            // The target is a square of side shapeWidth centred on the path point, and FILL
            // stretches the bitmap to it: a 30 by 20 shape is drawn 30 by 30.
            targetRect.set(posTan[0] - halfWidth, posTan[1] - halfWidth, posTan[0] + halfWidth, posTan[1] + halfWidth);
            this.matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.FILL);

            // pathShader comes from loadShapeBitmap and must exist once the measured path is
            // longer than shapeWidth.
            pathShader.setLocalMatrix(matrix);
            // Each stamp gets its own ComposeShader, so the gradient is masked by the shape at
            // that position only.
            edgePaint.setShader(new ComposeShader(shader, pathShader, PorterDuff.Mode.DST_IN));
            canvas.drawRect(targetRect, edgePaint);
        }

    }
    /**
     * Same stamping as drawBorderStamps, but over notchPathMeasure, the measure the notch path builders
     * receive.
     */
    public final void drawNotchStamps(Canvas canvas) {

        // The notch measure has length only after a builder received it; until then the loop does
        // not run.
        for (float distance = shapeWidth; distance < notchPathMeasure.getLength(); distance += shapeWidth + shapeGap) {
            float halfWidth = shapeWidth / 2f;
            RectF sourceRect = new RectF(0, 0, shapeWidth, shapeHeight);
            notchPathMeasure.getPosTan(distance, posTan, null);
            RectF targetRect = new RectF();
            targetRect.set(posTan[0] - halfWidth, posTan[1] - halfWidth, posTan[0] + halfWidth, posTan[1] + halfWidth);
            this.matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.FILL);

            pathShader.setLocalMatrix(matrix);
            edgePaint.setShader(new ComposeShader(shader, pathShader, PorterDuff.Mode.DST_IN));
            canvas.drawRect(targetRect, edgePaint);
        }

    }
    /**
     * Sizes the sticker for background 0. The width is at least 10 and the height follows the
     * file's aspect ratio: width 200 on a 400 by 300 image gives 200 by 150, and width 4 gives 10
     * by 7. The file must decode, since the result is used unchecked; both callers only check that
     * it exists. The recorded size and sourceRect feed the gradient and drawFullShader.
     */
    public final Bitmap loadScaledBitmap(int width, String path) {
        int newWidth = Math.max(width, 10);
        Bitmap originalBitmap = BitmapFactory.decodeFile(path);
        float aspectRatio = (float) originalBitmap.getHeight() / originalBitmap.getWidth();
        int newHeight = (int) (newWidth * aspectRatio);

        bitmapHeight = newHeight;
        bitmapWidth = newWidth;

        sourceRect = new RectF(0, 0, bitmapWidth, bitmapHeight);
        this.matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.FILL);

        return Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, false);
    }
    public WallpaperSettings getEdgeData() {
        return edgeData;
    }
    /**
     * Renders the current frame at device size through drawOverlay; the bitmap stays transparent
     * when the view is not running.
     */
    public Bitmap getScreenBitmap() {
        Bitmap screenBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(screenBitmap);
        drawOverlay(bitmapCanvas);
        return screenBitmap;
    }
    /**
     * Renders a frame, shrinks it by the percentage and centres it on backgroundColor. Example:
     * 1080 by 2400 at 10 percent shrinks to 972 by 2160, placed at (54, 120). The percentage must
     * stay below 100 so both sizes are positive for createScaledBitmap; a negative one enlarges
     * the frame and crops its edges.
     */
    public final Bitmap createResizedBitmap(int percentage){
        Bitmap frame = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas frameCanvas = new Canvas(frame);
        drawOverlay(frameCanvas);

        double wPercentage = (double) viewWidth / 100 * percentage;
        double hPercentage = (double) viewHeight / 100 * percentage;

        double newWidthD = viewWidth - wPercentage;
        double newHeightD = viewHeight - hPercentage;

        // Sizes are truncated, so the right and bottom margins can differ from left and top by
        // under a pixel.
        int newWidth = (int) newWidthD;
        int newHeight = (int) newHeightD;

        Bitmap shrunkFrame = Bitmap.createScaledBitmap(frame, newWidth, newHeight, false);

        Bitmap paddedFrame = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas paddedCanvas = new Canvas(paddedFrame);

        float left = (float) (wPercentage/2);
        float top = (float) (hPercentage/2);

        Log.d("adjsutlos", "==============================");
        Log.d("adjsutlos", "resize percentage: " + percentage);
        Log.d("adjsutlos", "w percentage: " + wPercentage);
        Log.d("adjsutlos", "h percentage: " + hPercentage);
        Log.d("adjsutlos", "oldwidth: " + viewWidth);
        Log.d("adjsutlos", "oldheight: " + viewHeight);
        Log.d("adjsutlos", "newWidth: " + newWidthD);
        Log.d("adjsutlos", "newHeight: " + newHeightD);
        Log.d("adjsutlos", "left: " + left);
        Log.d("adjsutlos", "top: " + top);

        // Fills the margin; backgroundColor is transparent unless a solid colour was parsed.
        paddedCanvas.drawColor(backgroundColor);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paddedCanvas.drawBitmap(shrunkFrame, left, top, paint);

        return paddedFrame;


    }
    /**
     * Setup order matters. Steps are computed before the tick starts. Paths and refreshContent
     * come before the second gradient build, because that build reads bitmap sizes and text
     * bounds. running becomes true only near the end; an exception before that is logged and
     * leaves it false, so the view stays blank and idle.
     */
    public final void applyEdgeData(WallpaperSettings data, Context context) {
        // Keeps a reference to data, not a copy; applyValue later writes into the same object.
        edgeData = data;
        shapeDrawer = new g_2();

        // Sizes come from the settings, not from layout, so frames match the device even before
        // the view is measured.
        viewHeight = data.deviceHeight;
        viewWidth = data.deviceWidth;
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setStrokeWidth(edgeData.borderSize);
        timePaint.setColor(Color.WHITE);
        timePaint.setTextSize(edgeData.timeSize);
        Log.d("timelgojs", "timesize; " + edgeData.timeSize);
        Log.d("timelgojs", "timehori; " + edgeData.timeHorizontal);
        Log.d("timelgojs", "timevertical; " + edgeData.timeVertical);
        Log.d("timelgojs", "timevertical; " + edgeData.textVertical);



        computeSkipDegrees();

        try  {
            // Gives shader a value before refreshContent, which for background 6 puts it on
            // textPaint. Bitmap sizes and text bounds are not yet updated for these settings.
            shader = getGradientShader();
            // Overwrites the pivot computeCenter just set, truncated to whole pixels; the second
            // getGradientShader call below sets it again.
            computeCenterPoint(edgeData);
            if (edgeData.borderEnabled){
                // Passes null rather than borderPathMeasure; applyValue's rebuilds are the calls
                // that pass the measure drawBorderStamps walks.
                WallpaperHelper.buildBorderPath(null, edgePath, edgeData);
                edgePaint.setStyle(Paint.Style.STROKE);
                edgePaint.setStrokeWidth(edgeData.borderSize);
                if (edgeData.borderStyleId == 2) {
                    // Style 2 draws the border through a path effect built from the symbol at
                    // border size.
                    WallpaperHelper.applyTextPathEffect(edgeData.borderSize, edgeData.borderStyleSymbol, edgePaint);
                }
            }

            if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                // No path measure is passed here.
                WallpaperHelper.buildShapePath(edgeData.borderStyleId, shapePath, edgeData.notchHorizontal, edgeData.notchHeight, edgeData.notchWidth, edgeData.notchVertical, edgeData.circularNotchSize, edgeData.notchId, null);
                // Stroke settings are applied here only when the border block above has not
                // already done so.
                if (!edgeData.borderEnabled) {
                    edgePaint.setStyle(Paint.Style.STROKE);
                    edgePaint.setStrokeWidth(edgeData.borderSize);
                    if (edgeData.borderStyleId == 2){
                        WallpaperHelper.applyTextPathEffect(edgeData.borderSize, edgeData.borderStyleSymbol, edgePaint);
                    }
                }
            }
            // Built only without a border, matching the draw condition for notch ids 2 and 3.
            if (!edgeData.borderEnabled && (edgeData.notchId == 2 || edgeData.notchId == 3)) {
                WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
            }

            // Loads the background before the second gradient build, which reads the sticker size
            // and text bounds set here.
            refreshContent();

            // Looks for the name font first under fonts/ and then under custom fonts/ in the app's
            // external files directory, falling back to the default typeface; errors are only
            // logged.
            if (edgeData.backgroundId == 2) {
                try {
                    File fontFile = new File(getContext().getExternalFilesDir(null), "fonts/" + edgeData.fontName);
                    if (!fontFile.exists()) {
                        fontFile = new File(getContext().getExternalFilesDir(null), "custom fonts/" + edgeData.fontName);
                    }
                    if (!fontFile.exists()) {
                        textPaint.setTypeface(Typeface.DEFAULT);
                    } else {
                        textPaint.setTypeface(Typeface.createFromFile(fontFile));
                    }
                } catch (Exception e) {
                    Log.d("dataholderlive", "only text error " + e.toString());
                }

            }


            try {
                // The clock typeface comes from one fixed font file; without it timePaint keeps
                // its default.
                File timeFontFile = new File(context.getExternalFilesDir(null), "fonts/" + "Righteous-Regular.ttf");
                    if (timeFontFile.exists()) {
                        timePaint.setTypeface(Typeface.createFromFile(timeFontFile));
                    }

            } catch (Exception e) {
                Log.d("dataholderlive", "not sync text typeface error " + e.toString());
            }

            if (edgeData.timeEnabled) {
                // Measures the current timeText, which is the "0:00" placeholder until the clock
                // has ticked. The bounds feed the gradient extents through timeBounds.
                timePaint.getTextBounds(timeText, 0, timeText.length(), timeBounds);
            }

            // Rebuilt after refreshContent and the clock measurement, because the gradient extents
            // read bitmapWidth, bitmapHeight, textBounds and timeBounds.
            shader = getGradientShader();

            // A synced clock is painted with the gradient; otherwise it is white.
            if (edgeData.syncColorsToTime) {
                timePaint.setShader(shader);
            } else {
                timePaint.setColor(Color.WHITE);
            }

            edgePaint.setShader(shader);
            textPaint.setShader(shader);
            // Dithering reduces banding in the gradient text.
            textPaint.setDither(true);

            // From here on, draws and runnables may read edgeData.
            running = true;
            // If the view was detached while setup ran, everything is freed instead of starting
            // the animation.
            if (detached){
                releaseResources();
            } else {
                // applyEdgeData does not post clockRunnable; onVisibilityChanged and key 51 start
                // the clock. Both posts here go to the main looper in order, so the first tick
                // runs before the ActionRunnable.
                uiHandler.post(rotateRunnable);
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 4));
            }

        } catch (Exception e) {
            Log.d("dataholderlive", "setup error " + e.toString());
        }

    }
    /**
     * Applies one setting change by integer key, casting value to the type that key expects, so a
     * mismatched type throws ClassCastException. Key 22 with no font file and key 27 return early;
     * every other path ends by rebuilding the shader, reapplying it to the paints and
     * invalidating. Keys not listed, such as 1, 2, 32 to 34, 38, 42 and 45, only trigger that
     * rebuild.
     */
    public final void applyValue(int key, Object value) {
        Log.d("custompathViewLogs", "setvalues");



        switch (key) {
            case 3:
                // Radius changes only alter the border outline, rebuilt with the measure that
                // stamping walks.
                edgeData.topRadius = (int) value;
                WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                DebugLogger.logWithValue(new StringBuilder("topr adius "), edgeData.topRadius, "custompathViewLogs");
                break;
            case 4:
                edgeData.bottomRadius = (int) value;
                WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                break;
            case 5:
                // How the new size is applied depends on the border style: stroke width for 0, a
                // rescaled stamp bitmap for 1, a rebuilt dash shader for 2.
                edgeData.borderSize = (int) value;
                if (edgeData.borderStyleId == 0) {
                    edgePaint.setStrokeWidth(edgeData.borderSize);
                } else if (edgeData.borderStyleId == 1) {
                    loadShapeBitmap();
                } else if (edgeData.borderStyleId == 2){
                    WallpaperHelper.applyTextDashShader(edgePaint, shader, edgeData.borderSize, edgeData.borderStyleSymbol);
                }
                WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                break;
            case 6:
                // Rebuilds the path the new id draws: the border when enabled, otherwise the notch
                // path for ids 2 and 3, plus the shape path for ids 0 and 1.
                edgeData.notchId = (int) value;
                if (edgeData.borderEnabled) {
                    WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                } else if (edgeData.notchId == 2 || edgeData.notchId == 3) {
                    WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
                }

                if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                    WallpaperHelper.buildShapePath(
                            edgeData.borderStyleId,
                            shapePath,
                            edgeData.notchHorizontal,
                            edgeData.notchHeight,
                            edgeData.notchWidth,
                            edgeData.notchVertical,
                            edgeData.circularNotchSize,
                            edgeData.notchId,
                            notchPathMeasure);
                }
                break;
            case 7:
                // Any id other than 0 or 1, including -1, goes to buildNotchPath.
                edgeData.notchHorizontal = (int) value;
                if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                    WallpaperHelper.buildShapePath(
                            edgeData.borderStyleId,
                            shapePath,
                            edgeData.notchHorizontal,
                            edgeData.notchHeight,
                            edgeData.notchWidth,
                            edgeData.notchVertical,
                            edgeData.circularNotchSize,
                            edgeData.notchId,
                            notchPathMeasure);
                } else {
                    WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
                }
                break;
            case 8:
                edgeData.notchVertical = (int) value;
                if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                    WallpaperHelper.buildShapePath(
                            edgeData.borderStyleId,
                            shapePath,
                            edgeData.notchHorizontal,
                            edgeData.notchHeight,
                            edgeData.notchWidth,
                            edgeData.notchVertical,
                            edgeData.circularNotchSize,
                            edgeData.notchId,
                            notchPathMeasure);
                } else {
                    WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
                }
                break;
            case 9:
                // Rebuilt whatever notchId is.
                edgeData.circularNotchSize = (int) value;
                WallpaperHelper.buildShapePath(
                        edgeData.borderStyleId,
                        shapePath,
                        edgeData.notchHorizontal,
                        edgeData.notchHeight,
                        edgeData.notchWidth,
                        edgeData.notchVertical,
                        edgeData.circularNotchSize,
                        edgeData.notchId,
                        notchPathMeasure);
                break;
            case 10:
                // Same rebuild pattern as key 6.
                edgeData.notchWidth = (int) value;
                if (edgeData.borderEnabled) {
                    WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                } else if (edgeData.notchId == 2 || edgeData.notchId == 3) {
                    WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
                }

                if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                    WallpaperHelper.buildShapePath(
                            edgeData.borderStyleId,
                            shapePath,
                            edgeData.notchHorizontal,
                            edgeData.notchHeight,
                            edgeData.notchWidth,
                            edgeData.notchVertical,
                            edgeData.circularNotchSize,
                            edgeData.notchId,
                            notchPathMeasure);
                }
                break;
            case 11:
                edgeData.notchHeight = (int) value;
                if (edgeData.borderEnabled) {
                    WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                } else if (edgeData.notchId == 2 || edgeData.notchId == 3) {
                    WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
                }

                if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                    WallpaperHelper.buildShapePath(
                            edgeData.borderStyleId,
                            shapePath,
                            edgeData.notchHorizontal,
                            edgeData.notchHeight,
                            edgeData.notchWidth,
                            edgeData.notchVertical,
                            edgeData.circularNotchSize,
                            edgeData.notchId,
                            notchPathMeasure);
                }
                break;
            case 12:
                // Notch radii go into the border path when the border is on and into the notch
                // path otherwise.
                edgeData.notchTopRadius = (int) value;
                if (edgeData.borderEnabled) {
                    WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                } else {
                    WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
                }
                break;
            case 13:
                edgeData.notchBottomRadius = (int) value;
                if (edgeData.borderEnabled) {
                    WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                } else {
                    WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
                }
                break;
            case 14:
                // Turning the border off rebuilds the notch path for ids 2 and 3; shapePath for
                // ids 0 and 1 keeps its last build.
                edgeData.borderEnabled = (boolean) value;
                if (edgeData.borderEnabled) {
                    WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                } else if (edgeData.notchId == 2 || edgeData.notchId == 3) {
                    WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
                }

                break;
            case 15:
                // The new colour type takes effect in the shader rebuild below.
                edgeData.colorType = (int) value;
                computeSkipDegrees();
                break;
            case 16:
                // Read by rotateRunnable on its next tick and by the tile-mode choice in the
                // rebuild below.
                edgeData.animationDirection = (int) value;
                break;
            case 17:
                edgeData.textVertical = (int) value;
                break;
            case 18:
                edgeData.textHorizontal = (int) value;
                break;
            case 19:
                edgeData.selectedTextStyle = (int) value;
                break;
            case 20:
                // Remeasured with textPaint's current size and typeface so the gradient extents
                // and pivot follow the new text.
                edgeData.animatedName = value.toString();
                textPaint.getTextBounds(edgeData.animatedName, 0, edgeData.animatedName.length(), textBounds);
                break;
            case 21:
                edgeData.animatedIcon = value.toString();
                textPaint.getTextBounds(edgeData.animatedIcon, 0, edgeData.animatedIcon.length(), textBounds);
                break;
            case 22:
                // Same font lookup as applyEdgeData. When neither file exists it returns before
                // the shader rebuild and invalidate below; errors are ignored.
                edgeData.fontName = value.toString();
                try {
                    File myFontFile = new File(getContext().getExternalFilesDir(null), "fonts/" + edgeData.fontName);
                    if (!myFontFile.exists()) {
                        myFontFile = new File(getContext().getExternalFilesDir(null), "custom fonts/" + edgeData.fontName);
                    }
                    if (!myFontFile.exists()) {
                        textPaint.setTypeface(Typeface.DEFAULT);
                        return;
                    }
                    textPaint.setTypeface(Typeface.createFromFile(myFontFile));

                } catch (Exception ignored) {}
                break;
            case 23:
                edgeData.wallpaperPath = value.toString();
                // refreshContent decodes the file only when its path differs from the cached one.
                refreshContent();
                break;
            case 24:
                edgeData.imagePath = value.toString();
                refreshContent();
                break;
            case 25:
                // Parsed by the shader rebuild below.
                edgeData.colors = value.toString();
                break;
            case 26:
                edgeData.animationEnabled = (boolean) value;
                // Removing before posting replaces any pending tick rather than adding a second
                // chain.
                uiHandler.removeCallbacks(rotateRunnable);
                if (edgeData.animationEnabled) {
                    uiHandler.post(rotateRunnable);
                }
                break;
            case 27:
                edgeData.speed = (int) value;
                // Restarts the chain so the new delay applies at once, then recomputes the steps.
                // Returns early, so no shader rebuild or invalidate follows.
                if (edgeData.animationEnabled) {
                    uiHandler.removeCallbacks(rotateRunnable);
                    uiHandler.post(rotateRunnable);
                }
                computeSkipDegrees();
                return;
            case 28:
                edgeData.solidColor = value.toString();
                // Parsed now so draws read a ready colour int.
                backgroundColor = WallpaperHelper.getSolidColorFromString(edgeData.solidColor);
                break;
            case 29:
                edgeData.backgroundId = (int) value;
                // Reloads or reselects the background resource for the new id.
                refreshContent();
                break;
            case 30:
                // Text backgrounds get the new size on both paints and remeasured bounds; for the
                // sticker the size is its scaled width, at least 10 pixels.
                edgeData.textSize = (int) value;

                if (edgeData.backgroundId == 1 || edgeData.backgroundId == 2) {
                    textPaint.setTextSize(edgeData.textSize);
                    edgePaint.setTextSize(edgeData.textSize);
                    if (edgeData.backgroundId == 1) {
                        textPaint.getTextBounds(edgeData.animatedIcon, 0, edgeData.animatedIcon.length(), textBounds);
                    } else {
                        textPaint.getTextBounds(edgeData.animatedName, 0, edgeData.animatedName.length(), textBounds);
                    }
                } else if (edgeData.backgroundId == 0) {
                    if (new File(edgeData.backgroundSticker).exists()) {
                        imageShader = new BitmapShader(loadScaledBitmap(edgeData.textSize, edgeData.backgroundSticker), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    }
                }

                break;
            case 31:
                // Only stored here.
                edgeData.rotationValue = (int) value;
                break;
            case 35:
                edgeData.borderStyleSymbol = value.toString();
                // Rebuilds the dash shader for the new symbol, then the border path.
                WallpaperHelper.applyTextDashShader(edgePaint, shader, edgeData.borderSize, edgeData.borderStyleSymbol);
                WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                break;
            case 36:
                edgeData.borderSticker = value.toString();
                // Reloads the stamp bitmap, then rebuilds the paths as key 6 does.
                loadShapeBitmap();
                if (edgeData.borderEnabled) {
                    WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                } else if (edgeData.notchId == 2 || edgeData.notchId == 3) {
                    WallpaperHelper.buildNotchPath(shapePath, edgeData, notchPathMeasure);
                }

                if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                    WallpaperHelper.buildShapePath(
                            edgeData.borderStyleId,
                            shapePath,
                            edgeData.notchHorizontal,
                            edgeData.notchHeight,
                            edgeData.notchWidth,
                            edgeData.notchVertical,
                            edgeData.circularNotchSize,
                            edgeData.notchId,
                            notchPathMeasure);
                }
                break;
            case 37:
                edgeData.backgroundSticker = value.toString();
                refreshContent();
                break;
            case 39:
                edgeData.borderStyleId = (int) value;
                // Resetting returns style 0 to a plain anti-aliased stroke, clearing path effects
                // and shaders left by styles 1 and 2, while keeping the border size and gradient.
                if (edgeData.borderStyleId == 0) {
                    int originalBorderSize = edgeData.borderSize;
                    Shader originalShader = shader;
                    edgePaint.reset();
                    edgePaint.setStrokeWidth(originalBorderSize);
                    edgePaint.setStyle(Paint.Style.STROKE);
                    edgePaint.setAntiAlias(true);
                    edgePaint.setShader(originalShader);
                }
                WallpaperHelper.buildBorderPath(borderPathMeasure, edgePath, edgeData);
                break;
            case 40:
                // When value matches the path the current background uses, that background is
                // cleared. The sticker just loses its shader; the picked image also clears
                // imagePath; the wallpaper keeps wallpaperPath, but with the cached path cleared
                // refreshContent decodes it again if the file still exists.
                String imagePathValue = value.toString();
                if (edgeData.backgroundId == 0 && Objects.equals(edgeData.backgroundSticker, imagePathValue)) {
                    imageShader = null;
                } else if (edgeData.backgroundId == 3 && (imageBitmapPath != null && imageBitmapPath.equals(imagePathValue))) {
                    edgeData.imagePath = "";
                    imageBitmap.recycle();
                    imageBitmap = null;
                    imageBitmapPath = null;
                    imageVisible = false;
                } else if (edgeData.backgroundId == 4 && (wallpaperBitmapPath != null && wallpaperBitmapPath.equals(imagePathValue))) {
                    wallpaperBitmap.recycle();
                    wallpaperBitmap = null;
                    wallpaperBitmapPath = null;
                    wallpaperVisible = false;
                }
                break;
            case 41:
                new Thread(new MediaTask(this, 3)).start();
                break;
            case 43:
                setAsImageWallpaper((boolean) value);
                break;
            case 44:

                new Thread(new UiTaskRunnable(this, 4)).start();
                break;
            case 46:
                edgeData.align = (int) value;
                // Values other than 0, 1 and 2 keep LEFT.
                Paint.Align align = Paint.Align.LEFT;
                if (edgeData.align == 0){
                    align = Paint.Align.LEFT;
                } else if (edgeData.align == 1) {
                    align = Paint.Align.CENTER ;
                } else if (edgeData.align == 2) {
                    align = Paint.Align.RIGHT;
                }
                textPaint.setTextAlign(align);
                break;
            case 47:
                edgeData.timeSize = (int) value;
                timePaint.setTextSize(edgeData.timeSize);
                // Remeasured from the current timeText so the gradient extents fit the new size.
                if (edgeData.timeEnabled) {
                    timePaint.getTextBounds(timeText, 0, timeText.length(), timeBounds);
                }
                break;
            case 48:
                // Stored; read by the next draw and gradient build.
                edgeData.timeVertical = (int) value;
                break;
            case 49:
                edgeData.timeHorizontal = (int) value;
                break;
            case 50:
                edgeData.syncColorsToTime = (boolean) value;
                break;
            case 51:
                edgeData.timeEnabled = (boolean) value;
                timePaint.setTextSize(edgeData.timeSize);
                // Enabling restarts the clock chain. The bounds below are measured from timeText
                // as it is now, since the posted tick runs later. Disabling does not remove the
                // chain; it only stops the clock being drawn.
                if (edgeData.timeEnabled) {
                    clockHandler.removeCallbacks(clockRunnable);
                    clockHandler.post(clockRunnable);
                }
                if (edgeData.timeEnabled) {
                    timePaint.getTextBounds(timeText, 0, timeText.length(), timeBounds);

                }
                break;
        }
        Log.d("timelgojs", "set value");
        // Every key that reaches here regenerates the gradient from the current settings, which
        // also resets the pivot. The new shader has no local matrix, so the animated offset is
        // lost until rotateRunnable's next tick reapplies rotateAngle or translateOffset.
        shader = getGradientShader();
        if (edgeData.syncColorsToTime) {
            timePaint.setShader(shader);
        } else {
            // Clearing the shader matters: while a paint has a shader its colour is not used, so
            // white would not show.
            timePaint.setShader(null);
            timePaint.setColor(Color.WHITE);
        }
        edgePaint.setShader(shader);
        textPaint.setShader(shader);
        invalidate();
    }
    /**
     * Loads or selects the resource the current background needs, then fixes the two visibility
     * flags. Full-screen bitmaps are cached by path, so switching between backgrounds 3 and 4
     * reuses the decoded bitmaps.
     */
    public final void refreshContent() {
        int backgroundId = edgeData.backgroundId;
        if (backgroundId == 0) {
            Log.d("drawinglos", edgeData.backgroundSticker);
            // A missing sticker file keeps any earlier imageShader.
            if (new File(edgeData.backgroundSticker).exists()) {
                imageShader = new BitmapShader(loadScaledBitmap(edgeData.textSize, edgeData.backgroundSticker), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
        } else if (backgroundId == 5) {
            backgroundColor = WallpaperHelper.getSolidColorFromString(edgeData.solidColor);
        } else if (backgroundId == 6) {
            // drawPaint fills the whole canvas with this paint, so background 6 shows the gradient
            // everywhere.
            textPaint.setShader(shader);
        } else if (backgroundId == 1 || backgroundId == 2) {
            textPaint.setTextSize(edgeData.textSize);
            // Measures the icon or name at the new size, then rebuilds the gradient, since its
            // extents read textBounds.
            textPaint.getTextBounds(edgeData.backgroundId == 1 ? edgeData.animatedIcon : edgeData.animatedName, 0, (edgeData.backgroundId == 1 ? edgeData.animatedIcon : edgeData.animatedName).length(), textBounds);
            shader = getGradientShader();
            textPaint.setShader(shader);
        }else if (backgroundId == 4) {
            File wallpaperFile = new File(edgeData.wallpaperPath);
            // The same path is already decoded, so it is just shown. Returning here skips the flag
            // fixes below, which this branch has already done.
            if (wallpaperFile.getPath().equals(wallpaperBitmapPath)) {
                wallpaperVisible = true;
                imageVisible = false;
                invalidate();
                return;
            }

            if (wallpaperFile.exists()) {
                wallpaperBitmap = BitmapFactory.decodeFile(wallpaperFile.getPath());
                wallpaperBitmapPath = wallpaperFile.getPath();
                // Scaled to the view size so draws can place it at the origin unscaled; the file
                // must decode for this to succeed.
                wallpaperBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, viewWidth, viewHeight, false);
                wallpaperVisible = true;
            }
        } else if (backgroundId == 3) {

            File imageFile = new File(edgeData.imagePath);

            if (imageFile.getPath().equals(imageBitmapPath)) {
                imageVisible = true;
                wallpaperVisible = false;
                invalidate();
                return;
            }

            if (imageFile.exists()) {
                imageBitmap = BitmapFactory.decodeFile(imageFile.getPath());
                imageBitmapPath = imageFile.getPath();
                imageBitmap = Bitmap.createScaledBitmap(imageBitmap, viewWidth, viewHeight, false);
                imageVisible = true;
            }
        }


        // Only the bitmap for the current background stays flagged visible.
        if (edgeData.backgroundId != 3 && imageVisible) {
            imageVisible = false;
        }

        if (edgeData.backgroundId != 4 && wallpaperVisible) {
            wallpaperVisible = false;
        }

        // If the new file is missing but an earlier image was decoded, that earlier image is shown
        // again. Example: background 3 with imagePath naming a deleted file still shows the last
        // loaded image.
        if (edgeData.backgroundId == 3 && !imageVisible && imageBitmap != null) {
            imageVisible = true;
        }

        if (edgeData.backgroundId == 4 && !wallpaperVisible && wallpaperBitmap != null) {
            wallpaperVisible = true;
        }

        // Sticker and text backgrounds size the gradient from their bitmap or text, so it is
        // rebuilt and given to textPaint.
        if (edgeData.backgroundId == 0 || edgeData.backgroundId == 1 || edgeData.backgroundId == 2) {
            shader = getGradientShader();
            textPaint.setShader(shader);
        }
    }
    /**
     * Builds the stamp bitmap for border style 1. The drawable, chosen by borderSticker, is
     * rasterised at its intrinsic size when it is not already a bitmap, then scaled to borderSize
     * high with its aspect kept: size 20 makes a 24 by 24 icon 20 by 20 and a 48 by 24 one 40 by
     * 20. borderSize must be at least 1 so the scaled size is positive.
     */
    public final void loadShapeBitmap() {
        if (shapeBitmap != null) {
            shapeBitmap.recycle();
            shapeBitmap = null;
        }
        float scaleFactor = edgeData.borderSize;
        Log.d("extralogs", "shapename: " + edgeData.borderSticker);
        int drawableId;
        // Names other than the two listed fall back to the default icon.
        switch (edgeData.borderSticker) {
            case "heart_pulse.svg":
                Log.d("extralogs", "pulse");
                drawableId = R.drawable.heart_pulse;
                break;
            case "heart_line.svg":
                Log.d("extralogs", "line");
                drawableId = R.drawable.heart_line;
                break;
            default:
                Log.d("extralogs", "default");
                drawableId = R.drawable.ic_baseline_favorite_24;
                break;
        }

        Drawable drawable = ContextCompat.getDrawable(this.getContext(), drawableId);
        Bitmap originalBitmap;

        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            originalBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                originalBitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            } else {
                // Drawables without an intrinsic size become a 1 by 1 bitmap.
                originalBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(originalBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        shapeWidth = (int) (scaleFactor * ((float) originalBitmap.getWidth() / originalBitmap.getHeight()));
        shapeHeight = (int) scaleFactor;

        shapeBitmap = Bitmap.createScaledBitmap(originalBitmap, shapeWidth, shapeHeight, false);

        // Also moves the pivot to the centre of the stamp bitmap; the next getGradientShader call
        // resets it through computeCenter.
        this.centerX = (int) (shapeBitmap.getWidth() / 2f);
        this.centerY = shapeBitmap.getHeight() / 2f;

        // Half the border size, rounded down: 15 gives 7.
        shapeGap = (edgeData.borderSize) / 2;

        if (pathShader != null) {
            pathShader = null;
        }

        pathShader = new BitmapShader(shapeBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // reset clears the stroke settings and returns the style to FILL, which the stamp
        // rectangles need to paint their whole area.
        edgePaint.reset();
        edgePaint.setShader(new ComposeShader(shader, pathShader, PorterDuff.Mode.DST_IN));

    }
    /**
     * Chooses the pivot. With no border, no synced clock and a notch shown on a none, image,
     * wallpaper or solid background, it is the notch centre; with a sticker or text background and
     * no notch, the content centre; with only a synced clock, the clock's text origin; otherwise
     * the device centre. Example: text at (100, 500) with 300 by 60 bounds gives (250, 470).
     */
    public final void computeCenter() {
        boolean notSynced = !edgeData.borderEnabled && !(edgeData.timeEnabled && edgeData.syncColorsToTime);
        if (notSynced && edgeData.notchId > -1 && (edgeData.backgroundId == -1 || edgeData.backgroundId == 3 || edgeData.backgroundId == 4 || edgeData.backgroundId == 5)){
            if (edgeData.notchId == 0 || edgeData.notchId == 1){
                this.centerX = edgeData.notchHorizontal;
                this.centerY = edgeData.notchVertical;
            } else {
                this.centerX = edgeData.deviceWidth / 2f;
                this.centerY = edgeData.notchHeight / 2f;
            }
        } else if (notSynced && edgeData.backgroundId > -1 && edgeData.notchId == -1) {
            if (edgeData.backgroundId == 0) {
                this.centerX = edgeData.textHorizontal;
                this.centerY = edgeData.textVertical;
            } else if (edgeData.backgroundId == 1 || edgeData.backgroundId == 2) {
                // With left alignment drawText places the text by its left baseline, so half the
                // bounds moves the pivot to the text's middle.
                this.centerX = edgeData.textHorizontal + (textBounds.width() / 2f);
                this.centerY = edgeData.textVertical - (textBounds.height() / 2f);
            } else {
                this.centerX = edgeData.deviceWidth / 2f;
                this.centerY = edgeData.deviceHeight / 2f;
            }
        } else if (edgeData.timeEnabled && edgeData.syncColorsToTime && !edgeData.borderEnabled && edgeData.backgroundId == -1 && edgeData.notchId == -1) {
            this.centerX = edgeData.timeHorizontal;
            this.centerY = edgeData.timeVertical;
        } else {
            this.centerX = edgeData.deviceWidth / 2f;
            this.centerY = edgeData.deviceHeight / 2f;
        }

    }
    /**
     * Integer variant called from applyEdgeData. The notch case applies only with no background,
     * clock sync is not considered, and results are truncated: a device width of 1081 gives 540.
     */
    public final void computeCenterPoint(WallpaperSettings config) {

        int fixedX;
        int fixedY;

        if (!config.borderEnabled && config.notchId > -1 && config.backgroundId == -1) {
            if (config.notchId == 0 || config.notchId == 1) {
                fixedX = config.notchHorizontal;
                fixedY = config.notchVertical;
            } else {
                fixedX = (int) (config.deviceWidth / 2f);
                fixedY = (int) (config.notchHeight / 2f);
            }
        } else if (!config.borderEnabled && config.backgroundId > -1 && config.notchId == -1) {
            if (config.backgroundId == 0) {
                fixedX = config.textHorizontal;
                fixedY = config.textVertical;

            } else if (config.backgroundId == 1 || config.backgroundId == 2) {
                fixedX = (int) (config.textHorizontal + (textBounds.width() / 2f));
                fixedY = (int) (config.textVertical - (textBounds.height() / 2f));
            } else {
                fixedX = (int) (config.deviceWidth / 2f);
                fixedY = (int) (config.deviceHeight / 2f);
            }
        } else {
            fixedX =(int) (config.deviceWidth / 2f);
            fixedY = (int) (config.deviceHeight / 2f);
        }
        centerX = fixedX;
        centerY = fixedY;
    }

    /**
     * Releases only after setup completed; the detached flag covers a setup that finishes later.
     */
    @Override
    public final void onDetachedFromWindow() {
        if (running) {
            releaseResources();
        }
        detached = true;
        super.onDetachedFromWindow();
    }
    /**
     * Same layers and order as drawOverlay; a change to one must be made to both.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (!running){
            return;
        }

        canvas.save();

        if (edgeData.borderEnabled || edgeData.notchId != -1 || edgeData.backgroundId != -1 || edgeData.timeEnabled) {
            if (edgeData.backgroundId == 0) {
                if (imageShader != null) {
                    drawFullShader(canvas);
                }
            } else if (edgeData.backgroundId == 1) {
                canvas.drawText(edgeData.animatedIcon, edgeData.textHorizontal, edgeData.textVertical, textPaint);
            } else if (edgeData.backgroundId == 2) {
                canvas.drawText(edgeData.animatedName, edgeData.textHorizontal, edgeData.textVertical, textPaint);
            } else if (edgeData.backgroundId == 5) {
                canvas.drawColor(backgroundColor);
            } else if (edgeData.backgroundId == 6) {
                // Fills the whole canvas with the gradient on textPaint.
                canvas.drawPaint(textPaint);
            } else {
                if (imageVisible) {
                    // Bitmaps were scaled to view size at load, so they are drawn at the origin.
                    canvas.drawBitmap(imageBitmap, 0, 0, overlayPaint);
                } else if (wallpaperVisible) {
                    canvas.drawBitmap(wallpaperBitmap, 0, 0, overlayPaint);
                }
            }

            if (edgeData.borderStyleId == 1) {
                if (edgeData.borderEnabled) {
                    this.drawBorderStamps(canvas);
                }

                if (edgeData.notchId > -1) {
                    this.drawNotchStamps(canvas);
                }

            } else if (edgeData.borderStyleId == 0 || edgeData.borderStyleId == 2) {

                if (edgeData.borderEnabled) {
                    canvas.drawPath(edgePath, edgePaint);
                } else if (edgeData.notchId == 2 || edgeData.notchId == 3) {
                    canvas.drawPath(shapePath, edgePaint);
                }

                if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                    canvas.drawPath(shapePath, edgePaint);
                }
            }

            if (edgeData.timeEnabled) {
                canvas.drawText(timeText, edgeData.timeHorizontal, edgeData.timeVertical,  timePaint);
            }
            // Restore the canvas state.
            canvas.restore();
            super.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }



    }
    /**
     * Pauses both chains when hidden and restarts them when shown. Each is removed before
     * posting so only one chain runs.
     */
    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Before setup edgeData may be null, so visibility changes are ignored.
        if (!running){
            return;
        }
        if (visibility == View.VISIBLE) {
            if (edgeData.animationEnabled) {
                uiHandler.removeCallbacks(rotateRunnable);
                uiHandler.post(rotateRunnable);
            }
            if (edgeData.timeEnabled) {
                clockHandler.removeCallbacks(clockRunnable);
                clockHandler.post(clockRunnable);
            }
        } else {
            if (uiHandler != null && rotateRunnable != null) {
                uiHandler.removeCallbacks(rotateRunnable);
            }
            clockHandler.removeCallbacks(clockRunnable);
        }
    }
    /**
     * Runs WallpaperShareRunnable on a new thread with the share flag.
     */
    public void setAsImageWallpaper(boolean shareAfterSave) {

        new Thread(new WallpaperShareRunnable(this,shareAfterSave)).start();
    }

    static {
        // initialMode is fixed at 0.
        initialMode = 0;
    }


    /**
     * Only allocates state; nothing draws until applyEdgeData sets running.
     */
    public customPathView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.rotateAngle = 0;
        this.matrix = new Matrix();
        this.translateOffset = 0;
        this.overlayPaint = new Paint();
        this.shapeGap = 4;
        this.shapeHeight = 0;
        this.shapeWidth = 0;
        this.borderPathMeasure = new PathMeasure();
        this.posTan = new float[2];
        this.bitmapHeight = 0;
        this.bitmapWidth = 0;
        this.imageVisible = false;
        this.wallpaperVisible = false;
        this.running = false;
        this.detached = false;
        this.clockHandler = new Handler();
        // Sets timeText to the current hour and minute and reschedules itself for the next minute
        // boundary. At 12:34:45 the delay is 15 seconds, so it fires at 12:35:00; at second 0 it
        // waits the full 60 seconds.
        this.clockRunnable = new Runnable() {
            @Override
            public final void run() {
                timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                // Only whole seconds count, so the tick lands at the same fraction of a second
                // past the next minute and never fires before the minute changes.
                int secondsLeft = 60-Integer.parseInt(new SimpleDateFormat("ss", Locale.getDefault()).format(new Date()));
                int delay = secondsLeft*1000;
                Log.d("timelgojs", "timehandlerdelay: " + delay);
                clockHandler.postDelayed(this, delay);
                invalidate();
            }
        };
        // Placeholder that applyEdgeData measures before the clock first ticks.
        this.timeText = "0:00";
        this.timePaint = new Paint();
        this.textBounds = new Rect();
        this.timeBounds = new Rect();
        this.targetRect = new RectF();


    }
}
