/*
 * Retry button of the drawing screen's issue dialog: calls incrementCount on the interstitial
 * manager, cancels this dialog, then reopens the wallpaper dialog.
 */
package app.ui;

import android.content.DialogInterface;

import dordavo.borderlight.livewallpaper.DrawingShapes;

public final class DrawingIssueDialogRetryListener implements DialogInterface.OnClickListener {

    public final DrawingShapes shapes;

    public DrawingIssueDialogRetryListener(final DrawingShapes shapes) {
        this.shapes = shapes;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        InterstitialAdManager.getInstance().incrementCount();
        dialog.cancel();
        // The issue dialog is cancelled first, so it is not left open under the reopened wallpaper
        // dialog.
        shapes.showWallpaperDialog(true);
    }
}
