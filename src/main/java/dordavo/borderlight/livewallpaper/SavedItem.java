/*
 * Renders one saved border-light configuration as a scaled-down animated preview inside a View.
 * setEdgeData and onSizeChanged each call initView, which proceeds only once both a config and a
 * non-zero size are known; it rescales the config with toPreview, derives animation step sizes
 * from the speed, prepares the static preview-label paints in WallpaperHelper and starts an
 * ItemUpdateTask on a new thread. onDraw paints nothing until initialized is true and then picks a
 * drawing path from displayMode. Three main-looper handlers drive the shader animation, a
 * once-a-minute clock and hiding the preview, and onVisibilityChanged and onDetachedFromWindow
 * start and cancel them.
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
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.WallpaperSettings;

import app.wallpaper.WallpaperHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.runnables.ItemUpdateTask;

@SuppressLint("ViewConstructor")
public class SavedItem extends View {

    /**
     * Animated shader whose local matrix rotationRunnable rebuilds on every tick; drawShaderRect
     * composes it with bitmapShader.
     */
    public Shader rotatingShader;
    /**
     * Shared by rotationRunnable, drawShaderRect and loadBitmap, and each of them resets or
     * overwrites it before use.
     */
    public final Matrix shaderMatrix;
    public Paint shaderPaint;
    public Paint bitmapPaint;
    public RectF shaderSrcRect;
    /**
     * Current slide distance in pixels for animation modes 2 to 9. It wraps between 0 and
     * viewHeight, or viewWidth for modes 4 and 5.
     */
    public int translateOffset = 0;
    /**
     * Set by updateCenter; it is the rotation pivot for modes 0 and 1 and the fixed vertical
     * translation for modes 4 and 5.
     */
    public int pivotY;
    public RectF viewRect;
    public Path notchPath;
    public Bitmap frontBitmap;
    public String text;
    public int textX;
    public int textY;
    public RectF shaderDstRect;
    public int pivotX;
    public Bitmap backBitmap;
    public BitmapShader bitmapShader;
    public Paint borderPaint;
    /**
     * Starts as the object passed to setEdgeData, then initView replaces it with the rescaled copy
     * whose deviceWidth and deviceHeight equal this view's size.
     */
    public WallpaperSettings edgeData;
    /** The config as given to setEdgeData; each initView scales it afresh to the view's size. */
    public WallpaperSettings givenData;
    public int viewHeight;
    public int viewWidth;
    public int bitmapHeight;
    public int bitmapWidth;
    public Paint timePaint;
    public boolean showTime;
    public boolean showPreviewLabel;
    /**
     * Copied from animationDirection; selects the branch rotationRunnable takes on each tick.
     */
    public int animationMode;
    /**
     * Copied from backgroundId; selects the onDraw branch, and value 5 means a solid
     * backgroundColor fill with no black overlay.
     */
    public int displayMode;

    public boolean initialized = false;
    /**
     * initView only ever sets this to true, for views under 1000 pixels tall.
     */
    public boolean smallPreview = false;
    public boolean previewActive = false;

    public String timeText = "0:00";
    public int timeX, timeY;
    /**
     * Degrees per tick for modes 0 and 1, and below it the pixels per tick for the sliding modes,
     * both looked up from speed in initView.
     */
    public int rotationStep;
    public int translateStep;

    /**
     * Milliseconds between animation ticks, taken directly from edgeData.speed.
     */
    public int rotationDelay;
    public int itemId = 0;

    /**
     * hasData and hasSize are the two gates initView waits for; whichever of setEdgeData and
     * onSizeChanged runs last does the real setup.
     */
    public boolean hasData = false;
    public boolean hasSize = false;

    public int rotationAngle = 0;

    public final Handler rotationHandler = new Handler(Looper.getMainLooper());
    /**
     * One animation tick. It reposts itself every rotationDelay ms even when rotatingShader is
     * null, so the loop only stops through removeCallbacks.
     */
    public final Runnable rotationRunnable = new Runnable() {
        @Override
        public final void run() {

            SavedItem item = SavedItem.this;
            Matrix matrix = item.shaderMatrix;
            // The transform is rebuilt from the current angle or offset each tick rather than
            // accumulated on the previous matrix.
            matrix.reset();

            if (item.rotatingShader != null) {
                switch (item.animationMode) {
                    case 0:
                        // Angle climbs by rotationStep and wraps to 0 once the next step would
                        // pass 360; with step 10, 350 becomes 360 and the following tick gives 0.
                        item.rotationAngle = (item.rotationAngle <= 360 - item.rotationStep)
                                ? item.rotationAngle + item.rotationStep : 0;
                        matrix.preRotate(item.rotationAngle, item.pivotX, item.pivotY);
                        item.rotatingShader.setLocalMatrix(matrix);
                        break;

                    case 1:
                        // Counter-rotation; with step 10, 20 becomes 10, then 10 is not above 10,
                        // so it jumps back to 360 and never lands on 0 itself.
                        item.rotationAngle = (item.rotationAngle > item.rotationStep)
                                ? item.rotationAngle - item.rotationStep : 360;
                        matrix.preRotate(item.rotationAngle, item.pivotX, item.pivotY);
                        item.rotatingShader.setLocalMatrix(matrix);
                        break;

                    case 2:
                    case 6:
                    case 8:
                        // Slides down until the offset reaches viewHeight, then restarts at 0;
                        // with viewHeight 1200 and step 7, 1197 becomes 1204 before wrapping, so
                        // it can overshoot by less than one step.
                        item.translateOffset =
                                (item.translateOffset < item.viewHeight) ? item.translateOffset + item.translateStep : 0;
                        matrix.preTranslate(0, item.translateOffset);
                        item.rotatingShader.setLocalMatrix(matrix);
                        break;

                    case 3:
                    case 7:
                    case 9:
                        // Slides up; the offset can dip below 0 by less than a step (5 minus 12
                        // gives -7) before the next tick resets it to viewHeight.
                        item.translateOffset =
                                (item.translateOffset > 0) ? item.translateOffset - item.translateStep : item.viewHeight;
                        matrix.preTranslate(0, item.translateOffset);
                        item.rotatingShader.setLocalMatrix(matrix);
                        break;

                    case 4:
                        item.translateOffset =
                                (item.translateOffset < item.viewWidth) ? item.translateOffset + item.translateStep : 0;
                        // Horizontal slide across viewWidth, held at pivotY vertically.
                        matrix.preTranslate(item.translateOffset, item.pivotY);
                        item.rotatingShader.setLocalMatrix(matrix);
                        break;

                    case 5:
                        item.translateOffset =
                                (item.translateOffset > 0) ? item.translateOffset - item.translateStep : item.viewWidth;
                        matrix.preTranslate(item.translateOffset, item.pivotY);
                        item.rotatingShader.setLocalMatrix(matrix);
                        break;

                    default:
                        break;
                }


                // A redraw is requested only when there is a shader to move.
                item.invalidate();
            }

            // Removing pending callbacks first keeps at most one queued tick even if the runnable
            // was also posted from onVisibilityChanged.
            item.rotationHandler.removeCallbacks(item.rotationRunnable);
            item.rotationHandler.postDelayed(this, item.rotationDelay);
        }
    };

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable timeRunnable = new Runnable() {
        @Override
        public final void run() {
            Log.d("tiemlogs1", "time runnable called");

            // Formats the current time as 24-hour hours and minutes in the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            timeText = sdf.format(new Date());

            // Calculate delay until next minute
            SimpleDateFormat sdfSeconds = new SimpleDateFormat("ss", Locale.getDefault());
            // Reposts just after the next minute begins; at 14:05:42 seconds is 42, so the delay
            // is (60 - 42) * 1000 = 18000 ms.
            int seconds = Integer.parseInt(sdfSeconds.format(new Date()));
            int delay = (60 - seconds) * 1000;

            // Clearing first keeps a single clock chain alive when the runnable is also posted
            // directly from onVisibilityChanged.
            mainHandler.removeCallbacks(timeRunnable);
            mainHandler.postDelayed(this, delay);
            invalidate();
        }
    };

    public final Handler previewHandler = new Handler(Looper.getMainLooper());
    /**
     * Stops the animation loop and clears previewActive, so later frames omit the preview label
     * and onVisibilityChanged no longer restarts the animation.
     */
    public final Runnable hidePreviewRunnable = new Runnable() {
        @Override
        public void run() {

            rotationHandler.removeCallbacks(rotationRunnable);

            previewActive = false;

            invalidate();
        }
    };

    public boolean borderEnabled;
    public int notchType;
    public Path borderPath;
    public int backgroundColor;
    public Rect boundsRect;
    public Rect timeBounds;

    public int borderStyle;

    public SavedItem(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Created here because the field is final and shared by the animation, shader mapping and
        // bitmap loading.
        shaderMatrix = new Matrix();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancels all three handler chains so none of them keeps posting against a view no longer
        // in a window.
        previewActive = false;
        rotationHandler.removeCallbacks(rotationRunnable);
        mainHandler.removeCallbacks(timeRunnable);
        previewHandler.removeCallbacks(hidePreviewRunnable);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        Log.d("savedlogs", "size changed");

        // Records the new size and marks it known, then retries initView, which may have returned
        // early while the size was still unknown.
        viewHeight = height;
        viewWidth = width;

        hasSize = true;

        initView();
    }

    public final void setEdgeData(WallpaperSettings data) {
        Log.d("savedlogs", "-----------");
        Log.d("savedlogs", "set called");

        // Both fields hold the same object until initView replaces edgeData with a scaled copy;
        // givenData stays unscaled.
        edgeData = data;
        givenData = data;

        hasData = true;

        initView();
    }

    public final void initView() {
        Log.d("savedlogs", "init called");

        setClickable(false);
        setFocusable(false);

        // Returns until a config has been set.
        if (edgeData == null) {
            Log.d("savedlogs", "edge data null returned");
            Log.d("checklogs", "null return");
            return;
        }


        // Returns until onSizeChanged has run at least once.
        if (!hasSize) {
            Log.d("savedlogs", "not has hsize returned");
            Log.d("checklogs", "size return");

            return;
        }

        if (hasData) {
            Log.d("savedlogs", "texsizebefore: " + edgeData.textSize);
            // Scales from givenData rather than edgeData so repeated calls, one per size change,
            // do not compound the scaling.
            edgeData = toPreview(givenData, viewWidth, viewHeight);
            Log.d("savedlogs", "texsizeafter: " + edgeData.textSize);
        }

        // A zero dimension stops setup here, after edgeData has already been replaced by the
        // scaled copy.
        if (viewHeight == 0 || viewWidth == 0) {
            Log.d("checklogs", "heiigh teturn");

            return; // We can't proceed meaningfully without even basic dimensions
        }

        Log.d("checklogs", "below heigtht");

        // Overwrites the saved device size with the view size, so later code that centers on
        // deviceWidth / 2 and deviceHeight / 2 centers on this view.
        edgeData.deviceHeight = viewHeight;
        edgeData.deviceWidth = viewWidth;

        Log.d("savedlogs", "height: " + viewHeight + " width: " + viewWidth);


        // speed serves both as the tick delay in ms and as the key to the step table; speed 30
        // gives a tick every 30 ms turning 8 degrees, about 267 degrees per second. Any unlisted
        // speed steps by 1.
        rotationDelay = edgeData.speed;

        switch (rotationDelay) {
            case 15:
                rotationStep = 15;
                translateStep = 20;
                break;

            case 20:
                rotationStep = 10;
                translateStep = 15;
                break;

            case 30:
                rotationStep = 8;
                translateStep = 12;
                break;

            case 45:
                rotationStep = 7;
                translateStep = 10;
                break;

            case 70:
                rotationStep = 6;
                translateStep = 8;
                break;

            case 100:
                rotationStep = 5;
                translateStep = 6;
                break;

            case 300:
                rotationStep = 4;
                translateStep = 4;
                break;

            case 800:
                rotationStep = 3;
                translateStep = 3;
                break;

            case 2000:
                rotationStep = 2;
                translateStep = 2;
                break;

            default:
                rotationStep = 1;
                translateStep = 1;
                break;
        }


        Log.d("checklogs", "below break");

        borderEnabled = edgeData.borderEnabled;
        borderStyle = edgeData.borderStyleId;
        displayMode = edgeData.backgroundId;
        notchType = edgeData.notchId;
        animationMode = edgeData.animationDirection;
        // The preview label and its animation are shown only when the global home-screen preview
        // flag is on and this config has animation enabled.
        showPreviewLabel = MainSetting.homeScreenPreview && edgeData.animationEnabled;
        showTime = edgeData.timeEnabled;
        // itemId only appears in the visibility log line.
        itemId = edgeData.schemaVersion;

        viewRect = new RectF(0, 0, viewWidth, viewHeight);

        setDrawingCacheEnabled(false);


        if (viewHeight < 1000) {
            smallPreview = true;
        }

        // Optimize outline preview setup - only create paint if needed
        if ((WallpaperHelper.previewTextPaint == null || WallpaperHelper.refreshPreviewLabel) && smallPreview) {
            // These paints and positions are static in WallpaperHelper and shared by every
            // SavedItem, so the first small view to build them (or the first after
            // refreshPreviewLabel is set) fixes their size and position.
            WallpaperHelper.previewTextPaint = new Paint();
            WallpaperHelper.previewPillPaint = new Paint();

            WallpaperHelper.previewPillPaint.setAntiAlias(true);
            WallpaperHelper.previewTextPaint.setColor(Color.WHITE);
            // The label text size is 12 scaled by the config's ratio field.
            WallpaperHelper.previewTextPaint.setTextSize((float) (12.0 * edgeData.ratio));

            // Measure the label
            Rect labelBounds = new Rect();
            // Measures all seven characters of the label to size and center the pill behind it.
            WallpaperHelper.previewTextPaint.getTextBounds("Preview", 0, 7, labelBounds);
            // The pill is filled with translucent black.
            WallpaperHelper.previewPillPaint.setColor(Color.parseColor("#75000000"));

            // Centers the label horizontally and puts its baseline 50 px above the bottom; width
            // 540 with a 60 px wide label gives x = 240.
            WallpaperHelper.previewTextX = edgeData.deviceWidth / 2 - labelBounds.width() / 2;
            WallpaperHelper.previewTextY = edgeData.deviceHeight - 50;

            // Pads the pill 20 px left, 30 px right and 15 px above and below the text; x 240, y
            // 1150 and a 60x20 label give (220, 1115, 330, 1165).
            WallpaperHelper.previewPillBounds = new RectF(
                    WallpaperHelper.previewTextX - 20,
                    WallpaperHelper.previewTextY - labelBounds.height() - 15,
                    WallpaperHelper.previewTextX + labelBounds.width() + 30,
                    WallpaperHelper.previewTextY + 15
            );

            // The font is read once from fonts/Poppins-SemiBold.ttf under the app's external files
            // directory and cached; if the file is absent, the default typeface is kept and
            // loading is tried again at the next rebuild.
            if (WallpaperHelper.previewTypeface == null) {
                File fontFile = new File(getContext().getExternalFilesDir(null) + "/fonts/Poppins-SemiBold.ttf");
                if (fontFile.exists()) {
                    WallpaperHelper.previewTypeface = Typeface.createFromFile(fontFile);
                    WallpaperHelper.previewTextPaint.setTypeface(WallpaperHelper.previewTypeface);
                }
            } else {
                WallpaperHelper.previewTextPaint.setTypeface(WallpaperHelper.previewTypeface);
            }
        }

        // Each initView turns the preview back on when the label applies.
        if (showPreviewLabel) {
            previewActive = true;
        }


        // The solid color is parsed only for display mode 5; every other mode keeps black here.
        backgroundColor = (displayMode == 5) ? WallpaperHelper.getSolidColorFromString(edgeData.solidColor) : Color.BLACK;

        // Further setup continues on a separate thread through ItemUpdateTask, given this view and
        // the value 2.
        new Thread(new ItemUpdateTask(this, 2)).start();

    }


    /**
     * Rescales a config saved for deviceWidth x deviceHeight to this view's size. Saving 1080x2400
     * into a 540x1200 view gives widthRatio = heightRatio = 0.5. Positions and sizes use the matching axis ratio.
     * Corner and notch radii are always halved, whatever the ratio. deviceWidth and deviceHeight
     * are copied unchanged; initView overwrites them afterwards.
     */
    private WallpaperSettings toPreview(WallpaperSettings data, int width, int height) {
        // Scale factors from the saved device size to this view
        double heightRatio = (float) height / data.deviceHeight;
        // Float division, then widened to double for the scaling below.
        double widthRatio = (float) width / data.deviceWidth;

        Log.d("savedlogs", "wratio: " + widthRatio + " hratio: " + heightRatio);
        Log.d("savedlogs", "textratiosIe: " + data.textSize * widthRatio);

        double borderSize = data.borderSize;

        // Text normally scales with the width ratio only.
        double textRatio = widthRatio;
        if (data.backgroundId == 0) {
            // backgroundId 0 shrinks text further. textSize 60 with widthRatio 0.5 becomes (int)(60 * 0.5
            // / 1.3) = 23.
            textRatio = widthRatio / 1.3;
        }
        // Border thickness ignores both ratios: 10 becomes 11 for border style 2 with no notch,
        // otherwise 8.
        if (data.borderStyleId == 2 && data.notchId == -1) {
            borderSize *= 1.1;
        } else {
            borderSize *= 0.8;
        }

        // The arguments are positional, so their order has to follow the WallpaperSettings
        // constructor exactly; each int cast truncates toward zero.
        return new WallpaperSettings(
                data.schemaVersion,            // schemaVersion
                data.creationId,               // creationId
                data.themeName,                // themeName
                (int) (data.topRadius * 0.5),   //topRadius
                (int) (data.bottomRadius * 0.5),            // bottomRadius
                (int) borderSize,                            // borderSize
                data.notchId,                  // notchId
                (int) (data.notchHorizontal * widthRatio),         // notchHorizontal
                (int) (data.notchVertical * heightRatio),           // notchVertical
                (int) (data.circularNotchSize * 0.5),       // circularNotchSize
                (int) (data.notchWidth * widthRatio),                // notchWidth
                (int) (data.notchHeight * heightRatio),               // notchHeight
                (int) (data.notchTopRadius * 0.5),           // notchTopRadius
                (int) (data.notchBottomRadius * 0.5),        // notchBottomRadius
                data.borderStyleId,                  // borderStyleId
                data.borderEnabled,
                data.colorType,                  // colorType
                data.animationDirection,                  // animationDirection
                (int) (data.textVertical * heightRatio),            // textVertical
                (int) (data.textHorizontal * widthRatio),          // textHorizontal
                data.selectedTextStyle,                  // selectedTextStyle
                data.animatedName,                  // animatedName
                data.animatedIcon,                  // animatedIcon
                data.fontName,                  // fontName
                data.wallpaperPath,                  // wallpaperPath
                data.imagePath,
                data.colors,                  // colors
                data.animationEnabled,                  // animationEnabled
                data.speed,                   // speed
                data.solidColor,                  // solidColor
                data.backgroundId,                  // backgroundId
                (int) (data.textSize * textRatio),    // textSize
                data.rotationValue,                  // rotationValue
                data.deviceWidth,                  // DEVICE_WIDTH
                data.deviceHeight, // DEVICE_HEIGHT
                data.ratio,                  // ratio
                data.borderStyleSymbol,                  // borderStyleSymbol
                data.borderSticker,
                data.backgroundSticker,
                data.tag,
                data.align,
                (int) (data.timeSize * widthRatio),       // timeSize
                (int) (data.timeHorizontal * widthRatio),// timeHorizontal
                (int) (data.timeVertical * heightRatio),  // timeVertical
                data.syncColorsToTime,                  // syncColorsToTime
                data.timeEnabled                   // timeEnabled
        );
    }

    /**
     * Chooses the animation pivot from the config passed in, which shadows the edgeData field; any
     * config with borderEnabled true falls through to the view center.
     */
    public final void updateCenter(WallpaperSettings edgeData) {
        // The notch branch needs no border, a clock that does not drive the colors, a notch, and
        // background -1, 3, 4 or 5.
        if (!edgeData.borderEnabled
                && (!edgeData.timeEnabled || !edgeData.syncColorsToTime)
                && edgeData.notchId > -1
                && (edgeData.backgroundId == -1
                || edgeData.backgroundId == 3
                || edgeData.backgroundId == 4
                || edgeData.backgroundId == 5)) {
            // Rotate around the notch
            if (edgeData.notchId == 0 || edgeData.notchId == 1) {
                // Notch types 0 and 1 rotate around the notch's stored position.
                pivotX = edgeData.notchHorizontal;
                pivotY = edgeData.notchVertical;

                return;
            }

            // Other notch types rotate around the horizontal center at half the notch height.
            pivotX = (int) ((float) edgeData.deviceWidth / 2);
            pivotY = (int) ((float) edgeData.notchHeight / 2);

            return;
        }

        // Center for backgrounds without a notch
        if (!edgeData.borderEnabled
                && (!edgeData.timeEnabled || !edgeData.syncColorsToTime)
                && edgeData.backgroundId > -1
                && edgeData.notchId == -1) {

            if (edgeData.backgroundId == 0) {
                // Background 0 pivots on the text anchor itself.
                pivotX = edgeData.textHorizontal;
                pivotY = edgeData.textVertical;
            } else if (edgeData.backgroundId == 1 || edgeData.backgroundId == 2) {
                // Backgrounds 1 and 2 pivot on the middle of the text box and need boundsRect set;
                // text at (100, 400) with 200x50 bounds gives (200, 375), since textVertical is
                // treated as the bottom edge.
                pivotX = (int) (edgeData.textHorizontal + (float) boundsRect.width() / 2);
                pivotY = (int) (edgeData.textVertical - (float) boundsRect.height() / 2);
            } else {
                // Other backgrounds
                pivotX = (int) ((float) edgeData.deviceWidth / 2);
                pivotY = (int) ((float) edgeData.deviceHeight / 2);
            }
            return;
        }

        if (edgeData.timeEnabled && edgeData.syncColorsToTime
                && !edgeData.borderEnabled
                && edgeData.backgroundId == -1
                && edgeData.notchId == -1) {
            // A clock that drives the colors, with no border, background or notch, pivots at the
            // clock position.
            pivotX = edgeData.timeHorizontal;
            pivotY = edgeData.timeVertical;
            return;
        }

        // Default center
        pivotX = (int) ((float) edgeData.deviceWidth / 2);
        pivotY = (int) ((float) edgeData.deviceHeight / 2);

    }


    @Override
    public final void onDraw(Canvas canvas) {

        try {
            Log.d("savedlogs", "draw called");

            // Nothing is drawn until initialized is set true.
            if (!initialized) {
                Log.d("savedlogs", "init not success returned");
            } else {

                Log.d("savedlogs", "drawing");

                canvas.save();

                // Draw background for the view
                if (displayMode != 5) {
                    // The black overlay paint is created once and shared statically by every
                    // instance.
                    if (WallpaperHelper.overlayPaint == null) {
                        WallpaperHelper.overlayPaint = new Paint();
                        WallpaperHelper.overlayPaint.setStyle(Paint.Style.FILL);
                        WallpaperHelper.overlayPaint.setColor(Color.BLACK);
                    }

                    // Uses topRadius as the x corner radius and bottomRadius as the y radius of
                    // every corner.
                    canvas.drawRoundRect(viewRect, edgeData.topRadius, edgeData.bottomRadius, WallpaperHelper.overlayPaint);
                }

                switch (displayMode) {
                    case 0:
                        drawShaderRect(canvas);
                        break;

                    case 1:
                    case 2:
                        // Modes 1 and 2 draw the text with shaderPaint, so text and shaderPaint
                        // must already be set.
                        canvas.drawText(text, textX, textY, shaderPaint);
                        break;

                    case 3:

                        if (frontBitmap != null) {
                            canvas.drawBitmap(frontBitmap, 0, 0, bitmapPaint);


                        } else {
                            // Drawing transparent with the default blend mode leaves the black
                            // overlay unchanged.
                            canvas.drawColor(Color.TRANSPARENT);
                        }
                        break;

                    case 4:

                        if (backBitmap != null) {
                            canvas.drawBitmap(backBitmap, 0, 0, bitmapPaint);

                        } else {
                            canvas.drawColor(Color.TRANSPARENT);
                        }
                        break;

                    case 5:
                        canvas.drawColor(backgroundColor);
                        break;

                    case 6:
                        // Mode 6 floods the whole clip with the shader paint.
                        canvas.drawPaint(shaderPaint);
                        break;

                    default:
                        break;
                }

                // Draw the border and notch paths
                if (borderEnabled) {
                    // Only border styles 0 and 2 are stroked as paths. Without a border, notch
                    // types 2 and 3 are still outlined on their own.
                    if (borderStyle == 0 || borderStyle == 2) {
                        canvas.drawPath(borderPath, borderPaint);
                    }
                } else {
                    if ((notchType == 2 || notchType == 3)
                            && (borderStyle == 0 || borderStyle == 2)) {
                        canvas.drawPath(notchPath, borderPaint);
                    }
                }

                // Notch types 0 and 1 are drawn whether or not a border is enabled, so with a
                // border both paths appear.
                if (notchType == 0 || notchType == 1) {
                    if (borderStyle == 0 || borderStyle == 2) {

                        canvas.drawPath(notchPath, borderPaint);
                    }
                }

                // Show preview text overlay
                if (showPreviewLabel && previewActive && smallPreview && WallpaperHelper.previewPillBounds != null) {
                    canvas.drawRoundRect(WallpaperHelper.previewPillBounds, 12, 12, WallpaperHelper.previewPillPaint);
                    canvas.drawText("Preview", WallpaperHelper.previewTextX, WallpaperHelper.previewTextY, WallpaperHelper.previewTextPaint);
                }


                if (showTime) {
                    Log.d("tiemlogs1", "time draw");
                    canvas.drawText(timeText, timeX, timeY, timePaint);
                }

                canvas.restore();
            }
        } catch (Exception e) {
            Log.d("catchlogs", e.toString());
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);

        Log.d("tiemlogs1", "visibility: " + (visibility == View.VISIBLE ? "true" : "false") + "    id:" + itemId);

        // Animation is always stopped first, so a hidden view stops ticking and a view shown again
        // does not post a second chain.
        rotationHandler.removeCallbacks(rotationRunnable);

        if (showTime) {
            mainHandler.removeCallbacks(timeRunnable);
        }

        // Posting immediately refreshes the clock text at once and schedules the next minute
        // boundary.
        if (showTime && visibility == View.VISIBLE) {
            mainHandler.post(timeRunnable);
        }

        // Manage rotation animation
        if (MainSetting.homeScreenPreview && showPreviewLabel) {
            if (visibility == View.VISIBLE) {
                if (previewActive && initialized) {
                    rotationHandler.post(rotationRunnable);
                }
            }
        }
    }

    public final void drawShaderRect(Canvas canvas) {
        canvas.save();

        // Map the bitmap shader onto the destination rect
        shaderMatrix.setRectToRect(shaderSrcRect, shaderDstRect, Matrix.ScaleToFit.FILL);
        bitmapShader.setLocalMatrix(shaderMatrix);


        // Combine both shaders (rotate + image) with DST_IN blend
        ComposeShader composedShader = new ComposeShader(
                rotatingShader,
                bitmapShader,
                PorterDuff.Mode.DST_IN
        );
        shaderPaint.setShader(composedShader);
        canvas.drawRect(shaderDstRect, shaderPaint);

        canvas.restore();
    }

    public final Bitmap loadBitmap(int bitmapWidthSize, String bitmapPath) {
        Bitmap result;
        try {
            // Load the original bitmap from file
            Log.d("sljsk", new File(bitmapPath).exists() ? "exists " + bitmapPath : "exists");
            // decodeFile returns null for an unreadable file, so getWidth then throws and the
            // catch below supplies the fallback.
            Bitmap asset = BitmapFactory.decodeFile(bitmapPath);
            float oldWidth = asset.getWidth();
            float oldHeight = asset.getHeight();
            float ratio = oldHeight / oldWidth;

            // A requested width of 0 falls back to 100 px.
            if (bitmapWidthSize == 0) {
                bitmapWidthSize = 100;
            }

            // Keeps the aspect ratio; a 400x600 image at width 200 gives ratio 1.5 and height 300.
            bitmapHeight = (int) (ratio * bitmapWidthSize);


            bitmapWidth = bitmapWidthSize;

            Log.d("sljsk", "size " + bitmapWidthSize);
            Log.d("sljsk", "bitheight: " + bitmapHeight + " bitw: " + bitmapWidth + " sizde: " + bitmapWidthSize);
            Log.d("sljsk", "old: " + oldHeight + " bitw: " + oldWidth + " sizde: " + bitmapWidthSize);

            // Ensure rectangle and matrix are updated after bitmap is loaded
            shaderSrcRect = new RectF(0, 0, bitmapWidth, bitmapHeight);
            // Needs shaderDstRect to be set already, since it maps the new source size onto it.
            shaderMatrix.setRectToRect(shaderSrcRect, shaderDstRect, Matrix.ScaleToFit.FILL);


            // Scales without filtering; a height that truncates to 0 makes this throw and takes
            // the fallback.
            result = Bitmap.createScaledBitmap(asset, bitmapWidth, bitmapHeight, false);

        } catch (Exception e) {
            // Any failure yields a blank 100x100 bitmap, while bitmapWidth, bitmapHeight and
            // shaderSrcRect may still hold the values from the attempt.
            result = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        }
        return result;
    }


}
