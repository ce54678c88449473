/*
 * Holds app-wide settings as static fields, plus startup helpers that fill them.
 * initEdgeDataSetting records the screen size and derives editor limits from it. importTemplates
 * uses that screen size to rescale templates that it unpacks from the bundled templates.zip and
 * stores in the Room database. initSetting loads preference flags, partly on a background thread,
 * and setAlwaysApplyZoomFix writes one back. saveAssetsToLocal copies drawings and fonts from
 * assets to external app storage, and getCustomEdgeDataPreview picks up drawing 15 from that copy
 * when it exists.
 */
package dordavo.borderlight.livewallpaper.Util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

import app.ui.WallpaperSettings;
import app.wallpaper.WallpaperHelper;
import app.edgedata.EdgeData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@Keep
public abstract class MainSetting {

    public static final String tag = "dordavo.borderlight.";
    public static final String liveWallpaperDataNameSharedPref = "live_wall_data_pref";
    public static final int defaultCreation = 0;
    public static final int userCreation = 1;
    public static final int DEFAULT_TIME_FOR_INT_SHOW_CHECK = 2000;
    public static final String userBackgroundsFolder = "background";
    public static final String userDrawingFolder = "user drawings";
    public static final String assetDrawingFolder = "Drawings";
    public static final String customFontsFolder = "custom fonts";
    public static final String assetFontsFolder = "fonts";
    public static final int EDIT_TYPE_ANIMATION = 0;
    public static final int EDIT_TYPE_BORDER = 1;
    public static final int EDIT_TYPE_BORDER_STYLE = 2;
    public static final int EDIT_TYPE_NOTCH = 3;
    public static final int EDIT_TYPE_COLORS = 4;
    public static final int EDIT_TYPE_BACKGROUND = 5;
    /**
     * Upper bounds for the notch, border and drawing editors; they stay 0 until
     * initEdgeDataSetting runs.
     */
    public static int maxNotchBottomRadius;
    public static int maxNotchTopRadius;
    public static int maxNotchHorizontal;
    public static int maxNotchVertical;
    public static int maxNotchHeight;
    public static int maxNotchWidth;
    public static int maxBorderSize;
    public static int maxDrawingSize;
    public static int maxCircularNotchSize;
    /**
     * Screen size as passed to initEdgeDataSetting; importTemplates scales every template to these
     * values, so they must be set before it runs.
     */
    public static int deviceFullWidth;
    public static int defaultFixZoomWallpaperPercentage=9;
    public static int defaultTopRadius=120;
    public static int defaultBottomRadius=120;
    public static int deviceFullHeight;
    public static final int defaultAdGapTemplates = 7;
    private static final String TAG = "MainSettingTag";
    public static boolean themeCreationModeEnabled;
    /**
     * Starts as true and is overwritten from the recent_tab_visibility preference in initSetting.
     */
    public static boolean recentTabVisibility = true;
    /**
     * Filled in asynchronously by initLaterSettings and changed later through
     * setAlwaysApplyZoomFix.
     */
    public static boolean alwaysApplyZoomFix;
    public static int creationItemWidth;
    public static int creationItemHeight;
    public static boolean canLoadFbBannerAd = true;
    public static final int defaultMediumNativeAdHeight = 250;
    /**
     * Loaded from the home_screen_preview preference in initSetting, defaulting to false.
     */
    public static boolean homeScreenPreview;
    public static WallpaperSettings edgeDataPreview;
    public static boolean showAdInRecycler=true;
    /**
     * Set in initSetting from the layout_style preference.
     */
    public static boolean oldLayout;
    public static final int AD_LOADING_DIALOG_DELAY = 1000;

    /**
     * Derives editor limits from the screen size with integer division. A 1080-wide, 2340-tall
     * screen gives 270 for both notch radii and the circular notch, and 540 for notch width and
     * height. It gives 108 for the border, 1080 for notch horizontal and drawing size, and 2340
     * for notch vertical. Truncation means a 1082 width still yields 270.
     */
    public static void initEdgeDataSetting(int deviceHeight, int deviceWidth) {
        deviceFullWidth = deviceWidth;
        deviceFullHeight = deviceHeight;
        maxNotchBottomRadius = maxNotchTopRadius = maxCircularNotchSize = deviceWidth / 4;

        maxNotchWidth = maxNotchHeight = deviceWidth / 2;
        maxBorderSize = deviceWidth / 10;
        maxNotchVertical = deviceHeight;
        maxNotchHorizontal = deviceWidth;
        maxDrawingSize = deviceWidth;
    }


