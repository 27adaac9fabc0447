/*
 * Displays a fixed list of ten fasting entries in a vertical RecyclerView, and manages one native
 * ad slot on the same screen. Each entry has an id, title, date and description, and a flag in the
 * "prefs" shared preferences picks the English or the Hindi set. onCreate builds the list once
 * through Fast_English or Fast_Hindi and hands it to FastAdapter. Each onResume checks a series of
 * stored flags (ads removed, network, EEA consent, store-only setting) and ends in HideViews, the
 * consent process, or LoadAdMobNativeAd. The load callback of LoadAdMobNativeAd fills the ad
 * template through PopulateAdMobNativeAdView. The loaded ad is held in one field and destroyed
 * when it is replaced, on every pause and on destroy.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.Activity;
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.FastAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener itself so the back arrow can pass this activity as its listener.
 */
public class FastActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;

    /**
     * Container of the native ad. HideViews and the load callback look it up by id before each
     * visibility change, so it is never read before one of them assigns it.
     */
    RelativeLayout rel_native_ad;
    /**
     * The one native ad this screen currently owns. Only PopulateAdMobNativeAdView sets it, and it
     * destroys the previous ad first; onPause destroys and clears it. Null means no ad is held.
     */
    NativeAd ad_mob_native_ad;
    public Activity fast_activity = null;

    /**
     * Source of the "decide" switch and the two ad unit ids read in LoadAdMobNativeAd. It is
     * created in onCreate, before the first onResume can use it.
     */
    MyPref myPref;

    RecyclerView recyclerView;
    FastAdapter fastAdapter;
    /**
     * Filled once by Fast_English or Fast_Hindi in onCreate and then passed by reference to
     * FastAdapter. Calling either builder again would append a second set of ten entries.
     */
    private ArrayList<Fast> Fast_List = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener in onCreate, and a click runs the standard
        // back handling.
        if(v.getId() == R.id.iv_back){
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast);

        myPref = new MyPref(this);

        ConstantMethod.BottomNavigationColor(this);

        EUGeneralHelper.is_show_open_ad = true;

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        // The list content is static after onCreate, so item changes never require the
        // RecyclerView itself to resize.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The flag defaults to false, so with nothing stored the English list is shown.
        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        boolean showHindi = pref.getBoolean("en", false);

        // a set "en" flag selects the Hindi list
        if(showHindi){
            Fast_Hindi();
        }else{
            Fast_English();
        }

        // The adapter is created only after the list is filled, so it sees all ten entries without
        // any change notification.
        fastAdapter = new FastAdapter(FastActivity.this, Fast_List);
        recyclerView.setAdapter(fastAdapter);
    }

    /**
     * Builds the English entries. Ids are the row numbers "1" to "10" in list order, as the
     * adapter shows them. Dates are yyyy-MM-dd strings.
     */
    private void Fast_English() {

        Fast fast1 = new Fast();
        fast1.setid("1");
        fast1.settitle("Wednesday and Friday Fast (Roja)");
        fast1.setdate("2019-06-19");
        fast1.setdetails("Rasul Sallalahu Alaiy Wa Sallam said that the person who does this roja will be relieved from hell.");

        Fast fast2 = new Fast();
        fast2.setid("2");
        fast2.settitle("Do Shanba (Monday and Thursday) Fast");
        fast2.setdate("2019-06-12");
        fast2.setdetails("Fasting Mondays and Thursdays Abu Hurairah, the close companion of Prophet Muhammad, reported that the Prophet would fast on Mondays and Thursdays.  When asked about that, the Prophet, may the mercy and blessings of Allah be upon him, said: “The actions are presented on every Monday and Thursday.  Allah forgives every Muslim or every believer, except for those who are boycotting each other.  He says (about them): ‘Leave them.’”");

        Fast fast3 = new Fast();
        fast3.setid("3");
        fast3.settitle("Aayam Baiz (Full Moon Night)");
        fast3.setdate("2019-06-12");
        fast3.setdetails("Fast on the Date of 13th, 14 and 15th i.e. full moon night of every month are called as Aayam Baiz Fast (Roje).");

        Fast fast4 = new Fast();
        fast4.setid("4");
        fast4.settitle("Dhul-Hijjah");
        fast4.setdate("2019-06-12");
        fast4.setdetails("Fasting the One to Ninth Day of Dhul-Hijjah (12th Islamic month) The Islamic month in which the Hajj is performed is known as Dhul-Hijjah.  Yaum ul-Arafah or the “Day of Arafah” is the ninth day of that month. It is recommended for those not performing the Hajj pilgrimage to fast this day as the Messenger of Allah said: “Fasting on the day of Arafah is an expiation for two years, the year preceding it and the year following it.");

        Fast fast5 = new Fast();
        fast5.setid("5");
        fast5.settitle("Zu al-Qada");
        fast5.setdate("2019-06-11");
        fast5.setdetails("Whoever in the month of Zu al-Qada will keep one day for a day, Allah will give him a glimpse of the Umrah. Anyone who has a Fast (Roje) on Any Monday of this month, will get the blessings of a lot of worship.");

        Fast fast6 = new Fast();
        fast6.setid("6");
        fast6.settitle("Shawwal");
        fast6.setdate("2019-06-10");
        fast6.setdetails("Six Days in the Month of Shawwal (the month following Ramadan or the 10th Islamic month) The Prophet said, ; “Whoever fasts during the month of Ramadan and then follows it with six days of Shawwal will be (rewarded) as if he had fasted the entire year.” It is forbidden to fast on the day of Eid or Eid-ul-Fitr to be specific.  You can keep these six fasts anytime after the day of Eid and they do not have to be kept consecutively. If you wish you can fast them separately as long as they are completed within the month of Shawwal.");

        Fast fast7 = new Fast();
        fast7.setid("7");
        fast7.settitle("Sha’ban");
        fast7.setdate("2019-06-10");
        fast7.setdetails("Fasting most of the month of Sha’ban (8th Islamic month) - Sha’ban is the name of the Islamic month that comes before Ramadan. The Prophet would fast 15th of the month of Sha’ban.");

        Fast fast8 = new Fast();
        fast8.setid("8");
        fast8.settitle("Rajjab");
        fast8.setdate("2019-06-12");
        fast8.setdetails("This is very good to keep Fast (Roja) on the 27th of the month of Rajjab. The only one Fast (Roje) of this month is equal to advantage of 1000 days Fast (Roje).");

        Fast fast9 = new Fast();
        fast9.setid("9");
        fast9.settitle("Jamatul Aakhir");
        fast9.setdate("2019-06-13");
        fast9.setdetails("It is very Afzal to keep Fast (Roja) on the last date in the month of the Jamatul Aakhir.");

        Fast fast10 = new Fast();
        fast10.setid("10");
        fast10.settitle("Muharram");
        fast10.setdate("2019-12-19");
        fast10.setdetails("Keeping the fast from the first date of the Muharram to the 10th day or keeping the fast (Roje) on the first and the 9th and the 10th, it is very Afzal to keep it from Muharram.");

        Fast_List.add(fast1);
        Fast_List.add(fast2);
        Fast_List.add(fast3);
        Fast_List.add(fast4);
        Fast_List.add(fast5);
        Fast_List.add(fast6);
        Fast_List.add(fast7);
        Fast_List.add(fast8);
        Fast_List.add(fast9);
        Fast_List.add(fast10);
    }

    /**
     * Builds the Hindi counterpart of Fast_English with the same ten ids in the same order, though
     * its date strings differ from the English ones. Some titles and all longer details are
     * written as Unicode escapes.
     */
    private void Fast_Hindi() {

        Fast fast1 = new Fast();
        fast1.setid("1");
        fast1.settitle("बुध और जुमेरात का रोज़ा");
        fast1.setdate("2018-12-23");
        fast1.setdetails("\u0930\u0938\u0941\u0932 \u0938\u0932\u094d\u0932\u0932\u093e\u0939\u0941 \u0905\u0932\u0948\u092f \u0935 \u0938\u0932\u094d\u0932\u092e  \u0928\u0947 \u092b\u093c\u0930\u092e\u093e\u092f\u093e \u091c\u094b \u092c\u0941\u0927 \u0914\u0930 \u091c\u0941\u092e\u0947\u0930\u093e\u0924 \u0915\u094b \u0930\u094b\u091c\u093c\u0947 \u0930\u0916\u0947 \u0907\u0938\u0915\u0947 \u0932\u093f\u090f \u0926\u094b\u091c\u0916 \u0938\u0947 \u091b\u0941\u091f\u0915\u093e\u0930\u093e \u0932\u093f\u0916 \u0926\u093f\u092f\u093e \u091c\u093e\u092f\u0947\u0917\u093e.");

        Fast fast2 = new Fast();
        fast2.setid("2");
        fast2.settitle("दो सनबा पीर और जुमेरात का रोज़ा");
        fast2.setdate("2018-12-22");
        fast2.setdetails("\u0930\u0938\u0941\u0932 \u0938\u0932\u094d\u0932\u0932\u093e\u0939\u0941 \u0905\u0932\u0948\u092f \u0935 \u0938\u0932\u094d\u0932\u092e \u0928\u0947 \u092b\u093c\u0930\u092e\u093e\u092f\u093e \u0915\u0940 \u0926\u094b \u0938\u0928\u092c\u093e \u092a\u0940\u0930 \u0914\u0930 \u091c\u0941\u092e\u0947\u0930\u093e\u0924 \u0915\u094b \u0905\u092e\u093e\u0932 \u092a\u0947\u0936 \u0939\u094b\u0924\u0947 \u0939\u0948 \u0924\u094b \u092e\u0948\u0902 \u092a\u0938\u0902\u0926 \u0915\u0930\u0924\u093e \u0939\u0942\u0901 \u0915\u0940 \u092e\u0947\u0930\u093e \u0905\u092e\u093e\u0932 \u0909\u0938 \u0935\u0915\u093c\u094d\u0924 \u092a\u0947\u0936  \u0939\u094b \u0914\u0930 \u092e\u0948\u0902  \u0909\u0938 \u0935\u0915\u0924 \u0930\u094b\u091c\u093e\u0926\u093e\u0930 \u0930\u0939\u0942\u0901 \u0914\u0930 \u092b\u093c\u0930\u092e\u093e\u092f\u093e \u0907\u0928 \u0926\u094b \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902 \u0905\u0932\u094d\u0932\u093e\u0939 \u0924\u093e\u0905\u0932\u093e \u0939\u0930 \u092e\u0941\u0938\u0932\u092e\u093e\u0928 \u0915\u094b \u092e\u0917\u094d\u092b\u0947\u0930\u0924 \u092b\u0930\u092e\u093e\u0924\u093e \u0939\u0948.");

        Fast fast3 = new Fast();
        fast3.setid("3");
        fast3.settitle("आयाम बैज के रोज़े");
        fast3.setdate("2018-12-21");
        fast3.setdetails("\u0906\u092f\u093e\u092e \u092c\u0948\u091c \u0915\u0947 \u0930\u094b\u091c\u093c\u0947 \u092f\u093e\u0928\u093f \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092e\u093e\u0939 \u0915\u0947 13,14,15 \u0924\u093e\u0930\u0940\u0916 \u0915\u0947 \u0930\u094b\u091c\u093c\u0947. \u0930\u0938\u0941\u0932 \u0938\u0932\u094d\u0932\u0932\u093e\u0939\u0941 \u0905\u0932\u0948\u092f \u0935 \u0938\u0932\u094d\u0932\u092e \u0928\u0947 \u092b\u093c\u0930\u092e\u093e\u092f\u093e \u0915\u0940 \u0939\u0930 \u092e\u0939\u0940\u0928\u0947 \u092e\u0947\u0902 \u0924\u0940\u0928 \u0926\u093f\u0928 \u0915\u0947 \u0930\u094b\u091c\u093c\u0947 \u0930\u0916\u0947, \u0910\u0938\u093e \u0939\u0930 \u0930\u094b\u091c\u093c\u093e \u0926\u0938 \u0917\u0941\u0928\u093e\u0939 \u092e\u093f\u091f\u093e\u0924\u093e \u0939\u0948 \u0914\u0930 \u0917\u0941\u0928\u093e\u0939 \u0938\u0947 \u0910\u0938\u0947  \u092a\u093e\u0915 \u0915\u0930 \u0926\u0947\u0924\u093e \u0939\u0948 \u091c\u0948\u0938\u0947 \u0915\u092a\u0921\u0947 \u0915\u094b \u0927\u094b\u092c\u0940 \u0938\u093e\u092b\u093c \u0915\u0930\u0924\u093e \u0939\u0948 \u0939\u091c\u0930\u0924 \u0907\u092c\u094d\u0928 \u0905\u092c\u094d\u092c\u093e\u0938 \u0928\u0947 \u092b\u093c\u0930\u092e\u093e\u092f\u093e \u0915\u0947 \u0930\u0938\u0941\u0932 \u0938\u0932\u094d\u0932\u0932\u093e\u0939\u0941 \u0905\u0932\u0948\u092f \u0935 \u0938\u0932\u094d\u0932\u092e \u0938\u092b\u093c\u0930 \u0935 \u0939\u091c\u093c\u0930 \u092e\u0947\u0902 \u0939\u092e\u0947\u0936\u093e \u0906\u092f\u093e\u092e \u092c\u0948\u091c \u0915\u0947 \u0930\u094b\u091c\u093c\u0947 \u0930\u0916\u0947\u0902.");

        Fast fast4 = new Fast();
        fast4.setid("4");
        fast4.settitle("ज़ु अल-हज्जा");
        fast4.setdate("2018-12-20");
        fast4.setdetails("\u091c\u093c\u0941 \u0905\u0932-\u0939\u091c\u094d\u091c\u093e \u092e\u093e\u0939 \u0915\u0940 1 \u0938\u0947 9 \u0924\u093e\u0930\u0940\u0916 \u0924\u0915 \u0915\u0947 \u0930\u094b\u091c\u094b \u0915\u0940 \u092c\u0921\u093c\u0940 \u092b\u091c\u094d\u0932\u093f\u092f\u0924 \u0939\u0948 \u0914\u0930 \u0938\u092c\u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e 7, 8 \u0914\u0930 9 \u0924\u093e\u0930\u0940\u0916 \u0915\u0947 \u0930\u094b\u091c\u0947 \u0930\u0916\u0928\u0947 \u0915\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u0947 \u0939\u0948, \u0905\u0932\u094d\u0932\u093e\u0939 \u0907\u0928 \u0930\u094b\u091c\u094b \u0915\u093e \u092c\u0939\u0941\u0924 \u0938\u0935\u093e\u092c \u0905\u0924\u093e \u092b\u0930\u092e\u093e\u0924\u093e \u0939\u0948.");

        Fast fast5 = new Fast();
        fast5.setid("5");
        fast5.settitle("ज़ु अल-क़ादा");
        fast5.setdate("2018-12-16");
        fast5.setdetails("\u091c\u093c\u0941 \u0905\u0932-\u0915\u093c\u093e\u0926\u093e \u092e\u093e\u0939 \u092e\u0947\u0902 \u091c\u094b \u0915\u094b\u0908 \u0915\u093f\u0938\u0940 \u092d\u0940 \u0926\u093f\u0928 1 \u0930\u094b\u091c\u093e \u0930\u0916\u0947\u0902 \u0905\u0932\u094d\u0932\u093e\u0939 \u0909\u0938\u0915\u094b 1 \u0909\u092e\u0930\u093e\u0939 \u0915\u093e \u0938\u0935\u093e\u092c \u0906\u0924\u093e \u092b\u0930\u092e\u093e\u090f\u0917\u093e. \u0907\u0938 \u092e\u093e\u0939 \u092e\u0947\u0902 \u092a\u0940\u0930 (\u0938\u094b\u092e\u0935\u093e\u0930)  \u0915\u0947 \u0930\u094b\u091c \u091c\u094b \u0915\u094b\u0908 \u0930\u094b\u091c\u093e \u0930\u0916\u0947\u0917\u093e, \u0909\u0938\u0947 \u092c\u0947\u0936\u0941\u092e\u093e\u0930 \u0907\u092c\u093e\u0926\u0924 \u0915\u093e \u0938\u0935\u093e\u092c \u092e\u093f\u0932\u0947\u0917\u093e.");

        Fast fast6 = new Fast();
        fast6.setid("6");
        fast6.settitle("\u0936\u0935\u094d\u0935\u093e\u0932");
        fast6.setdate("2018-12-15");
        fast6.setdetails("\u0936\u0935\u094d\u0935\u093e\u0932 \u092e\u093e\u0939 \u0915\u0940 2 \u0924\u093e\u0930\u0940\u0916 \u0938\u0947 7 \u0924\u093e\u0930\u0940\u0916 \u0924\u0915 6 \u0930\u094b\u091c\u0947 \u0930\u0916\u0928\u0947 \u0915\u0940 \u092c\u0921\u093c\u0940 \u092b\u091c\u094d\u0932\u093f\u092f\u0924 \u0939\u0948. \u0905\u0932\u094d\u0932\u093e\u0939 \u0915\u0947 \u0930\u0938\u0941\u0932 \u0938\u0932\u094d\u0932\u0932\u093e\u0939\u0941 \u0905\u0932\u0948\u092f \u0935 \u0938\u0932\u094d\u0932\u092e \u0928\u0947 \u092b\u093c\u0930\u092e\u093e\u092f\u093e \u0915\u0947 \u091c\u094b \u092f\u0947 6 \u0930\u094b\u091c\u0947 \u0930\u0916\u0947\u0917\u093e \u0924\u094b \u0905\u0932\u094d\u0932\u093e\u0939 \u0909\u0938\u0947 \u0939\u091c\u093c\u093e\u0930 \u0930\u094b\u091c\u0947 \u0915\u093e \u0938\u0935\u093e\u092c \u0926\u0947\u0917\u093e \u0914\u0930 \u0909\u0938 \u092a\u0930 \u0926\u094b\u091c\u0916 \u0915\u0940 \u0906\u0917 \u0939\u0930\u093e\u092e \u0915\u0930 \u0926\u0947\u0917\u093e \u0914\u0930 \u0909\u0938\u0915\u0947 \u0928\u093e\u092e\u094b\u0905\u092e\u093e\u0932 \u092e\u0947\u0902 \u092c\u0947\u0936\u0941\u092e\u093e\u0930 \u0928\u0947\u0915\u093f\u092f\u094b\u0902 \u0915\u093e \u0938\u0935\u093e\u092c \u0905\u0924\u093e \u0915\u0930\u0947\u0917\u093e \u091a\u093e\u0939\u0947 \u092f\u0947 \u0930\u094b\u091c\u0947 \u092c\u0930\u093e\u092c\u0930 \u0930\u0916\u0947 \u092f\u093e \u0938\u0935\u094d\u0935\u093e\u0932 \u092e\u093e\u0939 \u092e\u0947\u0902 6 \u0930\u094b\u091c\u0947 \u0930\u0916\u0947\u0902.");

        Fast fast7 = new Fast();
        fast7.setid("7");
        fast7.settitle("शआबान");
        fast7.setdate("2018-12-13");
        fast7.setdetails("\u0936\u0906\u092c\u093e\u0928 \u092e\u093e\u0939 \u0915\u0940 15 \u0924\u093e\u0930\u0940\u0916 \u0915\u0947 \u0930\u094b\u091c\u0947 \u0915\u0940 \u092c\u0921\u093c\u0940 \u092b\u091c\u094d\u0932\u093f\u092f\u0924 \u0939\u0948. \u091c\u094b \u0915\u094b\u0908 \u092f\u0947 \u0930\u094b\u091c\u093e \u0930\u0916\u0947\u0917\u093e \u092c\u093e\u0930\u0940 \u0924\u093e\u0906\u0932\u093e \u092a\u0930 \u0909\u0938\u0915\u0947 50 \u0938\u093e\u0932 \u0915\u0947 \u0917\u0941\u0928\u093e\u0939 \u092e\u093e\u092b\u093c \u0915\u0930 \u0926\u0947\u0917\u093e.");

        Fast fast8 = new Fast();
        fast8.setid("8");
        fast8.settitle("रज्जब");
        fast8.setdate("2018-12-12");
        fast8.setdetails("\u092e\u093e\u0939 \u0930\u091c\u094d\u091c\u092c \u0915\u0940 27 \u0924\u093e\u0930\u0940\u0916 \u0936\u092c\u0947-\u092e\u0947\u0939\u0930\u093e\u091c \u0915\u094b \u0930\u094b\u091c\u093e \u0930\u0916\u0928\u0947 \u0915\u093e \u092c\u0921\u093c\u093e \u0938\u0935\u093e\u092c \u0939\u0948. \u0907\u0938 \u0930\u094b\u091c\u0947 \u0938\u0947 \u0905\u091c\u093e\u092c\u0947 \u0915\u092c\u094d\u0930 \u0938\u0947 \u0914\u0930 \u0926\u094b\u091c\u0916 \u0915\u0940 \u0906\u0917 \u0938\u0947 \u092e\u0939\u092b\u0942\u091c\u093c \u0930\u0939\u0947\u0917\u093e. \u092e\u093e\u0939\u0947 \u0930\u091c\u094d\u091c\u092c \u0915\u0947 \u090f\u0915 \u0930\u094b\u091c\u0947 \u0915\u093e \u0938\u0935\u093e\u092c 1000 \u0930\u094b\u091c\u0947 \u0915\u0947 \u092c\u0930\u093e\u092c\u0930 \u0939\u0948.");

        Fast fast9 = new Fast();
        fast9.setid("9");
        fast9.settitle("जमातुल आखिर");
        fast9.setdate("2018-12-05");
        fast9.setdetails("जमातुल आखिर के महीने में आखरी तारीख को रोजा रखना बहुत अफज़ल है.");

        Fast fast10 = new Fast();
        fast10.setid("10");
        fast10.settitle("मुहर्रम");
        fast10.setdate("2018-12-19");
        fast10.setdetails("मुहर्रम की पहली तारीख से दसवी तारीख तक रोजे रखे या पहली और 9 तथा 10 तारीख में रोजे रखे, मुहर्रम के ये रोजे रखना बहुत अफजल है.");

        // Uses the same append order as the English builder, so both lists run from id "1" at the
        // top to "10" at the bottom.
        Fast_List.add(fast1);
        Fast_List.add(fast2);
        Fast_List.add(fast3);
        Fast_List.add(fast4);
        Fast_List.add(fast5);
        Fast_List.add(fast6);
        Fast_List.add(fast7);
        Fast_List.add(fast8);
        Fast_List.add(fast9);
        Fast_List.add(fast10);
    }

    /**
     * Hides the ad container in the remove-ads, offline and not-store-only branches, and in
     * onPause after an ad is dropped. It looks the view up each time because it can run before any
     * load callback has set rel_native_ad.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * Decides from stored FastSave flags whether to request an ad; a missing flag reads as false.
     * If REMOVE_ADS is true, the slot is hidden. Otherwise, when offline, it is hidden; when
     * online and not EEA, the code goes to AdsProcess. An EEA user with ADS_CONSENT_SET also goes
     * to AdsProcess. An EEA user without it gets EUGeneralClass.DoConsentProcess, and nothing is
     * loaded here.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if(!EUGeneralClass.isOnline(FastActivity.this))
            {HideViews();}
            else
            {
                if(FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if(FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    }
                    else
                    {EUGeneralClass.DoConsentProcess(FastActivity.this, FastActivity.this);}
                }
                else
                {AdsProcess();}
            }
        }
        else
        {HideViews();}
    }

    /**
     * Loads the native ad only when GOOGLE_PLAY_STORE_USER_ONLY is stored as true. An absent flag
     * reads as false and hides the slot.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    /**
     * Builds and sends one native ad request whose result arrives asynchronously in the listeners
     * below. The "decide" preference, read as "0" when unset, selects both the unit id and the
     * request type. "0" uses the adx_native unit with an AdManagerAdRequest; any other value uses
     * ADMOB_native with a plain AdRequest. Both branches test "decide" the same way, so the unit
     * and the request type stay paired.
     */
    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(FastActivity.this, myPref.getPref("adx_native", ""));
        }else {
            builder = new AdLoader.Builder(FastActivity.this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad_mob_native_ad) {
                // The load can finish after the activity is gone; in that case the ad is released
                // and no views are touched. The parameter shadows the ad_mob_native_ad field, so
                // this destroys only the newly loaded ad.
                if (isDestroyed()) {
                    ad_mob_native_ad.destroy();
                    return;
                }

                // The container is looked up again and made visible, which undoes an earlier
                // HideViews from onPause.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                // A fresh template is inflated for every loaded ad and filled before it is
                // attached to the frame.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);
                PopulateAdMobNativeAdView(ad_mob_native_ad, adView);
                // Clearing first keeps a single ad view in the frame, because each onResume can
                // deliver another ad into the same FrameLayout.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // A failed load is only logged. The container's visibility is not changed here, so after a
        // pause it stays hidden.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                super.onAdFailedToLoad(adError);

                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        // The "npa" value "1" in the AdMobAdapter extras marks a request as non-personalized. The
        // bundle is built on every call but is attached, to either request type, only when
        // SHOW_NON_PERSONALIZE_ADS is true.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        if(myPref.getPref("decide","0").equalsIgnoreCase("0")) {

            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else
            {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        } else {

            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else
            {
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }
    /**
     * Last request built by LoadAdMobNativeAd for each network. Each call overwrites the matching
     * field, and nothing outside that method reads them.
     */
    AdManagerAdRequest admanager_native_ad_request;
    AdRequest admob_native_ad_request;

    /**
     * Binds a loaded ad to the inflated template and takes ownership of it. Any ad held before is
     * destroyed first, then the field points at the new one, which onPause and onDestroy later
     * release. The headline, body and call-to-action texts are copied in, and R.id.tertiary serves
     * as the secondary line.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        View icon = adView.findViewById(R.id.ad_app_icon);
        // Icon, headline, body and the secondary line are disabled; only the call-to-action view
        // is left enabled.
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
        // The secondary view is first registered as the advertiser view; the branch below may also
        // register the same view as the store view.
        adView.setAdvertiserView(secondaryView);

        ((TextView) titleView).setText(nativeAd.getHeadline());
        ((TextView) body).setText(nativeAd.getBody());
        ((Button) cta).setText(nativeAd.getCallToAction());

        // An ad without an icon asset hides the icon view rather than showing an empty image.
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            ((ImageView) icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }

        // The secondary text is chosen as follows. A set store with an empty advertiser shows the
        // store. A set advertiser shows the advertiser whether or not a store is present. If both
        // are empty, the line shows the empty string.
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

        // setNativeAd comes last, so the SDK sees every asset view already registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store string is non-empty and the advertiser is null or empty. For
     * example, store "S" with advertiser "" gives true, while store "S" with advertiser "A" gives
     * false.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {

        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    @Override
    protected void onResume() {
        // super.onResume and the whole ad chain sit inside one try. Any exception is caught and
        // discarded, so a failure while requesting an ad leaves the screen running without one.
        try {
            super.onResume();
            AdMobConsent();
        }catch (Exception e){
            e.toString();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Every pause destroys, clears and hides the current ad. onResume runs the consent check
        // again and requests a new one, so an ad is not reused across a pause.
        if (ad_mob_native_ad != null)
        {
            ad_mob_native_ad.destroy();
            ad_mob_native_ad = null;
            HideViews();
        }
    }

    @Override
    protected void onDestroy() {
        // An ad can still be held here if its load finished after onPause, because the load
        // callback only rejects a destroyed activity; such an ad is released now.
        super.onDestroy();

        if (ad_mob_native_ad != null)
        {
            ad_mob_native_ad.destroy();
        }
    }


    /**
     * Plain holder for one list row with four string fields and no validation, so unset fields
     * stay null. As a non-static inner class, each instance keeps a reference to the FastActivity
     * that created it, and creating one needs an enclosing instance, which both builders provide.
     */
    public class Fast {
        private String id;
        private String title;
        private String date;
        private String details;

        public String getdate() {
            return date;
        }

        public String getdetails() {
            return details;
        }

        public String getid() {
            return id;
        }

        public String gettitle() {
            return title;
        }

        public void setdate(String date) {
            this.date = date;
        }

        public void setdetails(String details) {
            this.details = details;
        }

        public void setid(String id) {
            this.id = id;
        }

        public void settitle(String title) {
            this.title = title;
        }

    }
}
