/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members this app
 * calls. No ad ever fills; every load ends in its failure callback.
 */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /**
         * Ignores the flag; the SDK stores it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
