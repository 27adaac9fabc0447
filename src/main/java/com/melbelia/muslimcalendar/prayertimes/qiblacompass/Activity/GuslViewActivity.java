/*
 * Shows one gusl explanation screen and surrounds it with ad handling. onCreate fills the header
 * from the "title" extra and fills the body from a static text array, indexed by the row
 * GuslAdapter last selected. Each onResume runs a consent gate that either hides the ad container
 * or loads a native ad and an interstitial. The "decide" preference chooses, in every load and
 * show path, between the Ad Manager ids ("adx_…") and the AdMob ids ("ADMOB_…"), so the load and
 * the later show must both read the same value. Leaving through the back key or the back icon goes
 * through the interstitial path, which finishes the activity whether or not an ad is shown.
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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.GuslAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

/**
 * Implements OnClickListener so that the back icon can be wired to this activity in onCreate.
 */
public class GuslViewActivity extends AppCompatActivity implements View.OnClickListener {
    Activity gusl_view_activity = null;

    /**
     * Holds the ad_layout container. HideViews sets it to GONE and onNativeAdLoaded sets it to
     * VISIBLE, so it is looked up again in both places and does not depend on an earlier
     * assignment.
     */
    RelativeLayout rel_native_ad;
    /**
     * Holds the native ad currently bound to the view. This activity owns it:
     * PopulateAdMobNativeAdView destroys the previous one before replacing it, and onDestroy
     * releases the last one.
     */
    com.google.android.gms.ads.nativead.NativeAd ad_mob_native_ad;

    /**
     * Holds the loaded Ad Manager interstitial. It is null until a load succeeds, is reset to null
     * on a failed load, and is reset again once the ad has shown.
     */
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;

    /**
     * Holds the AdMob counterpart of admanager_interstitial, with the same null rules. Only one of
     * the two is used per call, depending on "decide".
     */
    InterstitialAd admob_interstitial;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    AdRequest admob_interstitial_adRequest;

    ImageView iv_back;
    /**
     * Created in onCreate. Every ad method and onBackPressed read "decide" and the ad unit ids
     * through it, so they must not run before onCreate has created it.
     */
    MyPref myPref;
    TextView textView;
    TextView txt_header;

