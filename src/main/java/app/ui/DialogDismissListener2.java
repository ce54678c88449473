package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
		public final int mode;

		public DialogDismissListener2(int mode) {
			this.mode = mode;
		}

		@Override
		public final void onClick(DialogInterface dialogInterface, int i) {
			// Every mode cancels the dialog; mode does not change the outcome.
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
