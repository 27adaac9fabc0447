/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members this app
 * calls. No ad ever fills; every load ends in its failure callback.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Delivers the "no fill" answer of every load on the main thread, as the SDK answers. */
public class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static void post(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }

    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
