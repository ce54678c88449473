/*
 * Task that renders a template item into a wallpaper bitmap and installs it. It loads the item's
 * edge data into the given view, captures a resized or plain screen bitmap, and hands it to
 * WallpaperHelper for the given target, logging an event and posting toasts. It ends by posting
 * CancelProgressTask to the main looper so the owner's progress dialog is closed on the UI thread.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import dordavo.borderlight.livewallpaper.Util.MainSetting;
import dordavo.borderlight.livewallpaper.customPathView;

import app.ui.WallpaperSettings;
import app.wallpaper.WallpaperHelper;

public final class TemplateWallpaperSetRunnable implements Runnable {
    public final TemplateListFragment owner;
    public final customPathView wallpaperView;

    public final WallpaperSettings item;
    public final int wallpaperTarget;
    public final boolean zoomFix;

    public TemplateWallpaperSetRunnable(TemplateListFragment owner, customPathView wallpaperView, WallpaperSettings item, int wallpaperTarget, boolean zoomFix) {
        this.owner = owner;
        this.wallpaperView = wallpaperView;
        this.item = item;
        this.wallpaperTarget = wallpaperTarget;
        this.zoomFix = zoomFix;
    }

    @Override
    public final void run() {

        customPathView customPathView = this.wallpaperView;
        Context context = owner.requireContext();
        customPathView.applyEdgeData(item, context);
        Bitmap bitmap;
        // The global setting or the chosen zoom fix picks the resized capture here.
        if (MainSetting.alwaysApplyZoomFix || zoomFix) {
            bitmap = customPathView
                    .createResizedBitmap(MainSetting.defaultFixZoomWallpaperPercentage);
        } else {
            bitmap = customPathView.getScreenBitmap();
        }
        if (bitmap != null) {
            // A false return logs a set error but posts no toast, unlike the null-bitmap branch
            // below.
            if (WallpaperHelper.setWallpaperBitmap(bitmap, owner.requireContext(), wallpaperTarget)) {
                owner.logNonCategoryEvent("imageWall_success");
                WallpaperHelper.postToastToMain(owner.requireContext(), "Wallpaper has been set");
                WallpaperHelper.incrementImageWallpaperCount(owner.requireContext());
            } else {
                owner.logNonCategoryEvent("imageWall_setError");
            }
        } else {
            owner.logNonCategoryEvent("imageWall_BitmapError");
            WallpaperHelper.postToastToMain(owner.requireContext() ,"Error");
        }
        // Posted on every path, so the progress dialog closes after success, set failure or a
        // missing bitmap.
        new Handler(Looper.getMainLooper()).post(new CancelProgressTask(owner));
    }
}
