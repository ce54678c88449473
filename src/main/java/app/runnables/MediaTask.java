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
 * Runs one job chosen by kind. 0 and 1 forward target to j4_2.g and u7_2.a, 2 loads an
 * interstitial, 3 saves a customPathView drawing to the gallery, and any other value builds
 * template lists for a HomeFragment.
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
                final Bitmap saveDrawingAndReturnBitmapOld = saveDrawingAndReturnBitmapOld(view);
                final ContentValues values = new ContentValues();
                // The millisecond timestamp keeps file names distinct between saves.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "drawing_" + System.currentTimeMillis() + ".png");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

                String directory = Environment.DIRECTORY_PICTURES;
                // API 29 and above files the image through RELATIVE_PATH; older versions put the
                // file's absolute path in that directory in the DATA column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
                } else {
                    values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(directory) + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
                }

                final Uri insert = view.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                try (final OutputStream openOutputStream = view.getContext().getContentResolver().openOutputStream(insert)) {
                    // PNG is lossless, so the quality value 100 has no effect.
                    saveDrawingAndReturnBitmapOld.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                    openOutputStream.close();
                    if (view.getContext() != null) {
                        // l_2 is posted only after a complete write. On any failure the stack trace
                        // is printed, the inserted entry removed and an error shown.
                        new Handler(Looper.getMainLooper()).post(new l_2(view, 7));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (insert != null) view.getContext().getContentResolver().delete(insert, null, null);
                    WallpaperHelper.postToastToMain(view.getContext(), "Error");
                }
                break;
            }
            default: {
                HomeFragment fragment = (HomeFragment) target;
                EdgeDataDao dao = AppDatabase.getInstance(fragment.getContext()).templateDao();
                List<TabTitles.Category> tabTitles = new ArrayList<>();
                tabTitles.add(TabTitles.Category.Border);
                tabTitles.add(TabTitles.Category.Drawing);
                tabTitles.add(TabTitles.Category.Notch);
                tabTitles.add(TabTitles.Category.Text);
                tabTitles.add(TabTitles.Category.Gradient);
                tabTitles.add(TabTitles.Category.SolidColor);
                List<List<EdgeData>> lists3 = new ArrayList<>();
                List<EdgeData> listA = new ArrayList<>();
                Random random = new Random();
                // Lists are built and posted only when the package name matches; otherwise nothing
                // is posted.
                if (fragment.getContext() != null && fragment.getContext().getPackageName().equals("dordavo.borderlight.livewallpaper")) {
                    for (int index = 0; index < tabTitles.size(); index++) {
                        int backgroundId;
                        // Ordinals 1 to 6 map to the same backgroundId, and any other ordinal maps
                        // to 0.
                        switch (tabTitles.get(index).ordinal()) {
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
                        List<EdgeData> listB = dao.getByTag(backgroundId);
                        List<EdgeData> listB2 = new ArrayList<>();
                        // A category with one template or none adds nothing to listA and an empty
                        // list to lists3.
                        if (listB.size() > 1) {
                            // This pick is made before the removals below, so the same template
                            // can also appear in listB2.
                            listA.add(listB.get(random.nextInt(listB.size())));
                            // Takes up to 7 distinct templates without replacement, or fewer when
                            // the category is smaller.
                            for (int indexdata = 0; indexdata < 7; indexdata++) {
                                if (listB.size() > 0) {
                                    int randomIndex = random.nextInt(listB.size());
                                    listB2.add(listB.get(randomIndex));
                                    listB.remove(randomIndex);
                                }
                            }
                        }
                        lists3.add(listB2);
                    }
                    // Final order: all templates, then one pick per category, then one list per
                    // category in tabTitles order.
                    lists3.add(0, listA);
                    lists3.add(0, dao.getAll());
                    new Handler(Looper.getMainLooper()).post(new s_2(fragment, 3, lists3));
                }
                break;
            }
        }
    }

    // Enables the drawing cache and returns the view's cached bitmap
    private static Bitmap saveDrawingAndReturnBitmapOld(customPathView view) {

        // Enable drawing cache for the view
        view.setDrawingCacheEnabled(true);
        view.invalidate();  // Force redraw

        // Retrieve the bitmap from the drawing cache
        return view.getDrawingCache();
    }

}
