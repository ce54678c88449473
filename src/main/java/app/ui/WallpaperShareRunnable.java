/*
 * Writes the custom path view's drawing cache to a PNG temp file in the external cache directory.
 * When shareAfterSave is true, it also builds an ATTACH_DATA intent for the file and posts it to
 * the main looper inside TaskRunnable type 4; otherwise the file is only written.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;
import app.tasks.TaskRunnable;
import dordavo.borderlight.livewallpaper.customPathView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class WallpaperShareRunnable implements Runnable {

    public final customPathView view;
    public final boolean shareAfterSave;

    public WallpaperShareRunnable(final customPathView view, final boolean shareAfterSave) {
        this.view = view;
        this.shareAfterSave = shareAfterSave;
    }

    @Override
    public final void run() {
        try {
            // createTempFile adds a unique part to the name. If getExternalCacheDir returns null,
            // Java falls back to the default temp directory.
            File file = File.createTempFile("wallpaper", ".png", view.getContext().getExternalCacheDir());
            view.setDrawingCacheEnabled(true);
            view.invalidate();
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache == null || view.getContext() == null) {
                return;
            }
            OutputStream fileOutputStream = new FileOutputStream(file.getPath());
            // PNG is lossless, so the quality value 100 has no effect.
            drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            view.setDrawingCacheEnabled(false);
            if (view.getContext() != null && this.shareAfterSave) {
                // Offer the saved image to apps that can use it, e.g. as wallpaper
                Uri fileUri = FileProvider.getUriForFile(view.getContext(), view.getContext().getPackageName() + ".provider", file);
                Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                // setFlags replaces rather than adds, so after the next line only the read URI
                // permission remains.
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setDataAndType(fileUri, "image/png");
                intent.putExtra("mimeType", "image/png");
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(view, 4, intent));
            }
        } catch (final IOException e) {
            // I/O failures are printed and swallowed, so no share intent is posted.
            e.printStackTrace();
        }
    }
}