    /**
     * Builds a default preview setting for the given screen size. Each edge_preview_colors entry
     * is parsed to its packed ARGB int and appended with a trailing comma, so "#FF0000"
     * contributes "-65536,".
     */
    public static WallpaperSettings getCustomEdgeDataPreview(int screenWidth, int screenHeight, Context context) {
        String[] defColors = context.getResources().getStringArray(R.array.edge_preview_colors);
        StringBuilder colorString = new StringBuilder();
        for (int i = 0; i < defColors.length; i++) {
            colorString.append(Color.parseColor(defColors[i])).append(",");
        }
        int defaultSolidColor = context.getResources().getColor(R.color.default_solid_color);
        // Looks for 15.png in the Drawings folder that saveAssetsToLocal fills; if that copy has
        // not happened yet, the preview gets an empty drawing path.
        File drawingFile = new File(context.getExternalFilesDir(null).getPath() + "/" + MainSetting.assetDrawingFolder + "/" + 15 + "" + ".png");
        String drawingPath = "";
        if (drawingFile.exists())
            drawingPath = drawingFile.getPath();
        return new WallpaperSettings(0,
                1,
                "",
                defaultTopRadius,
                defaultBottomRadius,
                16,
                0,
                screenHeight / 2,
                120,
                60,
                200,
                120,
                72,
                32,
                0,
                true,
                0,
                0,
                screenWidth / 2,
                screenHeight / 2,
                0,
                "Name",
                "\u0950",
                "",
                "",
                "",
                colorString.toString(),
                true,
                15,
                String.valueOf(defaultSolidColor),
                -1,
                screenHeight / 2,
                0,
                screenHeight,
                screenWidth,
                3.0,
                "",
                "",
                drawingPath,
                0,
                0,
                0,
                0,
                0,
                false,
                false
        );
    }

