package app.ui;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.wallpaper.AdAnalytics;
import dordavo.borderlight.livewallpaper.NewMain;

public final class AdShowCheckRunnable implements Runnable {
		public final NewMain main;

		public AdShowCheckRunnable(NewMain main) {
			this.main = main;
		}

		@Override
		public final void run() {
			// Runs two seconds after the show request. adShown still false means the interstitial
			// never opened, so the loading dialog is dismissed and the event is reported.
			if (!main.adShown) {
				Log.e("IntChecker", "ad not showing after 2 second of calling show ad");
				AdAnalytics.adShowing = false;

				main.runOnUiThread(new AdDialogDismissRunnable(main));
				FirebaseAnalytics.getInstance(main.getApplicationContext()).logEvent("adNotShowingAfter2Sec", null);
			} else {
				Log.d("IntChecker", "int showing no issue");
			}
		}
	}
