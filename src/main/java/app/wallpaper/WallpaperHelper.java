/*
 * Static helpers that build the Paths, gradient shaders and gradient endpoints used to draw a
 * glowing screen border with an optional notch cut-out, and that save the finished image or apply
 * it as a wallpaper. getShader drives the colour side. parseColors turns the stored colour string
 * into ARGB ints, createSpacers supplies hard-stop positions, and getStartX, getEndX, getStartY
 * and getEndY feed notch geometry into the compute methods that place the gradient line. The path
 * builders reset the Path they are given and load it into a PathMeasure only for style 1. Usage
 * counters kept in the "rating_pref" preferences file are raised by incrementImageWallpaperCount
 * and applyLiveWallpaper and read by shouldShowRatingDialog.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ironsource.sdk.mediation.R;

import dordavo.borderlight.livewallpaper.LiveWallService;

import app.ui.WallpaperSettings;

import app.tasks.CallbackRunnable;
import app.tasks.UiTaskRunnable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Holds only static members, so it is used without instances; the public static preview fields
 * below are shared by every caller in the process.
 */
public abstract class WallpaperHelper {
    public static RectF previewPillBounds;
    public static Paint previewTextPaint;
    public static Paint previewPillPaint;
    public static int previewTextX,previewTextY;
    public static Typeface previewTypeface;
    public static boolean refreshPreviewLabel=true;
    public static Paint overlayPaint;

    /**
     * Traces one open contour from the lower left edge: up the left side, round the top-left
     * corner, and across the top, detouring round a notch when notchId is 2 or 3. It then goes
     * down the right side, along the bottom and round the bottom-left corner back to its start.
     * Each corner is a quadratic curve whose control point sits at the inset screen corner, so
     * topRadius and bottomRadius set how far from that corner the curve begins.
     */
    public static void buildBorderPath(PathMeasure pathMeasure, Path border, WallpaperSettings config) {
        float inLeft = 0, inRight = 0, inTop = 0, inBottom = 0;
        // Insets pull each side in from the screen edge. Styles 0 and 1 inset by half the border
        // size because a stroke is centred on its path, so a stroke borderSize wide then ends at
        // the screen edge. Style 2 uses uneven insets, and its negative top inset pushes the top
        // edge above the screen. Any other style keeps all insets at zero and traces the screen
        // edges themselves.
        if (config.borderStyleId == +0 || config.borderStyleId == +1) {
            inLeft = inRight = config.borderSize / 2f;
            inTop = inBottom = config.borderSize / 2f;
        } else if (config.borderStyleId == +2) {
            inLeft = 0;
            inRight = (float) (config.borderSize / 1.2);
            inTop = -(config.borderSize / 3);// top
            inBottom = config.borderSize;// bottom
        }

        border.reset();
        // The start point sits bottomRadius above the bottom on the inset left edge, which is
        // where the final bottom-left curve ends, so the contour returns to its start without
        // close().
        border.moveTo(0 + inLeft, config.deviceHeight - config.bottomRadius);
        border.lineTo(0 + inLeft, config.topRadius);
        border.quadTo(0 + inLeft, 0 + inTop, config.topRadius, 0 + inTop);
        // Notch 2 is a curved dip: it curves down to half the notch height, dips through a control
        // point at full notchHeight on the screen centre and rises back symmetrically. Example
        // with deviceWidth 1080, notchWidth 200 and notchTopRadius 40: the dip runs from x 420 to
        // 660, passes half height at 460 and 620, and is centred on 540.
        if (config.notchId == +2) {
            Log.d("allmethodlogs", "udpate border path: notch 2");
            border.lineTo(config.deviceWidth / 2 - config.notchWidth / 2 - config.notchTopRadius / 2, 0 + inTop);
            float startX = config.deviceWidth / 2 - config.notchWidth / 2 - config.notchTopRadius / 2;
            border.quadTo(startX + config.notchTopRadius / 2f, 0 + inTop, startX + config.notchTopRadius, config.notchHeight / 2f);
            startX = config.deviceWidth / 2f;
            border.quadTo(startX, config.notchHeight, startX + config.notchWidth / 2f - config.notchTopRadius / 2f, config.notchHeight / 2f);
            startX = config.deviceWidth / 2f + config.notchWidth / 2f;
            border.quadTo(startX, 0 + inTop, startX + config.notchTopRadius / 2f, 0 + inTop);
        } else if (config.notchId == +3) {
            Log.d("allmethodlogs", "update boder path notch 3");

            float startX = config.deviceWidth / 2f - config.notchWidth / 2f - config.notchTopRadius / 2f;
            border.lineTo(startX, 0 + inTop);
            startX += config.notchTopRadius / 2f;
            border.quadTo(startX, 0 + inTop, startX, config.notchHeight / 2f);
            border.quadTo(startX, config.notchHeight, startX + config.notchBottomRadius / 2f, config.notchHeight);
            startX = startX + config.notchBottomRadius / 2f + (config.notchWidth - config.notchBottomRadius);
            border.lineTo(startX, config.notchHeight);
            startX += config.notchBottomRadius / 2f;
            border.quadTo(startX, config.notchHeight, startX, config.notchHeight / 2f);
            border.quadTo(startX, 0 + inTop, startX + config.notchTopRadius / 2f, 0 + inTop);

        }
        // The top edge resumes here whether or not a notch was drawn, so for notchId outside 2 and
        // 3 it runs straight on from the top-left corner.
        border.lineTo(config.deviceWidth - config.topRadius, inTop + 0);
        border.quadTo(config.deviceWidth - inRight, 0 + inTop, config.deviceWidth - inRight, config.topRadius);
        border.lineTo(config.deviceWidth - inRight, config.deviceHeight - config.bottomRadius);
        border.quadTo(config.deviceWidth - inRight, config.deviceHeight - inBottom, config.deviceWidth - config.bottomRadius, config.deviceHeight - inBottom);
        border.lineTo(config.bottomRadius, config.deviceHeight - inBottom);
        border.quadTo(0 + inLeft, config.deviceHeight - inBottom, 0 + inLeft, config.deviceHeight - config.bottomRadius);
        // Only style 1 loads the contour into the PathMeasure, with forceClosed false so the
        // measured length is that of the open contour; for other styles a passed PathMeasure keeps
        // whatever path it held before.
        if (config.borderStyleId == 1 && pathMeasure != null) {
            pathMeasure.setPath(border, false);// just to get length.
        }
    }