    /**
     * Replaces every stored template with the ones in the bundled templates.zip. The export folder
     * is emptied and the archive is unpacked into it. Only if unpacking succeeds is the template
     * table cleared and refilled from the unpacked JSON files, each one rescaled to this screen.
     */
    public static void importTemplates(Context context) {
        File exportTemplateFolder = new File(context.getExternalFilesDir(null).getPath() + "/export");

        // Removes leftovers of earlier imports so the loop below reads only files from this
        // archive.
        if (exportTemplateFolder.exists()) {
            File[] oldFiles = exportTemplateFolder.listFiles();
            if (oldFiles != null) {
                for (File file : oldFiles) {
                    file.delete();
                }
            }
        }
        if (!exportTemplateFolder.exists()) {
            exportTemplateFolder.mkdirs();
        }
        if (unpackZip(exportTemplateFolder.getPath(), context)) {
            Log.d("imprtlos", "unzip success");
            AppDatabase db = AppDatabase.getInstance(context);
            // The table is cleared before any insert, so an import that stops early leaves fewer
            // templates than the archive holds.
            db.templateDao().deleteAll();
            File[] templateFiles = exportTemplateFolder.listFiles();
            if (templateFiles != null)
                for (File file : templateFiles) {
                    try {
                        InputStreamReader reader = new InputStreamReader(new FileInputStream(file));

                        // Each file is read as one Gson-serialized EdgeData; malformed JSON throws
                        // and goes to the generic catch, which moves on to the next file.
                        EdgeData data = new Gson().fromJson(reader, EdgeData.class);
                        reader.close();
                        if (data != null) {
                            Log.d("imprtlos", "edge data converted not null");
                            // The ratios map template coordinates to this screen. For example, a
                            // template made 1080 wide and imported on a 1440-wide screen gives
                            // 1.333. If deviceFullWidth or deviceFullHeight is still 0, the ratio
                            // is 0 and every field scaled by it becomes 0.
                            double widthConvertRatio = (double) MainSetting.deviceFullWidth / data.deviceWidth;
                            double heightConvertRatio = (double) MainSetting.deviceFullHeight / data.deviceHeight;
                            Log.d("imprtlos", "main device height: " + MainSetting.deviceFullHeight);
                            Log.d("imprtlos", "main device width: " + MainSetting.deviceFullWidth);
                            Log.d("imprtlos", "template device height: " + data.deviceHeight);
                            Log.d("imprtlos", "template device width: " + data.deviceWidth);
                            Log.d("imprtlos", "width ratio: " + widthConvertRatio);
                            Log.d("imprtlos", "height ratio: " + heightConvertRatio);
                            Log.d("imprtlos", "template text size: " + data.textSize);

                            // The stored record is retagged with this screen's size, since its
                            // coordinates now belong to it.
                            data.deviceHeight = MainSetting.deviceFullHeight;
                            data.deviceWidth = MainSetting.deviceFullWidth;
                            // Horizontal positions, widths, radii, border and text size scale by
                            // width; vertical positions scale by height. The int cast truncates,
                            // so a border of 45 at ratio 1.333 becomes 59, not 60.
                            data.notchHorizontal = (int) (data.notchHorizontal * widthConvertRatio);
                            data.notchVertical = (int) (data.notchVertical * heightConvertRatio);
                            data.borderSize = (int) (data.borderSize * widthConvertRatio);
                            data.topRadius = (int) (data.topRadius * widthConvertRatio);
                            data.bottomRadius = (int) (data.bottomRadius * widthConvertRatio);
                            data.textVertical = (int) (data.textVertical * heightConvertRatio);
                            data.textHorizontal = (int) (data.textHorizontal * widthConvertRatio);
                            data.textSize = (int) (data.textSize * widthConvertRatio);
                            data.timeHorizontal = (int) (data.timeHorizontal * widthConvertRatio);
                            data.notchWidth = (int) (data.notchWidth * widthConvertRatio);
                            data.timeVertical = (int) (data.timeVertical * heightConvertRatio);

                            db.templateDao().insert(data);
                            Log.d("imprtlos", "new text size: " + data.textSize);
                        } else {
                            Log.d("imprtlos", "edge data converted from gson null");
                            // A null result ends the whole import, so files after this one are
                            // never read.
                            return;
                        }
                    } catch (FileNotFoundException e) {
                        Log.d("imprtlos", "filenot found ");
                        // A missing file also ends the import, while any other exception below
                        // only skips the current file.
                        return;
                    }catch (Exception e){
                        Log.d("imprtlos", "error converting sizes ");
                    }
                    Log.d("imprtlos", "======================================");

                }
            else
                Log.d("imprtlos", "export filenull");
        } else
            Log.d("imprtlos", "unzip error");

    }

