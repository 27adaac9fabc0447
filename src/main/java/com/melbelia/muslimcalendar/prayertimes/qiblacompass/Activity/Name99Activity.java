/*
 * Shows two swipeable pages of names under a tab strip and, when stored flags allow it, fills a
 * native ad slot in the layout. onCreate inflates the layout, creates MyPref and wires the pager
 * and back button. Each onResume runs the gate chain AdMobConsent, AdsProcess, LoadAdMobNativeAd,
 * whose loaded callback fills the slot through PopulateAdMobNativeAdView. The field
 * ad_mob_native_ad holds the ad currently on screen; onPause releases it and hides the slot, so
 * every resume requests a fresh ad, and onDestroy releases whatever is still held.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.NintyNineViewPagerAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.TabAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.Allah_nameFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.PaigambarNameFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.TabbarfragmentFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

public class Name99Activity extends AppCompatActivity implements ActionBar.TabListener, View.OnClickListener {
    RelativeLayout rel_native_ad;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * The ad currently bound to the on-screen view and owned by this activity; null until the
     * first load and again after onPause releases it.
     */
    NativeAd ad_mob_native_ad;
    /**
     * Assigned this activity on each onResume.
     */
    Activity name99_activity = null;
    ViewPager mPager;
    FragmentManager fragment_manager;
    TabLayout tabLayout;
    private TabAdapter adapter;
    /**
     * The adapter installed on the pager last, so it is the one whose pages are actually shown.
     */
    NintyNineViewPagerAdapter viewpageradapter;
    ImageView iv_back;
    TextView txt_header;
    MyPref myPref;

    /**
     * Decides whether to load an ad and hides the slot on each path that won't load one.
     * REMOVE_ADS true or no network hides it. An EEA user without ADS_CONSENT_SET goes to
     * EUGeneralClass.DoConsentProcess instead of loading. Everyone else goes to AdsProcess. Every
     * flag defaults to false, so an online device with nothing stored goes straight to AdsProcess.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    boolean ads_consent_set = FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false);
                    if (ads_consent_set) {
                        AdsProcess();
                    } else {
                        // No ad is requested and the slot is not hidden on this path.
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
     * Loads only when GOOGLE_PLAY_STORE_USER_ONLY is true; its default is false, so an unset flag
     * hides the slot.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    /**
     * Looks the slot up on every call instead of trusting the field, so it also works when no ad
     * has loaded yet and rel_native_ad is still null.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }


    /**
     * Picks the ad unit and request type from the 'decide' preference. '0', which is also the
     * default when unset and is compared ignoring case, selects the adx_native unit with an
     * AdManagerAdRequest. Any other value, for example '1', selects ADMOB_native with a plain
     * AdRequest. The same test is repeated at the request step, so unit and request type always
     * match within one call.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder = null;
        if (myPref.getPref("decide", "0")
                .equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("adx_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The ad can arrive after the activity is gone; destroying it here frees it and
                // skips view work on a dead layout.
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                // The slot may have been hidden by HideViews on an earlier pause, so it is made
                // visible again before the new ad is shown.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                // Clears any earlier ad view so the frame holds one ad at a time.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        // Video creatives start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Nothing is hidden or retried on failure; only a log line is written.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        // The 'npa' value '1' in the AdMobAdapter extras requests non-personalized ads. It is
        // attached only when SHOW_NON_PERSONALIZE_ADS is true, on either request type.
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
     * Binds the ad's assets into the inflated template and takes ownership of the ad. Any ad
     * already held is destroyed first, so only one is kept. The icon, headline, body and
     * advertiser views are disabled, which leaves the call-to-action button as the enabled
     * control.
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

        // The icon is optional; without one its view is removed from the layout so it takes no
        // space.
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
        // The tertiary text ends up showing one value, which replaces the advertiser text set
        // above. With store 'S' and no advertiser it is registered as the store view and shows
        // 'S'. With advertiser 'A' it shows 'A'. With neither it shows an empty string.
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
     * True only for a non-empty store with an empty advertiser; TextUtils.isEmpty treats null as
     * empty, so a null advertiser counts as missing.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Builds the tab strip and pager. A TabAdapter with two TabbarfragmentFragment pages is set
     * first and tied to the tabs, then NintyNineViewPagerAdapter replaces it at the end.
     */
    private void setActionbarTab() {

        mPager = findViewById(R.id.pager);
        fragment_manager = getSupportFragmentManager();
        tabLayout = findViewById(R.id.tabLayout);

        //Adding adapter to pager
        adapter = new TabAdapter(getSupportFragmentManager()); // this adapter is used to add fragments
        // The 'en' flag in the 'prefs' file, default false, chooses which pair of tab titles is
        // used.
        if (getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("en", false))
        {
            adapter.addFragment(new TabbarfragmentFragment(), "अल्लाह के नाम");
            adapter.addFragment(new TabbarfragmentFragment(), "पैगम्बर के नाम");
        }
        else {
            adapter.addFragment(new TabbarfragmentFragment(), "Allah Name");
            adapter.addFragment(new TabbarfragmentFragment(), "Paigambar Name");
        }
        mPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mPager);
        // On selection, refreshes the selected page's list through the fragments' static adapters.
        // The null checks cover a fragment that has not built its adapter yet.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0)
                {
                    try {
                        if (Allah_nameFragment.allahNameAdapter != null)
                        {
                            Allah_nameFragment.allahNameAdapter.notifyDataSetChanged();
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else if (position == 1) {
                    if (PaigambarNameFragment.allahNameAdapter != null)
                    {
                        PaigambarNameFragment.allahNameAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewpageradapter = new NintyNineViewPagerAdapter(fragment_manager, getApplicationContext());
        mPager.setAdapter(viewpageradapter);
        // A limit of 2 keeps neighbouring pages alive, so both pages stay loaded while swiping;
        // the pager opens on page 0.
        mPager.setOffscreenPageLimit(2);
        mPager.setCurrentItem(0);

    }

    /**
     * Both handled cases move the pager to the tab's own position; any other position is ignored.
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        switch (tab.getPosition()) {
            case 0:
                mPager.setCurrentItem(tab.getPosition());
                break;
            case 1:
                mPager.setCurrentItem(tab.getPosition());
                break;
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * setContentView must run before any findViewById. myPref is created here because the ad
     * loading started from onResume reads the unit ids from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name99);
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
     * Releases the shown ad and hides the slot while paused. Nulling the field stops onDestroy
     * from destroying it twice and lets the next onResume load a new one.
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
     * Each resume restarts the ad gate chain. Any exception from super.onResume or from that chain
     * is caught here and not rethrown.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            name99_activity = Name99Activity.this;
            AdMobConsent();
        } catch (Exception e)

        {
            e.toString();
        }
    }
}
