/*
 * Shows a scrolling list of hadith entries read from a bundled JSON asset, plus a native ad when
 * the stored flags allow one. onCreate parses the asset text from loadJSONFromAsset into
 * Hadees_Model items and hands the list to HadeesAdapter. Every onResume runs AdMobConsent, which
 * checks stored flags and either hides the ad area or calls LoadAdMobNativeAd. A loaded ad is
 * shown through PopulateAdMobNativeAdView, which keeps it in ad_mob_native_ad. onPause and
 * onDestroy release that stored ad, so each pause and resume cycle requests a fresh one.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.HadeesAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Model.Hadees_Model;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HadeesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled once in onCreate and passed to the adapter, which is built after parsing ends.
     */
    ArrayList<Hadees_Model> hadees_models;

    HadeesAdapter hadeesAdapter;

    ImageView iv_back;
    RecyclerView recyclerView;
    RelativeLayout rel_native_ad;

    /**
     * Only one of these two requests is built per load, chosen by the "decide" preference.
     */
    AdManagerAdRequest admanager_native_ad_request;
    AdRequest admob_native_ad_request;
    /**
     * The ad now on screen. PopulateAdMobNativeAdView destroys the previous one before storing a
     * new one, and onPause and onDestroy release it.
     */
    NativeAd ad_mob_native_ad;
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hadees);

        myPref = new MyPref(this);

        ConstantMethod.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad=true;
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this::onClick);

        recyclerView = findViewById(R.id.recyclerView);
        // Item changes will not alter the RecyclerView's own size, so it can skip re-measuring
        // itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        hadees_models = new ArrayList<>();

        // A JSONException stops parsing at the failing entry; entries added before it stay in the
        // list.
        try {
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each array element needs "meaning" and "hadis_arab" keys. If either is missing,
                // getString throws and the loop ends early.
                Hadees_Model hadees_model = new Hadees_Model(jsonObject.getString("meaning"), jsonObject.getString("hadis_arab"));
                hadees_models.add(hadees_model);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Attached even after a parsing error, so the screen shows whatever entries were read,
        // possibly none.
        hadeesAdapter = new HadeesAdapter(getApplicationContext(), hadees_models);
        recyclerView.setAdapter(hadeesAdapter);



    }

    /**
     * Chooses the asset by the boolean "en" in the "prefs" preferences: false, the default when
     * unset, reads hadis_en.json and true reads hadis.json. The buffer is sized by available() and
     * filled by one read call, then decoded as UTF-8. Returns null on IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;

        String assetName="hadis_en.json";
        boolean en = getSharedPreferences("prefs",MODE_PRIVATE).getBoolean("en", false);
        if (en) {
            assetName="hadis.json";
        }
        try {
            InputStream inputStream = getAssets().open(assetName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }



    @Override
    public void onClick(View view) {
        // Only the back icon is handled; clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Releases and hides the ad on leaving the foreground; onResume requests a new one.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onResume() {

        // Any exception from resuming or from ad setup is caught and discarded here, so an ad
        // problem does not stop the screen.
        try {

            super.onResume();
            AdMobConsent();

        } catch (Exception e) {
            @SuppressWarnings("unused")
            String StringException = e.toString();
        }
    }

    // AdMob consent and ads

    private void AdMobConsent() {
        // Checks run in order: removed ads hide the area, being offline hides it, and an EEA user
        // without ADS_CONSENT_SET goes to the consent flow instead of loading an ad. Unset flags
        // read as false, so a non-EEA user who is online goes straight to AdsProcess.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(HadeesActivity.this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(this, HadeesActivity.this);
                    }
                } else {
                    AdsProcess();
                }
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {
        // An ad loads only when GOOGLE_PLAY_STORE_USER_ONLY is true. The false default hides the
        // ad area.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    private void HideViews() {
        // Looks the layout up again on every call rather than relying on an earlier lookup.
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    // ADMOB NATIVE AD CODE

    private void LoadAdMobNativeAd() {

        AdLoader.Builder adLoader;
        // A "decide" value of "0", also the default, picks the "adx_native" unit here and an
        // AdManagerAdRequest below. Any other value picks "ADMOB_native" and a plain AdRequest.
        // Both branches re-read the same preference, so the unit and the request type match.
        if (myPref.getPref("decide","0").equalsIgnoreCase("0"))
        { adLoader = new AdLoader.Builder(this, myPref.getPref("adx_native","")); }
        else{ adLoader = new AdLoader.Builder(this, myPref.getPref("ADMOB_native","")); }

        // The callback parameter shadows the field of the same name; the field is only set in
        // PopulateAdMobNativeAdView.
        adLoader.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad_mob_native_ad) {
                        // An ad that arrives after the activity is destroyed is freed at once, and
                        // no views are touched.
                        if (isDestroyed()) {
                            ad_mob_native_ad.destroy();
                            return;
                        }
                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);

                        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                        NativeAdView adView;
                        LayoutInflater flater = getLayoutInflater();
                        // Inflated without a parent. removeAllViews then drops any earlier ad view
                        // before this one is attached.
                        adView = (NativeAdView) flater.inflate(R.layout.admob_native_ad_small_template, null);
                        PopulateAdMobNativeAdView(ad_mob_native_ad, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader.withNativeAdOptions(adOptions);

        // A failed load is only logged and does not change the ad area's visibility.
        AdLoader ad_mob_native_ad_loader = adLoader.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("Unified Native:", "Failed to load native ad!");
                    }
                }).build();


        // The "npa" = "1" network extra requests non-personalized ads. It is attached only when
        // SHOW_NON_PERSONALIZE_ADS is true, for both request types.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            ad_mob_native_ad_loader.loadAd(admanager_native_ad_request);
        }
        else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            ad_mob_native_ad_loader.loadAd(admob_native_ad_request);
        }
    }

    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Destroying the old ad before replacing it means only one native ad is held at a time.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        // The icon, headline, body and tertiary views are disabled; the call-to-action button
        // stays enabled.
        View nativeAppIconView = adView.findViewById(R.id.ad_app_icon);
        nativeAppIconView.setEnabled(false);

        View nativeHeadlineView = adView.findViewById(R.id.ad_headline);
        nativeHeadlineView.setEnabled(false);

        View nativeBodyView = adView.findViewById(R.id.ad_body);
        nativeBodyView.setEnabled(false);

        View nativeTertiaryView = adView.findViewById(R.id.tertiary);
        nativeTertiaryView.setEnabled(false);

        View nativeCallToActionView = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(nativeAppIconView);
        adView.setHeadlineView(nativeHeadlineView);
        adView.setBodyView(nativeBodyView);
        adView.setCallToActionView(nativeCallToActionView);
        adView.setAdvertiserView(nativeTertiaryView);

        ((TextView) nativeHeadlineView).setText(nativeAd.getHeadline());
        ((TextView) nativeBodyView).setText(nativeAd.getBody());
        ((Button) nativeCallToActionView).setText(nativeAd.getCallToAction());
        ((TextView) nativeTertiaryView).setText(nativeAd.getAdvertiser());

        // An ad may come without an icon; in that case the icon view is hidden instead of left
        // blank.
        if (nativeAd.getIcon() == null) {
            nativeAppIconView.setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAppIconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAppIconView.setVisibility(View.VISIBLE);
        }

        // Overwrites the advertiser text set above. If the store is set and the advertiser is
        // empty, it shows the store. Otherwise it shows a non-empty advertiser. If both are empty,
        // it shows "". Example: store "X" and advertiser "Y" gives "Y".
        String store = "";

        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(nativeTertiaryView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(nativeTertiaryView);
            store = nativeAd.getAdvertiser();
        }

        ((TextView) nativeTertiaryView).setText(store);
        nativeBodyView.setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only for a non-empty store together with a null or empty advertiser.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }


}
