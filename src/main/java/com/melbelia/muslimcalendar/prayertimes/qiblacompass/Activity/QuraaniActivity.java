/*
 * Shows a scrollable list of entries read from a bundled JSON asset, with a native ad below it
 * whose loading depends on stored flags. onCreate picks one of two assets through a shared
 * preference, parses its "data" array into Quraani records in Quraani_List, and hands that list to
 * QuraaniAdapter. Each onResume runs the checks in AdMobConsent, which either hides the ad area or
 * loads a native ad through AdLoader. A loaded ad is bound into an inflated template and kept in
 * ad_mob_native_ad, so that onPause and onDestroy can release it.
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.QuraaniAdapter;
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

public class QuraaniActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    QuraaniAdapter quraaniAdapter;
    /**
     * Filled once in onCreate by one of the two parse methods and then passed to the adapter;
     * entries are only appended, never cleared.
     */
    private ArrayList<Quraani> Quraani_List = new ArrayList<>();
    ImageView iv_back;
    MyPref myPref;

    public Activity quraani_activity = null;

    RelativeLayout rel_native_ad;

    /**
     * The ad currently on screen. PopulateAdMobNativeAdView destroys the previous ad before
     * replacing it, and onPause destroys it and sets the field to null.
     */
    NativeAd ad_mob_native_ad;
    /**
     * Only one of these two requests is built on each load, chosen by the "decide" preference.
     */
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;

    /**
     * Holds one JSON entry as four strings copied from the keys id, qurani_arab, qurani_hindi and
     * desc. It is a non-static inner class, so new instances need an enclosing activity, as the
     * parse methods provide.
     */
    public class Quraani {
        private String desc;
        private String id;
        private String qurani_arab;
        private String qurani_hindi;

        public String getdesc() {
            return this.desc;
        }

        public String getid() {
            return this.id;
        }

        public String getqurani_arab() {
            return this.qurani_arab;
        }

        public String getqurani_hindi() {
            return this.qurani_hindi;
        }

        public void setdesc(String desc) {
            this.desc = desc;
        }

        public void setid(String id) {
            this.id = id;
        }

        public void setqurani_arab(String qurani_arab) {
            this.qurani_arab = qurani_arab;
        }

        public void setqurani_hindi(String qurani_hindi) {
            this.qurani_hindi = qurani_hindi;
        }
    }

    /**
     * Checks run in order. REMOVE_ADS set, or no connection, hides the ad area. An EEA user
     * without ADS_CONSENT_SET is handed to DoConsentProcess and no ad loads here. Every other case
     * goes on to AdsProcess. Example: an online, non-EEA user with REMOVE_ADS false reaches
     * AdsProcess directly.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(this, this);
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
        // GOOGLE_PLAY_STORE_USER_ONLY defaults to false, so ads load only once that flag has been
        // stored as true.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    private void HideViews() {
        // The layout is looked up on each call, so this works whether or not an ad was ever
        // loaded.
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;
        // A "decide" value of "0", which is also the default, selects the adx_native unit id, and
        // any other value selects ADMOB_native. The same test below chooses the request type, so
        // the two checks must stay in step.
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            builder = new AdLoader.Builder(this, myPref.getPref("adx_native",""));
        }else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native",""));
        }

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // The ad can arrive after the activity has been destroyed. In that case it is
                // released at once and never shown.
                if (isDestroyed()) {
                    ad.destroy();
                    return;
                }
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);

                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                // Inflated without a parent and only attached to frameLayout after its assets are
                // filled.
                NativeAdView ad_view = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);

                PopulateAdMobNativeAdView(ad, ad_view);

                // Clearing first keeps just the newest ad view in the container when several loads
                // complete.
                frameLayout.removeAllViews();
                frameLayout.addView(ad_view);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failure is only logged. The ad area keeps its current visibility, which is
                // hidden if onPause ran earlier.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle extras = new Bundle();
        // The "npa" extra is attached to the request only when SHOW_NON_PERSONALIZE_ADS is true.
        // Otherwise a plain request is sent.
        extras.putString("npa", "1");

        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }

            adLoader.loadAd(admanager_native_ad_request);
        }else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }

            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Registers the template's asset views with the NativeAdView, fills them from the ad, and
     * keeps the ad in ad_mob_native_ad.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        ImageView ad_app_icon = adView.findViewById(R.id.ad_app_icon);
        ad_app_icon.setEnabled(false);

        TextView ad_headline = adView.findViewById(R.id.ad_headline);
        ad_headline.setEnabled(false);

        TextView ad_body = adView.findViewById(R.id.ad_body);
        ad_body.setEnabled(false);

        TextView ad_sponsored_label = adView.findViewById(R.id.tertiary);
        ad_sponsored_label.setEnabled(false);

        Button ad_call_to_action_button = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(ad_app_icon);
        adView.setHeadlineView(ad_headline);
        adView.setBodyView(ad_body);
        adView.setCallToActionView(ad_call_to_action_button);
        adView.setAdvertiserView(ad_sponsored_label);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        NativeAd.Image icon = nativeAd.getIcon();

        // The ad has no icon, so the icon view is hidden rather than left empty.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The tertiary label shows the store name when there is a store but no advertiser. It
        // shows the advertiser when that is non-empty, and is blank otherwise. Example: an empty
        // store with advertiser "A" shows "A".
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(ad_sponsored_label);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(ad_sponsored_label);
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        } else {
            ((TextView) adView.getAdvertiserView()).setText("");
        }

        adView.getBodyView().setVisibility(View.VISIBLE);

        // Called last, after every asset view is registered and filled, so the ad is bound to the
        // finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store text is non-empty and the advertiser is null or empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();

        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    /**
     * Parses qurani_en.json. getString throws JSONException when a key is missing, which ends the
     * loop. Entries added before that point stay in the list.
     */
    public void Quraani_English() {
        try {
            JSONArray jsonArray = new JSONObject(loadJSONFromAssetEnglish()).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Quraani quraani = new Quraani();
                quraani.setid(jsonObject.getString("id"));
                quraani.setqurani_arab(jsonObject.getString("qurani_arab"));
                quraani.setqurani_hindi(jsonObject.getString("qurani_hindi"));
                quraani.setdesc(jsonObject.getString("desc"));
                this.Quraani_List.add(quraani);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as Quraani_English, but the source is qurani.json.
     */
    public void Quraani_Hindi() {
        try {
            JSONArray jsonArray = new JSONObject(loadJSONFromAsset()).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Quraani quraani = new Quraani();
                quraani.setid(jsonObject.getString("id"));
                quraani.setqurani_arab(jsonObject.getString("qurani_arab"));
                quraani.setqurani_hindi(jsonObject.getString("qurani_hindi"));
                quraani.setdesc(jsonObject.getString("desc"));
                this.Quraani_List.add(quraani);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the buffer from available(), reads into it, and decodes the bytes as UTF-8. Returns
     * null when the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        try {
            InputStream inputStream = getAssets().open("qurani.json");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same reading as loadJSONFromAsset, applied to qurani_en.json.
     */
    public String loadJSONFromAssetEnglish() {
        try {
            InputStream inputStream = getAssets().open("qurani_en.json");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quraani);
        myPref = new MyPref(QuraaniActivity.this);
        ConstantMethod.BottomNavigationColor(this);

        EUGeneralHelper.is_show_open_ad = true;

        this.iv_back = findViewById(R.id.iv_back);
        this.iv_back.setOnClickListener(this);
        this.recyclerView = findViewById(R.id.recyclerView);
        // setHasFixedSize(true) lets the RecyclerView skip re-measuring itself when the list
        // content changes.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // With the "en" flag in the "prefs" file set to true, the list comes from qurani.json
        // through Quraani_Hindi. When the flag is false or absent, it comes from qurani_en.json.
        if (getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("en", false)) {
            Quraani_Hindi();
        } else {
            Quraani_English();
        }
        // The list is already filled at this point, because both parse methods run synchronously
        // before the adapter is created.
        QuraaniAdapter adapter = new QuraaniAdapter(this, this.Quraani_List);
        this.quraaniAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any ad that is still held. Because onPause clears the field, this only acts on
        // an ad that loaded after the last pause.
        NativeAd nativeAd = ad_mob_native_ad;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loaded ad is released and hidden on every pause. The field is cleared, so onDestroy
        // does not destroy the same ad again.
        NativeAd nativeAd = ad_mob_native_ad;
        if (nativeAd != null) {
            nativeAd.destroy();
            ad_mob_native_ad = null;
            // Hides the ad area with the ad, so an empty template is not left visible. onResume
            // loads a new ad.
            HideViews();
        }
    }

    @Override
    protected void onResume() {
        // The checks run on every resume, so an ad released in onPause is requested again when the
        // screen returns. Any exception here is caught and discarded.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }
}