    /**
     * Turns the paint's stroke into a row of stamps. The outline of the first character of text,
     * taken at the given size with its baseline at y equal to size, is repeated every 1.5 times
     * size along the drawn path and moved there without rotation. With size 40 the stamps sit 60
     * px apart. text must have at least one character, because the range 0 to 1 is read. The
     * shader then colours the stamps.
     */
    public static void applyTextDashShader(Paint paint, Shader shader, int size, String text) {
        Paint paintText = new Paint();
        Path path = new Path();
        paintText.setTextSize(size);
        paintText.getTextPath(text, 0, 1, 0, size, path);
        paintText.setFakeBoldText(true);
        paint.setPathEffect(new PathDashPathEffect(path, size / 2f + size, 0, PathDashPathEffect.Style.TRANSLATE));
        paint.setShader(shader);
    }

    /**
     * Builds only the notch outline, as its own open contour, and only for notchId 2 or 3; any
     * other id leaves the path empty after the reset. The shapes follow the notch sections of
     * buildBorderPath, but the ends sit at minus half the border size and the top curves use plus
     * half the border size as control height. With borderSize 20 the ends therefore lie at y -10,
     * above the screen top.
     */
    public static void buildNotchPath(Path path, WallpaperSettings config, PathMeasure pathMeasure) {
        float halfStroke = config.borderSize / 2f;
        path.reset();
        if (config.notchId == 2) {
            Log.d("allmethodlogs", "up notch 23 notch id: 2");
            float startX = config.deviceWidth / 2f - config.notchWidth / 2f - config.notchTopRadius / 2f;
            float startY = 0 - halfStroke;
            path.moveTo(startX, startY);
            path.lineTo(startX, startY);
            float topY = 0 + halfStroke;
            path.quadTo(config.notchTopRadius / 2f + startX, topY, startX + config.notchTopRadius, config.notchHeight / 2f);
            float endX = config.notchWidth / 2f + config.deviceWidth / 2f - config.notchTopRadius / 2f;
            path.quadTo(config.deviceWidth / 2f, config.notchHeight, endX, config.notchHeight / 2f);
            float rightX = config.notchWidth / 2f + config.deviceWidth / 2f;
            path.quadTo(rightX, topY, config.notchTopRadius / 2f + rightX, startY);
        } else if (config.notchId == 3) {
            Log.d("allmethodlogs", "update notch 23: notch id: 3");
            float startX = config.deviceWidth / 2f - config.notchWidth / 2f - config.notchTopRadius / 2f;
            float startY = 0 - halfStroke;
            path.moveTo(startX, startY);
            startX += config.notchTopRadius / 2f;
            path.quadTo(startX, halfStroke + 0, startX, config.notchHeight / 2f);
            path.quadTo(startX, config.notchHeight, startX + config.notchBottomRadius / 2f, config.notchHeight);
            startX = startX + config.notchBottomRadius / 2f + (config.notchWidth - config.notchBottomRadius);
            path.lineTo(startX, config.notchHeight);
            startX += config.notchBottomRadius / 2f;
            path.quadTo(startX, config.notchHeight, startX, config.notchHeight / 2f);
            path.quadTo(startX, startY, startX + config.notchTopRadius / 2f, startY);
        }
        if (config.borderStyleId == 1 && pathMeasure != null) {
            pathMeasure.setPath(path, false);
        }
    }

    /**
     * Centres the shape on the point (width, deviceHeight). shapeId 0 adds a circle of radius
     * shapeSize, and any other id adds a rectangle deviceWidth wide and height tall with every
     * corner rounded by 100 px. Example: width 540, deviceHeight 300, deviceWidth 400 and height
     * 200 give a rectangle from (340, 200) to (740, 400). Halving uses integer division, so an odd
     * deviceWidth of 401 still spans 200 each side. The contour runs clockwise, and style 1 loads
     * it into the PathMeasure.
     */
    public static void buildShapePath(int style, Path shapePath, int width, int height, int deviceWidth, int deviceHeight, int shapeSize, int shapeId, PathMeasure pathMeasure) {
        Path.Direction pathDirection = Path.Direction.CW;
        shapePath.reset();
        if (shapeId == 0) {  // for circle
            shapePath.addCircle(width, deviceHeight, shapeSize, pathDirection);
        } else{
            shapePath.addRoundRect(new RectF(width -  deviceWidth / 2, deviceHeight -  height / 2, width +  deviceWidth / 2,
                            deviceHeight +  height / 2),
                    new float[]{100, 100, 100, 100, 100, 100, 100, 100},
                    pathDirection);
        }
        if (style == 1 && pathMeasure != null) {
            pathMeasure.setPath(shapePath, false);// just to get length.
        }
    }

