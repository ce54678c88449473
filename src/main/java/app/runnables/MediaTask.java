/*
 * Runs one of several jobs chosen by kind on a given target: forwarding to the target's own
 * method, loading an interstitial, saving a customPathView drawing as a PNG through MediaStore, or
 * building the home screen's template sections. The save path grabs the view's drawing cache,
 * inserts a MediaStore row, writes the PNG into it and reports success on the main looper. The
 * default path reads templates from the app database per category, draws random samples and posts
 * the sections to the main looper for the fragment.
 */
package app.runnables;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.l_2;

import com.applovin.exoplayer2.m.s_2;
import com.chartboost.sdk.impl.j4_2;
import com.chartboost.sdk.impl.u7_2;

import dordavo.borderlight.livewallpaper.customPathView;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

import app.ui.InterstitialAdManager;
import app.wallpaper.WallpaperHelper;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.edgedata.EdgeData;
import app.edgedata.EdgeDataDao;

import app.tabs.TabTitles;

import app.ui2.HomeFragment;

/**
 * Target is cast by kind: kinds 0 and 1 forward, 2 is InterstitialAdManager, 3 is customPathView,
 * and any other kind is HomeFragment.
 */
public final class MediaTask implements Runnable {
    public final Object target;
    public final int kind;

    public MediaTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                j4_2.g((j4_2) target);
                break;
            }
            case 1: {
                u7_2.a((u7_2) target);
                break;
            }
            case 2: {
                ((InterstitialAdManager) target).loadInterstitial();
                break;
            }
            case 3: {
                final customPathView view = (customPathView) target;
                // The bitmap is taken before the MediaStore row is inserted.
                final Bitmap bitmap = drawingCacheBitmap(view);
                final ContentValues values = new ContentValues();
                // The millisecond timestamp gives each save its own file name.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "drawing_" + System.currentTimeMillis() + ".png");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

                String directory = Environment.DIRECTORY_PICTURES;
                // API 29 and above files the image through RELATIVE_PATH; older versions put the
                // file's absolute path in that directory in the DATA column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
                } else {
                    // Builds the public Pictures path plus the display name set above.
                    values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(directory) + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
                }

                // The row is inserted before any data is written; on failure below it is deleted
                // again.
                final Uri uri = view.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                try (final OutputStream out = view.getContext().getContentResolver().openOutputStream(uri)) {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    if (view.getContext() != null) {
                        // l_2 is posted only after a complete write. On any failure the stack trace
                        // is printed, the inserted entry removed and an error shown.
                        new Handler(Looper.getMainLooper()).post(new l_2(view, 7));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (uri != null) view.getContext().getContentResolver().delete(uri, null, null);
                    WallpaperHelper.postToastToMain(view.getContext(), "Error");
                }
                break;
            }
            default: {
                HomeFragment fragment = (HomeFragment) target;
                EdgeDataDao dao = AppDatabase.getInstance(fragment.getContext()).templateDao();
                List<TabTitles.Category> categories = new ArrayList<>();
                categories.add(TabTitles.Category.Border);
                categories.add(TabTitles.Category.Drawing);
                categories.add(TabTitles.Category.Notch);
                categories.add(TabTitles.Category.Text);
                categories.add(TabTitles.Category.Gradient);
                categories.add(TabTitles.Category.SolidColor);
                List<List<EdgeData>> sections = new ArrayList<>();
                List<EdgeData> featured = new ArrayList<>();
                Random random = new Random();
                // Runs only when the fragment has a context and its package name equals the fixed
                // literal; otherwise nothing is posted.
                if (fragment.getContext() != null && fragment.getContext().getPackageName().equals("dordavo.borderlight.livewallpaper")) {
                    for (int index = 0; index < categories.size(); index++) {
                        int backgroundId;
                        // Maps the category ordinal to a tag: ordinals 1 to 6 map to the same
                        // number, and anything else maps to 0.
                        switch (categories.get(index).ordinal()) {
                            case 1:
                                backgroundId = 1;
                                break;
                            case 2:
                                backgroundId = 2;
                                break;
                            case 3:
                                backgroundId = 3;
                                break;
                            case 4:
                                backgroundId = 4;
                                break;
                            case 5:
                                backgroundId = 5;
                                break;
                            case 6:
                                backgroundId = 6;
                                break;
                            default:
                                backgroundId = 0;
                                break;
                        }
                        List<EdgeData> templates = dao.getByTag(backgroundId);
                        List<EdgeData> sample = new ArrayList<>();
                        // A category with one template or none adds nothing to featured and an empty
                        // list to sections.
                        if (templates.size() > 1) {
                            // This pick is made before the removals below, so the same template
                            // can also appear in sample.
                            featured.add(templates.get(random.nextInt(templates.size())));
                            // Draws up to 7 templates without repeats by removing each pick: 10
                            // templates give 7 distinct ones, and 4 give all 4 in random order.
                            for (int pick = 0; pick < 7; pick++) {
                                if (templates.size() > 0) {
                                    int randomIndex = random.nextInt(templates.size());
                                    sample.add(templates.get(randomIndex));
                                    templates.remove(randomIndex);
                                }
                            }
                        }
                        sections.add(sample);
                    }
                    // Final order: the newest creations, then one pick per category, then one list
                    // per category in categories order.
                    sections.add(0, featured);
                    sections.add(0, dao.getAll());
                    // The fragment receives the list on the main thread; this method returns
                    // without waiting.
                    new Handler(Looper.getMainLooper()).post(new s_2(fragment, 3, sections));
                }
                break;
            }
        }
    }

    // Enables the drawing cache and returns the view's cached bitmap
    private static Bitmap drawingCacheBitmap(customPathView view) {

        // Enable drawing cache for the view
        view.setDrawingCacheEnabled(true);
        // Requests a redraw before the cache is read.
        view.invalidate();  // Force redraw

        // Retrieve the bitmap from the drawing cache
        return view.getDrawingCache();
    }

}
