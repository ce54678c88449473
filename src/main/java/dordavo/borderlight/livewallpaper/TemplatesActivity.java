/*
 * Shows the templates screen: onCreate places a WallpaperPickerFragment in R.id.container and
 * starts the banner setup. An IronSource banner is created first, and when it loads it is put into
 * bannerContainer. If loading fails before any banner has loaded, the container is hidden, the
 * IronSource banner is destroyed, and an AppLovin MaxAdView is added to the same container with
 * TemplatesBannerAdListener. The lifecycle callbacks pause and resume both SDKs and free the
 * banners on destroy, and up navigation finishes the activity while adding one to the interstitial
 * count.
 */
package dordavo.borderlight.livewallpaper;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import app.ui.InterstitialAdManager;
import app.ui.TemplatesBannerAdListener;

import app.ui2.WallpaperPickerFragment;

import remove.fucking.ads.RemoveFuckingAds;

public class TemplatesActivity extends AppCompatActivity
{
    public static final int defaultFlag=0;
    /**
     * The fallback banner; null until loadLovinBanner has run.
     */
    public com.applovin.mediation.ads.MaxAdView adView;

    public com.ironsource.mediationsdk.IronSourceBannerLayout ironBanner;
    public LinearLayout bannerContainer;

    /**
     * Once true, a later failure callback leaves the shown banner in place instead of switching to
     * the fallback.
     */
    public boolean ironBannerLoaded = false;

    /**
     * Any earlier banner of either kind is destroyed before a new IronSource banner is made, so at
     * most one is alive at a time.
     */
    public void loadIronBanner(){
        Log.d("TemplateActivityLog", "IRON BANNER LOADING");
        if (ironBanner != null) {
            com.ironsource.mediationsdk.IronSource.destroyBanner(ironBanner);
        }
        if (adView != null) {
            // removeAllViews clears every child of adView's parent, not only adView.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeAllViews();
            }
            adView.destroy();
        }
        ironBanner = IronSource.createBanner(this, com.ironsource.mediationsdk.ISBannerSize.BANNER);
        RemoveFuckingAds.a();
        ironBanner.setLevelPlayBannerListener(new LevelPlayBannerListener()
        {
            @Override
            public void onAdLoaded(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
                Log.d("TemplateActivityLog", "iron banner loaded " + adInfo.getAdNetwork());
                ironBannerLoaded = true;
                // The banner is detached from any old parent before addView, since a view with a
                // parent cannot be added again and addView would throw IllegalStateException.
                bannerContainer.removeAllViews();
                if (ironBanner.getParent() != null) {
                    ((ViewGroup) ironBanner.getParent()).removeAllViews();

                }
                if (bannerContainer.getVisibility() != View.VISIBLE)
                    bannerContainer.setVisibility(View.VISIBLE);

                bannerContainer.addView(ironBanner);
            }
            @Override
            public void onAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError error) {
                Log.d("TemplateActivityLog", "IRON BANNER FAILED " + error.getErrorMessage());

                // The fallback runs only when no IronSource banner has loaded yet in this
                // activity.
                if (!ironBannerLoaded) {
                    bannerContainer.removeAllViews();
                    bannerContainer.setVisibility(View.GONE);
                    loadLovinBanner();
                }

            }
            @Override
            public void onAdClicked(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {

            }
            @Override
            public void onAdScreenPresented(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {

            }
            @Override
            public void onAdScreenDismissed(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {

            }
            @Override
            public void onAdLeftApplication(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {

            }
        });
    }
    /**
     * Switches to the AppLovin banner. The IronSource listener is removed before destroyBanner so
     * no further callbacks from it reach this activity.
     */
    private void loadLovinBanner()
    {
        Log.d("TemplateActivityLog", "LOVIN BANNER LOADING");

        if (ironBanner != null) {
            ironBanner.removeBannerListener();
            com.ironsource.mediationsdk.IronSource.destroyBanner(ironBanner);
        }

        // The same banner_container view that onCreate stored in bannerContainer.
        final LinearLayout container = findViewById(R.id.banner_container);

        adView = new com.applovin.mediation.ads.MaxAdView("MAX_BANNER_AD_UNIT_ID", this);
        RemoveFuckingAds.a();
        container.addView(adView);
        adView.setListener(new TemplatesBannerAdListener(this, container));


    }

    /**
     * Auto refresh is stopped while paused, and IronSource is told about the pause; onResume
     * reverses both.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.stopAutoRefresh();
        }
        com.ironsource.mediationsdk.IronSource.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.startAutoRefresh();
        }
        com.ironsource.mediationsdk.IronSource.onResume(this);
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates);

        bannerContainer = findViewById(R.id.banner_container);

        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Templates");
        }
        // Starts WallpaperPickerFragment that contains templates list
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new WallpaperPickerFragment());
        transaction.commit();

        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.main_background)));

        loadIronBanner();
    }


    @Override
    public void onDestroy() {
        // Both banners are freed here; the IronSource one is detached from its parent and loses
        // its listener before it is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        if (ironBanner != null) {
            if (ironBanner.getParent() != null) {
                ((ViewGroup) ironBanner.getParent()).removeAllViews();

            }
            ironBanner.removeBannerListener();
            com.ironsource.mediationsdk.IronSource.destroyBanner(ironBanner);
            ironBanner = null;
        }
        super.onDestroy();
    }
    @Override
    public boolean onSupportNavigateUp(){
        // finish only schedules the close, so the count is still raised and the super call still
        // made.
        finish();
        InterstitialAdManager.getInstance().incrementCount();
        return super.onSupportNavigateUp();
    }

}
