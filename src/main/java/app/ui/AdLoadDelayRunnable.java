/*
 * Runs when the wait before an interstitial ends: it checks that the activity is still alive,
 * resets adShown, arms a two-second AdShowCheckRunnable and installs a LevelPlay interstitial
 * listener. The open callback sets adShown so the check stays quiet. The show-failed and closed
 * callbacks both dismiss the loading dialog and open the requested category, then schedule a
 * reload: at once after a failure, or after 30 seconds after a close. adShown must be reset before
 * the check is posted, or a true value left from an earlier ad would hide a failed show.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.applovin.sdk.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import enums.AdCategory;
import app.wallpaper.AdAnalytics;
import dordavo.borderlight.livewallpaper.NewMain;

import remove.fucking.ads.RemoveFuckingAds;

public final class AdLoadDelayRunnable implements Runnable {
		public final NewMain main;
		public final AdCategory adRequest;

		public AdLoadDelayRunnable(NewMain main, AdCategory adRequest) {
			this.main = main;
			this.adRequest = adRequest;
		}

		@Override
		public final void run() {
			Log.d("logNewMain", "ad loading delay end");
			// Nothing is done for a finishing or destroyed (e.g. rotated) activity.
			if (main.isFinishing() || main.isDestroyed()) {
				Log.d("logNewMain", "activity finishing returned");
				return;
			}

			// In the background the loading dialog is posted for dismissal, yet the listener is
			// still installed below.
			if (!main.resumed) {
				Log.d("logNewMain", "app not resumed");
				main.runOnUiThread(new AdDialogDismissRunnable(main));
			}
			if (main.loadingDialog != null) {
				main.loadingDialog.findViewById(R.id.text).setVisibility(View.INVISIBLE);
			}

			IronSource.removeInterstitialListener();
			main.adShown = false;
			RemoveFuckingAds.a();

			// reports after two seconds when the interstitial has not opened
			if (main.handler != null && main.pendingRunnable != null) {
				main.handler.removeCallbacks(main.pendingRunnable);
			}
			main.handler = new Handler();
			main.pendingRunnable = new AdShowCheckRunnable(main);
			main.handler.postDelayed(main.pendingRunnable, 2000);

			LevelPlayInterstitialListener listener = new LevelPlayInterstitialListener() {
				@Override
				public final void onAdReady(AdInfo adInfo) {
				}

				@Override
				public final void onAdLoadFailed(IronSourceError ironSourceError) {
				}

				@Override
				public final void onAdOpened(AdInfo adInfo) {
					AdLoadDelayRunnable.this.main.adShown = true;
				}

				@Override
				public final void onAdShowSucceeded(AdInfo adInfo) {

				}

				@Override
				public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
					main.getClass();
					main.runOnUiThread(new AdDialogDismissRunnable(main));
					main.openCategory(adRequest);
					InterstitialAdManager.getInstance().scheduleReload(0);
					main.adShown = true;
				}

				@Override
				public final void onAdClicked(AdInfo adInfo) {
					AdAnalytics.logAdClicked(AdLoadDelayRunnable.this.main.getApplicationContext());
				}

				@Override
				public final void onAdClosed(AdInfo adInfo) {

					AdAnalytics.logAdClosed(AdLoadDelayRunnable.this.main.getApplicationContext());
					main.getClass();
					AdLoadDelayRunnable.this.main.runOnUiThread(new AdDialogDismissRunnable(main));
					AdLoadDelayRunnable.this.main.openCategory(AdLoadDelayRunnable.this.adRequest);
					// A close counts as a shown ad: the counter resets and the next load waits
					// 30000 ms, whereas a failed show reloads at once and leaves the counter as it
					// is.
					InterstitialAdManager.getInstance().scheduleReload(30000);
					InterstitialAdManager.getInstance().markAdShown();
					InterstitialAdManager.getInstance().resetCount();
				}
			};
			IronSource.setLevelPlayInterstitialListener(listener);
		}
	}