    /**
     * Decides whether ads load at all. If REMOVE_ADS is set, or the device is offline, the
     * container is hidden. An EEA user who has not yet set consent is handed to
     * EUGeneralClass.DoConsentProcess instead of loading ads. An EEA user with consent set, and
     * any non-EEA user, go on to AdsProcess.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(GuslViewActivity.this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(GuslViewActivity.this, this);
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

    /**
     * Loads both ad kinds only when GOOGLE_PLAY_STORE_USER_ONLY is true. When it is false, the
     * flag defaults to false and the container is hidden, the same as when ads are removed.
     */
    private void AdsProcess() {

        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
            LoadAdMobInterstitialAd();

        } else {
            HideViews();
        }
    }

    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);


    }

    /**
     * Builds the native-ad loader for whichever network "decide" selects. With "decide" "0" it
     * uses the "adx_native" id and an AdManagerAdRequest; with any other value it uses
     * "ADMOB_native" and a plain AdRequest. The result arrives asynchronously in onNativeAdLoaded.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder = null;

        // The comparison ignores case and defaults to "0", so a missing preference selects the Ad
        // Manager branch.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("adx_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                // The load can finish after the screen has been destroyed. In that case the ad is
                // released and no views are touched.
                if (isDestroyed()) {
                    unifiedNativeAd.destroy();
                    return;
                }
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);
                PopulateAdMobNativeAdView(unifiedNativeAd, adView);
                // A reload on each resume would otherwise stack a second ad view inside the frame,
                // so the frame is cleared before the new view is added.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });
        // Video creatives start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load only logs. The container keeps whatever visibility it
                        // already had, which is its layout default if no ad has loaded yet.
                        Log.e("Unified Native:", "Failed to load native ad!");
                    }
                }).build();
        Bundle extras = new Bundle();
        // The AdMob adapter treats the network extra "npa" = "1" as a request for non-personalized
        // ads. The bundle is attached only when SHOW_NON_PERSONALIZE_ADS is true.
        extras.putString("npa", "1");

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Binds the native ad's assets to the inflated template and takes ownership of the ad. The
     * icon, headline, body and tertiary views are disabled; only the call-to-action button keeps
     * its enabled state. setNativeAd is called last, after every asset view has been assigned.
     */
    private void PopulateAdMobNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        if (this.ad_mob_native_ad != null) {
            this.ad_mob_native_ad.destroy();
        }
        this.ad_mob_native_ad = nativeAd;

        View mediaView = adView.findViewById(R.id.ad_app_icon);
        mediaView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);

        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);

        View tertiaryView = adView.findViewById(R.id.tertiary);
        tertiaryView.setEnabled(false);

        View callToActionView = adView.findViewById(R.id.ad_call_to_action);


        adView.setIconView(mediaView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        // The tertiary view is first registered as the advertiser view. It is re-registered as the
        // store view further down when the ad has a store but no advertiser.
        adView.setAdvertiserView(tertiaryView);


        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());
        ((TextView) tertiaryView).setText(nativeAd.getAdvertiser());

        // An ad with no icon hides the icon view, so the headline and body lay out without an
        // empty image slot.
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            mediaView.setVisibility(View.GONE);

        } else {
            ((ImageView) mediaView).setImageDrawable(nativeAd.getIcon().getDrawable());
            mediaView.setVisibility(View.VISIBLE);
        }

        // The tertiary text is chosen in order. For example, with store "S" and a null advertiser,
        // the view shows "S". With advertiser "A", it shows "A" whatever the store is. With both
        // empty, it shows "".
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(tertiaryView);


        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(tertiaryView);

        }


        ((TextView) tertiaryView).setText(adHasOnlyStore(nativeAd) ? nativeAd.getStore() : (!TextUtils.isEmpty(nativeAd.getAdvertiser()) ? nativeAd.getAdvertiser() : ""));
        bodyView.setVisibility(View.VISIBLE);

        // Registering the ad only after all assets are set lets the SDK see the final views and
        // texts.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Every exit path of the ad flow ends here, so finishing the activity is the only action it
     * takes.
     */
    public void NextScreen() {
        finish();
    }

    /**
     * Starts an asynchronous interstitial load into the field for the selected network. Success
     * stores the ad and failure clears the field. ShowAdMobInterstitialAd later treats a null
     * field as "nothing to show". Any exception raised while building the request or calling load
     * is printed and otherwise ignored.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            // Read once, so both branches build their request from the same value.
            boolean show_non_personalize_ads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);


            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

                if (show_non_personalize_ads) {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }
                AdManagerInterstitialAd.load(this, myPref.getPref("adx_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }
                        });
            } else {
                if (show_non_personalize_ads) {
                    admob_interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admob_interstitial_adRequest = new AdRequest.Builder().build();
                }
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows an interstitial only if one has loaded for the network "decide" selects now, and only
     * if the whole app process is at least STARTED, meaning in the foreground. In every other case
     * it just finishes. For example, with "decide" "1" and admob_interstitial null, the screen
     * closes without an ad.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    NextScreen();
                }
            } else {
                NextScreen();
            }
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    NextScreen();
                }
            } else {
                NextScreen();
            }
        }
    }

    /**
     * Attaches a callback that nulls the ad field once the ad has shown, so the same ad is not
     * shown twice. It then finishes the activity and shows the ad using this activity as the host.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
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
            admanager_interstitial.show(GuslViewActivity.this);
            // Clears the shared flag that onCreate sets to true. Other code reads it through
            // EUGeneralHelper.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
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
            admob_interstitial.show(GuslViewActivity.this);
            // Does the same as the Ad Manager branch for the AdMob interstitial.
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * Returns true only when the store text is non-empty and the advertiser text is null or empty.
     * TextUtils.isEmpty treats null as empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * One explanation per type, in the order TypeOfGuslActivity.guslTypes lists them (the rows of
     * GuslAdapter).
     */
    static final String[] guslDetails = new String[]{
            "हैज़ (माहवारी) का ख़ून बंद होने के बाद औरत पर ग़ुस्ल फ़र्ज़ है. इस ग़ुस्ल के बिना नमाज़ पढ़ना, रोज़ा रखना और क़ुरआन छूना जाइज़ नहीं.",
            "इस्तेहाज़ा वह ख़ून है जो हैज़ और निफ़ास के दिनों के अलावा बीमारी की वजह से आए. इसमें नमाज़ और रोज़ा माफ़ नहीं होते; औरत हर नमाज़ के वक़्त नया वुज़ू करती है, और हैज़ के दिन पूरे होने पर ग़ुस्ल करके पाक होती है.",
            "मियाँ-बीवी के मिलन या एहतलाम (स्वप्नदोष) के बाद मर्द और औरत दोनों पर ग़ुस्ल फ़र्ज़ हो जाता है. कुल्ली करना, नाक में पानी डालना और पूरे बदन पर पानी बहाना इसके फ़र्ज़ हैं.",
            "मैयित को नहलाने या छूने वाले के लिए बाद में ख़ुद ग़ुस्ल करना मुस्तहब (पसंदीदा) है, ताकि वह पाक-साफ़ होकर नमाज़-ए-जनाज़ा और दूसरे कामों में शामिल हो.",
            "मुसलमान के इंतक़ाल के बाद उसके जिस्म को नहलाना ज़िन्दा मुसलमानों पर फ़र्ज़-ए-किफ़ाया है. मैयित को पर्दे के साथ, बेरी के पत्तों वाले पानी से तीन बार नहलाकर कफ़न पहनाया जाता है.",
            "बच्चे की पैदाइश के बाद आने वाले ख़ून को निफ़ास कहते हैं; इसकी ज़्यादा से ज़्यादा मुद्दत चालीस दिन है. ख़ून बंद होने पर औरत पर ग़ुस्ल फ़र्ज़ है, उसके बाद वह नमाज़ और रोज़ा अदा करती है."};

    /**
     * Shows the type GuslAdapter opened this screen for: the "title" extra in the header and the
     * explanation of the tapped row (GuslAdapter.pos) below it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gusl_view);
        ConstantMethod.BottomNavigationColor(this);
        // Sets the shared flag to true while this screen is open; DisplayInterstitialAd sets it
        // back to false.
        EUGeneralHelper.is_show_open_ad = true;

        // onBackPressed and the ad code read "decide" and the ad unit ids through it
        myPref = new MyPref(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        txt_header = findViewById(R.id.txt_header);
        textView = findViewById(R.id.textView);

        txt_header.setText(getIntent().getStringExtra("title"));
        // GuslAdapter.pos is a static value read at creation time. It must lie in 0..5 to match
        // the six entries; any other value throws ArrayIndexOutOfBoundsException.
        textView.setText(guslDetails[GuslAdapter.pos]);
    }

    @Override
    protected void onResume() {
        try {
            // Runs on every return to the screen, so the consent check and both ad loads repeat
            // each time. An exception from the consent or ad code is caught here and dropped.
            super.onResume();
            gusl_view_activity = this;
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the native ad PopulateAdMobNativeAdView kept is released with the screen
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // With ads removed, the back action closes the screen directly. Otherwise it goes through
        // the interstitial path, which also always ends in finish.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            ShowAdMobInterstitialAd();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon reuses onBackPressed so that both ways of leaving share the same ad
        // handling.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
