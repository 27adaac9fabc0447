/*
 * Two static lookups in the default SharedPreferences, which are opened afresh on each call.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The notification sound chosen in the settings (default preferences): "AUDIO" holds its URI
 * string (null for the bundled azan) and "AUDIO_POS" its position, 0 being the bundled azan1.
 */
public class PreferencesValue {

    public static String getSelectItemName(String key, Context context) {
        // An absent key yields null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static int getSelectInt(String key, Context context) {
        // An absent key yields 0, the default position.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }
}
