package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.content.SharedPreferences;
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

/**
 * A short text on Zakaat, in English or Hindi by the "en" flag in the "prefs" file, with the native
 * ad slot the other reading screens have.
 */
public class ZakaatActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;
    TextView textView;

    RelativeLayout rel_native_ad;
    NativeAd ad_mob_native_ad;
    AdManagerAdRequest admanager_native_ad_request;
    AdRequest admob_native_ad_request;

    MyPref myPref;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zakaat);

        myPref = new MyPref(this);

        ConstantMethod.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad = true;

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        textView = findViewById(R.id.textView);

        // a set "en" flag selects the Hindi text; unset, the English one
        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        if (pref.getBoolean("en", false)) {
            textView.setText(ZAKAAT_HINDI);
        } else {
            textView.setText(ZAKAAT_ENGLISH);
        }
    }

    static final String ZAKAAT_ENGLISH = "Zakaat\n\n"
            + "Zakaat is the third pillar of Islam. Every adult Muslim who has owned wealth of the Nisab or more for one full lunar year gives 2.5% (one fortieth) of it to those in need.\n\n"
            + "Nisab: 87.48 grams (7.5 tola) of gold or 612.36 grams (52.5 tola) of silver, or cash, savings and trade goods worth as much.\n\n"
            + "It is due on gold and silver, cash and bank savings and goods kept for trade; livestock and crops have their own rates. It is not due on the house one lives in, clothes, household things or the tools of one's work.\n\n"
            + "Who receives it (Surah At-Tawbah 9:60): the poor, the needy, those who collect it, those whose hearts are to be won over, freeing captives, those in debt, in the way of Allah, and the stranded traveller.\n\n"
            + "\"Take from their wealth a charity by which you purify them and cause them to grow.\" (Surah At-Tawbah 9:103)";

    static final String ZAKAAT_HINDI = "ज़कात\n\n"
            + "ज़कात इस्लाम का तीसरा रुक्न है. जिस बालिग़ मुसलमान के पास निसाब के बराबर या उससे ज़्यादा माल पूरे एक क़मरी साल तक रहे, वह उसका ढाई फ़ीसद (चालीसवाँ हिस्सा) ज़रूरतमन्दों को देता है.\n\n"
            + "निसाब: साढ़े सात तोला (87.48 ग्राम) सोना या साढ़े बावन तोला (612.36 ग्राम) चाँदी, या इतनी ही क़ीमत की नक़दी, बचत और तिजारत का माल.\n\n"
            + "ज़कात सोने-चाँदी, नक़दी, बैंक की बचत और तिजारत के माल पर है; जानवरों और फ़सल का हिसाब अलग है. रहने के घर, पहनने के कपड़ों, घर के सामान और काम के औज़ारों पर ज़कात नहीं.\n\n"
            + "ज़कात के हक़दार (सूरह अत-तौबा 9:60): फ़क़ीर, मिस्कीन, ज़कात वसूल करने वाले, जिनके दिल जोड़ने हों, ग़ुलाम आज़ाद कराने में, क़र्ज़दार, अल्लाह की राह में और मुसाफ़िर.\n\n"
            + "\"उनके माल में से सदक़ा लो, जिससे तुम उन्हें पाक और साफ़ करो.\" (सूरह अत-तौबा 9:103)";

    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * REMOVE_ADS or no network hides the ad area; an EEA user without recorded consent goes to
     * the consent flow; everyone else goes on to AdsProcess.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (!EUGeneralClass.isOnline(ZakaatActivity.this)) {
                HideViews();
            } else if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                    AdsProcess();
                } else {
                    EUGeneralClass.DoConsentProcess(ZakaatActivity.this, ZakaatActivity.this);
                }
            } else {
                AdsProcess();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        // "decide" absent or "0": the Ad Manager unit and request; anything else: AdMob
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(ZakaatActivity.this, myPref.getPref("adx_native", ""));
        } else {
            builder = new AdLoader.Builder(ZakaatActivity.this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        // "npa" = "1" asks for non-personalized ads, attached only when SHOW_NON_PERSONALIZE_ADS
        // is set
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        } else {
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

    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ad_mob_native_ad = nativeAd;

        View icon = adView.findViewById(R.id.ad_app_icon);
        icon.setEnabled(false);
        View titleView = adView.findViewById(R.id.ad_headline);
        titleView.setEnabled(false);
        View body = adView.findViewById(R.id.ad_body);
        body.setEnabled(false);
        View secondaryView = adView.findViewById(R.id.tertiary);
        secondaryView.setEnabled(false);
        View cta = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(icon);
        adView.setHeadlineView(titleView);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setAdvertiserView(secondaryView);

        ((TextView) titleView).setText(nativeAd.getHeadline());
        ((TextView) body).setText(nativeAd.getBody());
        ((Button) cta).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            ((ImageView) icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }

        // the store name shows only when the advertiser is blank
        String secondaryText = "";
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(secondaryView);
            secondaryText = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(secondaryView);
            secondaryText = nativeAd.getAdvertiser();
        }
        ((TextView) secondaryView).setText(secondaryText);
        body.setVisibility(View.VISIBLE);

        adView.setNativeAd(nativeAd);
    }

    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }
}
