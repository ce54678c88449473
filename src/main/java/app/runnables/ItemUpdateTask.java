/*
 * Prepares state for one of three targets, chosen by kind. Two kinds forward to, or notify, an
 * activity or helper, while every other kind rebuilds all drawing objects of a SavedItem from its
 * edgeData. For a SavedItem, a chain of layout tests picks which paths, paints, bitmaps, text
 * bounds and typefaces to create, writing them straight into the item's fields. One shader is then
 * either taken from WallpaperHelper.getShader or built from the parsed colors and computed
 * gradient ends, and set on each paint that exists. Last, the item is marked initialized, a redraw
 * is posted to the main looper and its rotation, preview and clock callbacks are started.
 */
package app.runnables;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.chartboost.sdk.impl.j4_2;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.SavedItem;

import app.dispatch.ItemRedrawTask;

import app.ui.InterstitialAdManager;

import app.wallpaper.WallpaperHelper;

import java.io.File;

/**
 * Holds the object to act on and a kind code; run casts target to the type that kind expects.
 */
public final class ItemUpdateTask implements Runnable {
    /**
     * Cast in run to j4_2 for kind 0, EditActivity for kind 1 and SavedItem for every other kind,
     * so a mismatched pair fails with ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in run; only 0 and 1 are special, and any other value takes the SavedItem
     * path.
     */
    public final int kind;

