/*
 * Handles a dialog button by cancelling that dialog, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogButtonCancelListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