    /**
     * Unboxes each element in order; an empty list gives an empty array, and a null element throws
     * NullPointerException.
     */
    public static int[] toIntArray(ArrayList<Integer> list) {
        int[] ret = new int[list.size()];
        for (int i = 0; i < list.size(); i++)
            ret[i] = list.get(i);
        return ret;
    }
    /**
     * Returns false as soon as either "rated" flag is set, first in the default preferences file
     * and then in "rating_pref". Otherwise the "later" count picks a tier of thresholds that must
     * all be met.
     */
    public static boolean shouldShowRatingDialog(Context context) {
    Log.d("checkrating","==================");
        if (getAppPreferences(context).getBoolean("rated", false)) {
            Log.d("checkrating","old rated return");
            return false;
        }

        SharedPreferences prefs = context.getSharedPreferences("rating_pref", Context.MODE_PRIVATE);
        boolean rated = prefs.getBoolean("rated", false);
        if (rated) {
            Log.d("checkrating","new rated return");
            return false;
        }
        int appOpen = prefs.getInt("app_open", 0);
        int imageWallpaper = prefs.getInt("image_wallpaper", 0);

        int liveWallpaper = prefs.getInt("live_wallpaper", 0);
        int saveToGallery = prefs.getInt("save_to_gallery", 0);
        int later = prefs.getInt("later", 0);

        Log.d("checkrating","app open: "+appOpen);
        Log.d("checkrating","imageWallpaper: "+imageWallpaper);
        Log.d("checkrating","liveWallpaper: "+liveWallpaper);
        Log.d("checkrating","saveToGallery: "+saveToGallery);
        Log.d("checkrating","later: "+later);


        // Tier 0 needs at least two app opens and at least one image or live wallpaper, and does
        // not look at save_to_gallery. Example: appOpen 2 with liveWallpaper 1 returns true.
        if (later == 0) {
            if (appOpen > 1 ) {
                if ((imageWallpaper >= 1 || liveWallpaper >= 1 )) {
                    return true;
                }

            }
        }
        // Tiers 1 to 6 need all four counts at or above thresholds that grow with each tier.
        // Example for tier 2: appOpen 35, imageWallpaper 30, liveWallpaper 15 and saveToGallery 9
        // return false, because saveToGallery is below 10. A later value above 6 or below 0
        // matches no tier.
        if (later == 1) {
            if (appOpen >= 10) {
                if (imageWallpaper >= 10) {
                    if (liveWallpaper >= 4) {
                        if (saveToGallery >= 2) {
                            return true;
                        }
                    }
                }
            }
        } else if (later == 2) {
            if (appOpen >= 30 ) {
                if (imageWallpaper >= 30) {
                    if (liveWallpaper >= 15) {
                        if (saveToGallery >= 10) {
                            return true;
                        }
                    }
                }
            }
        } else if (later == 3) {
            if (appOpen >= 70) {
                if (imageWallpaper >= 70) {
                    if (liveWallpaper >= 30) {
                        if (saveToGallery >= 20) {
                            return true;
                        }
                    }
                }
            }
        } else if (later == 4) {
            if (appOpen >= 150) {
                if (imageWallpaper >= 100) {
                    if (liveWallpaper >= 50) {
                        if (saveToGallery >= 50) {
                            return true;
                        }
                    }
                }
            }
        } else if (later == 5) {
            if (appOpen >= 250) {
                if (imageWallpaper >= 200) {
                    if (liveWallpaper >= 70) {
                        if (saveToGallery >= 70) {
                            return true;
                        }
                    }
                }
            }
        } else if (later == 6) {
            if (appOpen >= 500) {
                if (imageWallpaper >= 300) {
                    if (liveWallpaper >= 100) {
                        if (saveToGallery >= 100) {
                            return true;
                        }
                    }
                }
            }
        }

        // Reached when no tier matched or when the matched tier's thresholds were not all met.
        return false;
    }
    /**
     * borderEnabled wins first. Then backgroundId 0 measures by bitmapSize, 1 and 2 by
     * textBounds, and any other background by timeBounds when timeEnabled. Example with
     * bitmapSize 90 at x 540: groups 0/1/6/7 give 510 to 570 (integer division by 3), 4/5
     * give 495 to 585, and 8/9 run back from 585 to 495.
     */
    public static int computeBoundsStartX(int timePos, int animationDirection, int backgroundId, int textHorizontal, int bitmapSize, int viewWidth, Rect timeBounds, Rect textBounds, boolean timeEnabled, boolean borderEnabled) {
        // Directions 2 and 3 return the horizontal centre of the measured box, as
        // computeBoundsEndX does, so start and end share one x. Direction values outside 0 to 9
        // skip the switch and return 0.
        switch (animationDirection) {
            case +0:
            case +1:
            case +6:
            case +7:
                if (borderEnabled) {
                    return 0;
                } else if (backgroundId == 0) {
                    return textHorizontal - bitmapSize / 3;
                } else if (backgroundId == 1) {

                    return textHorizontal;
                } else if (backgroundId == 2) {

                    return textHorizontal;
                } else {
                    // Backgrounds other than 0, 1 and 2 measure by the time text only when it is
                    // enabled; otherwise the line spans from the view's left edge.
                    if (timeEnabled) {

                        return timePos;
                    } else {
                        return 0;
                    }
                }
            case +2:
            case +3:
                if (borderEnabled) {
                    return viewWidth / 2;
                } else if (backgroundId == 0) {
                    return textHorizontal;
                } else if (backgroundId == 1 || backgroundId == 2) {
                    return textHorizontal + textBounds.width() / 2;
                } else {
                    if (timeEnabled) {

                        return timePos + timeBounds.width() / 2;
                    } else {
                        return viewWidth / 2;
                    }
                }
            case +4:
            case +5:
                if (borderEnabled) {
                    return 0;
                } else if (backgroundId == 0) {
                    return textHorizontal - bitmapSize / 2;
                } else if (backgroundId == 1) {


                    return textHorizontal;
                } else if (backgroundId == 2) {
                    return textHorizontal;
                } else {
                    if (timeEnabled) {
                        return timePos;
                    } else {
                        return 0;
                    }
                }
            // Directions 8 and 9 start on the right edge of the box, and computeBoundsEndX ends
            // them on the left, so x runs right to left.
            case +8:
            case +9:
                if (borderEnabled) {
                    return viewWidth;
                } else if (backgroundId == 0) {
                    return textHorizontal + bitmapSize / 2;
                } else if (backgroundId == 1 || backgroundId == 2) {
                    return textHorizontal + textBounds.width();
                } else {
                    if (timeEnabled) {
                        return timePos + timeBounds.width();
                    } else {
                        return viewWidth;
                    }
                }
        }
        return 0;

    }

