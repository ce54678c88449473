// Stand-in for the no-op class that an ad-removal patch put where this app's ad load, show and apply
// calls were (package remove.fucking.ads; no registry serves it). Every method does nothing.
package remove.fucking.ads;

public class RemoveFuckingAds {
    public static void a() {
    }

    public static void apply() {
    }

    public static void showInterstitial() {
    }
}
