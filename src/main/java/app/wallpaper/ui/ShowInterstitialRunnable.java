/*
 * Prepares a SavedItemAdapter for an interstitial ad and opens the tapped saved item in
 * EditActivity once the ad is done. run hides the loading dialog's text, resets adShown and
 * replaces any pending AdTimeoutRunnable with a new one due in 2 seconds. It then registers a
 * LevelPlay interstitial listener tied to this adapter and holder. The listener sets adShown when
 * the ad opens. On a show failure or a close, it dismisses the loading dialog, schedules an ad
 * reload and starts EditActivity with the item's id and its data as JSON.
 */
package app.wallpaper.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.InterstitialAdManager;
import app.wallpaper.AdAnalytics;
import com.applovin.sdk.R;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import dordavo.borderlight.livewallpaper.EditActivity;

import remove.fucking.ads.RemoveFuckingAds;

public final class ShowInterstitialRunnable implements Runnable {

    public final SavedItemAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ShowInterstitialRunnable(SavedItemAdapter adapter, RecyclerView.ViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {

        if (adapter.loadingDialog != null) {
            // Hides only the text view inside the loading dialog; the dialog itself stays as it
            // is.
            adapter.loadingDialog.findViewById(R.id.text).setVisibility(View.INVISIBLE);
        }

        adapter.adShown = false;
        // The previous listener is removed before a new one is set, so callbacks reach only this
        // holder's listener.
        IronSource.removeInterstitialListener();

        RemoveFuckingAds.apply();


        // Cancelling the earlier check leaves only the latest attempt's timeout pending.
        if (adapter.handler != null && adapter.hideAdRunnable != null) {
            adapter.handler.removeCallbacks(adapter.hideAdRunnable);
        }
        // The no-argument Handler binds to the calling thread's Looper, so run must be called on a
        // thread that has one.
        adapter.handler = new Handler();
        adapter.hideAdRunnable = new AdTimeoutRunnable(adapter);
        // check once after 2 seconds whether the ad has opened
        adapter.handler.postDelayed(adapter.hideAdRunnable, 2000);
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {

                // AdTimeoutRunnable reads this flag and then skips its not-showing path.
                adapter.adShown = true;
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

                if (adapter.loadingDialog != null && adapter.loadingDialog.isShowing()) {
                    try {
                        adapter.loadingDialog.cancel();
                    } catch (IllegalArgumentException ignored) {

                    }
                }
                // After a failed show, the reload is scheduled with no delay, against 30 seconds
                // after a normal close.
                InterstitialAdManager.getInstance().scheduleReload(0);


                // Turns the holder's position into an item index, minus one when there is a
                // header. It passes the item's id and its getData() serialized by Gson.
                adapter.context.startActivity(new Intent(adapter.context, EditActivity.class).putExtra("id", adapter.items.get(adapter.hasAddHeader ? holder.getAbsoluteAdapterPosition() - 1 : holder.getAbsoluteAdapterPosition()).id)
                        .putExtra("id", adapter.items.get(adapter.hasAddHeader ? holder.getAbsoluteAdapterPosition() - 1 : holder.getAbsoluteAdapterPosition()).id)
                        .putExtra("data", new Gson().toJson(adapter.items.get(adapter.hasAddHeader ? holder.getBindingAdapterPosition() - 1 : holder.getBindingAdapterPosition()).getData())));
                // Set after EditActivity is started so the pending timeout check does not treat
                // this attempt as an ad that never appeared.
                adapter.adShown = true;

            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                AdAnalytics.logAdClicked(adapter.context);
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                AdAnalytics.logAdClosed(adapter.context);
                if (adapter.loadingDialog != null && adapter.loadingDialog.isShowing()) {
                    try {
                        adapter.loadingDialog.cancel();
                    } catch (IllegalArgumentException ignored) {

                    }
                }
                // Schedules a reload in 30000 ms, then marks the ad as shown and resets the
                // counter that incrementCount raises.
                InterstitialAdManager.getInstance().scheduleReload(30 * 1000);
                InterstitialAdManager.getInstance().markAdShown();

                InterstitialAdManager.getInstance().resetCount();

                // Opens the same item with the same extras as the failure path.
                adapter.context.startActivity(new Intent(adapter.context, EditActivity.class).putExtra("id", adapter.items.get(adapter.hasAddHeader ? holder.getAbsoluteAdapterPosition() - 1 : holder.getAbsoluteAdapterPosition()).id)
                        .putExtra("id", adapter.items.get(adapter.hasAddHeader ? holder.getAbsoluteAdapterPosition() - 1 : holder.getAbsoluteAdapterPosition()).id)
                        .putExtra("data", new Gson().toJson(adapter.items.get(adapter.hasAddHeader ? holder.getBindingAdapterPosition() - 1 : holder.getBindingAdapterPosition()).getData())));
            }
        });


    }
}