    /**
     * Gives the far end of the line for the same box as computeBoundsStartX. Directions 0, 1, 4,
     * 5, 6 and 7 end on the right edge, 2 and 3 on the centre, and 8 and 9 on the left edge.
     * Example with bitmapSize 90 at x 540 and background 0: directions 0, 1, 6 and 7 end at 570,
     * and directions 4 and 5 end at 585.
     */
    public static int computeBoundsEndX(int timePos, int animationDirection, int backgroundId, int textHorizontal, int bitmapSize, int viewWidth, Rect timeBounds, Rect textBounds, boolean timeEnabled, boolean borderEnabled) {
        switch (animationDirection) {
            case +0:
            case +1:
            case +6:
            case +7:
                if (borderEnabled) {
                    return viewWidth;
                } else if (backgroundId == 0) {
                    return textHorizontal + bitmapSize / 3;
                } else if (backgroundId == 1 || backgroundId == 2) {
                    return textHorizontal + textBounds.width();
                } else {
                    if (timeEnabled) {
                        return timePos + timeBounds.width();

                    } else {
                        return viewWidth;
                    }
                }
            case +2:
            case +3:
                if (borderEnabled) {
                    return viewWidth / 2;
                } else if (backgroundId == 0) {
                    return textHorizontal;
                } else if (backgroundId == 1 || backgroundId == 2) {
                    return textHorizontal + textBounds.width() / 2;
                } else {
                    if (timeEnabled) {
                        return timePos + timeBounds.width() / 2;
                    } else {
                        return viewWidth / 2;
                    }
                }
            case +4:
            case +5:
                if (borderEnabled) {
                    return viewWidth;
                } else if (backgroundId == 0) {
                    return textHorizontal + bitmapSize / 2;
                } else if (backgroundId == 1 || backgroundId == 2) {
                    return textHorizontal + textBounds.width();
                } else {
                    if (timeEnabled) {
                        return timePos + timeBounds.width();

                    } else {
                        return viewWidth;
                    }
                }
            case +8:
            case +9:
                if (borderEnabled) {
                    return 0;
                } else if (backgroundId == 0) {
                    return textHorizontal - bitmapSize / 2;
                } else if (backgroundId == 1) {
                    return textHorizontal;
                } else if (backgroundId == 2) {
                    return textHorizontal;
                } else {
                    if (timeEnabled) {
                        return timePos;
                    } else {
                        return 0;
                    }
                }
        }
        return 0;

    }

    /**
     * Every direction except 4 and 5 starts at the top of the box. Directions 4 and 5 start at the
     * vertical centre, and computeBoundsEndY ends them there too, so y collapses and the line is
     * horizontal. For text backgrounds 1 and 2 the box spans textBounds.height() above
     * textVertical, so textVertical is treated as its bottom. Example: textVertical 800 with text
     * 60 tall starts at 740.
     */
    public static int computeBoundsStartY(int timePos, int animationDirection, int backgroundId, int textVertical, int bitmapSize, int viewHeight, Rect timeBounds, Rect textBounds, boolean timeEnabled, boolean borderEnabled) {
        switch (animationDirection) {
            case +0:
            case +1:
            case +6:
            case +7:
            case +8:
            case +9:

                if (borderEnabled) {
                    return 0;
                } else if (backgroundId == 0) {
                    // Background 0 reaches bitmapSize / 3 above textVertical in these directions,
                    // while directions 2 and 3 reach bitmapSize / 2. Both use integer division, so
                    // bitmapSize 100 gives 33 and 50.
                    return textVertical - bitmapSize / 3;
                } else if (backgroundId == 1 || backgroundId == 2) {
                    return textVertical - textBounds.height();
                } else {
                    if (timeEnabled) {
                        return timePos - timeBounds.height();
                    } else {
                        return 0;
                    }
                }
            case +2:
            case +3:
                if (borderEnabled) {
                    return 0;
                } else if (backgroundId == 0) {
                    return textVertical - bitmapSize / 2;
                } else if (backgroundId == 1 || backgroundId == 2) {
                    return textVertical - textBounds.height();
                } else {
                    if (timeEnabled) {
                        return timePos - timeBounds.height();
                    } else {
                        return 0;
                    }
                }
            case +4:
            case +5:
                if (borderEnabled) {
                    return viewHeight / 2;
                } else if (backgroundId == 0) {
                    return textVertical;
                } else if (backgroundId == 1 || backgroundId == 2) {
                    return textVertical - textBounds.height() / 2;
                } else {
                    if (timeEnabled) {
                        return timePos - timeBounds.height() / 2;
                    } else {
                        return viewHeight / 2;
                    }
                }

        }
        return 0;

    }

