// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here),
// written from this app's calls: no network and no ads.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
