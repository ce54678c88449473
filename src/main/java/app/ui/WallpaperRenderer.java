/*
 * Renders an animated live wallpaper frame by frame from settings saved as JSON in shared
 * preferences. The constructor parses those settings once. It then decides which mix of border
 * path, notch path, background (sticker, text, photo, wallpaper, solid colour or paint fill) and
 * clock text is active, and builds the paints, paths and bitmaps through WallpaperHelper. It also
 * picks one shader, shared by the edge and background paints and, when colours sync to time, by
 * the clock paint. Each drawFrame call advances an angle or offset kept in fields, writes it into
 * that shader's local matrix so every shaded layer moves together, then draws the layers on the
 * locked surface. ready becomes true only when the constructor finishes; unreadable settings
 * return early with ready false and both steps 0.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.wallpaper.WallpaperHelper;

public final class WallpaperRenderer {
    /**
     * Degrees added to or taken from rotationAngle per frame; derived from the raw speed in the
     * constructor, and 0 when settings could not be parsed.
     */
    public final int rotateStep;
    /**
     * Pixels added to or taken from scrollOffset per frame for the scroll directions; derived from
     * speed alongside rotateStep.
     */
    public final int scrollStep;
    public String text;
    public int width;
    public int height;
    public boolean borderEnabled;
    public int notchId;
    /**
     * Selects the background layer in drawFrame: 0 sticker masked by the gradient, 1 and 2 text, 3
     * photo, 4 wallpaper bitmap, 5 solid colour, 6 the shader painted over the whole canvas; any
     * other value draws only the clear colour.
     */
    public int backgroundType;
    public int backgroundColor;
    /**
     * 0 and 2 stroke the border or notch path directly, with 2 also getting a symbol path effect;
     * 1 gets a PathMeasure instead of direct drawing.
     */
    public int pathMode;

    public int centerX, centerY;

    /**
     * Raw speed from the settings; the per-frame steps are derived from it rather than used
     * directly.
     */
    public int speed = 50;
    public boolean animationEnabled;
    public int animationType;
    /**
     * Accumulated rotation in degrees across frames, kept between 0 and 360 by drawFrame's wrap
     * rules.
     */
    public int rotationAngle = 0;
    /**
     * Accumulated translation across frames, kept between 0 and the screen height or width
     * depending on direction.
     */
    public int scrollOffset = 0;
    /**
     * Set only after the constructor has built every object it needs; stays false when the
     * settings fail to parse.
     */
    public boolean ready = false;
    public int textY;
    public int textX;
    public Paint imagePaint, backgroundPaint, timePaint;
    public Bitmap wallpaperBitmap, photoBitmap;
    public Shader shader;
    public RectF bitmapRect;
    public RectF destRect;
    public BitmapShader bitmapShader;
    public Rect textBounds, timeBounds;
    public boolean timeEnabled;
    public int timeX, timeY;
    /**
     * Measured once in the constructor to size timeBounds and drawn every frame; within this class
     * it is only read.
     */
    public String timeText = "0:00";
    /**
     * One matrix reused by loadScaledBitmap, drawBackground and drawFrame; drawFrame resets it at
     * the start of every frame.
     */
    public final Matrix matrix = new Matrix();
    public PathMeasure pathMeasure;
    public Path notchPath, borderPath;
    public Paint edgePaint;
    /**
     * Size of the scaled sticker, written by loadScaledBitmap and read for destRect and the
     * gradient bounds; both stay 0 when no sticker is loaded.
     */
    public int bitmapWidth, bitmapHeight;

    public WallpaperRenderer(Context context) {
        Log.d("dataholderlive", "constructor start");
        // Settings come from the "edge_data" entry of the "live_wall_data_pref" preferences; every
        // later step reads the WallpaperSettings parsed from it.
        SharedPreferences pref = context.getSharedPreferences("live_wall_data_pref", Context.MODE_PRIVATE);
        String data = pref.getString("edge_data", "");
        Log.d("valuelgoijs", data);
        WallpaperSettings config;
        try {
            Map<String, String> map = new Gson().fromJson(data, new TypeToken<HashMap<String, String>>(){}.getType());
            // JSONObject throws JSONException for text that is not a JSON object, and Gson throws
            // JsonParseException for malformed JSON. Both send such data to the catch below with
            // config set to null.
            JSONObject json = new JSONObject(data);
            config = new Gson().fromJson(data, WallpaperSettings.class);
        } catch (JSONException | JsonParseException e) {
            Log.d("valuelgoijs", e.toString());
            e.printStackTrace();
            config = null;
        }
        // config is also null whenever fromJson itself yields null, so both failure routes end
        // here.
        if (config == null) {
            Log.d("valuelgoijs", "error edge data null");
            // Both step fields are final and must be assigned on every path, so the early return
            // sets them first; the remaining fields keep their defaults.
            rotateStep = 0;
            scrollStep = 0;
            return;
        }
        speed = config.speed;
        height = config.deviceHeight;
        width = config.deviceWidth;
        borderEnabled = config.borderEnabled;
        pathMode = config.borderStyleId;
        backgroundType = config.backgroundId;
        notchId = config.notchId;
        animationType = config.animationDirection;
        timeEnabled = config.timeEnabled;
        animationEnabled = config.animationEnabled;
        Log.d("dataholderlive", "switch");
        // Larger speed values give smaller per-frame steps. For example, 45 moves 7 degrees or 10
        // px per frame, while 2000 moves 2. Any unlisted value falls back to 1. speed keeps
        // the raw speed.
        switch (config.speed) {
            case 45: rotateStep = 7; scrollStep = 10; break;
            case 30: rotateStep = 8; scrollStep = 12; break;
            case 20: rotateStep = 10; scrollStep = 15; break;
            case 15: rotateStep = 15; scrollStep = 20; break;
            case 70: rotateStep = 6; scrollStep = 8; break;
            case 100: rotateStep = 5; scrollStep = 6; break;
            case 300: rotateStep = 4; scrollStep = 4; break;
            case 800: rotateStep = 3; scrollStep = 3; break;
            case 2000: rotateStep = 2; scrollStep = 2; break;
            default: rotateStep = 1; scrollStep = 1;
        }
        Log.d("dataholderlive", config.timeEnabled + "  <--time");
        // Only background 5 takes its colour from the settings; every other type clears each frame
        // to black before drawing its own layer.
        backgroundColor = (backgroundType == 5) ? WallpaperHelper.getSolidColorFromString(config.solidColor) : Color.BLACK;

        // The six flags pick set-ups with a single feature and are tested in order below, first
        // match winning. Time alone has its own branch, and every mixed set-up falls to the final
        // combined branch. Example: border on, notch 2, no background, no time matches
        // isBorderOnly, because notches 2 and 3 go with the border path.
        boolean isBorderOnly = config.borderEnabled
                && (config.notchId == -1
                || config.notchId == 2
                || config.notchId == 3)
                && config.backgroundId == -1
                && !config.timeEnabled;

        boolean isNotchOnly = !config.borderEnabled
                && config.backgroundId == -1
                && config.notchId > -1
                && !config.timeEnabled;

        boolean isNotchWithBorderOnly = config.borderEnabled
                && (config.notchId == 0
                || config.notchId == 1)
                && config.backgroundId == -1
                && !config.timeEnabled;

        boolean isSolidBackgroundOnly = !config.borderEnabled
                && config.notchId == -1
                && config.backgroundId == 6
                && !config.timeEnabled;

        boolean isTextBackgroundOnly = !config.borderEnabled
                && config.notchId == -1
                && (config.backgroundId == 1
                || config.backgroundId == 2)
                && !config.timeEnabled;

        boolean isImageBackgroundOnly = !config.borderEnabled
                && config.notchId == -1
                && (config.backgroundId == 0)
                && !config.timeEnabled;

        if (isBorderOnly) {
            edgePaint = new Paint();
            borderPath = new Path();
            // Both shader paths below call updateCenter, which for any border set-up lands on this
            // same screen middle; 1080 by 2340 gives 540, 1170.
            centerX = config.deviceWidth / 2;
            centerY = config.deviceHeight / 2;
            // Only path mode 1 gets a PathMeasure; modes 0 and 2 are stroked directly in drawFrame
            // and leave this null.
            pathMeasure = (pathMode == 1) ? new PathMeasure() : null;
            WallpaperHelper.buildBorderPath(null, borderPath, config);
            edgePaint.setStyle(Paint.Style.STROKE);
            edgePaint.setStrokeWidth(config.borderSize);
            // Mode 2 is still drawn with drawPath, but WallpaperHelper first installs an effect
            // built from borderStyleSymbol and borderSize on this paint.
            if (pathMode == 2) {
                WallpaperHelper.applyTextPathEffect(config.borderSize, config.borderStyleSymbol, edgePaint);
            }
        } else if (isNotchOnly) {
            edgePaint = new Paint();
            edgePaint.setAntiAlias(true);
            notchPath = new Path();
            centerX = config.notchHorizontal;
            centerY = config.notchVertical;

            // Notches 0 and 1 are built from explicit position and size values, with borderStyleId
            // passed as the shape style; other notch ids are built from the whole config.
            if (notchId == 0 || notchId == 1) {
                WallpaperHelper.buildShapePath(config.borderStyleId, notchPath, config.notchHorizontal, config.notchHeight, config.notchWidth, config.notchVertical, config.circularNotchSize, config.notchId, null);
            } else {
                WallpaperHelper.buildNotchPath(notchPath, config, null);
            }
            edgePaint.setStyle(Paint.Style.STROKE);
            edgePaint.setStrokeWidth(config.borderSize);
            if (pathMode == 2) {
                WallpaperHelper.applyTextPathEffect(config.borderSize, config.borderStyleSymbol, edgePaint);
            }
        } else if (isNotchWithBorderOnly) {
            edgePaint = new Paint();
            borderPath = new Path();
            centerX = config.deviceWidth / 2;
            centerY = config.deviceHeight / 2;
            pathMeasure = (pathMode == 1) ? new PathMeasure() : null;
            WallpaperHelper.buildBorderPath(null, borderPath, config);
            edgePaint.setStyle(Paint.Style.STROKE);
            edgePaint.setStrokeWidth(config.borderSize);
            notchPath = new Path();
            WallpaperHelper.buildShapePath(config.borderStyleId, notchPath, config.notchHorizontal, config.notchHeight, config.notchWidth, config.notchVertical, config.circularNotchSize, config.notchId, null);
            if (pathMode == 2) {
                WallpaperHelper.applyTextPathEffect(config.borderSize, config.borderStyleSymbol, edgePaint);
            }
        } else if (isImageBackgroundOnly) {
            backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            // textSize doubles as the sticker's target width in pixels here, while the text
            // coordinates give the sticker's centre.
            centerX = config.textHorizontal;
            centerY = config.textVertical;
            // destRect must exist before loadScaledBitmap runs, because that method passes it to
            // matrix.setRectToRect; its bounds are filled in after the shader step.
            destRect = new RectF();
            // When the sticker file is missing, bitmapShader stays null and bitmapWidth and
            // bitmapHeight stay 0.
            if (new File(config.backgroundSticker).exists()) {
                bitmapShader = new BitmapShader(loadScaledBitmap(config.textSize, config.backgroundSticker), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
        } else if (isTextBackgroundOnly) {
            Log.d("dataholderlive", "only text background");
            backgroundPaint = new Paint();
            textBounds = new Rect();
            backgroundPaint.setTextSize(config.textSize);
            Log.d("dataholderlive","under text size ");
            backgroundPaint.setTextSize(config.textSize);
            // Only type 2 uses the alignment: 1 centre, 2 right, anything else left.
            if (backgroundType == 2) {
                backgroundPaint.setTextAlign(config.align == 1 ? Paint.Align.CENTER : config.align == 2 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            }
            // Type 1 measures animatedIcon and type 2 animatedName, the same string later stored
            // in text and drawn.
            backgroundPaint.getTextBounds(config.backgroundId == 1 ? config.animatedIcon : config.animatedName , 0, (config.backgroundId == 1 ? config.animatedIcon : config.animatedName).length(), textBounds);
            // The centre is half the text box right of the start and half its height above the
            // baseline; start 100, 800 with bounds 300 by 80 gives 250, 760. These bounds are
            // taken before the font below is set, so they use the default typeface.
            centerX = (int) (config.textHorizontal + (textBounds.width() / 2f));
            centerY = (int) (config.textVertical - (textBounds.height() / 2f));
            Log.d("dataholderlive"," under center y");
            textX = config.textHorizontal;
            textY = config.textVertical;
            text = (config.backgroundId == 1) ? config.animatedIcon : config.animatedName;
            Log.d("dataholderlive"," under animated iconortext");

            if (backgroundType == 2){
                try {
                    // The font is looked up in "fonts" first, then "custom fonts", under the app's
                    // external files directory; if neither exists the default typeface is used,
                    // and any exception only logs.
                    File fontFile = new File(context.getExternalFilesDir(null), "fonts/" + config.fontName);
                    if (!fontFile.exists()) {
                        fontFile = new File(context.getExternalFilesDir(null), "custom fonts/" + config.fontName);
                    }
                    backgroundPaint.setTypeface(fontFile.exists() ? android.graphics.Typeface.createFromFile(fontFile) : android.graphics.Typeface.DEFAULT);
                }catch (Exception e){
                    Log.d("dataholderlive","only text error " + e.toString());
                }
            }
        } else if (isSolidBackgroundOnly) {
            backgroundPaint = new Paint();
            // With background 6 and nothing else, updateCenter picks the screen middle, the pivot
            // for a sweep gradient.
            updateCenter(config);
        } else if (config.timeEnabled &&
                config.backgroundId == -1 &&
                !config.borderEnabled &&
                config.notchId == -1) {
            timeX = config.timeHorizontal;
            timeY = config.timeVertical;
            timePaint = new Paint();
            timePaint.setTextSize(config.timeSize);
            timeBounds = new Rect();
            // Bounds come from the fixed "0:00" string, not the time that is actually shown.
            timePaint.getTextBounds(timeText, 0, timeText.length(), timeBounds);
            try{
                // The clock uses one bundled font file when present and otherwise keeps the
                // paint's default typeface.
                File fontFile = new File(context.getExternalFilesDir(null), "fonts/Righteous-Regular.ttf");
                if (fontFile.exists()) {
                    timePaint.setTypeface(android.graphics.Typeface.createFromFile(fontFile));
                }
            }catch (Exception ignored){}
        } else {
            Log.d("dataholderlive", "else");
            // This branch combines border, notch, background and time. Each part sets up its own
            // objects, and the notch reuses the border's paint when a border exists. The centre is
            // taken with the shader below, once the text bounds exist.
            if (config.borderEnabled) {
                Log.d("dataholderlive", "border enabled");
                edgePaint = new Paint();
                borderPath = new Path();
                pathMeasure = (pathMode == 1) ? new PathMeasure() : null;
                WallpaperHelper.buildBorderPath(null, borderPath, config);
                edgePaint.setStyle(Paint.Style.STROKE);
                edgePaint.setStrokeWidth(config.borderSize);
                destRect = new RectF();
                if (pathMode == 2) WallpaperHelper.applyTextPathEffect(config.borderSize, config.borderStyleSymbol, edgePaint);
            }

            // Notches 2 and 3 are part of the border path when a border is drawn; alone they get
            // their own path.
            if (notchId == 0 || notchId == 1 || !config.borderEnabled && notchId > 1) {
                Log.d("dataholderlive", "notcd id 0 1");
                // Paint styling is applied only when this block created the paint, so a border's
                // stroke width and effect carry over to the notch unchanged.
                if (!config.borderEnabled) {
                    edgePaint = new Paint();
                    edgePaint.setAntiAlias(true);
                }
                notchPath = new Path();
                // Ids above 1 reach this block only without a border, per the condition above.
                if (notchId > 1) {
                    WallpaperHelper.buildNotchPath(notchPath, config, null);
                } else {
                    WallpaperHelper.buildShapePath(config.borderStyleId, notchPath, config.notchHorizontal, config.notchHeight, config.notchWidth, config.notchVertical, config.circularNotchSize, config.notchId, null);
                }
                if (!config.borderEnabled) {
                    edgePaint.setStyle(Paint.Style.STROKE);
                    edgePaint.setStrokeWidth(config.borderSize);
                    if (pathMode == 2) WallpaperHelper.applyTextPathEffect(config.borderSize, config.borderStyleSymbol, edgePaint);
                }
            }

            // Background 5 needs nothing here: drawFrame uses backgroundColor, set above, as its
            // whole layer.
            if (backgroundType == 0) {
                Log.d("dataholderlive", "back 0");
                backgroundPaint = new Paint();
                backgroundPaint.setAntiAlias(true);
                destRect = new RectF();
                if (new File(config.backgroundSticker).exists()) {
                    bitmapShader = new BitmapShader(loadScaledBitmap(config.textSize, config.backgroundSticker), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                }
            } else if (backgroundType == 1 || backgroundType == 2) {
                Log.d("dataholderlive", "back 1 2");
                backgroundPaint = new Paint();
                textBounds = new Rect();
                if (backgroundType == 2) {
                    backgroundPaint.setTextAlign(config.align == 1 ? Paint.Align.CENTER : config.align == 2 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                }
                // Text size must be set before getTextBounds, or the bounds would be measured at
                // the paint's default size.
                backgroundPaint.setTextSize(config.textSize);
                backgroundPaint.getTextBounds(config.backgroundId == 1 ? config.animatedIcon : config.animatedName , 0, (config.backgroundId == 1 ? config.animatedIcon : config.animatedName).length(), textBounds);
                textX = config.textHorizontal;
                textY = config.textVertical;
                text = (config.backgroundId == 1) ? config.animatedIcon : config.animatedName;
                if (backgroundType == 2){
                    try {
                        File fontFile = new File(context.getExternalFilesDir(null), "fonts/" + config.fontName);
                        if (!fontFile.exists()) {
                            fontFile = new File(context.getExternalFilesDir(null), "custom fonts/" + config.fontName);
                        }
                        backgroundPaint.setTypeface(fontFile.exists() ? android.graphics.Typeface.createFromFile(fontFile) : android.graphics.Typeface.DEFAULT);
                    }catch (Exception ignored){}
                }
                backgroundPaint.setTextSize(config.textSize);
            } else if (backgroundType == 3) {
                Log.d("dataholderlive", "back 3");
                imagePaint = new Paint();
                File file = new File(config.imagePath);
                if (file.exists()) {
                    // The photo is stretched to exactly the configured screen size, aspect ratio
                    // not kept, and drawn at the origin; if the file is missing photoBitmap stays
                    // null.
                    photoBitmap = BitmapFactory.decodeFile(file.getPath());
                    photoBitmap = Bitmap.createScaledBitmap(photoBitmap, width, height, false);
                }
            } else if (backgroundType == 4) {
                Log.d("dataholderlive", "bac 4");
                imagePaint = new Paint();
                File file = new File(config.wallpaperPath);
                if (file.exists()) {
                    wallpaperBitmap = BitmapFactory.decodeFile(file.getPath());
                    wallpaperBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, width, height, false);
                }
            } else if (backgroundType == 6) {
                Log.d("dataholderlive", "back 6");
                backgroundPaint = new Paint();
                updateCenter(config);
            }

            // The clock is added on top of whatever border, notch and background were set up
            // above.
            if (timeEnabled) {
                timeX = config.timeHorizontal;
                timeY = config.timeVertical;
                timePaint = new Paint();
                timePaint.setTextSize(config.timeSize);
                timeBounds = new Rect();
                timePaint.getTextBounds(timeText, 0, timeText.length(), timeBounds);
                try{
                    File fontFile = new File(context.getExternalFilesDir(null), "fonts/Righteous-Regular.ttf");
                    if (fontFile.exists()) {
                        timePaint.setTypeface(android.graphics.Typeface.createFromFile(fontFile));
                    }
                }catch (Exception ignored){}
            }
        }

        // A helper-built shader is used only with no border, a notch present, a background that
        // does not draw with backgroundPaint (none, photo, wallpaper or solid colour), and no
        // clock syncing to the colours. Example: notch 0 over a photo without border qualifies.
        boolean shouldUseCustomShader =
                ((!config.borderEnabled) &&
                (!(config.timeEnabled) || !(config.syncColorsToTime)) &&
                (
                        ((backgroundType == -1) ||
                                (backgroundType == 3) ||
                                (backgroundType == 4) ||
                                (backgroundType == 5)) &&
                        ((notchId > -1))));

        // updateCenter runs first so centerX and centerY are the rotation pivot used by drawFrame.
        if (shouldUseCustomShader) {
            updateCenter(config);
            shader = WallpaperHelper.getShader(config);
        } else {
            // The second argument tells parseColors that colorType is 1, the banded gradient that
            // also takes explicit positions below.
            int[] colors = WallpaperHelper.parseColors(config.colors, config.colorType == 1);
            // The four bounds fix the gradient's start and end, computed by WallpaperHelper from
            // the clock, text or sticker size, the screen size and the animation direction.
            int startX = WallpaperHelper.computeBoundsStartX(config.timeHorizontal, config.animationDirection, config.backgroundId, config.textHorizontal, bitmapWidth, width, timeBounds, textBounds, config.timeEnabled, config.borderEnabled);
            int startY = WallpaperHelper.computeBoundsStartY(config.timeVertical, config.animationDirection, config.backgroundId, config.textVertical, bitmapHeight, height, timeBounds, textBounds, config.timeEnabled, config.borderEnabled);
            int endX = WallpaperHelper.computeBoundsEndX(config.timeHorizontal, config.animationDirection, config.backgroundId, config.textHorizontal, bitmapWidth, width, timeBounds, textBounds, config.timeEnabled, config.borderEnabled);
            int endY = WallpaperHelper.computeBoundsEndY(config.timeVertical, config.animationDirection, config.backgroundId, config.textVertical, bitmapHeight, height, timeBounds, textBounds, config.timeEnabled, config.borderEnabled);
            // Centres the sticker on the text coordinates: a 200 by 150 sticker at 500, 800 gives
            // 400, 725 to 600, 875.
            if (config.backgroundId == 0) {
                destRect.set(config.textHorizontal - bitmapWidth / 2f,
                        config.textVertical - bitmapHeight / 2f,
                        bitmapWidth / 2f + config.textHorizontal,
                        bitmapHeight / 2f + config.textVertical);
            }
            // Needed before the sweep gradient below, which pivots on the centre.
            updateCenter(config);
            int gradientType = config.colorType;
            // Directions above 1 scroll rather than rotate, so REPEAT tiles the gradient as it
            // slides; rotations keep CLAMP, which stretches the end colours.
            if (gradientType == 0) {
                shader = config.animationDirection > 1
                        ? new LinearGradient(startX, startY, endX, endY, colors, null, Shader.TileMode.REPEAT)
                        : new LinearGradient(startX, startY, endX, endY, colors, null, Shader.TileMode.CLAMP);
            } else if (gradientType == 1) {
                // createSpacers supplies one position per colour, giving the banded form of the
                // same linear gradient.
                shader = new LinearGradient(startX, startY, endX, endY, colors, WallpaperHelper.createSpacers(colors.length),
                        config.animationDirection < 2 ? Shader.TileMode.CLAMP : Shader.TileMode.REPEAT);
            } else if (gradientType == 2) {
                // A sweep gradient turns around the centre, so rotations spin the colours in
                // place.
                shader = new SweepGradient(centerX, centerY, colors, null);
            } else {
                // Any other type runs top to bottom down the vertical middle of the screen and
                // always clamps.
                float middleX = config.deviceWidth / 2f;
                shader = new LinearGradient(middleX, 0f, middleX, config.deviceHeight, colors, null, Shader.TileMode.CLAMP);
            }
        }

        // Sharing one shader instance means the local matrix set in drawFrame moves the colours of
        // every paint that holds it.
        if (edgePaint != null) edgePaint.setShader(shader);
        if (backgroundPaint != null) backgroundPaint.setShader(shader);

        // A clock not synced to the colours stays plain white and ignores the animation.
        if (timeEnabled) {
            if (config.syncColorsToTime) timePaint.setShader(shader);
            else timePaint.setColor(Color.WHITE);
        }

        ready = true;
        Log.d("dataholderlive", "constructor end");
        Log.d("dataholderlive", "borderrnabled: " + config.borderEnabled);
        Log.d("dataholderlive", "back id: " + config.backgroundId);
        Log.d("dataholderlive", "animation enabled : " + config.animationEnabled);
    }

    public final void drawBackground(Canvas canvas) {
        canvas.save();
        // bitmapRect and destRect have the same size, so this map is a pure move: a 200 by 150
        // sticker at destRect 400, 725 is translated by 400, 725.
        matrix.setRectToRect(bitmapRect, destRect, Matrix.ScaleToFit.FILL);
        bitmapShader.setLocalMatrix(matrix);
        // DST_IN keeps the gradient only where the sticker has alpha, so the sticker acts as a
        // mask coloured by the moving gradient; a new ComposeShader is built every frame.
        backgroundPaint.setShader(new ComposeShader(shader, bitmapShader, PorterDuff.Mode.DST_IN));
        canvas.drawRect(destRect, backgroundPaint);
        canvas.restore();
    }

    /**
     * targetWidth becomes the bitmap width, and the height keeps the aspect ratio. For example, an
     * 800x600 image at targetWidth 200 gives 200x150.
     */
    public final Bitmap loadScaledBitmap(int targetWidth, String filePath) {
        Log.d("allmethodlogs", "get background scaled bitmap");
        Bitmap bitmapRes = BitmapFactory.decodeFile(filePath);
        bitmapHeight = (int) (targetWidth * ((float) bitmapRes.getHeight() / bitmapRes.getWidth()));
        bitmapWidth = targetWidth;
        // bitmapRect stays the source rectangle that drawBackground maps onto destRect each frame.
        bitmapRect = new RectF(0f, 0f, bitmapWidth, bitmapHeight);
        matrix.setRectToRect(bitmapRect, destRect, Matrix.ScaleToFit.FILL);
        return Bitmap.createScaledBitmap(bitmapRes, bitmapWidth, bitmapHeight, false);
    }

    /**
     * Chooses the pivot in three cases: a notch without border over no background, photo or solid
     * colour; a background without notch or border; and the screen middle for everything else.
     */
    public final void updateCenter(WallpaperSettings data) {
        Log.d("xylgs","backgroun did " + data.backgroundId);
        if (!data.borderEnabled && (data.notchId > -1) && (data.backgroundId == -1 || data.backgroundId == 3 || data.backgroundId == 5)) {
            if (data.notchId == 0 || data.notchId == 1) {
                centerX = data.notchHorizontal;
                centerY = data.notchVertical;
            } else {
                // Notches other than 0 and 1 pivot at the top middle: 1080 wide with notchHeight
                // 90 gives 540, 45.
                centerX = (int) (data.deviceWidth / 2f);
                centerY = (int) (data.notchHeight / 2f);
            }
        } else if (!data.borderEnabled && (data.backgroundId > -1) && (data.notchId == -1)) {
            // A sticker pivots on its own centre, the text coordinates it was placed at.
            if (data.backgroundId == 0) {
                centerX = data.textHorizontal;
                centerY = data.textVertical;
            } else if (data.backgroundId == 1 || data.backgroundId == 2){
                // Uses textBounds, which the text set-up measures before any shader step calls
                // this method.
                centerX = (int) (data.textHorizontal + (textBounds.width() / 2f));
                centerY = (int) (data.textVertical - (textBounds.height() / 2f));
            } else {
                centerX = (int) (data.deviceWidth / 2f);
                centerY = (int) (data.deviceHeight / 2f);
            }
        } else {
            centerX = (int) (data.deviceWidth / 2f);
            centerY = (int) (data.deviceHeight / 2f);
        }
    }

    public final void drawFrame(SurfaceHolder holder) {
        Canvas canvas = null;

        // Starting from identity each frame means the stored angle or offset alone sets the
        // shader's position, so transforms never pile up.
        matrix.reset();
        switch (animationType) {
            case 0: // rotate right
                // Angle climbs until one more step would pass 360, then restarts at 0; with step 7
                // it goes 350, 357, 0.
                if (rotationAngle <= 360 - rotateStep) {
                    rotationAngle += rotateStep;
                } else {
                    rotationAngle = 0;
                }
                matrix.preRotate(rotationAngle, centerX, centerY);
                shader.setLocalMatrix(matrix);
                break;
            case 1: // rotate left
                // Angle falls until it is no larger than one step, then jumps to 360; from the
                // starting 0 the first frame gives 360, then 353 with step 7.
                if (rotationAngle > rotateStep) {
                    rotationAngle -= rotateStep;
                } else {
                    rotationAngle = 360;
                }
                matrix.preRotate(rotationAngle, centerX, centerY);
                shader.setLocalMatrix(matrix);
                break;
            case 2:
            case 6:
            case 8:
                // Offset grows until it reaches the height, then restarts at 0; with height 2340
                // and step 10 it goes 2330, 2340, 0.
                if (scrollOffset < height) {
                    scrollOffset += scrollStep;
                } else {
                    scrollOffset = 0;
                }
                matrix.preTranslate(0, scrollOffset);
                shader.setLocalMatrix(matrix);
                break;
            case 3:
            case 7:
            case 9:
                // Offset shrinks and jumps back to the height once it is 0 or below, so from the
                // starting 0 the first frame gives the full height.
                if (scrollOffset > 0) {
                    scrollOffset -= scrollStep;
                } else {
                    scrollOffset = height;
                }
                matrix.preTranslate(0, scrollOffset);
                shader.setLocalMatrix(matrix);
                break;
            case 4:
                if (scrollOffset < width) {
                    scrollOffset += scrollStep;
                } else {
                    scrollOffset = 0;
                }
                // Horizontal scrolls also shift the shader down by centerY on every frame.
                matrix.preTranslate(scrollOffset, centerY);
                shader.setLocalMatrix(matrix);
                break;
            case 5:
                if (scrollOffset > 0) {
                    scrollOffset -= scrollStep;
                } else {
                    scrollOffset = width;
                }
                matrix.preTranslate(scrollOffset, centerY);
                shader.setLocalMatrix(matrix);
                break;
            default: break;
        }

        // Start time for the per-frame duration written to the log after posting.
        long startTime = System.currentTimeMillis();
        if (holder != null) {
            canvas = holder.lockCanvas();
            // A null canvas means nothing was locked, so there is nothing to unlock.
            if (canvas == null) return;
            // A locked canvas must be posted back even when unused, or later lockCanvas calls
            // cannot get the surface.
            if (!holder.getSurface().isValid()) {
                holder.unlockCanvasAndPost(canvas);
                return;
            }
            canvas.save();
            Log.d("liveallserlogs", "hardware: " + canvas.isHardwareAccelerated());
            try {
                // Clears the previous frame; type 5 clears with the same colour inside the switch.
                if (backgroundType != 5) canvas.drawColor(backgroundColor);
                switch (backgroundType) {
                    case 0:
                        drawBackground(canvas);
                        break;
                    case 1:
                    case 2:
                        canvas.drawText(text, textX, textY, backgroundPaint);
                        break;
                    case 3:
                        canvas.drawBitmap(photoBitmap, 0, 0, imagePaint);
                        break;
                    case 4:
                        canvas.drawBitmap(wallpaperBitmap, 0, 0, imagePaint);
                        break;
                    case 5:
                        canvas.drawColor(backgroundColor);
                        break;
                    case 6:
                        canvas.drawPaint(backgroundPaint);
                        break;
                    default: break;
                }

                if (borderEnabled) {
                    // Only modes 0 and 2 stroke the stored path directly.
                    if (pathMode == 0 || pathMode == 2) {
                        canvas.drawPath(borderPath, edgePaint);
                    } else {
                        float distance = 0;
                        if (distance < pathMeasure.getLength()) {
                            new RectF(0, 0, distance, distance);
                            pathMeasure.getPosTan(distance, null, null);
                            new RectF();
                            // drawing along a measured path is not supported; the failure is logged below
                            throw new NullPointerException();
                        }
                    }
                } else if (notchId == 2 || notchId == 3) {
                    // only path modes 0 and 2 can be drawn directly
                    if (pathMode == 0 || pathMode == 2) {
                        canvas.drawPath(notchPath, edgePaint);
                    }
                }
                // Notches 0 and 1 are drawn whether or not a border is on, with the same edge
                // paint.
                if (notchId == 0 || notchId == 1) {
                    if (pathMode == 0 || pathMode == 2) {
                        canvas.drawPath(notchPath, edgePaint);
                    }
                }
                // The clock is drawn last so it sits above every other layer.
                if (timeEnabled) canvas.drawText(timeText, timeX, timeY, timePaint);
                // Restoring before posting balances the earlier save.
                canvas.restore();
                holder.unlockCanvasAndPost(canvas);
                Log.d("drawalllogs", "time: " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                // An exception anywhere in the layers skips the rest of this frame; only its text
                // is logged.
                Log.d("drawalllogs", e.toString());
                // release the surface so the next frame can lock it again
                try {
                    canvas.restore();
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception ignored) {}
            }
        }
    }
}