    /**
     * Ends at the bottom of the box for every direction except 4 and 5. For background 0,
     * directions 0, 1, 6 and 7 reach bitmapSize / 3 below textVertical, while 2, 3, 8 and 9 reach
     * bitmapSize / 2. Unlike the other three bounds methods, a direction outside 0 to 9 returns
     * viewHeight rather than 0.
     */
    public static int computeBoundsEndY(int timePos, int animationDirection, int backgroundId, int textVertical, int bitmapSize, int viewHeight, Rect timeBounds, Rect textBounds, boolean timeEnabled, boolean borderEnabled) {
        switch (animationDirection) {
            case +0:
            case +1:
            case +6:
            case +7:
                if (borderEnabled) {
                    return viewHeight;
                } else if (backgroundId == 0) {
                    return textVertical + bitmapSize / 3;
                } else if (backgroundId == 1) {
                    return textVertical;
                } else if (backgroundId == 2) {
                    return textVertical;
                } else {
                    if (timeEnabled) {
                        return timePos;
                    } else {
                        return viewHeight;

                    }
                }
            case +2:
            case +3:
            case +8:
            case +9:
                if (borderEnabled) {
                    return viewHeight;
                } else if (backgroundId == 0) {
                    return textVertical + bitmapSize / 2;
                } else if (backgroundId == 1) {
                    return textVertical;
                } else if (backgroundId == 2) {
                    return textVertical;
                } else {
                    if (timeEnabled) {
                        return timePos;
                    } else {
                        return viewHeight;
                    }
                }

            case +4:
            case +5:
                if (borderEnabled) {
                    return viewHeight / 2;
                } else if (backgroundId == 0) {
                    return textVertical;
                } else if (backgroundId == 1 || backgroundId == 2) {
                    return textVertical - textBounds.height() / 2;
                } else {
                    if (timeEnabled) {
                        return timePos - timeBounds.height() / 2;
                    } else {
                        return viewHeight / 2;
                    }
                }

        }
        return viewHeight;

    }

