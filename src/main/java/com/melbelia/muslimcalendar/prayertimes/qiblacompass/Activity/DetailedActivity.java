/*
 * Shows a detail screen built from three intent extras (a title, a description and an image
 * resource id) and runs the ads around it. On every resume, AdMobConsent checks stored flags for
 * ad removal, connectivity, EEA consent and store users, then either hides the ad container or
 * starts a native load and an interstitial load. The "decide" preference, which defaults to "0",
 * picks Ad Manager unit ids and request types when it is "0" and AdMob ones otherwise, and every
 * ad method reads it again. The loaded native ad is held in one field so it can be destroyed on
 * replacement, pause or destroy. A back press shows a loaded interstitial while the app process is
 * at least started, and otherwise just finishes.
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

import com.appizona.yehiahd.fastsave.FastSave;
import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

public class DetailedActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back,iv_image;
    TextView tv_title,tv_description;
    MyPref myPref;
    String title,description;
    Integer image;

    /**
     * The native ad currently bound to the view. This field is its only holder, and it is
     * destroyed before being replaced, in onPause and in onDestroy.
     */
    NativeAd ad_mob_native_ad;
    RelativeLayout rel_native_ad;
    AdRequest admob_native_ad_request;
    AdRequest admob_interstitial_adRequest;
    /**
     * Filled later by the asynchronous load callbacks. It is reset to null on a failed load or
     * once the ad has shown, and only the field that matches "decide" is ever loaded or read.
     */
    AdManagerInterstitialAd admanager_interstitial;
    InterstitialAd admob_interstitial;
    AdManagerAdRequest admanager_native_ad_request;
    AdManagerAdRequest admanager_interstitial_adRequest;
    Activity detailed_activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed);

        myPref=new MyPref(DetailedActivity.this);
        ConstantMethod.BottomNavigationColor(DetailedActivity.this);
        // Shared static flag set on creation; DisplayInterstitialAd sets it back to false after
        // asking an interstitial to show.
        EUGeneralHelper.is_show_open_ad = true;

        iv_back=findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        iv_image=findViewById(R.id.iv_image);
        tv_title=findViewById(R.id.tv_title);
        tv_description=findViewById(R.id.tv_description);

        title=getIntent().getStringExtra("title");
        tv_title.setText(title);

        description=getIntent().getStringExtra("description");
        tv_description.setText(description);

        // A missing "image" extra gives 0, and that value is still handed to Glide as the resource
        // to load.
        image=getIntent().getIntExtra("image",0);
        Glide.with(DetailedActivity.this).load(image).into(iv_image);


    }

    /**
     * Each flag is read with a default of false, so a fresh install with nothing stored and a
     * connection goes straight to AdsProcess. Example: REMOVE_ADS false, online, EEA_USER true and
     * ADS_CONSENT_SET false leads to EUGeneralClass.DoConsentProcess, and no ad load starts in
     * this call.
     */
    private void AdMobConsent() {

        boolean remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        if (!remove_ads){

            if (EUGeneralClass.isOnline(this)){

                boolean EEA_USER = FastSave.getInstance().getBoolean("EEA_USER",false);

                if (EEA_USER){
                    boolean ADS_CONSENT_SET = FastSave.getInstance().getBoolean("ADS_CONSENT_SET",false);
                    if (ADS_CONSENT_SET){
                        AdsProcess();
                    }
                    else {
                        EUGeneralClass.DoConsentProcess(this, this);
                    }
                }
                else {
                    AdsProcess();
                }

            }else{
                HideViews();
            }

        }else{
            HideViews();
        }
    }

    /**
     * Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is stored as true; its default of false hides
     * the container instead.
     */
    private void AdsProcess() {
        boolean google_play_store_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY",false);
        if (google_play_store_user){
            LoadAdMobNativeAd();
            LoadAdMobInterstitialAd();
        }else {
            HideViews();
        }
    }

    /**
     * Looks up ad_layout on every call, so it works even before the native-ad callback has
     * assigned rel_native_ad.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);rel_native_ad.setVisibility(View.GONE);
    }

    private void LoadAdMobInterstitialAd() {
        try {
            // "npa" = "1" requests non-personalized ads
            Bundle extras = new Bundle();extras.putString("npa", "1");
            boolean show_non_personalize_ads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS",false);

            // The comparison ignores case, and any other value, such as "1", takes the AdMob
            // branch with the "ADMOB_interstitial" unit id.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")){

                if (show_non_personalize_ads){
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }
                else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }

                // The load is asynchronous, so admanager_interstitial stays null until onAdLoaded
                // runs; a back press before then simply finishes.
                AdManagerInterstitialAd.load(this, myPref.getPref("adx_interstitial",""),
                        admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }
                        });
            }else {

                if (show_non_personalize_ads){
                    admob_interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }
                else {
                    admob_interstitial_adRequest = new AdRequest.Builder().build();
                }

                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial",""),
                        admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds an AdLoader for the unit id chosen by "decide", then attaches the loaded-ad listener,
     * the muted-video options and a failure logger. Only after that does it send a request of the
     * matching type, Ad Manager or AdMob.
     */
    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("adx_native",""));
        }
        else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native",""));
        }

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The callback can arrive after the activity is gone; the ad is destroyed right
                // away instead of being bound to dead views.
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                rel_native_ad = findViewById(R.id.ad_layout);

                rel_native_ad.setVisibility(View.VISIBLE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                // Inflated with no parent because it is added to frameLayout below, after
                // removeAllViews drops any earlier ad view.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);

                PopulateAdMobNativeAdView(nativeAd, adView);

                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // A failed load is only logged, and the ad container's visibility is left as it
                // was.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle bundle = new Bundle();
        bundle.putString("npa", "1");
        // Makes the same "decide" and SHOW_NON_PERSONALIZE_ADS choice as the interstitial load,
        // attaching the "npa" bundle through AdMobAdapter when needed.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")){
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS",false)){
                admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            }
            else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        }
        else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS",false)){
                admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            }
            else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Destroys any earlier native ad before taking over the new one, so at most one is held. Then
     * it registers the asset views and fills them, and calls setNativeAd last, once every view is
     * in place.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);
        // Icon, headline, body and the secondary text are disabled here; only the call-to-action
        // view is left enabled.
        iconView.setEnabled(false);
        View headLineView = adView.findViewById(R.id.ad_headline);
        headLineView.setEnabled(false);
        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        View secondaryView = adView.findViewById(R.id.tertiary);
        secondaryView.setEnabled(false);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setIconView(iconView);
        adView.setHeadlineView(headLineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        // The secondary view is first registered as the advertiser view and may be registered
        // again below as the store view.
        adView.setAdvertiserView(secondaryView);

        String store;
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();

        ((TextView) headLineView).setText(headline);
        ((TextView) bodyView).setText(body);
        ((Button) callToActionView).setText(cta);
        ((TextView) secondaryView).setText(nativeAd.getAdvertiser());

        // When the ad supplies no icon, the icon view is hidden instead of being left empty.
        if (nativeAd.getIcon() == null) {

            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // Picks what the single secondary line shows. A store name with an empty advertiser shows
        // the store, while a non-empty advertiser shows the advertiser even when a store is
        // present. When both are empty the line is set to "".
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(secondaryView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(secondaryView);
            store = nativeAd.getAdvertiser();
        } else {
            store = "";
        }
        ((TextView) secondaryView).setText(store);
        bodyView.setVisibility(View.VISIBLE);

        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store is non-empty and the advertiser is null or empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    public void onBackPressed() {

        // With REMOVE_ADS true the screen closes at once; otherwise the interstitial path decides
        // whether to show an ad before closing.
        boolean remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS",false);

        if (!remove_ads){
            ShowAdMobInterstitialAd();
        }
        else {
            finish();
        }
    }

    /**
     * Both branches have the same shape and differ only in which field they check. An ad is shown
     * only if it has loaded and the whole app process is at least STARTED; in every other case the
     * activity just finishes.
     */
    private void ShowAdMobInterstitialAd() {

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")){

            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                }
                else {
                    NextScreen();
                }
            }
            else {
                NextScreen();
            }
        }
        else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                }
                else {
                    NextScreen();
                }
            }
            else {
                NextScreen();
            }
        }
    }

    /**
     * Registers a callback that clears the field once the ad has shown, so the same ad object is
     * not shown twice. It then calls NextScreen, which finishes this activity, and after that asks
     * the ad to show with this activity as host.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")){

            if(admanager_interstitial != null) {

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
                        // Cleared inside the callback, so a later back press finds no ad and goes
                        // straight to NextScreen.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            NextScreen();
            admanager_interstitial.show(DetailedActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
        else {

            if(admob_interstitial != null) {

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
            admob_interstitial.show(DetailedActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * Closing is the only step; every path out of this screen, with or without an ad, ends here.
     */
    public void NextScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Usually already null because onPause destroys and clears it, but a native ad that loaded
        // after the last pause is released here.
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :","Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The native ad is destroyed and hidden on every pause. onResume runs AdMobConsent again,
        // which loads a fresh one.
        if (ad_mob_native_ad != null) {
            Log.e("Pause :","Native Ad paused...");
            ad_mob_native_ad.destroy();
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    @Override
    protected void onResume() {
        // An exception from super.onResume or from the ad setup is caught here and not propagated.
        try{
            super.onResume();
            detailed_activity = this;
            // Runs on every resume, so each return to this screen starts new native and
            // interstitial loads when the flags allow.
            AdMobConsent();
        }
        catch (Exception e){
            e.toString();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener, and it follows the same path as the
        // system back button.
        if (view.getId() == R.id.iv_back){
            onBackPressed();
        }
    }

}
