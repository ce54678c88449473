package app.ui;

import android.content.DialogInterface;

import dordavo.borderlight.livewallpaper.DrawingShapes;

/**
 * Counts the click, closes this prompt, then reopens the wallpaper dialog with true.
 */
public final class DrawingIssueDialogRetryListener implements DialogInterface.OnClickListener {

    public final DrawingShapes context;

    public DrawingIssueDialogRetryListener(final DrawingShapes context) {
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        InterstitialAdManager.getInstance().incrementCount();
        dialog.cancel();
        context.showWallpaperDialog(true);
    }
}