    /**
     * Extracts each entry of the asset templates.zip into path. Returns true once the whole
     * archive has been read, and false on the first IOException; entries written before that stay
     * on disk.
     */
    private static boolean unpackZip(String path, Context context) {
        InputStream inputStream;
        ZipInputStream zipInputStream;
        try {
            String filename;
            inputStream = context.getAssets().open("templates.zip");
            zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
            ZipEntry zipEntry;
            int count;
            byte[] buffer = new byte[1024];
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                filename = zipEntry.getName();

                File file = new File(path, filename);

                // skip entries that would land outside the target folder
                String canonicalPath = file.getCanonicalPath();
                if (!canonicalPath.startsWith(path)) {

                    continue;
                }
                FileOutputStream fileOutputStream = new FileOutputStream(path + "/" + filename);

                // Copies in 1 KB chunks; read returns -1 at the end of the current entry, not of
                // the whole archive, and getNextEntry then advances.
                while ((count = zipInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, count);
                }
                fileOutputStream.close();
                zipInputStream.closeEntry();
            }

            zipInputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads UI flags from app preferences on the calling thread, then starts the zoom-fix read in
     * the background. A missing layout_style reads as the empty string, so oldLayout is true
     * unless the preference is exactly "categorised".
     */
    public static void initSetting(Context context) {
        String[] defColors = context.getResources().getStringArray(R.array.edge_preview_colors);
        StringBuilder colorString = new StringBuilder();
        for (int i = 0; i < defColors.length; i++)
            colorString.append(defColors[i]).append(",");
        Log.d("colorstring", colorString.toString());
        recentTabVisibility = WallpaperHelper.getAppPreferences(context.getApplicationContext()).getBoolean("recent_tab_visibility", true);
        homeScreenPreview=WallpaperHelper.getAppPreferences(context.getApplicationContext()).getBoolean("home_screen_preview",false);
        oldLayout = !WallpaperHelper.getAppPreferences(context.getApplicationContext()).getString("layout_style", "").equals("categorised");

        initLaterSettings(context);

    }

    /**
     * Reads always_apply_zoom_fix on a new thread, so code running right after initSetting may
     * still see the default false.
     */
    private static void initLaterSettings(Context context) {
        new Thread(() -> {
            alwaysApplyZoomFix = WallpaperHelper.getAppPreferences(context).getBoolean("always_apply_zoom_fix", false);
        }).start();
    }

    /**
     * Updates the in-memory flag at once and persists it with apply(), which writes to disk
     * asynchronously.
     */
    public static void setAlwaysApplyZoomFix(boolean alwaysApplyZoomFix, Context context) {
        MainSetting.alwaysApplyZoomFix = alwaysApplyZoomFix;
        WallpaperHelper.getAppPreferences(context).edit()
                .putBoolean("always_apply_zoom_fix", alwaysApplyZoomFix).apply();
    }

    /**
     * Refreshes local copies of bundled art. The Drawings and fonts folders under external app
     * storage are created if needed, emptied, and refilled from the drawings and fonts asset
     * folders.
     */
    public static void saveAssetsToLocal(Activity activity) {
        File drawingFolder = new File(activity.getExternalFilesDir(null) + "/" +
                MainSetting.assetDrawingFolder);
        File fontFolder = new File(activity.getExternalFilesDir(null) + "/" +
                MainSetting.assetFontsFolder);
        if (!drawingFolder.exists())
            drawingFolder.mkdirs();
        if (!fontFolder.exists())
            fontFolder.mkdirs();
        File[] filesDrawing = drawingFolder.listFiles();
        File[] filesFont = fontFolder.listFiles();

        if (filesDrawing != null) {
            Log.d(TAG, "drawing files not null  old size: " + filesDrawing.length);
            for (File file : filesDrawing) {
                file.delete();
            }
            Log.d(TAG, "drawing files not null  new size after delete: " + filesDrawing.length);
        }
        if (filesFont != null) {
            Log.d(TAG, "fonts files not null old size: " + filesFont.length);

            for (File file : filesFont)
                file.delete();
            Log.d(TAG, "fonts files not null new size after delete: " + filesFont.length);

        }


        // Any IOException stops the copying at that point and is only logged, so the folders can
        // be left partly filled.
        try {
            AssetManager assetManager = activity.getAssets();

            String[] drawingFiles = activity.getAssets().list("drawings");
            String[] fontsFiles = activity.getAssets().list("fonts");
            for (String fileName : drawingFiles) {

                File file = new File(drawingFolder.getPath() + "/" + fileName);
                InputStream in = assetManager.open("drawings/" + fileName);
                OutputStream out = new FileOutputStream(file);
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Copies 1 KB at a time until read signals end of stream with -1.
                while ((len = in.read(buf)) > -1) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
            }
            for (String fileName : fontsFiles) {

                File file = new File(fontFolder.getPath() + "/" + fileName);
                InputStream in = assetManager.open("fonts/" + fileName);
                OutputStream out = new FileOutputStream(file);
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > -1) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
            }
            Log.d(TAG, "drawing folder size after save: " + drawingFolder.list().length);
            Log.d(TAG, "fonts folder size after save: " + fontFolder.list().length);
        } catch (IOException x) {
            Log.d(TAG, "asset saving error");
        }
    }

}
