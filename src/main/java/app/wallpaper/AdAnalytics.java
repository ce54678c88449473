package app.wallpaper;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import config.AdPolicy;

/**
 * Interstitial state flags shared by the screens, and the click/close record: an analytics event
 * and the AdPolicy counter, stored under "ad_policy" where NewMain reads it back.
 */
public final class AdAnalytics {
    /** Unpaid users see ads. */
    public static boolean adsAllowed = true;
    public static boolean adShowing;
    public static boolean inProgress;
    public static boolean interstitialShowing;

    private AdAnalytics() {
    }

    public static void logAdClicked(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("intClicked", null);
        AdPolicy.intClicks++;
        context.getSharedPreferences("ad_policy", Context.MODE_PRIVATE).edit().putInt("int_clicks", AdPolicy.intClicks).apply();
    }

    public static void logAdClosed(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("intClosed", null);
        AdPolicy.intCloses++;
        AdPolicy.firstIntDismissed = true;
        context.getSharedPreferences("ad_policy", Context.MODE_PRIVATE).edit().putInt("int_closes", AdPolicy.intCloses)
                .putBoolean("first_int_dismissed", true).apply();
    }

    public static void logAdClick(Context context) {
        logAdClicked(context);
    }

    public static void logAdClose(Context context) {
        logAdClosed(context);
    }

    public static void trackClick(Context context) {
        logAdClicked(context);
    }

    public static void trackClose(Context context) {
        logAdClosed(context);
    }
}
