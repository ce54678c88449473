// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here), written from this
// app's calls: no network and no ads; nothing is ever loaded, so the app keeps its no-ad path.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    public final int layoutResourceId;

    MaxNativeAdViewBinder(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public static class Builder {
        private final int layoutResourceId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) {
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(layoutResourceId);
        }
    }
}
