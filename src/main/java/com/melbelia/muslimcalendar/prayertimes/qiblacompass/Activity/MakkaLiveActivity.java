/*
 * Shows a three-column grid of 15 drawable images through WallpaperAdapter and, in a separate
 * area, an optional native ad. Every onResume runs AdMobConsent, which hides the ad area, starts
 * EUGeneralClass.DoConsentProcess, or calls LoadAdMobNativeAd depending on saved FastSave flags.
 * The "decide" preference picks between an Ad Manager and an AdMob unit id and the matching
 * request type. The loaded NativeAd is kept in a field so it can be destroyed when replaced, on
 * pause and on destroy; pausing also hides the ad area, so each resume loads a fresh ad.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.WallpaperAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

public class MakkaLiveActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onResume and passed as the Activity to the consent process.
     */
    Activity makka_live_activity=null;
    ImageView iv_back;
    RecyclerView riv_wallpaper;
    WallpaperAdapter wallpaperAdapter;

    MyPref myPref;
    com.google.android.gms.ads.admanager.AdManagerAdRequest admanager_native_ad_request;
    com.google.android.gms.ads.AdRequest admob_native_ad_request;

    RelativeLayout rel_native_ad;
    /**
     * The ad currently shown; this activity releases it when a new one replaces it, in onPause and
     * in onDestroy.
     */
    com.google.android.gms.ads.nativead.NativeAd ad_mob_native_ad;

    /**
     * Order of checks: REMOVE_ADS hides; offline hides; EEA_USER without ADS_CONSENT_SET starts
     * the consent process instead of loading; anything else goes to AdsProcess. Every flag
     * defaults to false, so a fresh install that is online and not flagged EEA reaches AdsProcess.
     */
    private void AdMobConsent() {

        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (EUGeneralClass.isOnline(MakkaLiveActivity.this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(makka_live_activity, MakkaLiveActivity.this);
                    }
                } else {
                    AdsProcess();
                }
            } else {
                HideViews();
            }
        }
    }

    /**
     * Loads only when GOOGLE_PLAY_STORE_USER_ONLY is true; with its default of false the ad area
     * is hidden.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    /**
     * Looks the layout up each time because rel_native_ad is not assigned in onCreate.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /* ************************* * Admob Native Ad ************************* */

    private void LoadAdMobNativeAd() {

        com.google.android.gms.ads.AdLoader.Builder builder;

        // A "decide" value of "0" (also the default) uses the adx_native unit id; any other value
        // uses ADMOB_native. The same test further down picks AdManagerAdRequest or AdRequest, so
        // the two tests must stay in step.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")){
            builder = new com.google.android.gms.ads.AdLoader.Builder(MakkaLiveActivity.this, myPref.getPref("adx_native", ""));
        }else {
            builder = new com.google.android.gms.ads.AdLoader.Builder(MakkaLiveActivity.this, myPref.getPref("ADMOB_native", ""));
        }

        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad_mob_native_ad) {
                // The load can finish after the activity is destroyed; the ad is then released and
                // nothing is shown.
                if (isDestroyed()) {
                    ad_mob_native_ad.destroy();
                    return;
                }
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);
                PopulateAdMobNativeAdView(ad_mob_native_ad, adView);
                // Clears the frame first so a later load replaces the ad view instead of adding a
                // second one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().setStartMuted(true).build();
        com.google.android.gms.ads.nativead.NativeAdOptions adOptions = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        // The npa extras are attached only when SHOW_NON_PERSONALIZE_ADS is true; otherwise a
        // plain request is built.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")){

            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_native_ad_request = new com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);

        }else {

            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admob_native_ad_request = new com.google.android.gms.ads.AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);

        }


    }

    private void PopulateAdMobNativeAdView(com.google.android.gms.ads.nativead.NativeAd ad_mob_native_ad, com.google.android.gms.ads.nativead.NativeAdView adView) {

        // Releases the previously shown ad before keeping the new one, so the field holds a single
        // live NativeAd.
        if (this.ad_mob_native_ad != null) {
            this.ad_mob_native_ad.destroy();
        }
        this.ad_mob_native_ad = ad_mob_native_ad;

        ImageView iv_ad_app_icon = adView.findViewById(R.id.ad_app_icon);
        iv_ad_app_icon.setEnabled(false);

        TextView tv_ad_headline = adView.findViewById(R.id.ad_headline);
        tv_ad_headline.setEnabled(false);

        TextView tv_ad_body = adView.findViewById(R.id.ad_body);
        tv_ad_body.setEnabled(false);

        TextView tv_tertiary = adView.findViewById(R.id.tertiary);
        tv_tertiary.setEnabled(false);

        Button tv_ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(iv_ad_app_icon);
        adView.setHeadlineView(tv_ad_headline);
        adView.setBodyView(tv_ad_body);
        adView.setCallToActionView(tv_ad_call_to_action);
        adView.setAdvertiserView(tv_tertiary);

        tv_ad_headline.setText(ad_mob_native_ad.getHeadline());
        tv_ad_body.setText(ad_mob_native_ad.getBody());
        tv_ad_call_to_action.setText(ad_mob_native_ad.getCallToAction());

        TextView advertiser = tv_tertiary;
        advertiser.setText(ad_mob_native_ad.getAdvertiser());

        if (ad_mob_native_ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            iv_ad_app_icon.setImageDrawable(ad_mob_native_ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The tertiary view shows the store only when the ad has a store and no advertiser,
        // otherwise the advertiser, otherwise nothing. For example, an ad with both a store and an
        // advertiser shows the advertiser, and this view stays registered as the advertiser view.
        String store;
        if (adHasOnlyStore(ad_mob_native_ad)) {
            adView.setStoreView(tv_tertiary);
            store = ad_mob_native_ad.getStore();
        } else if (!TextUtils.isEmpty(ad_mob_native_ad.getAdvertiser())) {
            adView.setAdvertiserView(tv_tertiary);
            store = ad_mob_native_ad.getAdvertiser();
        } else {
            store = "";
        }
        advertiser.setText(store);
        tv_ad_body.setVisibility(View.VISIBLE);
        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(ad_mob_native_ad);

    }

    /**
     * True only for a non-empty store together with an empty or null advertiser.
     */
    private boolean adHasOnlyStore(com.google.android.gms.ads.nativead.NativeAd ad_mob_native_ad) {
        String store = ad_mob_native_ad.getStore();
        String advertiser = ad_mob_native_ad.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makka_live);
        myPref = new MyPref(this);
        ConstantMethod.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad = true;

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        Integer[] makkaImages = {R.drawable.m1, R.drawable.m2, R.drawable.m3, R.drawable.m4,
                R.drawable.m5, R.drawable.m6, R.drawable.m7, R.drawable.m8, R.drawable.m9, R.drawable.m10,
                R.drawable.m11, R.drawable.m12, R.drawable.m13, R.drawable.m14, R.drawable.m15};


        riv_wallpaper = findViewById(R.id.riv_wallpaper);
        riv_wallpaper.setHasFixedSize(true);
        // Three spans per row; GridLayoutManager extends LinearLayoutManager, so the variable can
        // hold it.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this,3);
        riv_wallpaper.setLayoutManager(linearLayoutManager);
        wallpaperAdapter= new WallpaperAdapter(this, makkaImages);
        riv_wallpaper.setAdapter(wallpaperAdapter);
        // Keeps up to 50 off-screen item views, more than the 15 items, so views scrolled away are
        // kept instead of rebound.
        riv_wallpaper.setItemViewCacheSize(50);

    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Destroys and clears the ad on every pause and hides its area, so the consent check in
        // onResume starts from an empty ad area.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    @Override
    protected void onResume() {
        // Any exception from the consent or ad-loading chain is caught and ignored, so resuming
        // continues without an ad.
        try {
            super.onResume();

            makka_live_activity = this;
            AdMobConsent();

        } catch (Exception e) {
            e.toString();
        }
    }
}
