package config;

/**
 * Interstitial policy state, restored by NewMain from the "ad_policy" preferences; AdAnalytics
 * counts clicks and closes into it.
 */
public final class AdPolicy {
    public static boolean firstIntDismissed;
    public static boolean firstIntDisplayed;
    public static boolean canShowInterstitial;
    public static int intClicks;
    public static int intCloses;

    private AdPolicy() {
    }
}
