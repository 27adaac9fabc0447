/*
 * A thin reader of the app's default SharedPreferences, bound to a context at construction and
 * queried by key.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the ad settings ("decide" and the ad unit ids) that the screens keep in the default
 * preferences.
 */
public class MyPref {

    private final SharedPreferences pref;

    public MyPref(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getPref(String key, String defaultValue) {
        // Returns defaultValue when the key is absent; a non-string value stored under it throws
        // ClassCastException.
        return pref.getString(key, defaultValue);
    }
}
