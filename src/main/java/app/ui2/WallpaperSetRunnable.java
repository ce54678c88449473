/*
 * Renders the item into the view, captures a bitmap and sets it as wallpaper with the given mode.
 * It logs one of three outcome events: success, set error or bitmap error. After the first success
 * while wallpaperPending is set, it clears the flag and runs the helper's UI-thread step. On every
 * outcome it finishes by posting CancelProgressTask to the main thread.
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

public final class WallpaperSetRunnable implements Runnable
{
    public final CreationFragment fragment;
    public final customPathView wallpaperView;
    public final WallpaperSettings item;
    public final boolean useDefaultZoom;
    public final int mode;

    public WallpaperSetRunnable(final CreationFragment fragment, final customPathView wallpaperView, final WallpaperSettings item, final boolean useDefaultZoom, final int mode) {
        this.fragment = fragment;
        this.wallpaperView = wallpaperView;
        this.item = item;
        this.useDefaultZoom = useDefaultZoom;
        this.mode = mode;
    }

    @Override
    public final void run() {
        final Context context = fragment.requireContext();
        // Must run before the capture so the bitmap shows this item rather than whatever the view
        // drew last.
        wallpaperView.applyEdgeData(this.item, context);
        Bitmap bitmap;
        // When true, the bitmap is resized by MainSetting.defaultFixZoomWallpaperPercentage;
        // otherwise the plain screen bitmap is used.
        if (this.useDefaultZoom) {
            bitmap = wallpaperView.createResizedBitmap(MainSetting.defaultFixZoomWallpaperPercentage);
        }
        else {
            bitmap = wallpaperView.getScreenBitmap();
        }
        if (bitmap != null) {
            // The helper's return value picks the branch: true logs success, shows a toast and
            // increments the image wallpaper count, false only logs.
            if (WallpaperHelper.setWallpaperBitmap(bitmap, fragment.requireContext(), this.mode)) {
                fragment.logNonCategoryEvent("imageWall_success");
                WallpaperHelper.postToastToMain(fragment.requireContext(), "Wallpaper has been set");
                WallpaperHelper.incrementImageWallpaperCount(fragment.requireContext());
                // Clearing wallpaperPending first means this runs at most once per time
                // ActionRunnable sets the flag; a stopped or detached fragment leaves the flag set
                // for a later success.
                if (fragment.isStarted && fragment.wallpaperPending && fragment.getActivity() != null) {
                    fragment.wallpaperPending = false;
                    WallpaperHelper.runOnUiThread(fragment.getActivity());
                }
            }
            else {
                fragment.logNonCategoryEvent("imageWall_setError");
            }
        }
        else {
            // A null bitmap skips setting entirely and shows a generic "Error" toast.
            fragment.logNonCategoryEvent("imageWall_BitmapError");
            WallpaperHelper.postToastToMain(fragment.requireContext(), "Error");
        }
        // Reached on every outcome, so the fragment is told to cancel its task even when capture
        // or setting fails.
        new Handler(Looper.getMainLooper()).post(new CreationFragment.CancelProgressTask(fragment));
    }
}
