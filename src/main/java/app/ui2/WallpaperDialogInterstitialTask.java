/*
 * Posted one second after the loading dialog shows for action 62. It hides the dialog's text,
 * requests the interstitial, and then installs the listener that shows the live wallpaper dialog
 * afterward.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.R;
import com.ironsource.mediationsdk.IronSource;

import app.ui.WallpaperSettings;

import remove.fucking.ads.RemoveFuckingAds;

/**
 * Like OpenEditInterstitialTask, but it neither resets adShown nor arms a timeout check, so the
 * loading dialog closes only through WallpaperDialogInterstitialCallback.
 */
public final class WallpaperDialogInterstitialTask implements Runnable {

    public final TemplateListFragment fragment;
    public final WallpaperSettings config;
    public final Context context;

    public WallpaperDialogInterstitialTask(TemplateListFragment fragment, WallpaperSettings config, Context context) {
        this.fragment = fragment;
        this.config = config;
        this.context = context;
    }


    @Override
    public void run() {
        if (fragment.adLoadingDialog != null) {
            fragment.adLoadingDialog
                    .findViewById(R.id.text)
                    .setVisibility(View.INVISIBLE);
        }

        // Clearing the old listener first means a callback left from an earlier request, such as
        // the edit flow's, no longer receives events.
        IronSource.removeInterstitialListener();
        RemoveFuckingAds.showInterstitial();


        IronSource.setLevelPlayInterstitialListener(new WallpaperDialogInterstitialCallback(this));
    }

}
