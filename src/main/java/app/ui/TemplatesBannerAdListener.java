/*
 * Listens to AppLovin MAX banner events on the templates screen. A loaded banner makes its layout
 * visible and sets MainSetting.canLoadFbBannerAd to false. A failed load calls
 * activity.loadIronBanner. Display, hide, click, collapse, expand and display-failure events are
 * ignored.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import dordavo.borderlight.livewallpaper.TemplatesActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class TemplatesBannerAdListener implements MaxAdViewAdListener {

    public final TemplatesActivity activity;

    public final LinearLayout layout;

    public TemplatesBannerAdListener(final TemplatesActivity activity, final LinearLayout bannerLayout) {
        this.activity = activity;
        this.layout = bannerLayout;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Log.d("TemplateActivityLog", "LOVIN BANNER loaded" + ad.getNetworkName());
        this.layout.setVisibility(View.VISIBLE);
        // Nothing in this class sets this flag back to true.
        MainSetting.canLoadFbBannerAd = false;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("TemplateActivityLog", "LOVIN BANNER failed " + error.getMessage());
        // Fall back to the other banner network
        activity.loadIronBanner();
    }

    /**
     * The remaining callbacks are empty only because the interface declares them; they change no
     * state.
     */
    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
