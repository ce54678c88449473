/*
 * Sets the editor's edge preview as the wallpaper. UI work goes through runOnUiThread and
 * WallpaperHelper.postToastToMain, so this can run on a worker thread. It picks a resized or
 * full-screen bitmap, passes it with wallpaperMode to WallpaperHelper.setWallpaperBitmap, logs the
 * outcome and finally posts ActionRunnable type 3.
 */
package app.ui;

import android.graphics.Bitmap;

import app.runnables.DismissToastRunnable;
import app.tasks.ActionRunnable;
import app.wallpaper.WallpaperHelper;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;
import dordavo.borderlight.livewallpaper.customPathView;

public final class SetWallpaperRunnable implements Runnable {

    public final boolean useFixZoom;
    public final EditActivity activity;
    public final int wallpaperMode;

    public SetWallpaperRunnable(final EditActivity activity, final boolean useFixZoom, final int wallpaperMode) {
        this.activity = activity;
        this.useFixZoom = useFixZoom;
        this.wallpaperMode = wallpaperMode;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        EditActivity editActivity = this.activity;
        customPathView customPathView = editActivity.edgePreview;
        // Without a preview or edge data it only posts an error toast and returns, so
        // ActionRunnable type 3 is not posted on this path.
        if (customPathView == null || customPathView.getEdgeData() == null) {
            editActivity.runOnUiThread(new DismissToastRunnable(editActivity, 1, "Error! try again."));
            return;
        }
        // The zoom fix uses a bitmap resized by MainSetting.defaultFixZoomWallpaperPercentage
        // instead of the plain screen bitmap.
        if (this.useFixZoom) {
            bitmap = customPathView.createResizedBitmap(MainSetting.defaultFixZoomWallpaperPercentage);
        } else {
            bitmap = customPathView.getScreenBitmap();
        }
        if (bitmap != null) {
            if (WallpaperHelper.setWallpaperBitmap(bitmap, editActivity, this.wallpaperMode)) {
                editActivity.logEvent("imageWall_success");
                WallpaperHelper.postToastToMain(editActivity.getApplicationContext(), "Wallpaper has been set");
                WallpaperHelper.incrementImageWallpaperCount(editActivity.getApplicationContext());
                // canShowRating is cleared before the call, so WallpaperHelper.runOnUiThread runs
                // at most once until the flag is set again, and only while the activity is
                // resumed.
                if (editActivity.canShowRating && editActivity.resumed) {
                    editActivity.canShowRating = false;
                    WallpaperHelper.runOnUiThread(editActivity);
                }
            } else {
                // A failed set only logs the event; no toast is posted from here.
                editActivity.logEvent("imageWall_setError");
            }
        } else {
            editActivity.logEvent("imageWall_BitmapError");
            WallpaperHelper.postToastToMain(editActivity.getApplicationContext(), "Error");
        }
        editActivity.runOnUiThread(new ActionRunnable(editActivity, 3));
    }
}
