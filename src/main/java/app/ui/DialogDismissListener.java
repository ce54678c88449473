/*
 * Dialog button listener whose onClick does nothing, for buttons that need no action of their own.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
