// Stand-in for the purchase check behind ui.PremiumChecker (its billing code is not in this tree and no
// registry serves it). There is no purchase here, so it answers unpaid; only a test may set it.
package ui;

public class PremiumChecker {
    private static boolean premium;

    public static boolean isPremium() {
        return premium;
    }

    /** For tests only. */
    public static void setPremiumForTest(boolean value) {
        premium = value;
    }
}