    /**
     * Stores both values unchanged; nothing is checked until run.
     */
    public ItemUpdateTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Forwards the target to a static method of its own type.
                j4_2.l((j4_2) target);
                break;
            }
            case 1: {
                final EditActivity activity = (EditActivity) target;
                // Uses the application context, so the toast does not rely on the activity window.
                Toast.makeText(activity.getApplicationContext(), "Updated", Toast.LENGTH_SHORT).show();
                // The ad dialog opens only while the activity is resumed and the manager reports
                // an interstitial can be shown; otherwise only the toast appears.
                if (activity.resumed && InterstitialAdManager.getInstance().canShowInterstitial()) {
                    activity.showAdLoadingDialog();
                }
                break;
            }
            default: {
                // Every field set below belongs to this item and is read later by its drawing
                // code; this method rewrites them in place instead of returning anything.
                SavedItem savedItem = (SavedItem) target;

                // Branches are tested in order and the first match wins. This one is border only:
                // border on, notch type -1, 2 or 3, displayMode -1 and no clock, so it builds just
                // borderPath and borderPaint and no notchPath even for notch types 2 and 3.
                if (savedItem.borderEnabled && (savedItem.notchType == -1 || savedItem.notchType == 2 || savedItem.notchType == 3)
                        && savedItem.displayMode == -1 && !savedItem.showTime) {
                    savedItem.borderPaint = new Paint();
                    savedItem.borderPath = new Path();
                    // Integer division centres the pivot on the screen: a 1080 by 2340 device
                    // gives 540, 1170, and an odd width of 1081 still gives 540.
                    savedItem.pivotX = savedItem.edgeData.deviceWidth / 2;
                    savedItem.pivotY = savedItem.edgeData.deviceHeight / 2;
                    // With a null first argument the path is built from edgeData alone into
                    // borderPath.
                    WallpaperHelper.buildBorderPath(null, savedItem.borderPath, savedItem.edgeData);
                    // Stroke style paints only the outline of the path, with the border size as
                    // its width.
                    savedItem.borderPaint.setStyle(Paint.Style.STROKE);
                    savedItem.borderPaint.setStrokeWidth(savedItem.edgeData.borderSize);
                    // borderStyle 2 replaces the plain stroke with a path effect built from the
                    // style symbol.
                    if (savedItem.borderStyle == 2) {
                        WallpaperHelper.applyTextPathEffect(savedItem.edgeData.borderSize, savedItem.edgeData.borderStyleSymbol, savedItem.borderPaint);
                    }
                } else if (savedItem.borderEnabled && (savedItem.notchType == 0 || savedItem.notchType == 1) && savedItem.displayMode == -1 && !savedItem.showTime) {
                    // Border plus a shaped notch (notch types 0 and 1): same border setup as the
                    // first branch, plus notchPath from buildShapePath using the notch position,
                    // size and ids.
                    savedItem.borderPaint = new Paint();
                    savedItem.borderPath = new Path();
                    savedItem.pivotX = savedItem.edgeData.deviceWidth / 2;
                    savedItem.pivotY = savedItem.edgeData.deviceHeight / 2;
                    WallpaperHelper.buildBorderPath(null, savedItem.borderPath, savedItem.edgeData);
                    savedItem.borderPaint.setStyle(Paint.Style.STROKE);
                    savedItem.borderPaint.setStrokeWidth(savedItem.edgeData.borderSize);
                    savedItem.notchPath = new Path();
                    WallpaperHelper.buildShapePath(savedItem.edgeData.borderStyleId, savedItem.notchPath, savedItem.edgeData.notchHorizontal, savedItem.edgeData.notchHeight, savedItem.edgeData.notchWidth, savedItem.edgeData.notchVertical, savedItem.edgeData.circularNotchSize, savedItem.edgeData.notchId, null);
                    if (savedItem.borderStyle == 2) {

                        WallpaperHelper.applyTextPathEffect(savedItem.edgeData.borderSize, savedItem.edgeData.borderStyleSymbol, savedItem.borderPaint);
                    }
                } else if (!savedItem.borderEnabled && savedItem.displayMode == -1 && savedItem.notchType > -1 && !savedItem.showTime) {
                    // Notch only: border off, a notch type of 0 or more, displayMode -1 and no
                    // clock. No borderPath is made; borderPaint is still created because it
                    // strokes notchPath.
                    savedItem.borderPaint = new Paint();
                    savedItem.notchPath = new Path();
                    // The pivot is the notch position rather than the screen centre, and the same
                    // pivot values are passed to buildShapePath below as that position.
                    savedItem.pivotX = savedItem.edgeData.notchHorizontal;
                    savedItem.pivotY = savedItem.edgeData.notchVertical;
                    // Types 0 and 1 use buildShapePath; every other type here (2 and higher) uses
                    // buildNotchPath from edgeData.
                    if (savedItem.notchType != 0 && savedItem.notchType != 1) {
                        WallpaperHelper.buildNotchPath(savedItem.notchPath, savedItem.edgeData, null);
                    } else {
                        WallpaperHelper.buildShapePath(savedItem.edgeData.borderStyleId, savedItem.notchPath, savedItem.pivotX, savedItem.edgeData.notchHeight, savedItem.edgeData.notchWidth, savedItem.pivotY, savedItem.edgeData.circularNotchSize, savedItem.edgeData.notchId, null);
                    }
                    savedItem.borderPaint.setStyle(Paint.Style.STROKE);
                    savedItem.borderPaint.setStrokeWidth(savedItem.edgeData.borderSize);
                    if (savedItem.borderStyle == 2) {
                        WallpaperHelper.applyTextPathEffect(savedItem.edgeData.borderSize, savedItem.edgeData.borderStyleSymbol, savedItem.borderPaint);
                    }
                } else if (!savedItem.edgeData.borderEnabled && savedItem.edgeData.notchId == -1 && savedItem.edgeData.backgroundId == 0 && !savedItem.showTime) {
                    // Sticker layout, tested on edgeData's own border and notch fields with
                    // backgroundId 0. The pivot is the text position and the sticker bitmap
                    // becomes a clamped BitmapShader.
                    savedItem.shaderPaint = new Paint();
                    savedItem.pivotX = savedItem.edgeData.textHorizontal;
                    savedItem.pivotY = savedItem.edgeData.textVertical;
                    savedItem.shaderDstRect = new RectF();
                    // When the sticker file is missing, bitmapShader is not assigned here and
                    // keeps whatever value the item already had.
                    if (new File(savedItem.edgeData.backgroundSticker).exists()) {

                        savedItem.bitmapShader = new BitmapShader(savedItem.loadBitmap(savedItem.edgeData.textSize, savedItem.edgeData.backgroundSticker), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    }
                } else if (
                        (!savedItem.borderEnabled && savedItem.notchType == -1 && (savedItem.edgeData.backgroundId == 1 || savedItem.edgeData.backgroundId == 2) && !savedItem.showTime)) {
                    // Text layout for backgroundId 1 (animatedIcon) or 2 (animatedName) with
                    // border and notch off and no clock; displayMode is not tested, so it matches
                    // for any mode.
                    savedItem.shaderPaint = new Paint();
                    savedItem.boundsRect = new Rect();
                    savedItem.shaderPaint.setTextSize(savedItem.edgeData.textSize);
                    // Alignment is applied only in displayMode 2; other modes keep the Paint
                    // default of LEFT.
                    if (savedItem.displayMode == 2) {
                        Paint.Align align;
                        // align 1 is CENTER, 2 is RIGHT, and 0 or any other value is LEFT.
                        switch (savedItem.edgeData.align) {
                            case 0:
                            default:
                                align = Paint.Align.LEFT;
                                break;
                            case 1:
                                align = Paint.Align.CENTER;
                                break;
                            case 2:
                                align = Paint.Align.RIGHT;
                                break;
                        }
                        savedItem.shaderPaint.setTextAlign(align);
                    }

                    if (savedItem.edgeData.backgroundId == 1) {
                        // Only the first character (index 0 to 1) is measured, so the string must
                        // hold at least one character.
                        savedItem.shaderPaint.getTextBounds(savedItem.edgeData.animatedIcon, 0, 1, savedItem.boundsRect);
                    } else {
                        savedItem.shaderPaint.getTextBounds(savedItem.edgeData.animatedName, 0, 1, savedItem.boundsRect);

                    }
                    // The pivot sits at the centre of the measured glyph box. Example:
                    // textHorizontal 100 with a bounds width of 41 gives 100 + 20.5 = 120.5, cast
                    // down to 120; textVertical 300 with height 30 gives 285.
                    savedItem.pivotX = (int) (savedItem.edgeData.textHorizontal +
                            savedItem.boundsRect.width() / 2.0F);
                    savedItem.pivotY = (int) (savedItem.edgeData.textVertical -
                            savedItem.boundsRect.height() / 2.0F);
                    savedItem.textX = savedItem.edgeData.textHorizontal;
                    savedItem.textY = savedItem.edgeData.textVertical;
                    // Same choice of string as the measurement above: the icon for backgroundId 1,
                    // the name otherwise.
                    savedItem.text = savedItem.edgeData.backgroundId == 1 ? savedItem.edgeData.animatedIcon : savedItem.edgeData.animatedName;

                    if (savedItem.displayMode == 2) {
                        try {
                            // Looks under the app's external files dir, first in fonts, then in
                            // custom fonts. If neither file exists the default typeface is set; if
                            // anything throws, the paint keeps its current typeface.
                            File fontFile = new File(savedItem.getContext().getExternalFilesDir(null), "fonts/" + savedItem.edgeData.fontName);
                            if (!fontFile.exists()) {
                                fontFile = new File(savedItem.getContext().getExternalFilesDir(null), "custom fonts/" + savedItem.edgeData.fontName);
                            }
                            if (fontFile.exists()) {
                                savedItem.shaderPaint.setTypeface(Typeface.createFromFile(fontFile));
                            } else {
                                savedItem.shaderPaint.setTypeface(Typeface.DEFAULT);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // A fresh empty rect, filled later only when backgroundId is 0.
                    savedItem.shaderDstRect = new RectF();
                } else if (
                        (savedItem.displayMode == 6 && !savedItem.borderEnabled && savedItem.notchType == -1 && !savedItem.showTime)) {
                    // displayMode 6 alone, with no border, notch or clock: only shaderPaint is
                    // made, and placement is left to updateCenter.
                    savedItem.shaderPaint = new Paint();
                    savedItem.updateCenter(savedItem.edgeData);
                } else if ((savedItem.edgeData.timeEnabled && savedItem.edgeData.backgroundId == -1 &&
                        !savedItem.edgeData.borderEnabled && savedItem.edgeData.notchId == -1)) {
                    // Clock-only layout, tested on edgeData flags: position and size come from
                    // edgeData, and timePaint is the only paint made here.
                    savedItem.timeX = savedItem.edgeData.timeHorizontal;
                    savedItem.timeY = savedItem.edgeData.timeVertical;
                    savedItem.timePaint = new Paint();
                    savedItem.timePaint.setTextSize(savedItem.edgeData.timeSize);
                    savedItem.timeBounds = new Rect();
                    // timeText must be non-null. Its bounds in timeBounds feed the gradient
                    // coordinates below.
                    savedItem.timePaint.getTextBounds(savedItem.timeText, 0, savedItem.timeText.length(), savedItem.timeBounds);
                    // A fixed font file in the fonts folder is tried; if it is absent or loading
                    // throws, timePaint keeps its default typeface.
                    try {
                        File fontFile = new File(savedItem.getContext().getExternalFilesDir(null), "fonts/Righteous-Regular.ttf");
                        if (fontFile.exists()) {
                            savedItem.timePaint.setTypeface(Typeface.createFromFile(fontFile));
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    // Combined layout. Each enabled feature adds its own objects, so border,
                    // display and clock paints can all exist at once. The pivot is taken after them,
                    // once the text bounds exist.
                    savedItem.shaderDstRect = new RectF();
                    // Same border setup as the border-only branch, but this block sets no pivot.
                    if (savedItem.borderEnabled) {
                        savedItem.borderPaint = new Paint();
                        savedItem.borderPath = new Path();
                        WallpaperHelper.buildBorderPath(null, savedItem.borderPath, savedItem.edgeData);
                        savedItem.borderPaint.setStyle(Paint.Style.STROKE);
                        savedItem.borderPaint.setStrokeWidth(savedItem.edgeData.borderSize);
                        if (savedItem.borderStyle == 2) {
                            WallpaperHelper.applyTextPathEffect(savedItem.edgeData.borderSize, savedItem.edgeData.borderStyleSymbol, savedItem.borderPaint);
                        }
                    }

                    // Notch types 0 and 1 add notchPath. When the border path is in use, the
                    // borderPaint set up just above is reused, so it is neither recreated nor
                    // restyled here.
                    // Without a border, notch types 2 and 3 add their own notchPath too.
                    if (savedItem.notchType == 0 || savedItem.notchType == 1 || !savedItem.borderEnabled && savedItem.notchType > 1) {
                        // borderPaint is created here only when the border step above made none,
                        // so border and notch otherwise share one paint.
                        if (!savedItem.borderEnabled) {
                            savedItem.borderPaint = new Paint();
                        }
                        savedItem.notchPath = new Path();
                        // Types above 1 use buildNotchPath; types 0 and 1 use buildShapePath.
                        if (savedItem.notchType > 1) {
                            WallpaperHelper.buildNotchPath(savedItem.notchPath, savedItem.edgeData, null);
                        } else {
                            WallpaperHelper.buildShapePath(savedItem.edgeData.borderStyleId, savedItem.notchPath, savedItem.edgeData.notchHorizontal, savedItem.edgeData.notchHeight, savedItem.edgeData.notchWidth, savedItem.edgeData.notchVertical, savedItem.edgeData.circularNotchSize, savedItem.edgeData.notchId, null);
                        }
                        // Styling applies only to a paint created in this block; a border paint
                        // already set up is left as is.
                        if (!savedItem.borderEnabled) {
                            savedItem.borderPaint.setStyle(Paint.Style.STROKE);
                            savedItem.borderPaint.setStrokeWidth(savedItem.edgeData.borderSize);
                            if (savedItem.borderStyle == 2) {

                                WallpaperHelper.applyTextPathEffect(savedItem.edgeData.borderSize, savedItem.edgeData.borderStyleSymbol, savedItem.borderPaint);
                            }
                        }
                    }

                    // Display modes: 0 sticker shader, 3 front image, 4 wallpaper image, 6
                    // updateCenter only, 1 and 2 text; any other value adds nothing.
                    if (savedItem.displayMode == 0) {
                        savedItem.shaderPaint = new Paint();
                        savedItem.shaderDstRect = new RectF();
                        // As in the sticker branch, bitmapShader is assigned only when the sticker
                        // file exists.
                        if (new File(savedItem.edgeData.backgroundSticker).exists()) {

                            savedItem.bitmapShader = new BitmapShader(savedItem.loadBitmap(savedItem.edgeData.textSize, savedItem.edgeData.backgroundSticker), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        }
                    } else if (savedItem.displayMode != 1 && savedItem.displayMode != 2) {
                        if (savedItem.displayMode == 3) {
                            savedItem.bitmapPaint = new Paint();
                            // The image is scaled without filtering to exactly viewWidth by
                            // viewHeight, so its aspect ratio follows the view, not the file.
                            File imageFile = new File(savedItem.edgeData.imagePath);
                            if (imageFile.exists()) {
                                savedItem.frontBitmap = BitmapFactory.decodeFile(imageFile.getPath());
                                savedItem.frontBitmap = Bitmap.createScaledBitmap(savedItem.frontBitmap, savedItem.viewWidth, savedItem.viewHeight, false);
                            }
                        } else if (savedItem.displayMode == 4) {
                            // Same as mode 3, but reads wallpaperPath into backBitmap.
                            savedItem.bitmapPaint = new Paint();
                            File imageFile = new File(savedItem.edgeData.wallpaperPath);
                            if (imageFile.exists()) {
                                savedItem.backBitmap = BitmapFactory.decodeFile(imageFile.getPath());
                                savedItem.backBitmap = Bitmap.createScaledBitmap(savedItem.backBitmap, savedItem.viewWidth, savedItem.viewHeight, false);
                            }
                        } else if (savedItem.displayMode == 6) {
                            // Mode 6 needs only shaderPaint; updateCenter runs here and again
                            // after the branches.
                            savedItem.shaderPaint = new Paint();
                            savedItem.updateCenter(savedItem.edgeData);
                        }
                    } else {
                        // Modes 1 and 2: unlike the text branch above, the whole string is
                        // measured, and no alignment or pivot is set; updateCenter runs after the
                        // typeface step.
                        savedItem.shaderPaint = new Paint();
                        savedItem.boundsRect = new Rect();
                        savedItem.shaderPaint.setTextSize(savedItem.edgeData.textSize);
                        savedItem.shaderPaint.getTextBounds(savedItem.edgeData.backgroundId == 1 ? savedItem.edgeData.animatedIcon : savedItem.edgeData.animatedName, 0, (savedItem.edgeData.backgroundId == 1 ? savedItem.edgeData.animatedIcon : savedItem.edgeData.animatedName).length(), savedItem.boundsRect);
                        savedItem.textX = savedItem.edgeData.textHorizontal;
                        savedItem.textY = savedItem.edgeData.textVertical;
                        savedItem.text = savedItem.edgeData.backgroundId == 1 ? savedItem.edgeData.animatedIcon : savedItem.edgeData.animatedName;
                        if (savedItem.displayMode == 2) {
                            try {
                                File fontFile = new File(savedItem.getContext().getExternalFilesDir(null), "fonts/" + savedItem.edgeData.fontName);
                                if (!fontFile.exists()) {
                                    fontFile = new File(savedItem.getContext().getExternalFilesDir(null), "custom fonts/" + savedItem.edgeData.fontName);
                                }
                                if (fontFile.exists()) {
                                    savedItem.shaderPaint.setTypeface(Typeface.createFromFile(fontFile));
                                } else {
                                    savedItem.shaderPaint.setTypeface(Typeface.DEFAULT);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // Text size is set again after the typeface change, with the same value.
                        savedItem.shaderPaint.setTextSize(savedItem.edgeData.textSize);
                        savedItem.updateCenter(savedItem.edgeData);
                    }

                    // The clock is added on top of the layout, with the same setup as the
                    // clock-only branch.
                    if (savedItem.showTime) {
                        savedItem.timeX = savedItem.edgeData.timeHorizontal;
                        savedItem.timeY = savedItem.edgeData.timeVertical;
                        savedItem.timePaint = new Paint();
                        savedItem.timePaint.setTextSize(savedItem.edgeData.timeSize);
                        savedItem.timeBounds = new Rect();
                        savedItem.timePaint.getTextBounds(savedItem.timeText, 0, savedItem.timeText.length(), savedItem.timeBounds);
                        try {
                            File fontFile = new File(savedItem.getContext().getExternalFilesDir(null), "fonts/Righteous-Regular.ttf");
                            if (fontFile.exists()) {
                                savedItem.timePaint.setTypeface(Typeface.createFromFile(fontFile));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                // Runs after every branch, so the centre reflects the objects just built.
                savedItem.updateCenter(savedItem.edgeData);
                Shader shader;

                // Check if gradient is needed
                boolean needsGradient = false;
                // The stock shader is used when edgeData has the border off, no clock color sync,
                // a notch id above -1 and backgroundId -1, 3, 4 or 5; otherwise a shader is built
                // here from the parsed colors.
                if (!savedItem.edgeData.borderEnabled &&
                        (!savedItem.edgeData.timeEnabled || !savedItem.edgeData.syncColorsToTime) &&
                        (savedItem.edgeData.backgroundId == -1 || savedItem.edgeData.backgroundId == 3 ||
                                savedItem.edgeData.backgroundId == 4 || savedItem.edgeData.backgroundId == 5) &&
                        savedItem.edgeData.notchId > -1) {
                    needsGradient = true;
                }

                if (needsGradient) {
                    savedItem.updateCenter(savedItem.edgeData);
                    shader = WallpaperHelper.getShader(savedItem.edgeData);
                } else {
                    // Parse the configured colors
                    int[] colors = WallpaperHelper.parseColors(
                            savedItem.edgeData.colors,
                            savedItem.edgeData.colorType == 1
                    );

                    // Calculate gradient coordinates
                    int x1 = WallpaperHelper.computeBoundsStartX(
                            savedItem.edgeData.timeHorizontal,
                            savedItem.edgeData.animationDirection,
                            savedItem.edgeData.backgroundId,
                            savedItem.edgeData.textHorizontal,
                            savedItem.bitmapWidth,
                            savedItem.viewWidth,
                            savedItem.timeBounds,
                            savedItem.boundsRect,
                            savedItem.edgeData.timeEnabled,
                            savedItem.edgeData.borderEnabled
                    );

                    // The start and end points come from the same inputs. timeBounds and boundsRect
                    // are null when their layout was not built in this run or an earlier one.
                    int y1 = WallpaperHelper.computeBoundsStartY(
                            savedItem.edgeData.timeVertical,
                            savedItem.edgeData.animationDirection,
                            savedItem.edgeData.backgroundId,
                            savedItem.edgeData.textVertical,
                            savedItem.bitmapHeight,
                            savedItem.viewHeight,
                            savedItem.timeBounds,
                            savedItem.boundsRect,
                            savedItem.edgeData.timeEnabled,
                            savedItem.edgeData.borderEnabled
                    );

                    // x2 and y2 mirror x1 and y1 using the End helpers; the four values are the
                    // two ends of any LinearGradient made below.
                    int x2 = WallpaperHelper.computeBoundsEndX(
                            savedItem.edgeData.timeHorizontal,
                            savedItem.edgeData.animationDirection,
                            savedItem.edgeData.backgroundId,
                            savedItem.edgeData.textHorizontal,
                            savedItem.bitmapWidth,
                            savedItem.viewWidth,
                            savedItem.timeBounds,
                            savedItem.boundsRect,
                            savedItem.edgeData.timeEnabled,
                            savedItem.edgeData.borderEnabled
                    );

                    int y2 = WallpaperHelper.computeBoundsEndY(
                            savedItem.edgeData.timeVertical,
                            savedItem.edgeData.animationDirection,
                            savedItem.edgeData.backgroundId,
                            savedItem.edgeData.textVertical,
                            savedItem.bitmapHeight,
                            savedItem.viewHeight,
                            savedItem.timeBounds,
                            savedItem.boundsRect,
                            savedItem.edgeData.timeEnabled,
                            savedItem.edgeData.borderEnabled
                    );

                    // Adjust shader rect for specific background types
                    if (savedItem.edgeData.backgroundId == 0) {
                        // For backgroundId 0 the sticker rect is centred on the text position at
                        // the bitmap size: textHorizontal 200 and bitmapWidth 100 give left 150
                        // and right 250. shaderDstRect must already exist, as the sticker and
                        // combined layouts create it.
                        savedItem.shaderDstRect.set(
                                savedItem.edgeData.textHorizontal - savedItem.bitmapWidth / 2.0F,
                                savedItem.edgeData.textVertical - savedItem.bitmapHeight / 2.0F,
                                savedItem.edgeData.textHorizontal + savedItem.bitmapWidth / 2.0F,
                                savedItem.edgeData.textVertical + savedItem.bitmapHeight / 2.0F
                        );
                    }

                    savedItem.updateCenter(savedItem.edgeData);

                    // Create appropriate shader based on color type
                    if (savedItem.edgeData.colorType == 0) {
                        // colorType 0 spreads the colors evenly; animationDirection above 1
                        // repeats the gradient beyond its ends, while 0 or 1 clamps to the edge
                        // colors.
                        if (savedItem.edgeData.animationDirection > 1) {
                            shader = new LinearGradient(x1, y1, x2, y2, colors, null, Shader.TileMode.REPEAT);
                        } else {
                            shader = new LinearGradient(x1, y1, x2, y2, colors, null, Shader.TileMode.CLAMP);
                        }

                    } else if (savedItem.edgeData.colorType == 1) {
                        // colorType 1 passes explicit stops from createSpacers for the color
                        // count, with the same tile rule: below 2 clamps, 2 and up repeats.
                        float[] stops = WallpaperHelper.createSpacers(colors.length);
                        Shader.TileMode mode = savedItem.edgeData.animationDirection < 2
                                ? Shader.TileMode.CLAMP
                                : Shader.TileMode.REPEAT;
                        shader = new LinearGradient(x1, y1, x2, y2, colors, stops, mode);

                    } else if (savedItem.edgeData.colorType == 2) {
                        // colorType 2 sweeps the colors around the pivot set by the chosen layout.
                        shader = new SweepGradient(savedItem.pivotX, savedItem.pivotY, colors, null);

                    } else {
                        // Any other colorType gives a vertical gradient down the screen centre
                        // line, e.g. x 540 from y 0 to 2340 on a 1080 by 2340 device.
                        shader = new LinearGradient(
                                savedItem.edgeData.deviceWidth / 2.0F, 0.0F,
                                savedItem.edgeData.deviceWidth / 2.0F, savedItem.edgeData.deviceHeight,
                                colors, null, Shader.TileMode.CLAMP
                        );
                    }
                }
                // Apply shader to all created paints
                savedItem.rotatingShader =  shader;
                // The same shader object is shared by the border and shader paints; paints never
                // created stay null and are skipped.
                if (savedItem.borderPaint != null) {
                    savedItem.borderPaint.setShader(shader);
                }
                if (savedItem.shaderPaint != null) {
                    savedItem.shaderPaint.setShader(savedItem.rotatingShader);
                }
                if (savedItem.timePaint != null) {
                    // The clock takes the shared shader only when colors are synced to time;
                    // otherwise it is plain white.
                    if (savedItem.edgeData.syncColorsToTime) {
                        savedItem.timePaint.setShader(savedItem.rotatingShader);
                    } else {
                        savedItem.timePaint.setColor(Color.WHITE);
                    }
                }
                // Enable anti-aliasing
                if (savedItem.borderPaint != null) {
                    // Anti-aliasing is set on the border and shader paints only, not on timePaint.
                    savedItem.borderPaint.setAntiAlias(true);
                }
                if (savedItem.shaderPaint != null) {
                    savedItem.shaderPaint.setAntiAlias(true);
                }

                // Set on the item only after all objects and the shader are in place.
                savedItem.initialized = true;
                Log.d("savedlogs", "init done");
                Log.d("ratiologs", "new2 notchw: " + savedItem.edgeData.notchWidth + "  notchheight: " + savedItem.edgeData.notchHeight);
                // Posted to the main looper, so ItemRedrawTask kind 4 runs after this method has
                // finished and initialized is true.
                new Handler(Looper.getMainLooper()).post(new ItemRedrawTask(savedItem, 4));

                // removeCallbacks first keeps at most one rotationRunnable pending across repeated
                // runs.
                if (savedItem.showPreviewLabel) {
                    savedItem.rotationHandler.removeCallbacks(savedItem.rotationRunnable);
                    savedItem.rotationHandler.post(savedItem.rotationRunnable);
                    // The preview label is hidden after 5000 ms only when the view is shorter than
                    // 1000 px; taller views keep it.
                    if (savedItem.viewHeight < 1000) {
                        savedItem.previewHandler.postDelayed(savedItem.hidePreviewRunnable, 5000L);
                    }
                }
                if (savedItem.showTime) {
                    // Starts the clock updates once the drawing objects and timePaint exist.
                    savedItem.mainHandler.post(savedItem.timeRunnable);
                }
                Log.d("checklogs", "init done");
                break;
            }
        }
    }
}
