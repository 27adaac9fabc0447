/*
 * Gives the app one set of static log calls, with and without a tag; the two boolean flags are
 * compile-time constants that no method here reads.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support;

public class LogUtils {

    public static final boolean IS_DEBUG = false;
    public static final boolean SHOULD_PRINT_LOG = false;
    /**
     * Public and not final, so any code can reassign this tag.
     */
    public static String DEFAULT_TAG = "QiblaCompass";

    // Logging is disabled; these methods intentionally do nothing.
    public static void logDebug(String message) {
    }

    public static void logError(String message) {
    }

    public static void logDebugWithTag(String tag, String message) {
    }

    public static void logErrorWithTag(String tag, String message) {
    }

    public static void logInfo(String message) {
    }

    public static void logInfoWithTag(String tag, String message) {
    }
}
