/*
 * Dialog button handler that only cancels the dialog and changes no other state.
 */
package app.ui2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }
}
