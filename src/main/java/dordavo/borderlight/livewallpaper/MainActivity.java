/*
 * Builds the main screen. onCreate first stores the full screen size in MainSetting. If the stored
 * initial-setting version is not 36, it shows a progress layout and runs a StartupTask on a
 * background thread; otherwise it calls setupHome directly. setupHome inflates the main layout,
 * the toolbar menu, the home fragment and the bottom navigation, then places a MaxAdView banner in
 * the banner container. The lifecycle methods check adView for null because onCreate can return
 * before setupHome creates it.
 */
package dordavo.borderlight.livewallpaper;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.exoplayer2.dispatch.BottomNavigationListener;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.ToolbarMenuListener;
import app.ui.BannerAdListener;

import app.ui2.HomeFragment;

import app.runnables.StartupTask;

import app.wallpaper.WallpaperHelper;

import remove.fucking.ads.RemoveFuckingAds;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Both fields are assigned only in setupHome, so they stay null while the startup branch is
     * running.
     */
    public FrameLayout bannerContainer;
    public MaxAdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.main_background)));

        // dm and dm2 both start from the usable height; getRealMetrics then overwrites dm2 with
        // the full display. For example, usable 2200 and real 2340 give height 2340. The width
        // comes from dm, so it stays the usable width.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        int height2 = dm2.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(dm2);
        int realHeight = dm2.heightPixels;
        // add the part of the screen hidden by system bars
        if (realHeight > height2) {
            height += realHeight - height2;
        }
        // Stored in static fields so that other code can read the size without a window.
        MainSetting.deviceFullHeight = height;
        MainSetting.deviceFullWidth = dm.widthPixels;

        MainSetting.initSetting(getApplicationContext());

        // A missing key reads as -1, so a first run always takes this branch, as does any stored
        // version other than 36. The return skips setupHome.
        if (WallpaperHelper.getAppPreferences(this).getInt("initial_setting_version", -1) != 36) {
            Log.d("MainActivityTag", "initial setting start");
            setContentView(R.layout.progress_dialog);
            // The work runs off the main thread so that the progress layout can draw.
            new Thread(new StartupTask(this, 2)).start();
            return;
        }
        setupHome();
    }

    public final void setupHome() {
        Log.d("MainActivityTag", "setting up home");

        // Replaces the progress layout if the startup branch had set one.
        setContentView(R.layout.activity_main);

        Toolbar toolBar = findViewById(R.id.toolBar);
        toolBar.inflateMenu(R.menu.main_menu);

        // display ads
        bannerContainer = findViewById(R.id.banner_container);

        toolBar.setOnMenuItemClickListener(new ToolbarMenuListener(this));

        // The home fragment and the bottom navigation listener are set only when the manager's state
        // is not saved.
        if (!getSupportFragmentManager().isStateSaved()) {
            // replace removes whatever fragment sits in fragment_container. Calling commit after
            // the state is saved would throw IllegalStateException.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, new HomeFragment());
            fragmentTransaction.commit();

            BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigation1);
            bottomNavigationView.setOnItemSelectedListener(new BottomNavigationListener(this));
        }

        // bannerContainer must already be found (see above), because addView is called on it. A
        // new banner is created on each call to setupHome.
        adView = new MaxAdView("YOUR_AD_UNIT_ID", this);
        RemoveFuckingAds.a();
        bannerContainer.addView(adView);
        // Listen to ad view events
        adView.setListener(new BannerAdListener(this));
    }

    @Override
    public final void onResume() {
        // adView is still null when onCreate took the startup branch and setupHome has not run
        // yet.
        if (adView != null) {
            adView.startAutoRefresh();
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.stopAutoRefresh();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Releases the banner once the activity ends. The null check covers the case where
        // setupHome never ran.
        if (adView != null) {
            // Destroy the MaxAdView
            adView.destroy();
        }

        super.onDestroy();
    }
}
