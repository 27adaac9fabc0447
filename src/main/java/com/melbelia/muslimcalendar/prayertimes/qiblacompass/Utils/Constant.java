/*
 * Holds app-wide string values as static fields. The five final keys are fixed, while the
 * remaining fields are non-final, so any code can reassign them as shared global state.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

public class Constant {

    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS";
    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";
    public static final String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USERS_ONLY";
    public static final String EEA_USER_KEY = "EEA_USER";


    /**
     * No initializer, so it stays null until something assigns it; the same holds for
     * Inapp_PublicKey.
     */
    public static String firebase_key;
    /**
     * Ends at "id=" with no value, so the link is only complete once an id is appended.
     */
    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static String more_url = "https://play.google.com/store/apps/developer?id=Example+Apps";
    public static String roboto_font_path = "Roboto-Regular.ttf";
    public static String privacy_policy_url = "http://privacy.example/PrivacyPolicy.html";
    /**
     * Google Play Billing's reserved static test product ID, which returns a purchased result
     * rather than a real product.
     */
    public static String remove_ads_sku = "android.test.purchased";
    public static String Inapp_PublicKey;

    public static String fire_base_morning_message = "Click Here to get Muslim Kaba Direction & Prayer Times with notification quickly.";
    public static String fire_base_afternoon_message = "It's time to get Muslim Haj/Umraan Arkaan, Zakaat, Hadees, 99 Name, 6 Kalme, Supplication, Gusl, Quraani & Fast Details.Click Here.";
    public static String fire_base_evening_message = "Get Muslim festivals, Holiday Calendar, Quaran, Historical Places and more. Click Here.";

}
