/*
 * Button of the editor's issue dialog that only cancels the dialog it belongs to.
 */
package app.ui;

import android.content.DialogInterface;

public final class EditIssueDialogCancelListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