    /**
     * Splits the stored string on commas without trimming and converts each token. A token
     * containing "Color" is read as the hex digits between "0x" and ")" and parsed with a leading
     * "#"; any other token is read as a signed decimal ARGB int. When twoColorOnly is set and
     * there are three or more tokens, each colour is added twice, giving the equal pairs that
     * createSpacers lays out as hard bands. Example: three tokens give entries A, A, B, B, C, C,
     * while two tokens stay at two entries. An empty string yields one empty token, which
     * Integer.parseInt rejects with NumberFormatException.
     */
    public static int[] parseColors(String stringColor, boolean twoColorOnly) {
        String[] arrColors = stringColor.split(",");
        ArrayList<Integer> list = new ArrayList<>();
        for (String color : arrColors) {
            Log.d("colorlogs", color + "");
            if (color.contains("Color")) {
                String hex = "#" + color.substring(color.indexOf("0x") + 2, color.indexOf(")"));
                int actualColor = Color.parseColor(hex);
                list.add(actualColor);
                if (twoColorOnly && (arrColors.length >= 3)) {
                    list.add(actualColor);

                }
            } else {
                list.add(Integer.parseInt(color));
                if (twoColorOnly && (arrColors.length >= 3)) {
                    list.add(Integer.parseInt(color));

                }
            }
        }
        // a single colour gets a transparent second entry so the gradient has two stops
        int[] arr = new int[list.size() > 1 ? list.size() : list.size() + 1];
        for (int a = 0; a < list.size(); a++) {
            arr[a] = list.get(a);

        }
        // Fills the extra slot reserved above.
        if (list.size() == 1) {
            arr[list.size()] = 0;

        }
        return arr;
    }
    /**
     * Opens "<package name>_preferences", the same file name that
     * PreferenceManager.getDefaultSharedPreferences uses, so both read the same values, including
     * the older "rated" flag that shouldShowRatingDialog checks.
     */
    public static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Colour types 0, 1 and 2 select an evenly spaced linear gradient, a hard-banded linear
     * gradient and a sweep gradient; any other type gets the even linear gradient with CLAMP.
     * Linear gradients run between the notch-based points from getStartX, getStartY, getEndX and
     * getEndY. Directions 0 and 1 use CLAMP, which extends the end colours past the line, and
     * higher directions use REPEAT, which tiles the colours along it.
     */
    public static Shader getShader(WallpaperSettings config ) {
        Shader shader = null;

        // twoColorOnly is true only for colour type 1, where the doubled colours have to line up
        // with the positions from createSpacers.
        int[] colors = parseColors(config.colors,config.colorType==1 ? true : false);// returns converted actual colors

        if (config.colorType == 0) {
            if (config.animationDirection < 2) {

                shader = new LinearGradient(getStartX(config  ), getStartY(config), getEndX(config), getEndY(config),
                        colors, null, Shader.TileMode.CLAMP);
            } else {
                shader = new LinearGradient(getStartX(config ), getStartY(config), getEndX(config ), getEndY(config),
                        colors, null, Shader.TileMode.REPEAT);
            }
        } else if (config.colorType == 1) {

            // createSpacers halves the colour count back to the token count, so LinearGradient
            // gets as many positions as colours: three tokens give six colours and six positions.
            // Seven or more tokens index past the last table entry and throw
            // IndexOutOfBoundsException.
            if (config.animationDirection < 2) {
                shader = new LinearGradient(getStartX(config), getStartY(config), getEndX(config), getEndY(config),
                        colors, createSpacers(colors.length), Shader.TileMode.CLAMP);
            } else {
                shader = new LinearGradient(getStartX(config), getStartY(config), getEndX(config), getEndY(config),
                        colors, createSpacers(colors.length), Shader.TileMode.REPEAT);
            }
        } else if (config.colorType == 2) {

            // The sweep is centred on the screen centre when the border is enabled or notchId is
            // negative. Otherwise x is notchHorizontal, and y is notchVertical for notch 0 or 1,
            // half the notch height for notch 2 or 3, and the screen centre for any other id. Both
            // direction branches build the same sweep, which takes no tile mode.
            if (config.animationDirection < 2) {
                shader = new SweepGradient(config.borderEnabled || !(config.notchId > -1) ? config.deviceWidth / 2f : config.notchHorizontal, config.borderEnabled || !(config.notchId == 0 || config.notchId == 1) ? config.borderEnabled || !(config.notchId == 2 || config.notchId == 3) ? config.deviceHeight / 2f : config.notchHeight / 2f : config.notchVertical, colors, null);
            } else {
                shader = new SweepGradient(config.borderEnabled || !(config.notchId > -1) ? config.deviceWidth / 2f : config.notchHorizontal, config.borderEnabled || !(config.notchId == 0 || config.notchId == 1) ? config.borderEnabled || !(config.notchId == 2 || config.notchId == 3) ? config.deviceHeight / 2f : config.notchHeight / 2f : config.notchVertical, colors, null);
            }
        } else {
            shader = new LinearGradient(getStartX(config), getStartY(config), getEndX(config), getEndY(config),
                    colors, null, Shader.TileMode.CLAMP);
        }
        return shader;
    }
    /**
     * These four getters pass the notch fields of config to the compute methods below; unlike the
     * computeBounds methods, they never use text or bitmap bounds.
     */
    public static int getStartX( WallpaperSettings config) {
        return computeStartX(config.animationDirection,config.notchId,config.notchHorizontal,config.notchWidth,config.circularNotchSize,config.deviceWidth);
    }
    public static int getEndX( WallpaperSettings config) {
        return computeEndX(config.animationDirection,config.notchId,config.notchHorizontal,config.notchWidth,config.circularNotchSize,config.deviceWidth);
    }
    public static int getStartY( WallpaperSettings config) {
        return computeStartY(config.animationDirection,config.notchId,config.notchVertical,config.notchHeight,config.circularNotchSize);
    }
    public static int getEndY( WallpaperSettings config) {
        return computeEndY(config.animationDirection,config.notchId,config.notchVertical,config.notchHeight,config.circularNotchSize);
    }

    /**
     * For every direction except 2 and 3 this gives the left end of the notch. A circular notch 0
     * reaches notchRadius left of its centre, notch 1 reaches half its width, and notches 2 and 3
     * sit centred on the screen. For ids 0 to 3, directions 2 and 3 return the notch centre, as
     * computeEndX does, so x collapses. Any other id spans 0 to deviceWidth in every direction.
     * Example: deviceWidth 1080 and notchWidth 200 with notch 2 span 440 to 640.
     */
    public static int computeStartX(int animationDirection,int notchId , int notchHorizontalPos , int notchWidth, int notchRadius,  int deviceWidth ) {
        switch (animationDirection) {
            case +0:
            case +1:
            case +6:
            case +7:
            case +4:
            case +5:
            case +8:
            case +9:
                if (notchId == 0) {
                    return notchHorizontalPos - notchRadius;
                } else if (notchId == 1) {

                    return notchHorizontalPos - notchWidth / 2;
                } else if (notchId == 2 || notchId == 3) {

                    return deviceWidth / 2 - notchWidth / 2;
                } else {
                    return 0;
                }
            case +2:
            case +3:
                if (notchId == 0 || notchId == 1) {
                    return notchHorizontalPos;
                } else if (notchId == 2 || notchId == 3) {

                    return deviceWidth / 2;
                } else {
                    return 0;
                }


        }
        return 0;
    }

    /**
     * The right-hand counterpart of computeStartX. Directions outside 0 to 9 and ids outside 0 to
     * 3 return deviceWidth, which keeps the full-width span.
     */
    public static int computeEndX( int animationDirection,int notchId , int notchHorizontalPos , int notchWidth, int notchRadius, int deviceWidth  ) {
        switch (animationDirection) {
            case +0:
            case +1:
            case +6:
            case +7:
            case +4:
            case +5:
            case +8:
            case +9:
                if (notchId == 0) {
                    return notchHorizontalPos + notchRadius;
                } else if (notchId == 1) {

                    return notchHorizontalPos + notchWidth / 2;
                } else if (notchId == 2 || notchId == 3) {

                    return deviceWidth / 2 + notchWidth / 2;
                } else {
                    return deviceWidth;
                }
            case +2:
            case +3:
                if (notchId == 0 || notchId == 1) {
                    return notchHorizontalPos;
                } else if (notchId == 2 || notchId == 3) {

                    return deviceWidth / 2;
                } else {
                    return deviceWidth;
                }


        }
        return deviceWidth;
    }

