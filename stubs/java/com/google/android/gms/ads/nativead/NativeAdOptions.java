/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members this app
 * calls. No ad ever fills; every load ends in its failure callback.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        /**
         * Ignores the options, which the SDK keeps.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
