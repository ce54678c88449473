package app.ui;

import android.content.DialogInterface;

/** "Cancel" of the wallpaper-issue prompt: closes it. */
public final class DrawingIssueDialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
