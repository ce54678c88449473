// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here),
// written from this app's calls: no network and no ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
