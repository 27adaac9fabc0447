/*
 * Holds app-wide settings as static fields on an Application subclass: ad flags, an in-app product
 * id, link strings, preference key names and two notification texts. Nothing here is computed. The
 * non-final fields can be reassigned from any code, so they act as shared mutable state for the
 * whole process.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import android.app.Application;

public class EUGeneralHelper extends Application {

    public static boolean is_ad_closed = false, is_show_open_ad = true;
    /**
     * admob_pub_id stays null until something assigns it.
     */
    public static String admob_pub_id,REMOVE_ADS_PRODUCT_ID="ad.free";
    public static final String privacy_policy_url = "https://sites.google.com/view/sample-publisher-apps";
    public static String more_url = "https://play.google.com/store/apps/developer?id=Sample+Publisher+Apps";
    /**
     * rate_url ends with an empty id parameter, so it needs a package name appended; file_url
     * starts null.
     */
    public static String rate_url = "https://play.google.com/store/apps/details?id=", file_url;
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USER_ONLY";
    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static final String REMOVE_ADS_KEY="REMOVE_ADS";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY="SHOW_NON_PERSONALIZE_ADS";

    public static String fire_base_morning_message="Click Here to get Muslim Kaba Direction & Prayer Times with notification quickly.";
    public static String fire_base_evening_message="Get Muslim festivals, Holiday Calendar, Quaran, Historical Places and more. Click Here.";
}