    /**
     * Directions 0, 1, 2, 3, 6 and 7 start at the top of the notch and directions 8 and 9 at its
     * bottom, so with computeEndY the line runs downward or upward. Directions 4 and 5 use the
     * notch's vertical centre for both ends, which gives a horizontal line. For notches 2 and 3
     * the top is y 0 and the bottom is notchHeight. Example: notch 1 at notchVerticalPos 50 with
     * notchHeight 40 runs from 30 to 70 for direction 0. Ids outside 0 to 3 return 0 here and in
     * computeEndY.
     */
    public static int computeStartY( int animationDirection,int notchId , int notchVerticalPos , int notchHeight, int notchRadius ) {
        switch (animationDirection) {
            case +0:
            case +1:
            case +6:
            case +7:
            case +2:
            case +3:

                if (notchId == 0) {
                    return notchVerticalPos - notchRadius;
                } else if (notchId == 1) {

                    return notchVerticalPos - notchHeight / 2;
                } else {
                    return 0;
                }


            case +4:
            case +5:
                if (notchId == 0 || notchId == 1) {
                    return notchVerticalPos;
                } else if (notchId == 2 || notchId == 3) {

                    return notchHeight / 2;
                } else {
                    return 0;
                }
            case +8:
            case +9:
                if (notchId == 0) {
                    return notchVerticalPos + notchRadius;
                } else if (notchId == 1) {

                    return notchVerticalPos + notchHeight / 2;
                } else if (notchId == 2 || notchId == 3) {

                    return notchHeight;
                } else {
                    return 0;
                }

        }
        return 0;
    }

    /**
     * Gives the far end for the same cases as computeStartY; notch 0 offsets by notchRadius, the
     * circular notch size, above or below its centre.
     */
    public static int computeEndY( int animationDirection, int notchId , int notchVerticalPos , int notchHeight, int notchRadius  ) {
        switch (animationDirection) {
            case +0:
            case +1:
            case +6:
            case +7:
            case +2:
            case +3:
                if (notchId == 0) {
                    return notchVerticalPos + notchRadius;
                } else if (notchId == 1) {

                    return notchVerticalPos + notchHeight / 2;
                } else if (notchId == 2 || notchId == 3) {

                    return notchHeight;
                } else {
                    return 0;
                }


            case +4:
            case +5:
                if (notchId == 0 || notchId == 1) {
                    return notchVerticalPos;
                } else if (notchId == 2 || notchId == 3) {

                    return notchHeight / 2;
                } else {
                    return 0;
                }
            case +8:
            case +9:
                if (notchId == 0) {
                    return notchVerticalPos - notchRadius;
                } else if (notchId == 1) {

                    return notchVerticalPos - notchHeight / 2;
                } else {
                    return 0;
                }

        }
        return 0;
    }
    /**
     * Looks up hard-stop positions by colour count, halving counts above 2 because parseColors
     * doubles each colour in that case. Entries 3 to 6 repeat each inner boundary, so two equal
     * colours meet at the same position and form sharp bands of equal width; entry 2 switches
     * between its two colours at the middle. Example: 8 colours become 4, giving bands 0 to 0.25,
     * 0.25 to 0.5, 0.5 to 0.75 and 0.75 to 1. The three-band entry ends at 0.99.
     */
    public static float[] createSpacers(int colorsLength) {
        float[] pos = null;
        int numColors = colorsLength;

        if (numColors > 2) {
            numColors = numColors / 2;
        }

        ArrayList<float[]> arrList = new ArrayList<>();
        arrList.add(new float[]{});
        arrList.add(new float[]{0.0f, 1.0f});
        arrList.add(new float[]{0.499f, 0.5f});
        arrList.add(new float[]{0.0f, 0.33f, 0.33f, 0.66f, 0.66f, 0.99f});
        arrList.add(new float[]{0.0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.75f, 0.75f, 1.0f});
        arrList.add(new float[]{0.0f, 0.2f, 0.2f, 0.4f, 0.4f, 0.6f, 0.6f, 0.8f, 0.8f, 1.0f});
        arrList.add(new float[]{0.0f, 0.17f, 0.17f, 0.34f, 0.34f, 0.51f, 0.51f, 0.68f, 0.68f, 0.85f, 0.85f, 1.0f});


        pos = arrList.get(numColors);
        return pos;
    }

    /**
     * Reads one colour token in the same two forms that parseColors accepts. A null string throws
     * NullPointerException at contains.
     */
    public static int getSolidColorFromString(String stringColor) {
        Log.d("InitilizerLogs", "get solid from string");
        if (stringColor.contains("Color")) {
            String hex = "#" + stringColor.substring(stringColor.indexOf("0x") + 2, stringColor.indexOf(")"));
            return Color.parseColor(hex);
        } else {
            int actualColor = Integer.parseInt(stringColor);
            return actualColor;

        }
    }
    /**
     * Does a read-modify-write of the image_wallpaper counter. apply() updates the in-memory
     * preferences at once and writes to disk in the background, so a later shouldShowRatingDialog
     * call sees the new count.
     */
    public static void incrementImageWallpaperCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rating_pref", Context.MODE_PRIVATE);

