/*
 * Decides when an interstitial may show and keeps one loading. Callers count taps through
 * incrementCount and ask canShowInterstitial before showing. After a shown ad they call
 * markAdShown and resetCount, so the 40000 ms gap and the tap threshold start again. init starts
 * the ad SDK, and loadInterstitial installs a listener that clears isLoading on load or failure
 * and retries after 30000 ms on failure. scheduleReload keeps at most one pending reload on its
 * handler.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import app.runnables.MediaTask;
import app.wallpaper.AdAnalytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.lang.ref.WeakReference;

import remove.fucking.ads.RemoveFuckingAds;

/**
 * A lazily created singleton shared by all screens. clickCount and lastShownTime together decide
 * when an interstitial may show.
 */
public final class InterstitialAdManager {

    /**
     * Set lazily by getInstance and kept in a static field afterwards.
     */
    public static InterstitialAdManager instance;
    /**
     * True from the end of loadInterstitial until the listener reports ready or failed. While it
     * is true, further loadInterstitial calls return early.
     */
    public boolean isLoading = false;
    public boolean canShow = true;
    /**
     * Taps since the last shown ad. canShowInterstitial needs it above 3, or above 2 once
     * firstShown is false.
     */
    public int clickCount = 0;
    public boolean firstShown = true;
    public MediaTask reloadTask;
    public Handler reloadHandler, timeoutHandler;
    public boolean initDone = true;
    public Intent pendingIntent;
    /**
     * Starts at -40000, so the first elapsed time is the current clock plus 40000 and passes the
     * 40000 ms gap.
     */
    public long lastShownTime = -40000L;
    /**
     * A weak reference, so the singleton does not keep an activity alive. logEvent and the
     * load-failure handler skip their work when it is unset or cleared.
     */
    public WeakReference<Activity> activityRef;
    public InterstitialTimeoutChecker timeoutRunnable;
    public boolean stopped = false;
    public boolean adShown, showing, isLoaded;
    /** Delay of the next reload, set when a shown ad closes or fails. */
    public int cooldown;
    public static Object loadedAd;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public final void incrementCount() {
        clickCount += 1;
        Log.d("full_loader_log", "increasing count to " + clickCount);
    }


