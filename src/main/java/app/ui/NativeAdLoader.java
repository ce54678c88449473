/*
 * Keeps a static cache of native ads loaded through AppLovin's MaxNativeAdLoader for the activity
 * held in activityRef. loadAd builds a new loader and listener, and the loading flag blocks
 * overlapping calls until the listener reports a load or a failure. A missing activity or a failed
 * load goes to scheduleReload, which posts a NativeReloadRunnable 40 seconds later. The listener
 * appends each loaded ad to loadedAds and keeps no more than two there.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.ads.AdRevenueListener;
import remove.fucking.ads.RemoveFuckingAds;

public abstract class NativeAdLoader {
    /**
     * Holds MaxAd objects oldest first; hasLoadedAd looks only at the last one.
     */
    public static final ArrayList loadedAds = new ArrayList();
    public static Handler handler;
    public static NativeReloadRunnable reloadTask;
    /**
     * Must point at a live activity before loadAd, or loadAd only schedules a retry.
     */
    public static WeakReference<Activity> activityRef;
    public static MaxNativeAdLoader adLoader;
    /**
     * While true, loadAd only logs; both load callbacks reset it to false.
     */
    public static boolean loading;

    public NativeAdLoader() {
    }

    public static boolean hasLoadedAd() {
        // True only when the newest entry is non-null; an older ad alone does not count.
        return !loadedAds.isEmpty() && loadedAds.get(loadedAds.size() - 1) != null;
    }

    public static void loadAd() {
        Log.d("NativeHandlerLogs", "LOAD CALLED");
        if (loading) {
            Log.d("NativeHandlerLogs", "already loading");
        } else {
            if (activityRef == null || activityRef.get() == null) {
                Log.d("NativeHandlerLogs", "reference null");
                scheduleReload();
                return;
            }

            // A new loader is built on every call and replaces the static adLoader.
            adLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", activityRef.get());
            adLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public final void onNativeAdExpired(MaxAd ad) {
                    super.onNativeAdExpired(ad);
                    Log.d("NativeHandlerLogs", "ad expired");
                    if (activityRef != null && activityRef.get() != null) {
                        FirebaseAnalytics.getInstance(activityRef.get()).logEvent("native_expired", null);
                    }

                }

                @Override
                public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    super.onNativeAdLoadFailed(adUnitId, error);
                    loading = false;
                    Log.d("NativeHandlerLogs", "failed " + error.getMessage());
                    scheduleReload();
                }

                @Override
                public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
                    super.onNativeAdLoaded(adView, ad);
                    loading = false;
                    Log.d("NativeHandlerLogs", "loaded");
                    // Keep at most two ads: drop and destroy the oldest one
                    if (loadedAds.size() > 1) {
                        // Example: with [A, B] stored and C arriving, A is removed and destroyed,
                        // leaving [B, C].
                        MaxAd oldAd = (MaxAd) loadedAds.get(0);
                        loadedAds.remove(0);
                        adLoader.destroy(oldAd);
                        Log.d("NativeHandlerLogs", "removed 0");
                    }

                    loadedAds.add(ad);
                    if (activityRef != null && activityRef.get() != null) {
                        FirebaseAnalytics.getInstance(activityRef.get()).logEvent("native_loaded", null);
                    }

                }
            });
            adLoader.setRevenueListener(new AdRevenueListener());
            RemoveFuckingAds.a();
            loading = true;
        }
    }

    public static void scheduleReload() {
        Log.d("NativeHandlerLogs", "reload called timer start");
        // Cancels any pending reload first, so repeated calls leave a single timer.
        if (handler != null && reloadTask != null) {
            handler.removeCallbacks(reloadTask);
            handler = null;
            reloadTask = null;
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; 40000 ms is 40 seconds.
        handler = new Handler();
        NativeAdLoader.reloadTask = new NativeReloadRunnable();
        handler.postDelayed(NativeAdLoader.reloadTask, 40000L);
    }
}
