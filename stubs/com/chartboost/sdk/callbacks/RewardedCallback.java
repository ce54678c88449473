// Stand-in for the Chartboost SDK (not served here), written from this app's calls: only SDK branches
// of merged task classes reach it, and no SDK object ever exists here, so each call does nothing.
package com.chartboost.sdk.callbacks;

public interface RewardedCallback {
}
