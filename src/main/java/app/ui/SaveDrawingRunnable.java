package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.Toast;

import app.wallpaper.WallpaperHelper;
import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * Runs on DrawingShapes.drawThread. With save set, the rendered drawing goes into the gallery;
 * otherwise it becomes the wallpaper for target 60 (home), 61 (lock) or 55 (both), shrunk by the
 * fix-zoom percentage when zoomFix is set. Ends on the UI thread: progress dialog closed, toast,
 * and the rating prompt when it is due.
 */
public final class SaveDrawingRunnable implements Runnable {
    public final DrawingShapes shapes;
    public final boolean zoomFix;
    public final boolean save;
    public final int target;

    public SaveDrawingRunnable(DrawingShapes shapes, boolean zoomFix, boolean save, int target) {
        this.shapes = shapes;
        this.zoomFix = zoomFix;
        this.save = save;
        this.target = target;
    }

    @Override
    public final void run() {
        Context context = shapes.getApplicationContext();
        Bitmap bitmap = shapes.drawingView.renderBitmap();
        boolean done;
        String message;
        if (save) {
            done = WallpaperHelper.saveBitmapToGallery(bitmap, shapes);
            message = done ? "Saved to gallery" : "Error";
            shapes.logEvent(done ? "save_success" : "save_error");
            if (done) {
                SharedPreferences prefs = context.getSharedPreferences("rating_pref", Context.MODE_PRIVATE);
                prefs.edit().putInt("save_to_gallery", prefs.getInt("save_to_gallery", 0) + 1).apply();
            }
        } else {
            if (zoomFix) {
                // The drawing is scaled down by the percentage and centred; the margins get the
                // drawing's background colour.
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float marginX = width * MainSetting.defaultFixZoomWallpaperPercentage / 200.0F;
                float marginY = height * MainSetting.defaultFixZoomWallpaperPercentage / 200.0F;
                Bitmap resized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(resized);
                canvas.drawColor(shapes.drawingView.getBackgroundColor());
                canvas.drawBitmap(bitmap, null, new RectF(marginX, marginY, width - marginX, height - marginY), new Paint(Paint.FILTER_BITMAP_FLAG));
                bitmap = resized;
            }
            done = WallpaperHelper.setWallpaperBitmap(bitmap, context, target);
            message = done ? "Wallpaper has been set" : "Error";
            shapes.logEvent(done ? "imageWall_success" : "imageWall_setError");
            if (done) {
                WallpaperHelper.incrementImageWallpaperCount(context);
            }
        }
        boolean rate = done && WallpaperHelper.shouldShowRatingDialog(context);
        shapes.runOnUiThread(() -> {
            if (shapes.progressDialog != null && shapes.progressDialog.isShowing()) {
                shapes.progressDialog.dismiss();
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            if (rate && !shapes.isFinishing()) {
                WallpaperHelper.runOnUiThread(shapes);
            }
        });
    }
}
