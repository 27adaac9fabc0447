/*
 * Shows Sura and Para lists on two swipeable pages under a tab strip and, when stored flags allow,
 * shows one native ad in a slot of the layout. onCreate sets up the layout, MyPref, the pager and
 * the back button. On each onResume, AdMobConsent and AdsProcess decide whether to call
 * LoadAdMobNativeAd, whose callback inflates a template and fills it via
 * PopulateAdMobNativeAdView. ad_mob_native_ad is the one shared piece of ad state: it is replaced
 * on every new load, released and hidden in onPause, and released again in onDestroy if still set.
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
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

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
import com.google.android.material.tabs.TabLayout;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.QuranViewPagerAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.TabAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.ParaFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.SuraFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.TabbarfragmentFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

public class QuaranActivity extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout rel_native_ad;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * Holds the ad now on screen; null before any load and after onPause has released it.
     */
    NativeAd ad_mob_native_ad;
    Activity quaran_activity = null;

    ViewPager mPager;
    FragmentManager fragment_manager;
    TabLayout tabLayout;
    private TabAdapter adapter;
    ImageView iv_back;
    /**
     * Installed on the pager after the TabAdapter, so it supplies the pages that are shown.
     */
    QuranViewPagerAdapter viewpageradapter;
    TextView txt_header;

    MyPref myPref;

    /**
     * Gates ad loading on stored flags, each defaulting to false. Ads removed or no connection
     * hides the slot. An EEA user whose consent is not yet recorded is handed to
     * EUGeneralClass.DoConsentProcess and no ad is requested. All other users go on to AdsProcess.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    boolean ads_consent_set = FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false);
                    if (ads_consent_set) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(this, this);
                    }
                } else {
                    AdsProcess();
                }
            } else {
                this.HideViews();
            }
        } else {
            this.HideViews();
        }
    }

    /**
     * An ad is requested only when GOOGLE_PLAY_STORE_USER_ONLY is true; otherwise the slot is
     * hidden.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    /**
     * Finds the slot afresh each call, so hiding works even before any ad has set rel_native_ad.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * The 'decide' preference, default '0' and compared ignoring case, picks both the unit and the
     * request type. With '0' it uses the adx_native unit and an AdManagerAdRequest. With any other
     * value, such as '1', it uses the ADMOB_native unit and an AdRequest. The check is made again
     * when building the request, so the two choices agree.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder = null;
        if (myPref.getPref("decide", "0")
                .equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("adx_native", ""));
        }else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Guards against an ad delivered after the activity was destroyed: the ad is freed
                // and no views are touched.
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                rel_native_ad = findViewById(R.id.ad_layout);
                // Re-shows the slot, which onPause may have hidden.
                rel_native_ad.setVisibility(View.VISIBLE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                // Removing old children first keeps exactly one ad view in the frame.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load leaves the slot as it is and is not retried; only a log line is
                // written.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        // With SHOW_NON_PERSONALIZE_ADS true, the 'npa' '1' extra is added to whichever request
        // type is built, asking for non-personalized ads.
        Bundle npaBundle = new Bundle();
        npaBundle.putString("npa", "1");

            if (myPref.getPref("decide", "0")
                    .equalsIgnoreCase("0")) {
                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, npaBundle).build();
                } else {
                    admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
                }

                adLoader.loadAd(admanager_native_ad_request);

            } else {

                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, npaBundle).build();
                } else {
                    admob_native_ad_request = new AdRequest.Builder().build();
                }

                adLoader.loadAd(admob_native_ad_request);
            }


    }

    /**
     * Takes ownership of the new ad, destroying the previously held one so only a single ad is
     * kept. It then maps the template's views onto the ad's assets. Every view except the
     * call-to-action button is disabled.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        View adAppInfoIconView = adView.findViewById(R.id.ad_app_icon);
        adAppInfoIconView.setEnabled(false);

        View adHeadlineView = adView.findViewById(R.id.ad_headline);
        adHeadlineView.setEnabled(false);

        View adBodyView = adView.findViewById(R.id.ad_body);
        adBodyView.setEnabled(false);

        View adAdvertiserView = adView.findViewById(R.id.tertiary);
        adAdvertiserView.setEnabled(false);

        View adCallToActionView = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(adAppInfoIconView);
        adView.setHeadlineView(adHeadlineView);
        adView.setBodyView(adBodyView);
        adView.setCallToActionView(adCallToActionView);
        adView.setAdvertiserView(adAdvertiserView);

        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adHeadlineView).setText(nativeAd.getHeadline());
        ((TextView) adBodyView).setText(nativeAd.getBody());
        ((Button) adCallToActionView).setText(nativeAd.getCallToAction());

        TextView adAdvertiserTextView = (TextView) adAdvertiserView;
        adAdvertiserTextView.setText(nativeAd.getAdvertiser());

        // Without an icon asset the icon view is removed from the layout.
        if (nativeAd.getIcon() == null) {
            adAppInfoIconView.setVisibility(View.GONE);
        } else {
            ((ImageView) adAppInfoIconView)
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adAppInfoIconView.setVisibility(View.VISIBLE);
        }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        String store = "";
        // The shared tertiary text shows the store only when there is a store and no advertiser,
        // otherwise the advertiser. Store 'S' with no advertiser shows 'S' as the store view.
        // Advertiser 'A' shows 'A'. Both missing shows an empty string, overwriting the text set
        // earlier.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(adAdvertiserView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(adAdvertiserView);
            store = nativeAd.getAdvertiser();
        }

        adAdvertiserTextView.setText(store);
        adBodyView.setVisibility(View.VISIBLE);

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns true only when the store is non-empty and the advertiser is null or empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Sets up the pager and tabs. A TabAdapter with two placeholder pages titled Sura and Para is
     * set first and linked to the tab strip. QuranViewPagerAdapter then replaces it as the pager's
     * adapter.
     */
    private void setActionbarTab() {
        mPager = findViewById(R.id.pager);
        fragment_manager = getSupportFragmentManager();
        tabLayout = findViewById(R.id.tabLayout);

        //Adding adapter to pager
        adapter = new TabAdapter(getSupportFragmentManager()); // this adapter is used to add fragments

        adapter.addFragment(new TabbarfragmentFragment(), "Sura");
        adapter.addFragment(new TabbarfragmentFragment(), "Para");
        mPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mPager);
        // Selecting page 0 or 1 refreshes that page's static list adapter, skipping it while the
        // fragment has not created it.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0)
                {
                    try {
                        if (SuraFragment.suraAdapter != null)
                        {
                            SuraFragment.suraAdapter.notifyDataSetChanged();
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else if (position == 1) {
                    if (ParaFragment.paraAdapter != null)
                    {
                        ParaFragment.paraAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewpageradapter = new QuranViewPagerAdapter(fragment_manager);
        mPager.setAdapter(viewpageradapter);
        // Keeps up to two pages on each side in memory, so neither page is rebuilt on swipe; the
        // pager starts at page 0.
        mPager.setOffscreenPageLimit(2);
        mPager.setCurrentItem(0);


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * The layout is inflated before views are looked up. MyPref is built here because the ad code
     * reached from onResume reads unit ids from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quaran);
        myPref = new MyPref(this);
        ConstantMethod.BottomNavigationColor(this);

        EUGeneralHelper.is_show_open_ad = true;
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        setActionbarTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no ad was ever bound or onPause already released it.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    /**
     * Frees the shown ad and hides its slot when the screen pauses. The null reset prevents a
     * second destroy in onDestroy and lets onResume request a fresh ad.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    /**
     * Reruns the ad gate on every resume; exceptions from super.onResume or the ad chain are
     * caught and not rethrown.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e)

        {
            e.toString();
        }
    }
}
