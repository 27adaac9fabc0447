/*
 * Observes the whole process's lifecycle from its constructor, so onStart runs each time the app
 * as a whole comes to the foreground, not once per activity. onStart gives up when the FastSave
 * remove-ads flag is set or is_show_open_ad is false. Otherwise it picks an ad unit id from MyPref
 * and starts a load, and a failure is only logged.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

/**
 * Asks for an app-open ad each time the app comes to the foreground; AppOpenManager_LifecycleAdapter
 * delivers ON_START here.
 */
public class AppOpenManager implements LifecycleObserver {

    private final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    void onStart() {
        if (FastSave.getInstance().getBoolean(EUGeneralHelper.REMOVE_ADS_KEY, false) || !EUGeneralHelper.is_show_open_ad) {
            return;
        }
        MyPref myPref = new MyPref(application);
        // A "decide" value of "0", which is also the default, selects the adx_open unit; anything
        // else selects ADMOB_open. An unsaved unit id comes back as the empty string.
        String adUnitId = myPref.getPref("decide", "0").equalsIgnoreCase("0")
                ? myPref.getPref("adx_open", "") : myPref.getPref("ADMOB_open", "");
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("App Open:", "Failed to load app open ad!");
            }
        });
    }
}
