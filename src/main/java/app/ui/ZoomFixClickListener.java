/*
 * Wallpaper button shared by two screens and chosen by type. Type 0 treats the activity as
 * DrawingShapes and starts a save in mode 60, passing false. Any other type treats it as
 * EditActivity and sets the wallpaper in mode 55. An activity of the wrong class throws
 * ClassCastException.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class ZoomFixClickListener implements View.OnClickListener {
    public final boolean zoomFix;
    public final AppCompatActivity activity;
    public final int type;

    public ZoomFixClickListener(final AppCompatActivity activity, final boolean zoomFix, final int type) {
        this.type = type;
        this.activity = activity;
        this.zoomFix = zoomFix;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The drawing dialog closes before the save starts. The zoom fix applies when
                // either the global setting or this flag is true; for example, global false and
                // flag true gives true.
                DrawingShapes drawingShapes = (DrawingShapes) this.activity;
                drawingShapes.wallpaperDialog.cancel();
                drawingShapes.startSaveThread(
                        60,
                        false,
                        MainSetting.alwaysApplyZoomFix || this.zoomFix
                );
                InterstitialAdManager.getInstance().incrementCount();
                break;
            default:
                // In this branch the dialog is cancelled only after setWallpaper returns.
                EditActivity editActivity = (EditActivity) this.activity;
                editActivity.setWallpaper(
                        55,
                        MainSetting.alwaysApplyZoomFix || this.zoomFix
                );
                editActivity.imageWallpaperDialog.cancel();
                InterstitialAdManager.getInstance().incrementCount();
                break;
        }
    }
}
