package app.ui;

import android.view.View;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * Starts a save in mode 55, passing false, with the zoom fix when the global setting or this flag
 * is true.
 */
public final class DrawingBothScreensClickListener implements View.OnClickListener {
    public final DrawingShapes context;
    public final boolean zoomFix;

    public DrawingBothScreensClickListener(final DrawingShapes context, final boolean zoomFix) {
        this.context = context;
        this.zoomFix = zoomFix;
    }

    @Override
    public final void onClick(View view) {
        context.startSaveThread(
                55,
                false,
                MainSetting.alwaysApplyZoomFix || this.zoomFix
        );
        // The dialog is cancelled after the save thread is started.
        context.wallpaperDialog.cancel();
        InterstitialAdManager.getInstance().incrementCount();
    }
}
