/*
 * Shows a two-tab pager for Haj and Umrah content, with the same native-ad flow as other screens.
 * setActionbarTab first links the TabLayout to the pager through a TabAdapter holding two
 * TabbarfragmentFragment pages. It then replaces the pager's adapter with HajUmraanPagerAdapter,
 * and the linked TabLayout rebuilds its tabs from that new adapter. Every onResume runs
 * AdMobConsent, which hides the ad area or loads a native ad through LoadAdMobNativeAd and
 * PopulateAdMobNativeAdView. onPause and onDestroy release the stored ad.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.HajUmraanPagerAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.TabAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.TabbarfragmentFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

/**
 * Also implements the ActionBar.TabListener callbacks, which move the pager to the chosen tab.
 */
public class HajUmraanActivity extends AppCompatActivity implements View.OnClickListener, ActionBar.TabListener {
    ImageView iv_back;


    /**
     * The adapter that ends up on the pager, since it is set after the TabAdapter.
     */
    HajUmraanPagerAdapter viewpageradapter;

    ViewPager mPager;

    FragmentManager fragment_manager;
    TabLayout tabLayout;
    /**
     * Holds the two labelled fragments given to the pager first; it is replaced by
     * viewpageradapter in the same setup call.
     */
    private TabAdapter adapter;


    RelativeLayout rel_native_ad;

    AdManagerAdRequest admanager_native_ad_request;
    AdRequest admob_native_ad_request;
    /**
     * The ad now displayed. It is replaced and destroyed in PopulateAdMobNativeAdView and released
     * in onPause and onDestroy.
     */
    NativeAd ad_mob_native_ad;
    MyPref myPref;

    /**
     * Holds this activity from the first onResume on; it stays null before then.
     */
    Activity haj_activity = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haj_umraan);

        myPref = new MyPref(this);
        ConstantMethod.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad=true;
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this::onClick);

        setActionbarTab();
    }

    /**
     * Must run after setContentView, since it looks up the pager and the tab layout by id.
     */
    private void setActionbarTab() {
        mPager = findViewById(R.id.pager);
        fragment_manager = getSupportFragmentManager();
        tabLayout = findViewById(R.id.tabLayout);
        adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(new TabbarfragmentFragment(), "Haj");
        adapter.addFragment(new TabbarfragmentFragment(), "Umrah");

        mPager.setAdapter(adapter);
        // setupWithViewPager keeps watching the pager's adapter, so the later setAdapter call
        // rebuilds the tabs from the new adapter.
        tabLayout.setupWithViewPager(mPager);
        mPager.setOnPageChangeListener(
                new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
                    public void onPageSelected(int position) {

                    }

                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    public void onPageScrollStateChanged(int state) {
                    }
                });

        // Built on the same support fragment manager as the earlier TabAdapter.
        viewpageradapter = new HajUmraanPagerAdapter(fragment_manager, getApplicationContext());
        mPager.setAdapter(viewpageradapter);
        // A limit of 2 keeps both pages created while switching between them.
        mPager.setOffscreenPageLimit(2);
        mPager.setCurrentItem(0);

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {

        // Positions 0 and 1 move the pager to the matching page; any other position is ignored.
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
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }
    @Override
    protected void onPause() {

        super.onPause();

        // Frees and hides the current ad when the screen is paused; onResume starts a new load.
        if (ad_mob_native_ad != null) {
            // Clearing the field also stops onDestroy from destroying the same ad a second time.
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

        // Any exception from resuming or from ad setup is swallowed here, so an ad problem does
        // not close the screen.
        try {

            super.onResume();

            haj_activity = HajUmraanActivity.this;

            AdMobConsent();


        } catch (Exception e) {
            @SuppressWarnings("unused")
            String StringException = e.toString();
        }
    }

    // AdMob consent and ads

    private void AdMobConsent() {
        // Order of checks: removed ads or no network hide the area, and an EEA user with no stored
        // consent is sent to the consent flow. Everyone else goes on to AdsProcess. All flags read
        // as false when unset.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(HajUmraanActivity.this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(this, HajUmraanActivity.this);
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
        // With the false default the ad area is hidden and no request is made.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    private void HideViews() {
        // rel_native_ad is re-fetched here each time, so it is set even if no ad has ever loaded.
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    // ADMOB NATIVE AD CODE

    private void LoadAdMobNativeAd() {

        AdLoader.Builder adLoader;
        // "decide" equal to "0" (the default) uses the "adx_native" unit with an
        // AdManagerAdRequest. Any other value uses "ADMOB_native" with an AdRequest. The later
        // branch reads the same preference again so the two stay paired.
        if (myPref.getPref("decide","0").equalsIgnoreCase("0"))
        { adLoader = new AdLoader.Builder(this, myPref.getPref("adx_native","")); }
        else{ adLoader = new AdLoader.Builder(this, myPref.getPref("ADMOB_native","")); }

        adLoader.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad_mob_native_ad) {
                        // If the screen was destroyed while the request was pending, the ad is
                        // freed and nothing is inflated.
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
                        // Inflated with no parent. The frame's earlier children are removed before
                        // this view is added, so only one ad view is ever shown.
                        adView = (NativeAdView) flater.inflate(R.layout.admob_native_ad_small_template, null);
                        PopulateAdMobNativeAdView(ad_mob_native_ad, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader.withNativeAdOptions(adOptions);

        // A load failure is only logged; the ad area keeps whatever visibility it had.
        AdLoader ad_mob_native_ad_loader = adLoader.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("Unified Native:", "Failed to load native ad!");
                    }
                }).build();


        // Non-personalized ads are requested by the "npa" = "1" extra only when
        // SHOW_NON_PERSONALIZE_ADS is true.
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

        // The earlier ad is destroyed before the new one is stored, so at most one is held.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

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

        // When the ad has no icon, the icon view is hidden rather than left empty.
        if (nativeAd.getIcon() == null) {
            nativeAppIconView.setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAppIconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAppIconView.setVisibility(View.VISIBLE);
        }

        // Replaces the advertiser text set above. A store alone is shown as the store. Otherwise a
        // non-empty advertiser is shown, or "" when neither is present. Example: store empty and
        // advertiser "Z" gives "Z".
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
     * True only when the store text is non-empty and the advertiser is null or empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

}