        int imageWallpaper = prefs.getInt("image_wallpaper", 0);
        prefs.edit().putInt("image_wallpaper", imageWallpaper + 1).apply();
    }
    /**
     * Writes the bitmap as a PNG and returns whether the write went through. From API level Q it
     * goes through MediaStore into Pictures/<app name>. Earlier versions write a file named by the
     * current milliseconds under <external storage>/<app name> and then add its path to the media
     * store.
     */
    public static boolean saveBitmapToGallery(Bitmap resultBitmap, AppCompatActivity activity) {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            }

            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + activity.getString(R.string.app_name));
            // While IS_PENDING is true, the new entry stays hidden from other apps until the flag
            // is cleared below.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true);
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            if (uri == null) {
                return false;
            }
            // A null insert URI, a FileNotFoundException or an error while compressing or closing
            // reports false; after the last the broken entry is deleted.
            try {
                OutputStream outputStream = activity.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    try {
                        // PNG is lossless, so compress ignores the quality value 100.
                        resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.getContentResolver().delete(uri, null, null);
                        flag = false;
                    }
                }

                // Clearing IS_PENDING makes the entry visible in the gallery.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, false);
                activity.getContentResolver().update(uri, contentValues, null, null);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                flag = false;
            }
        } else {
            File imageFile;
            String url = Environment.getExternalStorageDirectory().toString() + "/" + activity.getString(R.string.app_name);
            File storageDir = new File(url);
            // mkdirs also creates missing parent folders; a folder that cannot be made shows up as
            // the FileNotFoundException caught below, which returns false.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            String fileName = System.currentTimeMillis() + ".png";
            imageFile = new File(storageDir, fileName);
            try {
                OutputStream fos = new FileOutputStream(imageFile);

                try {
                    resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    flag = false;
                }
                // register the saved file with the media store
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


            } catch (FileNotFoundException e) {
                e.printStackTrace();
                flag = false;
            }

        }
        return flag;
    }

    /**
     * Builds the same stamp effect as applyTextDashShader, but leaves the paint's shader
     * unchanged.
     */
    public static void applyTextPathEffect(int size, String text, Paint paint) {
      Paint paintText = new Paint();
      Path path = new Path();
      paintText.setTextSize(size);
      paintText.getTextPath(text, 0, 1, 0, size, path);
      paintText.setFakeBoldText(true);
      paint.setPathEffect(new PathDashPathEffect(path, size / 2f + size, 0, PathDashPathEffect.Style.TRANSLATE));
    }

    /**
     * Opens the system live-wallpaper chooser for LiveWallService. It returns "success", a
     * not-supported message when no activity handles the intent, or "Error" when clearing the
     * current wallpaper throws IOException. Above LOLLIPOP_MR1 the current wallpaper is cleared
     * before the chooser opens.
     */
    public static String applyLiveWallpaper(FragmentActivity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, LiveWallService.class));
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                WallpaperManager.getInstance(activity).clear();
            }
            try {
                // startActivity only launches the chooser, so the live_wallpaper counter rises
                // when the chooser opens, whether or not the user then sets the wallpaper.
                activity.startActivity(intent);
                // save wallpaper counter
                SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("rating_pref", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();

                int liveWallpaper = prefs.getInt("live_wallpaper", 0);
                editor.putInt("live_wallpaper", liveWallpaper + 1).apply();


                return "success";
            } catch (ActivityNotFoundException e) {
                return "Live wallpaper not supported by this device. Please use image wallpaper.";
            }
        } catch (ActivityNotFoundException e) {
            return "Live wallpaper not supported by this device. Please use image wallpaper.";
        } catch (IOException e) {
            e.printStackTrace();

        }
        return "Error";
    }
    /**
     * A which value of 61 sets only the lock screen, 60 only the home screen, and any other value
     * both, lock first. Each setBitmap call passes a null crop hint, meaning the whole bitmap, and
     * allows backup. Below API level N there are no per-screen flags, so which is ignored and the
     * one-argument call sets the home screen. A null context or an IOException returns false.
     */
    public static boolean setWallpaperBitmap(Bitmap image, Context context, int which) {
        if (context == null)
            return false;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (which == 61) {
                    WallpaperManager.getInstance(context).setBitmap(image, null, true, WallpaperManager.FLAG_LOCK);
                } else if (which == 60) {
                    WallpaperManager.getInstance(context).setBitmap(image, null, true, WallpaperManager.FLAG_SYSTEM);
                } else {
                    WallpaperManager.getInstance(context).setBitmap(image, null, true, WallpaperManager.FLAG_LOCK);
                    WallpaperManager.getInstance(context).setBitmap(image, null, true, WallpaperManager.FLAG_SYSTEM);
                }
            } else {
                WallpaperManager.getInstance(context).setBitmap(image);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }
    /**
     * Activity.runOnUiThread runs the task at once when called on the UI thread and otherwise
     * queues it there.
     */
    public static void runOnUiThread(Activity activity) {
        activity.runOnUiThread(new UiTaskRunnable(activity,3));
    }
    /**
     * Handler.post always queues the CallbackRunnable on the main looper, even when called from
     * the main thread, so it runs after the current message; with a null context nothing is
     * posted.
     */
    public static void postToastToMain(Context context,String message) {
        if (context != null)
            new Handler(Looper.getMainLooper()).post(new CallbackRunnable(context,3,message));
    }
}
