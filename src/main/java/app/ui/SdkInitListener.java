/*
 * Runs when the AppLovin SDK finishes initializing, and sets up native ads for NewMain only if
 * main has no nativeAdLoader yet. It builds main's own loader with a NewMainNativeAdListener, then
 * points NativeAdLoader's shared activityRef at main and starts the shared cache through
 * NativeAdLoader.loadAd.
 */
package app.ui;

import android.util.Log;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import dordavo.borderlight.livewallpaper.NewMain;

import java.lang.ref.WeakReference;

import remove.fucking.ads.RemoveFuckingAds;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final NewMain main;

    public SdkInitListener(NewMain main) {
        this.main = main;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("logNewMain", "initialized");
        if (main.nativeAdLoader != null) {
            Log.d("logNewMain", "native ad already loaded returned");
        } else {
            Log.d("logNewMain", "loading native");
            main.nativeAdLoader = new MaxNativeAdLoader("YOUR_MAIN_NATIVE_AD_UNIT_ID", main);
            RemoveFuckingAds.a();
            main.nativeAdLoader.setNativeAdListener(new NewMainNativeAdListener(main));
            if (NativeAdLoader.activityRef != null) {
                // The previous activity's weak reference is cleared before the new one replaces
                // it.
                NativeAdLoader.activityRef.clear();
            }

            NativeAdLoader.activityRef = new WeakReference<>(main);
            NativeAdLoader.loadAd();
        }
    }
}
