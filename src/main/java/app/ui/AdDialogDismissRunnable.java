/*
 * Closes the activity's loading dialog, but does nothing when the activity is finishing or the
 * dialog is null or no longer showing.
 */
package app.ui;

import android.util.Log;

import dordavo.borderlight.livewallpaper.NewMain;

public final class AdDialogDismissRunnable implements Runnable {
		public final NewMain main;

		public AdDialogDismissRunnable(NewMain main) {
			this.main = main;
		}

		@Override
		public final void run() {
			Log.d("logNewMain", "stopping ad dialog");

			if (main.isFinishing()) {
				Log.d("logNewMain", "activity finishing returned");
				return;
			}

			if (main.loadingDialog != null && main.loadingDialog.isShowing()) {
				main.loadingDialog.cancel();
			}
		}
	}
