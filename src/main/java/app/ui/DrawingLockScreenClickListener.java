package app.ui;

import android.view.View;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * Button "lock_screen" of the drawing's wallpaper dialog.
 * Starts a save in mode 61, passing false, with the zoom fix when the global setting or this flag
 * is true.
 */
public final class DrawingLockScreenClickListener implements View.OnClickListener {
    public final DrawingShapes shapes;
    public final boolean zoomFix;

    public DrawingLockScreenClickListener(final DrawingShapes shapes, final boolean zoomFix) {
        this.shapes = shapes;
        this.zoomFix = zoomFix;
    }

    @Override
    public final void onClick(View view) {

        shapes.startSaveThread(
                61,
                false,
                MainSetting.alwaysApplyZoomFix || this.zoomFix
        );
        // The dialog is cancelled after the save thread is started.
        shapes.wallpaperDialog.cancel();
        InterstitialAdManager.getInstance().incrementCount();
    }
}
