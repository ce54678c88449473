/*
 * Cancels the clicked dialog; both branches of the mode switch do the same thing, so the result is
 * the same for any mode.
 */
package app.ui;

import android.content.DialogInterface;

public final class PanelIssueDialogCancelListener implements DialogInterface.OnClickListener {
		public final int mode;

		public PanelIssueDialogCancelListener(int mode) {
			this.mode = mode;
		}

		@Override
		public final void onClick(DialogInterface dialogInterface, int which) {
			switch (mode) {
				case 0:
					dialogInterface.cancel();
					break;
				default:
					dialogInterface.cancel();
					break;
			}
		}
	}
