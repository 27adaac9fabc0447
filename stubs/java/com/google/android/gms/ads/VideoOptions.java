/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members this app
 * calls. No ad ever fills; every load ends in its failure callback.
 */
package com.google.android.gms.ads;

public class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
