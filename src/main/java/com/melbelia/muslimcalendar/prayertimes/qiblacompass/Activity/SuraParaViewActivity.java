/*
 * Shows the verses of one Quran para or sura in a list, then runs the ad flow around it. onCreate
 * reads the selection from static state on ParaAdapter or SuraAdapter and binds it to a
 * RecyclerView. Each onResume re-checks the ad flags and, if ads are allowed, loads a native ad
 * and an interstitial from either Ad Manager or AdMob, chosen by the "decide" preference. onPause
 * drops the native ad. Leaving through back or the back icon may show the loaded interstitial, and
 * every leaving path ends in finish().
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.ParaAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.ParaViewAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.SuraAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.SuraViewAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

import java.util.ArrayList;

public class SuraParaViewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Public handle to this activity; it stays null until the first onResume assigns it.
     */
    public Activity sura_para_view_activity = null;
    RecyclerView rv_sura_para_view;
    ImageView iv_back;
    TextView txt_header;
    /**
     * Holds the para's verses on the para path.
     */
    ArrayList<HomeActivity.QuranData.Verse> verseList;
    /**
     * Holds the chosen sura's verses; it is only assigned on the sura path.
     */
    ArrayList<HomeActivity.QuranData.Verse> suraVerseList;

    ///////AdMob////////////////////
    NativeAd ad_mob_native_ad;
    RelativeLayout rel_native_ad;
    AdRequest admob_interstitial_adRequest;
    /**
     * Set asynchronously by the AdMob load callback; it stays null until a load succeeds and is
     * reset after a failure or once the ad has shown.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admob_interstitial;
    AdRequest admob_native_ad_request;
    MyPref myPref;
    ///////AdXInterstitial////////////
    AdManagerAdRequest admanager_interstitial_adRequest;
    /**
     * The Ad Manager counterpart of admob_interstitial, with the same null rules, used when
     * "decide" is "0".
     */
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_native_ad_request;

    /*=======================OnCreate=========================*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sura_para_view);

        myPref = new MyPref(this);
        ConstantMethod.BottomNavigationColor(this);

        // Writes a shared static flag; DisplayInterstitialAd sets it back to false after it shows
        // an interstitial.
        EUGeneralHelper.is_show_open_ad = true;

        rv_sura_para_view = findViewById(R.id.rv_sura_para_view);
        txt_header = findViewById(R.id.txt_header);
        iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(this);

        rv_sura_para_view.setHasFixedSize(true);
        rv_sura_para_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        txt_header.setText(getIntent().getStringExtra("title"));

        verseList = new ArrayList<>();
        // The intent must carry a "para" extra, because equalsIgnoreCase is called on it directly.
        // "yes" in any case picks the para path, and any other value picks the sura path.
        if (getIntent().getStringExtra("para").equalsIgnoreCase("yes")) {
            // ParaAdapter.pos and SuraAdapter.pos are static indices set before this screen opens;
            // they must be valid for their lists or get() throws.
            verseList = ParaAdapter.paraGroups.get(ParaAdapter.pos).getVerses();
            rv_sura_para_view.setAdapter(new ParaViewAdapter(verseList, getApplicationContext()));
        } else {
            suraVerseList = SuraAdapter.suraList.get(SuraAdapter.pos).verses;
            rv_sura_para_view.setAdapter(new SuraViewAdapter(suraVerseList, getApplicationContext()));
        }
        verseList = HomeActivity.quranData.chapters.get(1).getVerses();
    }

    /*=====================Ad-Mob Consent===========================*/
    private void AdMobConsent() {
        // Ads are attempted only when REMOVE_ADS is not set and the device is online; otherwise
        // the ad area is hidden. EEA users need ADS_CONSENT_SET first, and without it the consent
        // process runs instead of any load. Every flag defaults to false when unset.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(SuraParaViewActivity.this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(SuraParaViewActivity.this, SuraParaViewActivity.this);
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
        // Because the flag defaults to false, a device that never set GOOGLE_PLAY_STORE_USER_ONLY
        // gets no ads and a hidden ad area.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();

            LoadAdMobInterstitialAd();
        } else {
            HideViews();
        }
    }

    public void NextScreen() {
        finish();
    }

    /*=============================Hide Ads Views==========================*/
    private void HideViews() {
        // The view is looked up on each call, so this works even before any ad has loaded and set
        // rel_native_ad.
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /*==============================All Ad Methods==========================*/
    /*----------------------Ad Mob Native Ad----------------------*/

    private void LoadAdMobNativeAd() {
        AdLoader.Builder ad_mob_native_builder = null;
        // "decide" equal to "0" (the default) selects the Ad Manager unit "adx_native"; any other
        // value selects "ADMOB_native". A missing unit id becomes "".
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            ad_mob_native_builder = new com.google.android.gms.ads.AdLoader.Builder(this, myPref.getPref("adx_native", ""));
        } else {
            ad_mob_native_builder = new com.google.android.gms.ads.AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }


        ad_mob_native_builder.forNativeAd(
                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The load finishes asynchronously, so the activity may already be gone;
                        // the ad is released then instead of being attached to a dead layout.
                        if (isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);

                        FrameLayout frameLayout =
                                findViewById(R.id.native_ad_layout);
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                        NativeAdView adView = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.admob_native_ad_small_template, null);
                        PopulateAdMobNativeAdView(nativeAd, adView);
                        // Old ad views are cleared first, so repeated loads on each resume replace
                        // the ad rather than stacking them.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Video creatives in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        ad_mob_native_builder.withNativeAdOptions(adOptions);

        com.google.android.gms.ads.AdLoader adLoader = ad_mob_native_builder.withAdListener(
                new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failure only logs. The ad area keeps whatever visibility it already
                        // had, which is hidden after a pause.
                        Log.e("Unified Native:", "Failed to load native ad!");
                    }
                }).build();

        Bundle extras = new Bundle();
        // The "npa" = "1" extra is the AdMob flag for non-personalized ads; it is attached only
        // when SHOW_NON_PERSONALIZE_ADS is true.
        extras.putString("npa", "1");
        // The request type has to match the loader's network: AdManagerAdRequest for the adx unit,
        // AdRequest for the AdMob unit.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new com.google.android.gms.ads.AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admob_native_ad_request = new com.google.android.gms.ads.AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    private void PopulateAdMobNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, com.google.android.gms.ads.nativead.NativeAdView adView) {

        // Releases the previous native ad before keeping the new one, so a second load on a later
        // resume does not leak the first.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);
        // The asset views are disabled here, while the call-to-action button is left enabled.
        iconView.setEnabled(false);
        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        View advertiserView = adView.findViewById(R.id.tertiary);
        advertiserView.setEnabled(false);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);

        // Register the asset views with the ad view.
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setAdvertiserView(advertiserView);

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());


        TextView store = (TextView) advertiserView;
        String storeValue = "";
        ((TextView) advertiserView).setText(nativeAd.getAdvertiser());

        // An ad without an icon hides the icon slot rather than leaving an empty image.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        // One text view serves as either store or advertiser. For example, a non-empty store with
        // an empty advertiser registers it as the store view and shows the store. A non-empty
        // advertiser shows the advertiser, whatever the store is. If both are empty, it shows "".
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(advertiserView);
            storeValue = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(advertiserView);
            storeValue = nativeAd.getAdvertiser();
        } else {
            storeValue = "";
        }
        store.setText(storeValue);
        bodyView.setVisibility(View.VISIBLE);

        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store text is non-empty and the advertiser is null or empty.
     */
    private boolean adHasOnlyStore(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    /*----------------------Ad Mob Interstitial Ad----------------------*/

    private void LoadAdMobInterstitialAd() {
        // Exceptions thrown while building or starting the load are printed and swallowed, leaving
        // the interstitial fields as they were.
        try {

            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            boolean nonPersonalizedAds = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);

            // Uses the same "decide" switch as the native ad: "0" loads the Ad Manager unit
            // "adx_interstitial", and any other value loads "ADMOB_interstitial".
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

                if (nonPersonalizedAds) {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }

                // The load is asynchronous; the field is filled only when the callback fires, so a
                // back press before that finds null and simply finishes.
                AdManagerInterstitialAd.load(this, myPref.getPref("adx_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }

                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {

                                admanager_interstitial = interstitialAd;
                            }
                        });
            } else {
                if (nonPersonalizedAds) {
                    admob_interstitial_adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admob_interstitial_adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                }

                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*----------------------Show Interstitial Ad----------------------*/

    private void ShowAdMobInterstitialAd() {

        // An ad is shown only if the selected network's interstitial has loaded and the app
        // process is at least STARTED, meaning it is in the foreground. Every other case goes
        // straight to NextScreen.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                        .isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    NextScreen();
                }
            } else {
                NextScreen();
            }
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                        .isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    NextScreen();
                }
            } else {
                NextScreen();
            }
        }

    }

    private void DisplayInterstitialAd() {

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Clearing the field once the ad has shown stops the same interstitial object from
                // being used again.
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            NextScreen();
            admanager_interstitial.show(this);
            // Written once an interstitial has been shown; onCreate of this screen sets it back to
            // true.
            EUGeneralHelper.is_show_open_ad = false;

        } else {
            // The AdMob branch mirrors the Ad Manager branch above, using admob_interstitial.
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            NextScreen();
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }

    }

    @Override
    public void onBackPressed() {
        // With REMOVE_ADS set, the screen closes at once. Otherwise ShowAdMobInterstitialAd
        // decides on an ad, and each of its branches also ends in finish through NextScreen.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            ShowAdMobInterstitialAd();
        }else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; it reuses onBackPressed so both exits share the same ad
        // logic. Clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /*=======================OnPause=========================*/
    @Override
    protected void onPause() {
        super.onPause();
        // The native ad is destroyed and hidden on every pause, and onResume loads a new one.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    /*=======================OnDestroy=========================*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native ad still held when the activity is destroyed; onPause has usually
        // already done this.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    /*=======================OnResume=========================*/
    @Override
    protected void onResume() {
        super.onResume();
        // Assigned on each resume, not in onCreate.
        sura_para_view_activity = this;
        // Runs on every resume, so the ad flags, connectivity and consent are checked again each
        // time the screen returns, and a fresh native ad and interstitial load is started when ads
        // are allowed.
        AdMobConsent();
    }
}
