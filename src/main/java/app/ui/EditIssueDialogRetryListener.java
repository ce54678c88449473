/*
 * Retry button of the editor's issue dialog: calls incrementCount on the interstitial manager,
 * cancels this dialog, then reopens the image wallpaper dialog with
 * showImageWallpaperDialog(true).
 */
package app.ui;

import android.content.DialogInterface;

import dordavo.borderlight.livewallpaper.EditActivity;

public final class EditIssueDialogRetryListener implements DialogInterface.OnClickListener {

    public final EditActivity activity;

    public EditIssueDialogRetryListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        InterstitialAdManager.getInstance().incrementCount();
        dialog.cancel();
        activity.showImageWallpaperDialog(true);
    }
}
