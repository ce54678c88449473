/*
 * Serves as the category home screen. onCreate sends users who have not agreed to the terms to
 * TermsActivity. It then records the screen size, loads saved interstitial counters into the
 * static AdPolicy fields, and either runs a background ScreenRunnable or calls setupMain.
 * setupMain builds a two-column category grid, starts several ad SDKs and counts app opens. A
 * click either shows a loading dialog and posts a delayed AdLoadDelayRunnable, or calls
 * openCategory at once. onResume points the shared ad helpers at this activity through weak
 * references, and onDestroy resets their static state.
 */
package dordavo.borderlight.livewallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

import app.ui.InterstitialAdManager;
import app.ui.NativeAdLoader;
import app.ui.SdkInitListener;
import app.ui.SettingsMenuListener;
import app.ui.HeaderSpanLookup;
import app.ui.AdShowCheckRunnable;
import app.ui.AdLoadDelayRunnable;

import app.tasks.ScreenRunnable;

import app.wallpaper.ui.CategoryAdapter;

import config.AdPolicy;
import app.wallpaper.WallpaperHelper;

import enums.AdCategory;
import models.CategoryItem;
import listeners.CategoryClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class NewMain extends AppCompatActivity implements CategoryClickListener {

    public static final int DEFAULT_VALUE = 0;
    public FrameLayout bannerContainer;
    /**
     * Read from preferences in onCreate; onResume initializes interstitials only while it is true.
     */
    public boolean agreedToTerms = false;
    /**
     * onDestroy destroys nativeAd through nativeAdLoader, but only when both are set.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Set to true in onResume and to false in onPause.
     */
    public boolean resumed = false;
    public boolean adShown = false;
    /**
     * Created on the first click that can show an interstitial, then reused by later clicks.
     */
    public Dialog loadingDialog;

    public final void openCategory(AdCategory category) {
        // Each choice is logged as an analytics event named "category_" plus the enum constant
        // name.
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("category_" + category.name(), null);
        Log.d("eventcheck", "category_" + category.name());
        Intent intent;
        // The branch depends on the AdCategory ordinal, so reordering the enum constants changes
        // which screen opens. Ordinals 5 to 9 open EditActivity, each with its own "hide" array
        // plus customEdgeValue and the category. Ordinals 0 and 1, and any ordinal above 10, fall
        // to the default, which passes only the category.
        switch (category.ordinal()) {
            case 2:
                intent = new Intent(this, CreationActivity.class);
                break;
            case 3:
                intent = new Intent(this, TemplatesActivity.class);
                break;
            case 4:
                intent = new Intent(this, DrawingShapes.class).putExtra("fromNewHome", true);
                break;
            case 5:
                intent = new Intent(this, EditActivity.class).putExtra("hide", new int[]{0, 1, 2, 3, 4}).putExtra("customEdgeValue", true).putExtra("category", category);
                break;
            case 6:
                intent = new Intent(this, EditActivity.class).putExtra("hide", new int[]{1, 2, 3, 5}).putExtra("customEdgeValue", true).putExtra("category", category);
                break;
            case 7:
                intent = new Intent(this, EditActivity.class).putExtra("hide", new int[]{1, 2, 5}).putExtra("customEdgeValue", true).putExtra("category", category);
                break;
            case 8:
                intent = new Intent(this, EditActivity.class).putExtra("hide", new int[]{3, 5}).putExtra("customEdgeValue", true).putExtra("category", category);
                break;
            case 9:
                intent = new Intent(this, EditActivity.class).putExtra("hide", new int[]{1, 2, 3}).putExtra("customEdgeValue", true).putExtra("category", category);
                break;
            case 10:
                intent = new Intent(this, MainActivity.class);
                break;
            default:
                intent = new Intent(this, EditActivity.class).putExtra("category", category);
        }
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // Only logs the event; the superclass handles the back action.
        Log.d("logNewMain", "back pressed");
        super.onBackPressed();
    }

    /**
     * Called from onCreate once the stored setup version is 36.
     */
    public final void setupMain() {
        setContentView(R.layout.activity_new_main);
        bannerContainer = findViewById(R.id.banner_container);

        Toolbar toolBar = findViewById(R.id.toolBar);
        toolBar.inflateMenu(R.menu.main_menu);
        toolBar.setOnMenuItemClickListener(new SettingsMenuListener(this));

        // The order of additions is the grid order. The first item has an empty title.
        ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();

        items.add(new CategoryItem("", R.drawable.cat_new, AdCategory.creteNew));
        items.add(new CategoryItem("Templates", R.drawable.cat_templates, AdCategory.templates));
        items.add(new CategoryItem("Only Border", R.drawable.cat_border, AdCategory.borderOnly));
        items.add(new CategoryItem("Only Notch", R.drawable.cat_notch, AdCategory.notchOnly));
        items.add(new CategoryItem("Saved", R.drawable.cat_save, AdCategory.myCreation));
        items.add(new CategoryItem("Drawing", R.drawable.cat_drawing, AdCategory.drawing));
        items.add(new CategoryItem("Name wallpaper", R.drawable.cat_name, AdCategory.nameWallpaper));
        items.add(new CategoryItem("Solid Color", R.drawable.cat_solid_color, AdCategory.solidColor));
        items.add(new CategoryItem("Gradient", R.drawable.cat_gradient, AdCategory.gradient));
        items.add(new CategoryItem("Tabbed layout", R.drawable.cat_tabbed, AdCategory.tabHomePage));


        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The grid has two columns; HeaderSpanLookup decides how many of the two spans each
        // position takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new HeaderSpanLookup());
        recyclerView.setLayoutManager(layoutManager);
        CategoryAdapter adapter = new CategoryAdapter(this, items);
        recyclerView.setAdapter(adapter);

        AudienceNetworkAds.initialize(getApplicationContext());

        // The mediation provider is set before initializeSdk so that the SDK starts with it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // Initialize the AppLovin SDK
        AppLovinSdk.initializeSdk(this, new SdkInitListener(this));

        // Registers a test device id with the Mobile Ads SDK before initializing it.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("YOUR_ADMOB_TEST_DEVICE_ID")).build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(this);


        // Marks these ids as test devices for Audience Network requests.
        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID_1");
        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID_2");
        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID_3");

        // Starts IronSource for the banner ad unit only.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);

        if(InterstitialAdManager.getInstance().initDone){
            InterstitialAdManager.getInstance().init(this);
        }

        // Counts each run of setupMain in rating_pref. A missing key counts from 0, so the first
        // run stores 1. apply writes the value asynchronously.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("rating_pref", Context.MODE_PRIVATE);
        int openCount = sharedPreferences.getInt("app_open", 0) + 1;
        sharedPreferences.edit().putInt("app_open", openCount).apply();
    }

    @Override
    public final void onCategoryClick(AdCategory category) {
        if (InterstitialAdManager.getInstance().canShowInterstitial()) {
            if (loadingDialog == null) {
                loadingDialog = new Dialog(this);
                loadingDialog.setContentView(R.layout.ad_loading);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.setCancelable(false);
            }

            // The text view is made visible again on every click because the dialog is reused.
            loadingDialog.findViewById(R.id.text).setVisibility(View.VISIBLE);
            // A dialog that is still showing is cancelled first, so show starts it afresh.
            // setCancelable(false) blocks only back and outside touches, not this call.
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            loadingDialog.show();
            Log.d("logNewMain", "stopping ad loading dialog");
            new Handler(Looper.getMainLooper()).postDelayed(new AdLoadDelayRunnable(this, category), MainSetting.AD_LOADING_DIALOG_DELAY);

        } else {
            this.openCategory(category);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A missing "agree" key counts as not agreed.
        agreedToTerms = WallpaperHelper.getAppPreferences(this).getBoolean("agree", false);
        if (!agreedToTerms) {
            Log.d("logNewMain", "starting terms");
            // finishAffinity ends this activity and those below it in the task before
            // TermsActivity starts. The return skips all the setup that follows.
            finishAffinity();
            startActivity(new Intent(this, TermsActivity.class));
            return;
        }


        // Same height calculation as the main screen: usable height plus any part of the real
        // height hidden by system bars.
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
        MainSetting.deviceFullHeight = height;
        MainSetting.deviceFullWidth = dm.widthPixels;

        MainSetting.initSetting(getApplicationContext());


        Context applicationContext = getApplicationContext();
        Log.d("AdPolicyLogs", "--------------");
        Log.d("AdPolicyLogs", "init ad policy");
        // Missing keys default to false or 0. canShowInterstitial starts false on every launch,
        // whatever value was saved.
        SharedPreferences adPolicyPreferences = applicationContext.getSharedPreferences("ad_policy", Context.MODE_PRIVATE);
        AdPolicy.firstIntDismissed = adPolicyPreferences.getBoolean("first_int_dismissed", false);
        AdPolicy.firstIntDisplayed = adPolicyPreferences.getBoolean("first_int_displayed", false);
        adPolicyPreferences.getBoolean("can_show_interstitial", false);
        AdPolicy.canShowInterstitial = false;
        AdPolicy.intClicks = adPolicyPreferences.getInt("int_clicks", 0);
        AdPolicy.intCloses = adPolicyPreferences.getInt("int_closes", 0);
        Log.d("AdPolicyLogs", "first int dismissed " + AdPolicy.firstIntDismissed);
        Log.d("AdPolicyLogs", "first int displayed " + AdPolicy.firstIntDisplayed);
        Log.d("AdPolicyLogs", "canShowInterstitial " + AdPolicy.canShowInterstitial);
        Log.d("AdPolicyLogs", "int clicks " + AdPolicy.intClicks);
        Log.d("AdPolicyLogs", "int closes " + AdPolicy.intCloses);
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.main_background)));

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // turn analytics collection on
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        // Same version gate as the main screen. A missing key reads as -1, so a first run goes to
        // ScreenRunnable and setupMain is not called here.
        if (WallpaperHelper.getAppPreferences(this).getInt("initial_setting_version", -1) != 36) {
            Log.d("logNewMain", "initial setting start");
            setContentView(R.layout.progress_dialog);
            new Thread(new ScreenRunnable(this, 4)).start();
            return;
        }

        setupMain();
    }

    /**
     * onDestroy removes pendingRunnable from handler, but only when both are set.
     */
    public AdShowCheckRunnable pendingRunnable;
    public Handler handler;

    @Override
    public final void onDestroy() {
        if (nativeAdLoader != null && nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }

        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);

        }
        // A loading dialog still showing would leak its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Resets the singleton's shared state so that it no longer refers to this activity. It
        // cancels the pending reload and timeout callbacks, drops the static loaded ad and clears
        // the weak reference.
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        Log.d("full_loader_log", "destroying all");
        if (manager.reloadHandler != null && manager.reloadTask != null) {
            manager.reloadHandler.removeCallbacks(manager.reloadTask);
            manager.reloadHandler = null;
            manager.reloadTask = null;
        }
        if (InterstitialAdManager.loadedAd != null) {
            InterstitialAdManager.loadedAd = null;
        }
        if (manager.activityRef != null) {
            manager.activityRef.clear();
            manager.activityRef = null;
        }
        if (manager.timeoutHandler != null && manager.timeoutRunnable != null) {
            manager.timeoutHandler.removeCallbacks(manager.timeoutRunnable);
        }
        manager.stopped = true;
        manager.isLoading = false;
        manager.initDone = true;
        manager.showing = false;

        // Each loaded native ad is destroyed before the loader itself, and null entries are
        // skipped. The cast to ArrayList<MaxAd> is unchecked.
        if (NativeAdLoader.adLoader != null) {
            for (MaxAd ad : (ArrayList<MaxAd>) NativeAdLoader.loadedAds) {
                if (ad != null) {
                    NativeAdLoader.adLoader.destroy(ad);
                }
            }
            NativeAdLoader.adLoader.destroy();
        }
        // The list is cleared even when no loader exists.
        NativeAdLoader.loadedAds.clear();
        // The destroyed loader never answers, so the next screen may load again.
        NativeAdLoader.loading = false;
        if (NativeAdLoader.handler != null && NativeAdLoader.reloadTask != null) {
            NativeAdLoader.handler.removeCallbacks(NativeAdLoader.reloadTask);
            NativeAdLoader.handler = null;
            NativeAdLoader.reloadTask = null;
        }
        if (NativeAdLoader.activityRef != null) {
            NativeAdLoader.activityRef.clear();
            NativeAdLoader.activityRef = null;
        }
        Log.d("NativeHandlerLogs", "native destroyed");

        Log.d("logNewMain", "destroy");
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        Log.d("logNewMain", "paused");
        // Marks the activity as out of the foreground until the next onResume.
        resumed = false;

        super.onPause();
    }

    @Override
    public final void onResume() {
        Log.d("logNewMain", "resumed");
        resumed = true;

        // The old reference is cleared before being replaced. The weak reference lets the ad
        // helpers reach the current activity without keeping it from garbage collection.
        if (NativeAdLoader.activityRef != null) {
            NativeAdLoader.activityRef.clear();
        }
        NativeAdLoader.activityRef = new WeakReference<>(this);

        InterstitialAdManager manager = InterstitialAdManager.getInstance();

        if (manager.activityRef != null) {
            manager.activityRef.clear();
            manager.activityRef = null;
        }
        manager.activityRef = new WeakReference<>(this);

        // Interstitials are initialized only when the manager's initDone flag is set and the terms
        // are accepted.
        if (InterstitialAdManager.getInstance().initDone && agreedToTerms) {
            InterstitialAdManager.getInstance().init(this);
        }

        super.onResume();
    }

}