    public final void init(Activity activity) {
        Log.d("full_loader_log", "init");

        initDone=false;

        // When ads are disallowed, init only logs an analytics event; it neither starts the SDK
        // nor loads.
        if (!AdAnalytics.adsAllowed) {
            Log.d("full_loader_log", "init failed ad policy returned false");
            FirebaseAnalytics.getInstance(activity.getApplicationContext()).logEvent("intDisabledInit", null);
            return;
        }

        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", new InitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.d("full_loader_log", "init success");
                if (activity != null) {
                    FirebaseAnalytics.getInstance(activity.getApplicationContext()).logEvent("initSuccessInt", null);
                }

                loadInterstitial();
            }
        }, IronSource.AD_UNIT.INTERSTITIAL);

        // loadInterstitial runs now and again on init completion. The isLoading guard makes the
        // second call return early unless the first load has already finished.
        loadInterstitial();
    }

    public final boolean canShowInterstitial() {

        if (!AdAnalytics.adsAllowed) {
            Log.d("full_loader_log", "ad policy returned false cannot show int");
            return false;
        }

        long elapsed = System.currentTimeMillis() - lastShownTime;
        int threshold = 3;

        if (!this.firstShown) {
            threshold = 2;
        }

        boolean canShowAd = false;
        boolean countOk = false;

        // Both the SDK's ready state and the tap count must pass before the time gap is checked.
        if (IronSource.isInterstitialReady() && this.clickCount > threshold) {
            countOk = true;
        } else {
            countOk = false;
        }

        if (countOk) {
            // Example: ready, threshold 3, clickCount 4, last shown 41000 ms ago gives true. At exactly
            // 40000 ms it gives false.
            if (elapsed > 40000) {
                canShowAd = true;
            }
        }

        Log.d("full_loader_log", "loaded? " + IronSource.isInterstitialReady() + " count? " + clickCount + " delay? " + elapsed + " firstintshown? " + firstShown);

        return canShowAd;
    }

    public final void loadInterstitial() {

        Log.d("full_loader_log", "load ad called");

        logEvent("loadIntCalled");

        // While a load is outstanding, the current listener is left in place rather than replaced.
        if (this.isLoading) {
            Log.d("full_loader_log", "already loding returned");
            logEvent("alreadyLoadingIntReturned");
            return;
        }

        // The previous listener is removed before the new one is set.
        IronSource.removeInterstitialListener();

        RemoveFuckingAds.a();

        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {

                InterstitialAdManager.this.isLoading = false;
                Log.d("full_loader_log", "loaded " + adInfo.getAdNetwork());

                logEvent("intReady");

            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {

                InterstitialAdManager.this.isLoading = false;
                Log.d("full_loader_log", "failed " + ironSourceError.toString());

                // A failed load retries after 30000 ms. The connectivity check below only adds
                // analytics and does not change that.
                scheduleReload(30000);
                logEvent("intLoadFailed");

                if (InterstitialAdManager.this.activityRef != null && InterstitialAdManager.this.activityRef.get() != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) InterstitialAdManager.this.activityRef.get().getSystemService("connectivity");
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    boolean internetAvailable = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

                    if (!internetAvailable) {
                        logEvent("intLoadFailedNoInternet");
                        Log.d("full_loader_log", "failed no internet");
                    }
                }

            }

            @Override
            public void onAdOpened(AdInfo adInfo) {

            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {

            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

            }

            @Override
            public void onAdClicked(AdInfo adInfo) {

            }

            @Override
            public void onAdClosed(AdInfo adInfo) {

            }
        });

        // isLoading is set after the listener is installed, and it is cleared by onAdReady or
        // onAdLoadFailed above.
        this.isLoading = true;

        Log.d("full_loader_log", "started loading");

    }

    public final void logEvent(String event) {
        if (activityRef!=null && activityRef.get()!=null){
            FirebaseAnalytics.getInstance(activityRef.get()).logEvent(event, null);
        }
    }

    /**
     * Any pending reload is cancelled and replaced, so repeated calls leave one reload, run delay
     * ms later by a MediaTask built with this manager and 2. Example: scheduleReload(30000)
     * followed by scheduleReload(0) leaves only the 0 ms reload pending.
     */
    public final void scheduleReload(int delay) {
        Log.d("full_loader_log", "reload called delay " + delay);
        if (!AdAnalytics.adsAllowed) {
            Log.d("full_loader_log", "reload intrupted ad policy returned false ");
            return;
        }

        if (this.reloadHandler != null && this.reloadTask != null) {
            this.reloadHandler.removeCallbacks(this.reloadTask);
            this.reloadHandler = null;
            this.reloadTask = null;
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        this.reloadHandler = new Handler();
        this.reloadTask = new MediaTask(this, 2);
        this.reloadHandler.postDelayed(this.reloadTask, delay);
    }

    public final void markAdShown() {
        this.lastShownTime = System.currentTimeMillis();
    }

    public final void resetCount() {
        this.clickCount = 0;
        Log.d("full_loader_log", "reseting count to " + clickCount);
    }

    public final void registerClick() {
        incrementCount();
    }

    public final void loadAd() {
        loadInterstitial();
    }

    /**
     * Stored for loadNextAd, which passes it to scheduleReload.
     */
    public final void setCooldown(int delay) {
        this.cooldown = delay;
    }

    public final void loadNextAd() {
        scheduleReload(cooldown);
    }

    /** After a shown ad: the gap and the tap count start again. */
    public final void restartTimer() {
        markAdShown();
        resetCount();
    }
}
