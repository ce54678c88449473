/*
 * Cancels whichever dialog was clicked, for any button, with no other effect.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
		@Override
		public final void onClick(DialogInterface dialogInterface, int which) {
			dialogInterface.cancel();
		}
	}
