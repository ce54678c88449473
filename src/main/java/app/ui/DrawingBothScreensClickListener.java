package app.ui;

import android.view.View;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * Button "both" (home and lock screen) of the drawing's wallpaper dialog.
 * Starts a save in mode 55, passing false, with the zoom fix when the global setting or this flag
 * is true.
 */
public final class DrawingBothScreensClickListener implements View.OnClickListener {
    public final DrawingShapes shapes;
    public final boolean zoomFix;

    public DrawingBothScreensClickListener(final DrawingShapes shapes, final boolean zoomFix) {
        this.shapes = shapes;
        this.zoomFix = zoomFix;
    }

    @Override
    public final void onClick(View view) {
        shapes.startSaveThread(
                55,
                false,
                MainSetting.alwaysApplyZoomFix || this.zoomFix
        );
        // The dialog is cancelled after the save thread is started.
        shapes.wallpaperDialog.cancel();
        InterstitialAdManager.getInstance().incrementCount();
    }
}
