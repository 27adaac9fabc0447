/*
 * Shows a scrollable list of supplications, each with a title, Arabic text, transliteration and
 * meaning, and one native ad in an ad area of the layout when the ad checks pass. onCreate reads a
 * boolean preference to pick the Hindi or the English set, fills the duas list with hard-coded Dua
 * entries and hands that list to SupplicationAdapter. Each onResume runs the chain AdMobConsent,
 * then AdsProcess, then LoadAdMobNativeAd, whose load callback fills a NativeAdView through
 * PopulateAdMobNativeAdView and keeps the ad in ad_mob_native_ad. onPause and onDestroy release
 * that stored ad, and onPause also hides the ad area, so each resume requests a fresh ad.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.content.Context;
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.SupplicationAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SupplicationActivity extends AppCompatActivity implements View.OnClickListener {

    SupplicationAdapter supplicationAdapter;
    ImageView iv_back;
    RecyclerView recyclerView;
    //ads
    NativeAd ad_mob_native_ad;
    /**
     * Looked up again by HideViews and by the load callback on each use, instead of once in
     * onCreate, so it is null until one of those runs.
     */
    RelativeLayout rel_native_ad;
    /**
     * Only one of this and the next request is built per load, chosen by the "decide" preference,
     * and the chosen one is replaced on every load.
     */
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    //pref
    MyPref myPref;
    /**
     * Filled once by exactly one of the two load methods in onCreate; nothing here clears it, and
     * onCreate runs once per activity instance, so each entry appears once.
     */
    private ArrayList<Dua> duas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplication);

        // Must be created here, before onResume, because the ad chain started from onResume reads
        // preferences through it.
        myPref = new MyPref(this);

        ConstantMethod.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad = true;
        iv_back = findViewById(R.id.iv_back);
        // The back arrow is wired to this activity, whose onClick turns the tap into a back press.
        iv_back.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        // Item changes do not resize the RecyclerView itself, which lets it skip a full relayout
        // when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The key read here is "en" in the private "prefs" file, and a true value selects the
        // Hindi set. Example: a missing key gives the default false, so loadEnglishDuas runs and
        // the list gets its 21 English entries.
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        boolean hindi_selected = prefs.getBoolean("en", false);

        if (hindi_selected) {
            loadHindiDuas();
        } else {
            loadEnglishDuas();
        }

        // The list is filled before the adapter is created and attached, so the first layout
        // already has every entry.
        supplicationAdapter = new SupplicationAdapter(this, duas);
        recyclerView.setAdapter(supplicationAdapter);
    }

    /**
     * Decides whether to request an ad. Example: REMOVE_ADS false, device online, EEA_USER true
     * and ADS_CONSENT_SET false leads to EUGeneralClass.DoConsentProcess instead of a load; with
     * EEA_USER false the consent check is skipped and AdsProcess runs directly. REMOVE_ADS true or
     * no connection hides the ad area.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {


            if (EUGeneralClass.isOnline(SupplicationActivity.this)) {


                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {


                    // For users flagged by EEA_USER, ads are loaded only after the ADS_CONSENT_SET
                    // flag has been stored as true.
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {

                        AdsProcess();

                    } else {

                        // This branch neither loads an ad nor hides the ad area, so the area keeps
                        // whatever visibility it already has.
                        EUGeneralClass.DoConsentProcess(SupplicationActivity.this, SupplicationActivity.this);
                    }


                } else {

                    AdsProcess();
                }


            } else {

                // Without a connection the ad area is removed from the layout, since no ad could
                // be fetched.
                HideViews();

            }


        } else {

            // With REMOVE_ADS set, the ad area is hidden on every resume.
            HideViews();

        }
    }

    /**
     * Second gate of the chain: an ad is loaded only when GOOGLE_PLAY_STORE_USER_ONLY is true, and
     * the ad area is hidden otherwise, the default being false.
     */
    private void AdsProcess() {

        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {

            LoadAdMobNativeAd();

        } else {

            HideViews();
        }
    }

    @Override
    protected void onResume() {
        // super.onResume runs first, as the framework requires, and the whole ad chain then runs
        // on every resume; any exception from it is caught here so the screen stays open.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Appends 21 English entries with ids "1" to "21", each a new Dua with all five fields set. It
     * adds to duas without clearing it, so it relies on being called once on an empty list.
     */
    private void loadEnglishDuas() {
        Dua dua = new Dua();
        dua.setid("1");
        dua.setdua_name("Before sleeping");
        dua.setdua_arab("اللهُمَّ بِاسْمِكَ أَمُوتُ وَأَحْيَا.\u200e");
        dua.setdua_pronounce("Bismikal-lahumma amootu wa-ahya.");
        dua.setdua_meaning("In Your name O Allah, I live and die.");

        Dua dua1 = new Dua();
        dua1.setid("2");
        dua1.setdua_name("When Waking Up");
        dua1.setdua_arab("الحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُور.");
        dua1.setdua_pronounce("Alhamdu lillahil-lathee ahyana baAAda ma amatana wa-ilayhin-nushoor.");
        dua1.setdua_meaning("All praise is for Allah who gave us life after having taken it from us and unto Him is the resurrection.");

        Dua dua2 = new Dua();
        dua2.setid("3");
        dua2.setdua_name("After starting a meal");
        dua2.setdua_arab("\"بِسْمِ الله وَعَلَى بَرَكَةِ اللَّه.");
        dua2.setdua_pronounce("Bismillahi wa ala barkat illallah");
        dua2.setdua_meaning("I started eating in the name of Allah and on the feast of Allah");

        Dua dua3 = new Dua();
        dua3.setid("4");
        dua3.setdua_name("After finishing a meal");
        dua3.setdua_arab("الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنَا، وَسَقَانَا، وَجَعَلَنَا مُسْلِمِينَ.");
        dua3.setdua_pronounce("Alhamdulilahil ladhi at’amana, wasaqana, waj’alna min-al Muslimeen");
        dua3.setdua_meaning("Praise be to Allah Who has fed us and given us drink and made us Muslims.");

        Dua dua4 = new Dua();
        dua4.setid("5");
        dua4.setdua_name("Before Wazu");
        dua4.setdua_arab("اللَّهُمَّ اجْعَلْنِي مِنَ التَّوَّابِينَ، وَاجْعَلْنِي مِنَ الْمُتَطَهِّرِينَ.");
        dua4.setdua_pronounce("Allahummaj-AAalnee minat-tawwabeena wajAAalnee minal-mutatahhireen.");
        dua4.setdua_meaning("O Allah, make me of those who return to You often in repentance and make me of those who remain clean and pure.");

        Dua dua5 = new Dua();
        dua5.setid("6");
        dua5.setdua_name("Before entering toilet");
        dua5.setdua_arab("اللَّهُمَّ إِنِّي أَعُوذُ بِكَ مِنَ الخُبُثِ وَالخَبَائِثِ.ِ");
        dua5.setdua_pronounce("allahumma innee aAAoothu bika minal-khubthi wal-khaba-ith");
        dua5.setdua_meaning("O Allah, I take refuge with you from all evil and evil-doers.");

        Dua dua6 = new Dua();
        dua6.setid("7");
        dua6.setdua_name("Afer using the toilet");
        dua6.setdua_arab("الْحمْدُ لِلَّهِ الَّذِي أَذْهَبَ عَنِّي الْأَذَى وَعَافَانِي.ِ");
        dua6.setdua_pronounce("Al hamdu lillahi lazi azhib annil aza va aa fani");
        dua6.setdua_meaning("O Allah, I seek forgiveness and pardon from You, All Praise be to Allah, who removed the difficulty from me and gave me ease (relief)");

        Dua dua7 = new Dua();
        dua7.setid("8");
        dua7.setdua_name("When beginning the Fast- Seher");
        dua7.setdua_arab("وَبِصَوْمِ غَدٍ نَّوَيْتُ مِنْ شَهْرِ رَمَضَانَِ");
        dua7.setdua_pronounce("Wa bisawmi ghadinn nawaiytu min shahri ramadan");
        dua7.setdua_meaning("I intend to keep the fast for tomorrow in the month of Ramadan");

        Dua dua8 = new Dua();
        dua8.setid("9");
        dua8.setdua_name("At the End of the Fast - Iftaar");
        dua8.setdua_arab("اللهم لَكَ صُمْتُ وَ بِكَ آمَنْتُ وَ عَلَيكَ \u00a0تَوَكَّلْتُ وَ عَلَى رِزْقِكَ أَفْطَرَتُ.ِ");
        dua8.setdua_pronounce("Allahumma inni laka sumtu wa bika aamantu wa alayka tawakkaltu wa ala rizq-ika-aftartu");
        dua8.setdua_meaning("O Allah! I fasted for You and I believe in You and I put my trust in You and I break my fast with Your sustenance");

        Dua dua9 = new Dua();
        dua9.setid("10");
        dua9.setdua_name("When dining at someones house");
        dua9.setdua_arab("اللَّهُمَّ بَارِكْ لَهُمْ فِيمَا رَزَقْتَهُمْ ، وَاغْفِرْ لَهُمْ وَارْحَمْهُمِ");
        dua9.setdua_pronounce("Allahumma barik lahum feema razaqtahum, waghfir lahum, war hamhum");
        dua9.setdua_meaning("O Allah! Bless them in what You have provided for them, and forgive them and have Mercy on them.");

        Dua dua10 = new Dua();
        dua10.setid("11");
        dua10.setdua_name("When looking into the mirror");
        dua10.setdua_arab("اللَّهُمَّ أَنْتَ حَسَّنْتَ خَلْقِي فَحَسِّنْ خُلُقِيِ");
        dua10.setdua_pronounce("Allahumma antha hasantha khalqi fa hasintha khulqi");
        dua10.setdua_meaning("O Allah, just as You have made my external features beautiful, make my character beautiful as well.");

        Dua dua11 = new Dua();
        dua11.setid("12");
        dua11.setdua_name("After rainfall");
        dua11.setdua_arab("اللَّهُمَّ صَيِّبًا نَافِعًا.ِ");
        dua11.setdua_pronounce("Allaahumma sayyiban naafi'an.");
        dua11.setdua_meaning("O Allah, (bring) beneficial rain clouds.");

        Dua dua12 = new Dua();
        dua12.setid("13");
        dua12.setdua_name("Upon Entering Mosque");
        dua12.setdua_arab("اللهُمَّ افْتَحْ لِي أَبْوَابَ رَحْمَتِكَ.ِ");
        dua12.setdua_pronounce("Allaahum-maf-Tahlee Abwaaba Rahmatika");
        dua12.setdua_meaning("O Allaah, open the doors of Your Mercy for me.");

        Dua dua13 = new Dua();
        dua13.setid("14");
        dua13.setdua_name("Upon Leaving Mosque-1");
        dua13.setdua_arab("اللّهُـمَّ إِنّـي أَسْأَلُكَ مِـنْ فَضْـلِكِ");
        dua13.setdua_pronounce("Allaahum-ma In-nee As`aluka Min Fadhlika");
        dua13.setdua_meaning("O Allaah, I seek of You Your Grace.");

        Dua dua14 = new Dua();
        dua14.setid("15");
        dua14.setdua_name("Upon Leaving Mosque-2");
        dua14.setdua_arab("بِسْمِ اللّهِ وَالصَّلاَةُ وَالسَّلاَمُ عَلَى رَسُولِ اللّهِ، اَللَّهُـمَّ إِنِّي أَسْأَلُكَ مِنْ فَضْـلِكَ، اَللَّهُـمَّ اعْصِمْنِـي مِنَ الشَّيْـطَانِ الرَّجِـيمِ.ِ");
        dua14.setdua_pronounce("Bismil-lah wassalatu wassalamu AAala rasoolil-lah, allahumma innee as-aluka min fadlik, allahumma iAAsimnee minash-shaytanir-rajeem.");
        dua14.setdua_meaning("In the name of Allah, and prayers and peace be upon the Messenger of Allah. O Allah, I ask You from Your favour. O Allah, guard me from the accursed devil.");

        Dua dua15 = new Dua();
        dua15.setid("16");
        dua15.setdua_name("Upon drinking milk");
        dua15.setdua_arab("اللَّهُمَّ بَارِكْ لَنَا فِيهِ، وَزِدْنَا مِنْهُ.ِ");
        dua15.setdua_pronounce("Allahumma baarik lana feehi wa zidna minhu");
        dua15.setdua_meaning("O Allah! Bless us in it and give us increase of it.");

        Dua dua16 = new Dua();
        dua16.setid("17");
        dua16.setdua_name("When wearing new clothes");
        dua16.setdua_arab("اللهُمَّ أَنْتَ كَسَوْتَنِي هَذَا الثَّوْبَ، فَلَكَ الْحَمْدُ، أَسْأَلُكَ مِنْ خَيَّرِهِ وَخَيْرِ مَا صُنِعَ لَهُ، وَأَعُوذُ بِكَ مِنْ شَرِّهِ وَشَرِّ مَا صُنِعَ لَهُ.ِ");
        dua16.setdua_pronounce("Allaahumma lakal-hamdu 'Anta kasawtaneehi, 'as'aluka min khayrihi wa khayri maa suni'a lahu, wa 'a'oothu bika min sharrihi wa sharri ma suni'a lahu");
        dua16.setdua_meaning("O Allah, praise is to You. You have clothed me. I ask You for its goodness and the goodness of what it has been made for, and I seek Your protection from the evil of it and the evil of what it has been made for.");

        Dua dua17 = new Dua();
        dua17.setid("18");
        dua17.setdua_name("Morning remembrance");
        dua17.setdua_arab("اللَّهُمَّ بِكَ أَصْبَحْنَا، وَبِكَ أَمْسَيْنَا، وَبِكَ نَحْيَا، وَبِكَ نَمُوتُ، وَإِلَيْكَ النُّشُورُ.ِ");
        dua17.setdua_pronounce("Allahumma bika asbahna wabika amsayna, wabika nahya ,wabika namootu wa-ilaykan-nushoor.");
        dua17.setdua_meaning("O Allah, by your leave we have reached the morning and by Your leave we have reached the evening, by Your leave we live and die and unto You is our resurrection.");

        Dua dua18 = new Dua();
        dua18.setid("19");
        dua18.setdua_name("For travel");
        dua18.setdua_arab("سُبْحَانَ الَّذِي سَخَّرَ لَنَا هَذَا وَمَا كُنَّا لَهُ مُقْرِنِينَ () وَإِنَّا إِلَى رَبِّنَا لَمُنْقَلِبُونَِ");
        dua18.setdua_pronounce("Subhana-alladhi sakh-khara la-na hadha wa ma kunna la-hu muqrinin. Wa inna ila Rabbi-na la munqalibun.");
        dua18.setdua_meaning("Glory unto Him Who created this transportation, for us, though we were unable to create it on our own. And unto our Lord we shall return.");

        Dua dua19 = new Dua();
        dua19.setid("20");
        dua19.setdua_name("Upon Entering Home");
        dua19.setdua_arab("بِسْـمِ اللّهِ وَلَجْنـَا، وَبِسْـمِ اللّهِ خَـرَجْنـَا، وَعَلَـى رَبِّنـَا تَوَكّلْـنَا.ِ");
        dua19.setdua_pronounce("Bismil-lahi walajna, wabismil-lahi kharajna, waAAala rabbina tawakkalna.");
        dua19.setdua_meaning("In the name of Allah we enter and in the name of Allah we leave, and upon our Lord we place our trust.");

        Dua dua20 = new Dua();
        dua20.setid("21");
        dua20.setdua_name("When Leaving Home");
        dua20.setdua_arab("بِسْمِ اللَّهِ تَوَكَّلْـتُ عَلَى اللَّهِ، وَلاَ حَوْلَ وَلاَ قُـوَّةَ إِلاَّ بِاللَّهِ.ِ");
        dua20.setdua_pronounce("Bismil-lah, tawakkaltu AAalal-lah, wala hawla wala quwwata illa billah.");
        dua20.setdua_meaning("In the name of Allah, I place my trust in Allah, and there is no might nor power except with Allah.");

        // The order of these adds is the order shown on screen; the id strings match positions 1
        // to 21 but nothing here sorts by them.
        duas.add(dua);
        duas.add(dua1);
        duas.add(dua2);
        duas.add(dua3);
        duas.add(dua4);
        duas.add(dua5);
        duas.add(dua6);
        duas.add(dua7);
        duas.add(dua8);
        duas.add(dua9);
        duas.add(dua10);
        duas.add(dua11);
        duas.add(dua12);
        duas.add(dua13);
        duas.add(dua14);
        duas.add(dua15);
        duas.add(dua16);
        duas.add(dua17);
        duas.add(dua18);
        duas.add(dua19);
        duas.add(dua20);
    }

    /**
     * Sets the ad area to GONE so it takes no space; calling it again has no further effect. It is
     * reached from the consent branches, from AdsProcess and from onPause.
     */
    private void HideViews() {

        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);

    }

    /**
     * Picks the ad unit id and request type from the "decide" preference. Example: with the
     * default "0" the builder uses the "adx_native" id and an AdManagerAdRequest is sent; with any
     * other value, such as "1", it uses "ADMOB_native" and a plain AdRequest.
     */
    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;
        // The same preference test is repeated below, so the unit id chosen here and the request
        // type chosen there follow the same branch.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("adx_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));

        }

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            // OnLoadedListener implementation.
            @Override
            public void onNativeAdLoaded(NativeAd ad_mob_native_ad) {
                // The callback can arrive after the activity has been destroyed; the ad is then
                // released and no views are touched.
                if (isDestroyed()) {
                    ad_mob_native_ad.destroy();
                    return;
                }
                // The ad area becomes visible only once an ad has actually arrived, reversing any
                // earlier HideViews.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                FrameLayout fl_adplaceholder = findViewById(R.id.native_ad_layout);
                fl_adplaceholder.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                // Inflated with no parent and added below, after removeAllViews, so the
                // placeholder never holds more than one ad view.
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.admob_native_ad_small_template, null);

                // The view is filled and bound to the ad before it is attached to the placeholder.
                PopulateAdMobNativeAdView(ad_mob_native_ad, adView);
                fl_adplaceholder.removeAllViews();
                fl_adplaceholder.addView(adView);
            }
        });
        // Video ads start muted; this option is passed to the loader through the native ad
        // options.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failed load only logs, so the ad area keeps its previous visibility and no retry is
        // made until the next resume.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();


        // Built on every load but attached to the request only when SHOW_NON_PERSONALIZE_ADS is
        // true.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");


        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            // In both request branches the extras bundle goes in through addNetworkExtrasBundle,
            // and without it a request is built with no extras.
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
     * Destroys the previously stored ad before storing the new one, so the activity holds at most
     * one live native ad, which onPause and onDestroy later release.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        // Set other ad assets.
        adView.findViewById(R.id.ad_app_icon).setEnabled(false);
        // Headline, body and tertiary views, like the icon on the line above, are disabled; the
        // call-to-action button is left enabled.
        adView.findViewById(R.id.ad_headline).setEnabled(false);
        adView.findViewById(R.id.ad_body).setEnabled(false);
        adView.findViewById(R.id.tertiary).setEnabled(false);


        // Registers each asset view with the NativeAdView; the tertiary view is registered here as
        // the advertiser view and may be registered again below as the store view.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));


        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        ((TextView) adView.findViewById(R.id.tertiary)).setText(nativeAd.getAdvertiser());


        // A missing icon hides the icon view; otherwise the drawable is set and the view made
        // visible explicitly.
        if (nativeAd.getIcon() == null) {
            adView.findViewById(R.id.ad_app_icon).setVisibility(View.GONE);
        } else {
            ((ImageView) adView.findViewById(R.id.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.findViewById(R.id.ad_app_icon).setVisibility(View.VISIBLE);
        }

        // The same tertiary view that already got the advertiser text; the branch below decides
        // its final text.
        TextView secondaryView = adView.findViewById(R.id.tertiary);

        String store = "";

        // Three cases replace the text set earlier. Example: store "S" with empty advertiser gives
        // store view and text "S"; advertiser "A" gives advertiser view and text "A" whatever the
        // store; both empty gives an empty text.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(secondaryView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(secondaryView);
            store = nativeAd.getAdvertiser();
        } else {
            store = "";
        }
        secondaryView.setText(store);

        // The body view is always made visible, whether or not the ad has body text.
        adView.findViewById(R.id.ad_body).setVisibility(View.VISIBLE);
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an ad with a store name and a null advertiser
     * also counts as store-only.
     */
    private boolean adHasOnlyStore(NativeAd ad_mob_native_ad) {
        String store = ad_mob_native_ad.getStore();
        String advertiser = ad_mob_native_ad.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Appends 20 Hindi entries with ids "1" to "20"; the Arabic text of several entries matches
     * the English set, but the count and some topics differ, so the two lists are not aligned by
     * id.
     */
    private void loadHindiDuas() {
        Dua dua = new Dua();
        dua.setid("1");
        dua.setdua_name("सोने से पहले की दुआ");
        dua.setdua_arab("اللهُمَّ بِاسْمِكَ أَمُوتُ وَأَحْيَا.");
        dua.setdua_pronounce("अल्लाहुम-म बिस्मि-क अमुतू व अहया");
        dua.setdua_meaning("ए अल्लाह! तेरा नाम लेकर मैं मरता और जीता हूँ.");

        Dua dua1 = new Dua();
        dua1.setid("2");
        dua1.setdua_name("उठने की दुआ");
        dua1.setdua_arab("الحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُور.");
        dua1.setdua_pronounce("अल हम्दु लिल्लाहिल्लजी अह्याना बअद मा अमा-तना व इलैहिन्नुशूर");
        dua1.setdua_meaning("सब तारीफें खुदा के लिए है, जिसने हमें मार कर जिंदगी बख्शी और हम की उसी की तरफ उठ कर जाना है");

        Dua dua2 = new Dua();
        dua2.setid("3");
        dua2.setdua_name("खाना खाने के पहले की दुआ");
        dua2.setdua_arab("بِسْمِ الله وَعَلَى بَرَكَةِ اللَّه.");
        dua2.setdua_pronounce("बिस्मिल्लाही व अला ब-र-कतिल्लाह");
        dua2.setdua_meaning("मैंने अल्लाह के नाम से और अल्लाह की बरकत पर खाना शुरू किया");

        Dua dua3 = new Dua();
        dua3.setid("4");
        dua3.setdua_name("खाना खाने के बाद की दुआ");
        dua3.setdua_arab("الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنَا، وَسَقَانَا، وَجَعَلَنَا مُسْلِمِينَ.");
        dua3.setdua_pronounce("अल हम्दु लिल्लाहिल्लजी अत-अ-म-ना व सकाना व ज-अ-ल-ना मिनल मुस्लिमीन");
        dua3.setdua_meaning("सब तारीफें खुदा के लिए है, जिसने हमें खिलाया और पिलाया और मुसलमान बनाया");

        Dua dua4 = new Dua();
        dua4.setid("5");
        dua4.setdua_name("वजू करने के बाद की दुआ");
        dua4.setdua_arab("اللَّهُمَّ اجْعَلْنِي مِنَ التَّوَّابِينَ، وَاجْعَلْنِي مِنَ الْمُتَطَهِّرِينَ.");
        dua4.setdua_pronounce("अल्लाहुम-मज अल्नी मिनात्त्व्वाबीन वजअल-नी मिनल मु-त-तहिहरीन");
        dua4.setdua_meaning("ए अल्लाह! मुझे बहुत तौबा करने वालों में और बहुत पाक रहने वालों में शामिल फरमा");

        Dua dua5 = new Dua();
        dua5.setid("6");
        dua5.setdua_name("टॉयलेट में दाखिल होने के बाद की दुआ");
        dua5.setdua_arab("اللَّهُمَّ إِنِّي أَعُوذُ بِكَ مِنَ الخُبُثِ وَالخَبَائِثِ.");
        dua5.setdua_pronounce("अल्लाहु म-म इन्नी अअूजु बि-क मिनल खुबुसि वल खबाइसि");
        dua5.setdua_meaning("ए अल्लाह! मैं तेरी पनाह चाहता हूँ खबीस जिन्नों से मर्द हों या औरत");

        Dua dua6 = new Dua();
        dua6.setid("7");
        dua6.setdua_name("टॉयलेट का उपयोग करने के बाद की दुआ");
        dua6.setdua_arab("الْحمْدُ لِلَّهِ الَّذِي أَذْهَبَ عَنِّي الْأَذَى وَعَافَانِي.");
        dua6.setdua_pronounce("अल हम्दु लिल्लाहिल्लजी अज्ह-ब अन्निल अजा व आ फानी");
        dua6.setdua_meaning("सब तारीफें अल्लाह के लिए ही है जिसने मुझसे ईजा देने वाली चीज दूर की और मुझे चैन दिया");

        Dua dua7 = new Dua();
        dua7.setid("8");
        dua7.setdua_name("रोजा रखने की दुआ (सहरी)");
        dua7.setdua_arab("بِصَوْمِ غَدٍ نَوَيْتُ مِنْ شَهْرِ رَمَصَانَ.");
        dua7.setdua_pronounce("व बि-सौमि गदिन-नवैतु मिन शहरि र-म-जा-न");
        dua7.setdua_meaning("मैंने माह-ए-रमजान के कल के रोज़े की नियत की.");

        Dua dua8 = new Dua();
        dua8.setid("9");
        dua8.setdua_name("रोजे खोलने के लिए दुआ (इफ्तार)");
        dua8.setdua_arab("اللهم لَكَ صُمْتُ وَ بِكَ آمَنْتُ وَ عَلَيكَ تَوَكَّلْتُ وَ عَلَى رِزْقِكَ أَفْطَرَتُ.");
        dua8.setdua_pronounce("अल्लाहुम-म ल-क सुम्तु व अला रिज्की-क अफत्तर्तु");
        dua8.setdua_meaning("ए अल्लाह! मैंने तेरे ही लिए रोजा रखा और तेरे ही दिए रिज्क पर रोजा खोला");

        Dua dua9 = new Dua();
        dua9.setid("10");
        dua9.setdua_name("इफ्तार के बाद की दुआ");
        dua9.setdua_arab("ذَهَبَ الظَّمَأُ وَابْتَلَّتِ الْعُرُوقُ، وَثَبَتَ الْأَجْرُ إِنْ شَاءَ اللَّهُ.");
        dua9.setdua_pronounce("ज-ह-बज्ज-म उ वब तल्लतिल उरुकु व स-बतल अज-रु इन शाअल्लाहु");
        dua9.setdua_meaning("प्यास चली गई और रगें तर हो गयी और इंशाअल्लाह सवाब साबित हो गया");

        Dua dua10 = new Dua();
        dua10.setid("11");
        dua10.setdua_name("घर के अन्दर दाखिल होने और घर से बाहर जाने की दुआ");
        dua10.setdua_arab("اللَّهُمَّ إِنِّي أَسْأَلُكَ خَيْرَ الْمَوْلَجِ، وَخَيْرَ الْمَخْرَجِ، بِسْمِ اللَّهِ وَلَجْنَا، وَبِسْمِ اللَّهِ خَرَجْنَا، وَعَلَى اللَّهِ رَبِّنَا تَوَكَّلْنَا.");
        dua10.setdua_pronounce("अल्लाहुम-म इन्नी असअलु-क खैरल मौलजी इ खैरल मख्र्रजि बिस्मिल्लाहि व लज्ना इ बिस्मिल्लाहि खरज्ना व अल्लाहि रब्बिना तवक्कल्ना");
        dua10.setdua_meaning("ए अल्लाह! मै तुझसे अच्छा दाखिल होना और अच्छा बाहर जाना मांगता हूँ. हम अल्लाह का नाम लेकर दाखिल हुए और अल्लाह का नाम लेकर निकले और हमने अल्लाह पर भरोसा किया जो हमारा रब है");

        Dua dua11 = new Dua();
        dua11.setid("12");
        dua11.setdua_name("किसी अन्य स्थान पर खाना खाने की दुआ");
        dua11.setdua_arab("اللهُمَّ، أَطْعِمْ مَنْ أَطْعَمَنِي، وَأَسْقِ مَنْ أَسْقَانِي.");
        dua11.setdua_pronounce("अल्लाहुम-म अतअिम मन अत-अ-म-नी वस्कि मन सकानी");
        dua11.setdua_meaning("ए अल्लाह! जिस ने मुझे खिलाया तू उसे खिला और जिसने मुझे पिलाया तू उसे पिला");

        Dua dua12 = new Dua();
        dua12.setid("13");
        dua12.setdua_name("आईने में देखने की दुआ");
        dua12.setdua_arab("اللَّهُمَّ حَسَّنْتَ خَلْقِي فَحَسِّنْ خُلُقِي.");
        dua12.setdua_pronounce("अल्लाहुम&म अन&त हस्सन&त खल्की फ हस्सिन खुलुकी");
        dua12.setdua_meaning("ए अल्लाह! जैसे तूने मेरी शक्ल अच्छी बनायी मेरे अ\u0959ला\u0958 भी अच्छे कर दे");

        Dua dua13 = new Dua();
        dua13.setid("14");
        dua13.setdua_name("बारिश के लिए दुआ");
        dua13.setdua_arab("اللَّهُمَّ صَيِّبًا نَافِعًا.");
        dua13.setdua_pronounce("अल्लाहुम-म सय्यिबन नाफिअन");
        dua13.setdua_meaning("ए अल्लाह! इस को बहुत बरसने वाला और नफ़ा देने वाला बना");

        Dua dua14 = new Dua();
        dua14.setid("15");
        dua14.setdua_name("मस्जिद में दाखिल होने की दुआ");
        dua14.setdua_arab("اللهُمَّ افْتَحْ لِي أَبْوَابَ رَحْمَتِكَ.");
        dua14.setdua_pronounce("अल्लाहुम मफ्तह ली अब्वा-ब रह्मति-क");
        dua14.setdua_meaning("ए अल्लाह! मेरे लिए अपनी रहमत के दरवाजे खोल दे");

        Dua dua15 = new Dua();
        dua15.setid("16");
        dua15.setdua_name("मस्जिद से बहार आने की दुआ");
        dua15.setdua_arab("اللَّهُمَّ إِنِّي أَسْأَلُكَ مِنْ فَضْلِكَ.");
        dua15.setdua_pronounce("अल्लाहुम-म इन्नी अस अलु-क मिन फज्लि-क");
        dua15.setdua_meaning("ए अल्लाह! मै तुझसे तेरे फज्ल का सवाल करता हूँ");

        Dua dua16 = new Dua();
        dua16.setid("17");
        dua16.setdua_name("दूध पीने की दुआ");
        dua16.setdua_arab("اللَّهُمَّ بَارِكْ لَنَا فِيهِ، وَزِدْنَا مِنْهُ.");
        dua16.setdua_pronounce("अल्लाहुम-म बारिक लना फीहि व ज़िद न मिन्हु");
        dua16.setdua_meaning("ए अल्लाह! तू इसमें हमें बरकत दे और हमको और ज्यादा दे");

        Dua dua17 = new Dua();
        dua17.setid("18");
        dua17.setdua_name("नए कपडे पहनने के लिए दुआ");
        dua17.setdua_arab("اللهُمَّ أَنْتَ كَسَوْتَنِي هَذَا الثَّوْبَ، فَلَكَ الْحَمْدُ، أَسْأَلُكَ مِنْ خَيَّرِهِ وَخَيْرِ مَا صُنِعَ لَهُ، وَأَعُوذُ بِكَ مِنْ شَرِّهِ وَشَرِّ مَا صُنِعَ لَهُ.");
        dua17.setdua_pronounce("अल्लाहुम-म लकल हम्दु कमा कसौ-त नी हि अस् अलु-क ख़ै-र हू व ख़ै-र मा सुनि-अ लहू अ अअ़ूजु बि-क मिन शर्रिही व शर्रि मा सुनि-अ लहू");
        dua17.setdua_meaning("ए अल्लाह! तेरे ही लिए सब तारीफ है, जैसा कि तूने यह कपड़ा मुझे पहनाया. मैं तुझसे उसकी भलाई का और उस चीज की भलाई का सवाल करता हूँ, जिसके लिए यह बनाया गया है और मैं तेरी पनाह चाहता हूँ उसकी बुराई से और उस चीज की बुराई से, जिसके लिए यह बनाया गया है.");

        Dua dua18 = new Dua();
        dua18.setid("19");
        dua18.setdua_name("सुबह की दुआ");
        dua18.setdua_arab("«اللَّهُمَّ بِكَ أَصْبَحْنَا، وَبِكَ أَمْسَيْنَا، وَبِكَ نَحْيَا، وَبِكَ نَمُوتُ، وَإِلَيْكَ النُّشُورُ»");
        dua18.setdua_pronounce("अल्लाहुम-म बि-क अस्बहना व बि-क अम्सैना इ बि-क नहया इ बि-क नमूतु व इलैकल मसीरु");
        dua18.setdua_meaning("ए अल्लाह! तेरी कुदरत से हम सुबह के वक़्त में दाखिल हुए और तेरी कुदरत से हम शाम के वक़्त में दाखिल हुए और तेरी कुदरत से हम जीते हैं, मरते हैं और तेरी तर\u095e जाना है");

        Dua dua19 = new Dua();
        dua19.setid("20");
        dua19.setdua_name("स\u095eर की दुआ");
        dua19.setdua_arab("سُبْحَانَ الَّذِي سَخَّرَ لَنَا هَذَا وَمَا كُنَّا لَهُ مُقْرِنِينَ () وَإِنَّا إِلَى رَبِّنَا لَمُنْقَلِبُون");
        dua19.setdua_pronounce("सुब्हानल्लजी सख्ख-र लना हाजा व मा कुन्ना लहू मुक्रि नीन व इन्ना इला रब्बिना ल-मुन्कलिबून");
        dua19.setdua_meaning("अल्लाह पाक है, जिसने इसको हमारे कब्जे में दे दिया और हम उसकी कुदरत के बगैर इसे कब्जे में करने वाले न थे और बिला शुबहा हम को अपने रब की तरफ जाना है");

        // As in the English set, the add order alone fixes the display order.
        duas.add(dua);
        duas.add(dua1);
        duas.add(dua2);
        duas.add(dua3);
        duas.add(dua4);
        duas.add(dua5);
        duas.add(dua6);
        duas.add(dua7);
        duas.add(dua8);
        duas.add(dua9);
        duas.add(dua10);
        duas.add(dua11);
        duas.add(dua12);
        duas.add(dua13);
        duas.add(dua14);
        duas.add(dua15);
        duas.add(dua16);
        duas.add(dua17);
        duas.add(dua18);
        duas.add(dua19);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow's id is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad field is set only after an ad has been populated, so it is null when no ad
        // ever loaded or onPause already released it.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is cleared and the ad area hidden after destroy. The next resume may load and
        // populate a new ad, which shows the area again.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    /**
     * A plain holder of five strings with no checks; setters store the given value as it is. Being
     * a non-static inner class, each instance belongs to an activity instance, and in the shown
     * code it is created only in the two load methods.
     */
    public class Dua {

        /**
         * A position label kept as a string, "1" upward; it is not parsed or compared here.
         */
        private String id;

        private String dua_name;

        private String dua_arab;

        private String dua_pronounce;

        private String dua_meaning;

        public String getid() {
            return id;
        }

        public void setid(String id) {
            this.id = id;
        }

        public String getdua_name() {
            return dua_name;
        }

        public void setdua_name(String dua_name) {
            this.dua_name = dua_name;
        }

        public String getdua_arab() {
            return dua_arab;
        }

        public void setdua_arab(String dua_arab) {
            this.dua_arab = dua_arab;
        }

        public String getdua_pronounce() {
            return dua_pronounce;
        }

        public void setdua_pronounce(String dua_pronounce) {
            this.dua_pronounce = dua_pronounce;
        }

        public String getdua_meaning() {
            return dua_meaning;
        }

        public void setdua_meaning(String dua_meaning) {
            this.dua_meaning = dua_meaning;
        }
    }

}
