// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here), written from this
// app's calls: no network and no ads; nothing is ever loaded, so the app keeps its no-ad path.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
    }

    /** Initialisation needs no server here: the listener is told on the main thread that it is done. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
