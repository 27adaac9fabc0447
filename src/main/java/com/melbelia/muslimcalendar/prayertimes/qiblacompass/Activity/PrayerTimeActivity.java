/*
 * Shows the day's prayer times for the saved location in a list, counts down to the next prayer,
 * and lets each row toggle an AlarmManager alarm and a notification, with a native ad above.
 * onCreate binds the views in setview. onResume reads the coordinates and preferences, then
 * initPrayerTime builds the time arrays, picks the nearest future prayer and stores its remaining
 * hours and minutes in cal_time before timer starts the countdown. When the countdown finishes it
 * recomputes the next prayer and restarts itself. The adapter reads the shared arrays and
 * pray_time, so initPrayerTime must fill them before the list is drawn.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.FireBaseInitializeApp;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.AppLocationService;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.LogUtils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.TimeSalaat;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.Utils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.AlarmReceiver;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.NotificationReceiver;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Most state lives in package-private fields shared by the activity, its inner adapter and the
 * anonymous timer; the six-entry arrays built in initPrayerTime are indexed by the same row
 * position as p_name.
 */
public class PrayerTimeActivity extends AppCompatActivity {

    ListView lv_gridview;
    DecimalFormat numberFormat;
    Calendar cal;
    Calendar Qurancal;
    double timezone;
    /**
     * p_time holds the six displayed times and p_time_1 the matching dates as dd.MM.yyyy, which
     * are joined with 24-hour times to build p_next_prayer.
     */
    String[] p_time;
    String[] p_time_1;
    /**
     * Both arrays are loaded from the same string resource; p_name indexes rows and preference
     * keys, while p_name_2 is only scanned by timer to turn nxt_time back into a row index.
     */
    String[] p_name;
    String[] p_name_2;
    /**
     * Raw saved per-prayer daylight values, kept as strings with "0" as the default.
     */
    String[] p_daylight_time;
    /**
     * Each entry is what Utils.loadString returns for the prayer name plus "alarmnotify".
     */
    String[] p_alarm_tone;
    /**
     * Full "dd.MM.yyyy HH:mm" timestamps of the six prayers, compared with the current minute to
     * find the next one; onFinish reuses them without rebuilding them.
     */
    String[] p_next_prayer;
    AdapterPrayer adapter;
    /**
     * Times the alarm button schedules: each prayer time shifted by its saved "alarmtime" value
     * instead of the "daylight" value used for p_time.
     */
    String[] p_alarm;
    AppLocationService appLocationService;
    /**
     * String flag written into preferences; set_alarm and set_notificiation_alarms set it to "tru"
     * when scheduling and then save it as the row's state.
     */
    String alarm_time = "fals";
    /**
     * Entries read "h.m Name", where the minutes keep their own digits: 1 h 5 min is stored as
     * "1.5 Name" and 2 h 35 min as "2.35 Name", so splitting at the dot gives hours and minutes
     * back.
     */
    public final ArrayList<String> alarm_value = new ArrayList<>();

    /**
     * Static, so nxt_time keeps the last next-prayer name across instances; onResume shows it
     * before initPrayerTime recomputes it.
     */
    public static String cur_time = "";
    public static String nxt_time = "";
    String weekDay;
    TextView txt_prayer_time, txt_prayer_name, txt_place;
    /**
     * Besides driving the display, a null value lets initPrayerTime rebuild the next-prayer data;
     * a running timer makes it skip that part.
     */
    CountDownTimer count_timer;
    /**
     * pendingIntent and alarmIntent belong to the alarm button (AlarmReceiver, request code id);
     * the _1 pair belongs to the notification switch (NotificationReceiver, request code id + 7).
     */
    private PendingIntent pendingIntent, pendingIntent_1;
    LinearLayout ll_loaction;
    Intent alarmIntent, alarmIntent_1;
    String alarmtime_notify = "";

    Typeface tf, tf1;

    /**
     * initPrayerTime and onFinish store the hours and minutes left until the next prayer in its
     * HOUR_OF_DAY and MINUTE fields; its date is fixed when the activity instance is created.
     */
    Calendar cal_time = Calendar.getInstance();
    /**
     * Row position of the last alarm or switch click; it is the alarm request code and, plus 7,
     * the notification request code.
     */
    int id = 0;
    ImageView iv_back;
    /**
     * Overwritten in onResume from the saved USER_LAT and USER_LNG strings.
     */
    double latitude = 0.0, longitude = 0.0;

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * n_array holds the remaining time of each upcoming prayer as an h.mm number (2 h 35 min is
     * 2.35) and values holds the same text followed by the prayer name; sorting n_array puts the
     * soonest first because minutes never exceed 59.
     */
    ArrayList<Double> n_array = new ArrayList<>();
    ArrayList<String> values = new ArrayList<>();
    /**
     * notify_time is set by the switch listener to the row's displayed time and read by
     * set_notificiation_alarms.
     */
    String d_time, notify_time = "";
    /**
     * Row index of the next prayer; the adapter highlights that row and gives it the _2 icons.
     */
    int pray_time = 0;
    String pref_time="";
    /**
     * time is the day offset passed to initPrayerTime, and today decides whether the alarm button
     * is visible; both start at 0, meaning today.
     */
    int time=0, today = 0;
    /**
     * Set to the running instance in onResume.
     */
    public static Activity activity;

    /***************************************** ADS Code Start ****************************************/
    RelativeLayout rel_native_ad;
    /**
     * The ad currently shown, kept so it can be destroyed when it is replaced, on pause and on
     * destroy.
     */
    NativeAd ad_mob_native_ad;
    MyPref myPref;
    AdManagerAdRequest admanager_native_ad_request;
    AdRequest admob_native_ad_request;

    /**
     * Ads are requested only when the REMOVE_ADS flag is off and the device is online; a user
     * flagged EEA_USER also needs ADS_CONSENT_SET, otherwise the consent flow in EUGeneralClass
     * runs instead. Every other path hides the ad container.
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

    /**
     * Loads an ad only when the GOOGLE_PLAY_STORE_USER_ONLY flag is set; otherwise the container
     * is hidden.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {

            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    /**
     * The container is looked up each time because the field is assigned only by these lookups,
     * and HideViews can run before any ad has loaded.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * The pref "decide" picks the request type: "0", also the default, uses the unit id saved as
     * "adx_native" with an AdManagerAdRequest; any other value uses the "ADMOB_native" id with a
     * plain AdRequest. In both cases the npa extra is attached only when SHOW_NON_PERSONALIZE_ADS
     * is set.
     */
    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(PrayerTimeActivity.this, myPref.getPref("adx_native", ""));
        }else {
            builder = new AdLoader.Builder(PrayerTimeActivity.this, myPref.getPref("ADMOB_native", ""));
        }

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // The load callback can arrive after the activity is gone; the ad is then
                // destroyed instead of being attached to dead views.
                if (isDestroyed()) {
                    unifiedNativeAd.destroy();
                    return;
                }
                // The container may have been hidden by HideViews in onPause, so it is made
                // visible again for each loaded ad.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                Drawable background;
                background = getResources().getDrawable(R.drawable.big_native_background);
                frameLayout.setBackground(background);

                // A new template view per ad; removeAllViews below drops the previous one so the
                // frame holds one ad view at a time.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);

                PopulateAdMobNativeAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });


        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure is only logged; the container keeps whatever visibility it had.
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();


        /* NonPersonalized Ads */
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        /* NonPersonalized Ads */

        if(myPref.getPref("decide","0").equalsIgnoreCase("0")) {
            // AdManagerAdRequest
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        }else {
            //AdRequest
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admob_native_ad_request = new AdRequest.Builder()
                        .build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Replaces the held ad: the previous one is destroyed before the field points at the new one.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = nativeAd;

        // Add Logoview,Headline,Body,Call to action, Advertiser
        View logoView = adView.findViewById(R.id.ad_app_icon);
        // Icon, headline, body and tertiary views are disabled; only the call-to-action view is
        // left enabled.
        logoView.setEnabled(false);
        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        View tertiaryView = adView.findViewById(R.id.tertiary);
        tertiaryView.setEnabled(false);
        View ctaView = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(logoView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(ctaView);
        // The tertiary view is first registered as the advertiser view; the branch below may
        // register it again as the store view.
        adView.setAdvertiserView(tertiaryView);

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) ctaView).setText(nativeAd.getCallToAction());
        ((TextView) tertiaryView).setText(nativeAd.getAdvertiser());

        // Ads without an icon hide the icon view rather than leave an empty image.
        if (nativeAd.getIcon() == null) {
            logoView.setVisibility(View.GONE);
        } else {
            ((ImageView) logoView).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            logoView.setVisibility(View.VISIBLE);
        }

        // Decides what the tertiary line shows, overwriting the advertiser text set above: the
        // store name when the ad has a store but no advertiser, else the advertiser, else an empty
        // string.
        String store = "";
        if (adHasOnlyStore(nativeAd)) {
            store = nativeAd.getStore();
            adView.setStoreView(tertiaryView);
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            store = nativeAd.getAdvertiser();
            adView.setAdvertiserView(tertiaryView);
        }
        ((TextView) tertiaryView).setText(store);

        bodyView.setVisibility(View.VISIBLE);
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Determines whether the {@link NativeAd} has only a store asset and doesn't have an advertiser
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /*************************************** ADS Code End **************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: myPref must exist before onResume triggers the ad code, and setview binds
        // the views and pref that onResume reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_time);
        myPref = new MyPref(this);
        ConstantMethod.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad = true;
        setview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the ad if onPause has not already done so.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        // the countdown stops with the screen
        if (count_timer != null) {
            count_timer.cancel();
        }
    }

    /**
     * The native ad is destroyed and hidden on every pause. onResume requests a fresh one through
     * AdMobConsent.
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
     * Binds the views and loads the prayer names and the default shared preferences; it runs once
     * from onCreate, and onResume depends on pref, txt_place, txt_prayer_name and lv_gridview
     * being set here.
     */
    private void setview() {
        Resources resources = getResources();
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        p_name = resources.getStringArray(R.array.prayer_array);
        p_name_2 = resources.getStringArray(R.array.prayer_array);
        appLocationService = new AppLocationService(PrayerTimeActivity.this);
        pref = PreferenceManager.getDefaultSharedPreferences(PrayerTimeActivity.this);
        txt_place = findViewById(R.id.txt_place);
        ll_loaction = findViewById(R.id.ll_loaction);
        ll_loaction.setOnClickListener(new OpenLocationClickListener());
        txt_prayer_time = findViewById(R.id.txt_prayer_time);
        txt_prayer_name = findViewById(R.id.txt_prayer_name);
        d_time = new SimpleDateFormat("hh:mm", Locale.ENGLISH).format(new Date());
        lv_gridview = findViewById(R.id.lv_gridview);
        Calendar cal1 = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        String month_name = month_date.format(cal1.getTime());
        cur_time = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(new Date());
        weekDay = simpleDateFormat.format(cal1.getTime());
        Qurancal = Calendar.getInstance();
        Qurancal.add(Calendar.DATE, 0);
        numberFormat = new DecimalFormat("#.##");
        cur_time = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(new Date());
    }

    /**
     * Deletes depth first because File.delete removes a directory only when it is empty; the first
     * child that cannot be deleted stops the walk and returns false, leaving the rest in place. A
     * plain file skips the loop and is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * The parent of the cache directory is the app's own data directory; every entry in it except
     * "lib" is deleted recursively, which wipes stored preferences and files along with the cache.
     * onResume calls this when the prayer times cannot be computed.
     */
    public void clearApplicationData() {
        File cache = new File(getCacheDir().getParent());
        if (cache.exists()) {
            String[] files = cache.list();

            for (String f : files) {
                if (!f.equals("lib")) {
                    deleteDir(new File(cache, f));
                    LogUtils.logInfoWithTag("TAG", "File /data/data/APP_PACKAGE/" + f + " DELETED");
                }
            }
        }
    }

    /**
     * Runs the per-resume refresh in order: ads, location label, coordinates, the prayer
     * calculation, and finally the saved language.
     */
    @Override
    public void onResume() {
        activity = this;
        // A new ad is requested on every resume, matching the destroy in onPause.
        AdMobConsent();
        String city = Utils.getInstance(PrayerTimeActivity.this).loadString(Utils.USER_CITY);
        String country = Utils.getInstance(PrayerTimeActivity.this).loadString(Utils.USER_COUNTRY);
        // The label keeps its layout text until both city and country are saved.
        if (!city.equals("") && !country.equals("")) {
            txt_place.setText(city + "," + country);
        }
        // Shows the previous next-prayer name from the static field until initPrayerTime replaces
        // it.
        txt_prayer_name.setText(" " + nxt_time);

        // Coordinates are stored as strings and parsed here on every resume, before the prayer
        // calculation uses them.
        latitude = Double.parseDouble(Utils.getInstance(PrayerTimeActivity.this).loadString(Utils.USER_LAT));
        longitude = Double.parseDouble(Utils.getInstance(PrayerTimeActivity.this).loadString(Utils.USER_LNG));
        LogUtils.logInfo(latitude + " lat in " + longitude);
        adapter = new AdapterPrayer(PrayerTimeActivity.this);
        // Clearing the timer lets initPrayerTime take its full next-prayer path, which runs only
        // while count_timer is null.
        if (count_timer != null) {
            count_timer.cancel();
            count_timer = null;
        }

        // "0" means 12-hour display; initPrayerTime branches on this value.
        pref_time = pref.getString("timeformat", "0");
        // Any exception while computing the times is handled as bad saved data: location prefs are
        // removed, the app data directory is wiped, and the user is sent to LocationActivity while
        // this screen finishes.
        try {
            initPrayerTime(time);
            LogUtils.logInfo(" prayer times onresume " + pref_time);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.getInstance(PrayerTimeActivity.this).removePref();
            clearApplicationData();
            startActivity(new Intent(PrayerTimeActivity.this, LocationActivity.class));
            finish();
        }
        // Applies the saved language to the default Locale and to the resources on every resume;
        // text already shown keeps its value until it is set again.
        Locale locale = new Locale(Utils.getInstance(PrayerTimeActivity.this).loadString(Utils.TAG_LANGUAGE));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        super.onResume();
    }


    /**
     * Builds the display arrays for the day day_count days from today. When no countdown is
     * running, it then finds the soonest upcoming prayer, stores its remaining time in cal_time
     * and starts timer. If every prayer is already past or due this minute, the dates are rebuilt
     * with set_time's add_days 1 and the search repeats. The adapter is attached last in every
     * case.
     */
    public void initPrayerTime(int day_count) throws ParseException {
        LogUtils.logInfoWithTag("data", latitude + " initPrayerTime " + longitude);
        TimeSalaat tMethod = preinitPrayerTime(day_count);
        // The result list is read at indices 0, 1, 2, 3, 5 and 6 below, giving the six rows.
        ArrayList<String> prayerTimes = tMethod.getPrayerTimes(Utils.getInstance(PrayerTimeActivity.this).getTimeByCal(day_count), latitude, longitude, timezone);
        tMethod.getTimeNames();

        // "0" keeps the times as returned (12-hour, set in preinitPrayerTime). Any other value
        // converts them with to24Hour() to "HH:mm".
        if (pref_time.equals("0")) {
            // Each displayed time goes through Utils.addDayLight with the prayer's saved
            // "daylight" value, parsed as an int with "0" when unset; a non-numeric saved value
            // throws NumberFormatException, which reaches the catch in onResume.
            p_time = new String[]{
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(0), Integer.parseInt(pref.getString(p_name[0] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(1), Integer.parseInt(pref.getString(p_name[1] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(2), Integer.parseInt(pref.getString(p_name[2] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(3), Integer.parseInt(pref.getString(p_name[3] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(5), Integer.parseInt(pref.getString(p_name[4] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(6), Integer.parseInt(pref.getString(p_name[5] + "daylight", "0")))
            };

            p_alarm = new String[]{
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(0), Integer.parseInt(pref.getString(p_name[0] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(1), Integer.parseInt(pref.getString(p_name[1] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(2), Integer.parseInt(pref.getString(p_name[2] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(3), Integer.parseInt(pref.getString(p_name[3] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(5), Integer.parseInt(pref.getString(p_name[4] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(prayerTimes.get(6), Integer.parseInt(pref.getString(p_name[5] + "alarmtime", "0")))
            };
        } else {
            p_time = new String[]{
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(0)), Integer.parseInt(pref.getString(p_name[0] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(1)), Integer.parseInt(pref.getString(p_name[1] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(2)), Integer.parseInt(pref.getString(p_name[2] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(3)), Integer.parseInt(pref.getString(p_name[3] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(5)), Integer.parseInt(pref.getString(p_name[4] + "daylight", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(6)), Integer.parseInt(pref.getString(p_name[5] + "daylight", "0")))
            };

            p_alarm = new String[]{
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(0)), Integer.parseInt(pref.getString(p_name[0] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(1)), Integer.parseInt(pref.getString(p_name[1] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(2)), Integer.parseInt(pref.getString(p_name[2] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(3)), Integer.parseInt(pref.getString(p_name[3] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(5)), Integer.parseInt(pref.getString(p_name[4] + "alarmtime", "0"))),
                    Utils.getInstance(PrayerTimeActivity.this).addDayLight(to24Hour(prayerTimes.get(6)), Integer.parseInt(pref.getString(p_name[5] + "alarmtime", "0")))
            };
        }

        p_daylight_time = new String[]{
                Utils.getInstance(PrayerTimeActivity.this).pref.getString(p_name[0] + "daylight", "0"),
                Utils.getInstance(PrayerTimeActivity.this).pref.getString(p_name[1] + "daylight", "0"),
                Utils.getInstance(PrayerTimeActivity.this).pref.getString(p_name[2] + "daylight", "0"),
                Utils.getInstance(PrayerTimeActivity.this).pref.getString(p_name[3] + "daylight", "0"),
                Utils.getInstance(PrayerTimeActivity.this).pref.getString(p_name[4] + "daylight", "0"),
                Utils.getInstance(PrayerTimeActivity.this).pref.getString(p_name[5] + "daylight", "0")};

        p_alarm_tone = new String[]{
                Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[0] + "alarmnotify"),
                Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[1] + "alarmnotify"),
                Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[2] + "alarmnotify"),
                Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[3] + "alarmnotify"),
                Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[4] + "alarmnotify"),
                Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[5] + "alarmnotify")
        };

        // Skipped while a countdown is running, so such a call only refreshes the displayed
        // arrays.
        if (count_timer == null) {
            // set_time with add_days 0 yields today's date for each prayer.
            p_time_1 = new String[]{
                    set_time(prayerTimes.get(0), Integer.parseInt(pref.getString(p_name[0] + "daylight", "0")), 0),
                    set_time(prayerTimes.get(1), Integer.parseInt(pref.getString(p_name[1] + "daylight", "0")), 0),
                    set_time(prayerTimes.get(2), Integer.parseInt(pref.getString(p_name[2] + "daylight", "0")), 0),
                    set_time(prayerTimes.get(3), Integer.parseInt(pref.getString(p_name[3] + "daylight", "0")), 0),
                    set_time(prayerTimes.get(5), Integer.parseInt(pref.getString(p_name[4] + "daylight", "0")), 0),
                    set_time(prayerTimes.get(6), Integer.parseInt(pref.getString(p_name[5] + "daylight", "0")), 0)
            };

            // Each entry must parse as "dd.MM.yyyy HH:mm": the date from set_time, then the prayer
            // time from to24Hour.
            p_next_prayer = new String[]{
                    p_time_1[0] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(0)), Integer.parseInt(pref.getString(p_name[0] + "daylight", "0"))),
                    p_time_1[1] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(1)), Integer.parseInt(pref.getString(p_name[1] + "daylight", "0"))),
                    p_time_1[2] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(2)), Integer.parseInt(pref.getString(p_name[2] + "daylight", "0"))),
                    p_time_1[3] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(3)), Integer.parseInt(pref.getString(p_name[3] + "daylight", "0"))),
                    p_time_1[4] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(5)), Integer.parseInt(pref.getString(p_name[4] + "daylight", "0"))),
                    p_time_1[5] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(6)), Integer.parseInt(pref.getString(p_name[5] + "daylight", "0")))
            };
            // The lists are cleared first because they are fields shared with onFinish and earlier
            // runs.
            n_array.clear();
            values.clear();
            nxt_time = "";
            alarm_value.clear();

            for (int i = 0; i < p_next_prayer.length; i++) {
                Date now = new Date();
                // Formatting and reparsing the current time drops the seconds, so the differences
                // are whole minutes.
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
                Date thisMinute = sdf.parse(sdf.format(now));
                Date prayerDate = sdf.parse(p_next_prayer[i]);
                long diff = prayerDate.getTime() - thisMinute.getTime();
                long daysInMilli = (1000 * 60 * 60 * 24);
                long hoursInMilli = (1000 * 60 * 60);
                long minutesInMilli = (1000 * 60);
                // The difference is split into days, hours and minutes with truncating division,
                // and the days part is dropped. Example: prayer at 15:40, now 13:05, diff
                // 9,300,000 ms gives 0 days, 2 hours and 35 minutes.
                long diffDays = (diff / daysInMilli);
                diff = diff - (diffDays * daysInMilli);
                long diffHours = (diff / hoursInMilli);
                diff = diff - (diffHours * hoursInMilli);
                long diffMinutes = (diff / minutesInMilli);
                // Integer division truncates toward zero, so a past prayer gives a negative hours
                // or minutes part and is skipped; 30 minutes ago is 0 h and -30 min. A prayer due
                // this minute gives 0 and 0 and passes.
                if (diffHours >= 0 && diffMinutes >= 0) {

                    // Remaining time encoded as "hours.minutes"; Arabic-Indic digits are mapped to ASCII
                    String timeLeft = diffHours + (diffMinutes < 10 ? ".0" + diffMinutes : "." + diffMinutes);
                    timeLeft = timeLeft.replaceAll("١", "1").replaceAll("٢", "2").replaceAll("٣", "3").replaceAll("٤", "4")
                            .replaceAll("٥", "5").replaceAll("٦", "6").replaceAll("٧", "7").replaceAll("٨", "8")
                            .replaceAll("٩", "9").replaceAll("٠", "0");
                    LogUtils.logInfo(" timediff " + timeLeft);
                    // Minutes under 10 are written without padding so the text splits back
                    // correctly: 1 h 5 min becomes the double 1.5, formatted "1.5", and splitting
                    // at the dot gives minute 5. With %.2f it would read "1.50" and come back as
                    // 50.
                    if (diffMinutes > 9) {
                        alarm_value.add(String.format("%.2f", Double.parseDouble(diffHours + "." + diffMinutes)) + " " + p_name[i]);

                    } else {
                        alarm_value.add(String.format("%.1f", Double.parseDouble(diffHours + "." + diffMinutes)) + " " + p_name[i]);

                    }
                    // A prayer due this very minute ("0.00") stays in alarm_value but does not
                    // compete for next prayer.
                    String valueto = String.valueOf(timeLeft.replace("-", "").replace(",", ".").trim());
                    if (!valueto.equals("0.00")) {
                        n_array.add(Double.parseDouble(timeLeft.replace("-", "").replace(",", ".").trim()));
                        values.add(String.valueOf(timeLeft.replace("-", "").replace(",", ".")) + " " + p_name[i]);
                    }

                }

            }
            // Sorted ascending, n_array.get(0) is the soonest prayer; the loop finds the values
            // entry with that number, takes the name after the space as nxt_time, then finds that
            // name in alarm_value to recover the hours and minutes.
            if (n_array.size() > 0) {
                Collections.sort(n_array);
                for (int j = 0; j < values.size(); j++) {
                    String nValuebefre = values.get(j);
                    LogUtils.logInfo(" nValue bfre " + nValuebefre);
                    nValuebefre = "" + nValuebefre;
                    // The same digit mapping as above, plus "٫" mapped to a dot, so the number
                    // parses.
                    nValuebefre = nValuebefre.replaceAll("١", "1").replaceAll("٢", "2").replaceAll("٣", "3").replaceAll("٤", "4")
                            .replaceAll("٥", "5").replaceAll("٦", "6").replaceAll("٧", "7").replaceAll("٨", "8")
                            .replaceAll("٩", "9").replaceAll("٠", "0")
                            .replace("٫", ".");

                    LogUtils.logInfo(" nValue " + nValuebefre);
                    // sp[0] is the h.mm number and sp[1] the prayer name.
                    String sp[] = nValuebefre.split(" ");
                    pray_time = 0;
                    try {
                        // Unboxing makes this a value comparison of two doubles.
                        if (n_array.get(0) == Double.parseDouble(sp[0].trim())) {
                            nxt_time = sp[1].trim();
                            for (int k = 0; k < alarm_value.size(); k++) {
                                String alarm_timevalue = "" + alarm_value.get(k);
                                alarm_timevalue = alarm_timevalue.replaceAll("١", "1").replaceAll("٢", "2").replaceAll("٣", "3").replaceAll("٤", "4")
                                        .replaceAll("٥", "5").replaceAll("٦", "6").replaceAll("٧", "7").replaceAll("٨", "8")
                                        .replaceAll("٩", "9").replaceAll("٠", "0")
                                        .replace("٫", ".");
                                if (alarm_timevalue.contains(nxt_time)) {
                                    // Removing the name and turning separators into slashes splits
                                    // "2.35 " into "2" and "35 "; a comma from a locale-formatted
                                    // number splits the same way.
                                    String[] val = alarm_timevalue.
                                            replace(nxt_time, "").
                                            replace(".", "/").
                                            replace("٫", "/").
                                            replace(",", "/").split("/");
                                    Log.e("", val + " val[0] " + val[1].trim() + " " + val[0].trim());
                                    String remainZeroString;

                                    // Single-digit minutes are zero-padded before parsing; the
                                    // parsed value is the same either way.
                                    if (Integer.parseInt(val[1].trim()) < 10) {
                                        remainZeroString = "0" + val[1].trim();
                                    } else {
                                        remainZeroString = val[1].trim();
                                    }

                                    // Only HOUR_OF_DAY, MINUTE and SECOND change. The date of
                                    // cal_time stays as it was when the field was created.
                                    if (val[0].trim().equals("0")) {
                                        cal_time.set(Calendar.HOUR_OF_DAY, 0);
                                        cal_time.set(Calendar.MINUTE, Integer.parseInt(remainZeroString));
                                        cal_time.set(Calendar.SECOND, 0);
                                        String remainTime = "00  : " + remainZeroString + " : 00";

                                    } else {
                                        cal_time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(val[0].trim()));
                                        cal_time.set(Calendar.MINUTE, Integer.parseInt(remainZeroString));
                                        cal_time.set(Calendar.SECOND, 0);
                                        String remainTime = val[0].trim() + " : " + remainZeroString + " :  00 ";
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                // Shows the chosen name and starts the countdown from cal_time.
                txt_prayer_name.setText(" " + nxt_time);
                timer();
            } else {

                // Nothing of today qualified, so each date is rebuilt with add_days 1, which moves
                // it past today (see set_time), and the search runs again.
                p_time_1 = new String[]{
                        set_time(prayerTimes.get(0), Integer.parseInt(pref.getString(p_name[0] + "daylight", "0")), 1),
                        set_time(prayerTimes.get(1), Integer.parseInt(pref.getString(p_name[1] + "daylight", "0")), 1),
                        set_time(prayerTimes.get(2), Integer.parseInt(pref.getString(p_name[2] + "daylight", "0")), 1),
                        set_time(prayerTimes.get(3), Integer.parseInt(pref.getString(p_name[3] + "daylight", "0")), 1),
                        set_time(prayerTimes.get(5), Integer.parseInt(pref.getString(p_name[4] + "daylight", "0")), 1),
                        set_time(prayerTimes.get(6), Integer.parseInt(pref.getString(p_name[5] + "daylight", "0")), 1)
                };

                p_next_prayer = new String[]{
                        p_time_1[0] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(0)), Integer.parseInt(pref.getString(p_name[0] + "daylight", "0"))),
                        p_time_1[1] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(1)), Integer.parseInt(pref.getString(p_name[1] + "daylight", "0"))),
                        p_time_1[2] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(2)), Integer.parseInt(pref.getString(p_name[2] + "daylight", "0"))),
                        p_time_1[3] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(3)), Integer.parseInt(pref.getString(p_name[3] + "daylight", "0"))),
                        p_time_1[4] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(5)), Integer.parseInt(pref.getString(p_name[4] + "daylight", "0"))),
                        p_time_1[5] + " " + Utils.getInstance(PrayerTimeActivity.this).addDay_Light(to24Hour(prayerTimes.get(6)), Integer.parseInt(pref.getString(p_name[5] + "daylight", "0")))
                };

                n_array.clear();
                values.clear();
                alarm_value.clear();
                nxt_time = "";
                alarm_value.clear();

                // Same minute-precision difference and filter as the first pass, now against the
                // rebuilt dates.
                for (int i = 0; i < p_next_prayer.length; i++) {
                    Date now = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
                    String format = sdf.format(now);
                    now = sdf.parse(format);
                    Date prayerDate = sdf.parse(p_next_prayer[i]);
                    long diff = prayerDate.getTime() - now.getTime();
                    long daysInMilli = (1000 * 60 * 60 * 24);
                    long hoursInMilli = (1000 * 60 * 60);
                    long minutesInMilli = (1000 * 60);
                    long diffDays = (diff / daysInMilli);
                    diff = diff - (diffDays * daysInMilli);
                    long diffHours = (diff / hoursInMilli);
                    diff = diff - (diffHours * hoursInMilli);
                    long diffMinutes = (diff / minutesInMilli);
                    if (diffHours >= 0 && diffMinutes >= 0) {

                        String timeLeft = diffHours + (diffMinutes < 10 ? ".0" + diffMinutes : "." + diffMinutes);
                        timeLeft = timeLeft.replaceAll("١", "1").replaceAll("٢", "2").replaceAll("٣", "3").replaceAll("٤", "4")
                                .replaceAll("٥", "5").replaceAll("٦", "6").replaceAll("٧", "7").replaceAll("٨", "8")
                                .replaceAll("٩", "9").replaceAll("٠", "0");
                        if (diffMinutes > 9) {
                            alarm_value.add(String.format("%.2f", Double.parseDouble(diffHours + "." + diffMinutes)) + " " + p_name[i]);

                        } else {
                            alarm_value.add(String.format("%.1f", Double.parseDouble(diffHours + "." + diffMinutes)) + " " + p_name[i]);

                        }
                        String valueto = String.valueOf(timeLeft.replace("-", "").replace(",", ".").trim());
                        if (!valueto.equals("0.00")) {
                            n_array.add(Double.parseDouble(timeLeft.replace("-", "").replace(",", ".").trim()));
                            values.add(String.valueOf(timeLeft.replace("-", "").replace(",", ".")) + " " + p_name[i]);

                        }
                    }

                }
                // If nothing qualifies here either, no countdown starts.
                if (n_array.size() > 0) {
                    Collections.sort(n_array);
                    for (int j = 0; j < values.size(); j++) {

                        String nValuebefre = values.get(j);
                        LogUtils.logInfo(" nValue bfre " + nValuebefre);
                        nValuebefre = "" + nValuebefre;
                        nValuebefre = nValuebefre.replaceAll("١", "1").replaceAll("٢", "2").replaceAll("٣", "3").replaceAll("٤", "4")
                                .replaceAll("٥", "5").replaceAll("٦", "6").replaceAll("٧", "7").replaceAll("٨", "8")
                                .replaceAll("٩", "9").replaceAll("٠", "0")
                                .replace("٫", ".");
                        String sp[] = nValuebefre.split(" ");

                        try {
                            if (n_array.get(0) == Double.parseDouble(sp[0].trim())) {
                                nxt_time = sp[1].trim();

                                for (int k = 0; k < alarm_value.size(); k++) {
                                    String alarm_timevalue = "" + alarm_value.get(k);
                                    alarm_timevalue = alarm_timevalue.replaceAll("١", "1").replaceAll("٢", "2").replaceAll("٣", "3").replaceAll("٤", "4")
                                            .replaceAll("٥", "5").replaceAll("٦", "6").replaceAll("٧", "7").replaceAll("٨", "8")
                                            .replaceAll("٩", "9").replaceAll("٠", "0")
                                            .replace("٫", ".");
                                    if (alarm_timevalue.contains(nxt_time)) {
                                        String val[] = alarm_timevalue.
                                                replace(nxt_time, "").
                                                replace(".", "/").
                                                replace("٫", "/").
                                                replace(",", "/").split("/");
                                        LogUtils.logInfo(" val[0] " + val[1].trim());
                                        String remainZeroString;

                                        if (Integer.parseInt(val[1].trim()) < 10) {
                                            remainZeroString = "0" + val[1].trim();
                                        } else {
                                            remainZeroString = val[1].trim();
                                        }

                                        if (val[0].trim().equals("0")) {
                                            cal_time.set(Calendar.HOUR_OF_DAY, 0);
                                            cal_time.set(Calendar.MINUTE, Integer.parseInt(remainZeroString));
                                            cal_time.set(Calendar.SECOND, 0);
                                            String remainTime = "00  : " + remainZeroString + " : 00";
                                        } else {
                                            cal_time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(val[0].trim()));
                                            cal_time.set(Calendar.MINUTE, Integer.parseInt(remainZeroString));
                                            cal_time.set(Calendar.SECOND, 0);
                                            String remainTime = val[0].trim() + " : " + remainZeroString + " :  00 ";
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                    txt_prayer_name.setText(" " + nxt_time);
                    timer();
                }


            }
        }

        // The list is attached after all arrays are built; the adapter created in onResume reads
        // p_time and pray_time when it draws rows.
        lv_gridview.setAdapter(adapter);
    }


    /**
     * Converts a 12-hour English time such as "05:12 PM" to "17:12". A string that does not parse
     * leaves parsedate null, and the format call then throws, which initPrayerTime passes up to
     * the recovery in onResume.
     */
    public String to24Hour(String source) {
        SimpleDateFormat date_24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Date parsedate = null;
        try {
            SimpleDateFormat date_12 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            parsedate = date_12.parse(source);
        } catch (Exception e) {
        }
        return date_24.format(parsedate);
    }

    /**
     * Configures a TimeSalaat calculator from the saved method, juristic and higherLatitudes
     * values, each "1" when unset. As side effects it sets the cal field to today plus day_count
     * and the timezone field that getPrayerTimes receives.
     */
    public TimeSalaat preinitPrayerTime(int day_count) {
        String savedZoneId = pref.getString("timezone", "");
        TimeSalaat tMethod = new TimeSalaat();
        // The 12-hour output is what to24Hour() and the pref_time "0" branch expect.
        tMethod.setTimeFormat(TimeSalaat.TIME12);
        tMethod.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
        tMethod.setAsrJuristic(Integer.parseInt(pref.getString("juristic", "1")));
        tMethod.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes", "1")));
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        tMethod.tune(offsets);
        Date old_date = new Date();
        cal = Calendar.getInstance();
        cal.setTime(old_date);
        cal.add(Calendar.DATE, day_count);

        // The zone is captured once: the first run saves the device zone id, and later runs keep
        // using the saved id even if the device zone changes.
        if (savedZoneId.equals("")) {
            timezone = Utils.getInstance(PrayerTimeActivity.this).getTimeZone(cal.getTimeZone().getID().toString());
            String deviceZoneId = cal.getTimeZone().getID().toString();

            editor = pref.edit();
            editor.putString("timezone", deviceZoneId);
            editor.commit();
        } else {
            timezone = Utils.getInstance(PrayerTimeActivity.this).getTimeZone(savedZoneId);
        }
        return tMethod;
    }

    /**
     * Builds the same Intent class and request code that set_alarm used; PendingIntent matching
     * ignores extras, so this cancels that alarm. The field id must still hold the row position of
     * the clicked alarm.
     */
    public void cancel_alarm() {
        alarmIntent = new Intent(PrayerTimeActivity.this, AlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(PrayerTimeActivity.this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        manager.cancel(pendingIntent);
        Utils.Toast(PrayerTimeActivity.this, getString(R.string.alarm_disable));
    }

    /**
     * The request code is the field id plus 7, so rows 0–5 use codes 7–12 and stay apart from the
     * alarm codes 0–5.
     */
    public void cancel_notification(int notify_id) {
        alarmIntent_1 = new Intent(PrayerTimeActivity.this, NotificationReceiver.class);
        pendingIntent_1 = PendingIntent.getBroadcast(PrayerTimeActivity.this, id + 7, alarmIntent_1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        manager.cancel(pendingIntent_1);
        Utils.Toast(PrayerTimeActivity.this, getString(R.string.notify_disable));
    }

    /**
     * Stores the switch state under the prayer name plus "notify" and redraws the list so getView
     * reads it again.
     */
    public void saveNotifyState(String name, String snooze_status) {
        Utils.getInstance(PrayerTimeActivity.this).
                saveString(name + "notify", snooze_status);
        adapter.notifyDataSetChanged();
    }

    /**
     * Schedules a one-shot RTC_WAKEUP broadcast at the time in notify_time, today if it is still
     * ahead, otherwise tomorrow. It reuses alarmIntent_1, so setalarmnotify must build that Intent
     * first; the request code interval_id + 7 matches cancel_notification. The row's state is
     * saved afterwards.
     */
    public void set_notificiation_alarms(int interval_id, String prayer_name, final String prayer_time) {
        SimpleDateFormat mat = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
        String todayText = mat.format(new Date());
        int alarm_hr = 0, alarm_min = 0;
        try {
            String time24 = Utils.getInstance(PrayerTimeActivity.this).changeTimeFormat(notify_time);
            // Reads characters 0–1 as the hour and 3–4 as the minute of the converted time, so
            // "05:10" gives 5 and 10; on a ParseException both stay 0, which is midnight.
            alarm_hr = Integer.parseInt(time24.substring(0, 2));
            alarm_min = Integer.parseInt(time24.substring(3, 5));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        try {
            // Parsing the date-only text gives today at 00:00:00, so seconds and milliseconds are
            // zero before the hour and minute are set.
            Date todayMidnight = mat.parse(todayText);
            cal1.setTime(todayMidnight);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        cal1.set(Calendar.HOUR_OF_DAY, alarm_hr);
        cal1.set(Calendar.MINUTE, alarm_min);
        Date old_date = new Date();
        Calendar old_cal = Calendar.getInstance();
        old_cal.setTime(old_date);
        // Example: a notify time of 05:10 with now at 06:00 is already past, so the alarm moves to
        // 05:10 tomorrow; at 04:00 it stays today.
        if (old_cal.after(cal1)) {
            try {
                cal1.add(Calendar.DATE, 1);

                pendingIntent_1 = PendingIntent.getBroadcast(PrayerTimeActivity.this, interval_id + 7, alarmIntent_1, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager manager_1 = (AlarmManager) getSystemService(ALARM_SERVICE);
                manager_1.set(AlarmManager.RTC_WAKEUP, cal1.getTimeInMillis(), pendingIntent_1);
                Utils.Toast(PrayerTimeActivity.this, getString(R.string.notify_enable));
                alarm_time = "tru";

            } catch (Exception E) {
                E.printStackTrace();
            }
        } else {

            LogUtils.logInfo(prayer_time + " alarmtime " + cal1.getTime());
            pendingIntent_1 = PendingIntent.getBroadcast(PrayerTimeActivity.this, interval_id + 7, alarmIntent_1, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager_1 = (AlarmManager) getSystemService(ALARM_SERVICE);
            manager_1.set(AlarmManager.RTC_WAKEUP, cal1.getTimeInMillis(), pendingIntent_1);
            Utils.Toast(PrayerTimeActivity.this, getString(R.string.notify_enable));
            alarm_time = "tru";
        }
        saveNotifyState(prayer_name, alarm_time);
    }

    /**
     * Each getView inflates a fresh row and reassigns the view fields below, so setimage and
     * setnormalimage act on the row being built; the click listeners capture position and read the
     * outer arrays at click time.
     */
    public class AdapterPrayer extends BaseAdapter {
        Context mContext;
        LayoutInflater inflater;
        SwitchCompat notify_button;
        TextView lbl_time, tv_prayer_name;
        LinearLayout ll_main;
        ImageView btn_alarm;
        /**
         * Computed fresh by each click from the saved row state, then passed to setalarm or
         * setalarmnotify.
         */
        boolean alarm = false, notify = false;
        RelativeLayout lyt_listview;

        public AdapterPrayer(Context context) {
            mContext = context;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The row count follows the name resource; p_time and p_alarm must have at least that
            // many entries.
            return p_name.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is ignored and a new row inflated every time, which is also why setting
            // the switch below does not fire the listener attached later.
            convertView = inflater.inflate(R.layout.item_prayer_time, null);
            lyt_listview = convertView.findViewById(R.id.lyt_listview);
            tv_prayer_name = convertView.findViewById(R.id.tv_prayer_name);
            notify_button = convertView.findViewById(R.id.notify_button);

            ll_main = convertView.findViewById(R.id.ll_main);
            lbl_time = convertView.findViewById(R.id.time);
            btn_alarm = convertView.findViewById(R.id.btn_alarm);
            tv_prayer_name.setText(p_name[position]);
            final Calendar Qurancal = Calendar.getInstance();
            Qurancal.setTime(new Date());
            // The first time a prayer is shown, its alarm state is seeded as "fals".
            if (Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[position]).equals("")) {
                Utils.getInstance(PrayerTimeActivity.this).saveString(p_name[position], "fals");
            }

            // Only today's list (time 0) highlights the next-prayer row; other offsets hide both
            // controls.
            if(time == 0 ){
            if (position == pray_time) {
                ll_main.setBackground(getResources().getDrawable(R.drawable.prayer_time_item_select_background));
                btn_alarm.setImageResource(R.drawable.on_2);
            }
            String path = "android.resource://" + getPackageName() + "/raw/";
            String appUri = Uri.parse(path).toString().trim();}
            else{
                btn_alarm.setVisibility(View.INVISIBLE);
                notify_button.setVisibility(View.INVISIBLE);
            }
            lbl_time.setText(p_time[position]);

            // today decides the alarm button's visibility after the time branch above.
            if (today == 0) {
                btn_alarm.setVisibility(View.VISIBLE);
            } else {
                btn_alarm.setVisibility(View.INVISIBLE);
            }

            // Any saved value other than "tru" is rewritten as "fals", then the icon is chosen to
            // match the state.
            if (Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[position]).equals("tru")) {
                Utils.getInstance(PrayerTimeActivity.this).saveString(p_name[position], "tru");
                setimage(position);
            } else {
                Utils.getInstance(PrayerTimeActivity.this).saveString(p_name[position], "fals");
                setnormalimage(position);
            }

            // The switch is set before its listener is attached below, so this restores the state
            // without scheduling anything.
            if (Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[position] + "notify").equals("tru")) {
                notify_button.setChecked(true);
            } else {
                notify_button.setChecked(false);
            }

            lyt_listview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (today == 0) {
                    } else {
                    }
                }
            });

            btn_alarm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The alarm fires at the p_alarm time, not the displayed p_time; set_alarm
                    // reads it from this field.
                    alarmtime_notify = p_alarm[position].toString().trim();
                    LogUtils.logInfo(Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[position]) + " click ");
                    // The new state is the opposite of the saved one, not read from the view.
                    if (Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[position]).equals("tru")) {
                        alarm = false;
                    } else {
                        alarm = true;
                    }
                    // Stored in the field because set_alarm and cancel_alarm use it as the request
                    // code.
                    id = position;
                    setalarm(getOuterActivity().p_name[position].trim().toString(), p_time[position].trim().toString(), alarm);
                }
            });

            notify_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // set_notificiation_alarms reads the time from this field.
                    notify_time = p_time[position].toString().trim();
                    LogUtils.logInfo(Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[position] + "notify") + " click ");
                    // Toggles from the saved state rather than isChecked, so the saved value
                    // decides whether to schedule or cancel.
                    if (Utils.getInstance(PrayerTimeActivity.this).loadString(p_name[position] + "notify").equals("tru")) {
                        notify = false;
                    } else {
                        notify = true;
                    }
                    id = position;
                    setalarmnotify(position, getOuterActivity().p_name[position].trim().toString(), p_time[position].trim().toString(), notify);

                }
            });

            return convertView;

        }

        /**
         * Saves the alarm state under the bare prayer name and redraws, which makes getView pick
         * the on or off icon.
         */
        public void saveAlarmState(String name, String snooze_status) {
            Utils.getInstance(PrayerTimeActivity.this).
                    saveString(name, snooze_status);
            adapter.notifyDataSetChanged();
        }

        /**
         * Picks the alarm-on icon: on_2 for the next-prayer row, on_1 otherwise; the branches for
         * positions 0–5 all do the same, and any other position leaves the icon untouched.
         */
        public void setimage(int position) {
            if (position == 0) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.on_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.on_1);
                }

            } else if (position == 1) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.on_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.on_1);
                }

            } else if (position == 3) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.on_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.on_1);
                }

            } else if (position == 2) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.on_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.on_1);
                }
            } else if (position == 5) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.on_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.on_1);
                }

            } else if (position == 4) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.on_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.on_1);
                }
            }
        }

        /**
         * Same choice for the alarm-off icon: off_2 for the next-prayer row, off_1 for the others
         * among positions 0–5.
         */
        public void setnormalimage(int position) {
            if (position == 0) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.off_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.off_1);
                }
            } else if (position == 1) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.off_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.off_1);
                }
            } else if (position == 3) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.off_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.off_1);
                }

            } else if (position == 2) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.off_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.off_1);
                }
            } else if (position == 5) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.off_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.off_1);
                }
            } else if (position == 4) {
                if (position == pray_time) {
                    btn_alarm.setImageResource(R.drawable.off_2);
                } else {
                    btn_alarm.setImageResource(R.drawable.off_1);
                }
            }
        }

        final PrayerTimeActivity getOuterActivity() {
            return PrayerTimeActivity.this;
        }

        /**
         * Request code id + 7 must match the one cancel_notification() rebuilds.
         */
        public void setalarmnotify(final int id, String name, final String prayer_time, boolean status) {
            LogUtils.logInfo(name + " setalarm " + status);
            // With status true the Intent carries the prayer name, time and id + 7 as extras
            // before scheduling; with false the notification is cancelled and the state saved as
            // "fals".
            if (status) {
                alarmIntent_1 = new Intent(PrayerTimeActivity.this, NotificationReceiver.class);
                alarmIntent_1.putExtra("type", name);
                alarmIntent_1.putExtra("time", prayer_time);
                alarmIntent_1.putExtra("id", id + 7);
                set_notificiation_alarms(id, name, prayer_time);

            } else {
                cancel_notification(id);
                saveNotifyState(name, "fals");

            }
        }

        /**
         * true builds the AlarmReceiver Intent with name and time extras and schedules it; false
         * cancels by request code and saves "fals". set_alarm reads alarmIntent, so it must be
         * created first.
         */
        public void setalarm(String name, final String prayer_time, boolean status) {
            LogUtils.logInfo(name + " setalarm " + status);
            if (status) {
                alarmIntent = new Intent(PrayerTimeActivity.this, AlarmReceiver.class);
                alarmIntent.putExtra("type", name);
                alarmIntent.putExtra("time", prayer_time);
                set_alarm(prayer_time, name);
            } else {
                cancel_alarm();
                saveAlarmState(name, "fals");

            }


        }

        /**
         * Same scheduling as set_notificiation_alarms, but the time comes from alarmtime_notify
         * (the p_alarm value), seconds are zeroed and the request code is the row position id.
         * mintime is only logged.
         */
        public void set_alarm(final String mintime, String name) {
            SimpleDateFormat mat = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
            String todayText = mat.format(new Date());
            int alarm_hr = 0, alarm_min = 0;
            try {
                String time24 = Utils.getInstance(PrayerTimeActivity.this).changeTimeFormat(alarmtime_notify);
                alarm_hr = Integer.parseInt(time24.substring(0, 2));
                alarm_min = Integer.parseInt(time24.substring(3, 5));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal1 = Calendar.getInstance();
            try {
                Date todayMidnight = mat.parse(todayText);
                cal1.setTime(todayMidnight);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            cal1.set(Calendar.HOUR_OF_DAY, alarm_hr);
            cal1.set(Calendar.MINUTE, alarm_min);
            cal1.set(Calendar.SECOND, 0);
            Date old_date = new Date();
            Calendar old_cal = Calendar.getInstance();
            old_cal.setTime(old_date);

            LogUtils.logInfo(mintime + " alarmtime " + cal1.getTime());
            // A time already past today is scheduled for the same time tomorrow; either way the
            // state saved afterwards is "tru".
            if (old_cal.after(cal1)) {
                try {
                    cal1.add(Calendar.DATE, 1);
                    alarm_time = "tru";
                    LogUtils.logInfo(id + " set notify alarm " + name + "  " + cal1.getTime());
                    pendingIntent = PendingIntent.getBroadcast(PrayerTimeActivity.this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager manager_1 = (AlarmManager) getSystemService(ALARM_SERVICE);
                    manager_1.set(AlarmManager.RTC_WAKEUP, cal1.getTimeInMillis(), pendingIntent);
                    Utils.Toast(PrayerTimeActivity.this, getString(R.string.alarm_enable));

                } catch (Exception E) {
                    E.printStackTrace();
                }
            } else {
                alarm_time = "tru";
                LogUtils.logInfo(id + " set notify alarm " + name + "  " + cal1.getTime());
                pendingIntent = PendingIntent.getBroadcast(PrayerTimeActivity.this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager manager_1 = (AlarmManager) getSystemService(ALARM_SERVICE);
                manager_1.set(AlarmManager.RTC_WAKEUP, cal1.getTimeInMillis(), pendingIntent);
                Utils.Toast(PrayerTimeActivity.this, getString(R.string.alarm_enable));
            }
            saveAlarmState(name, alarm_time);

        }
    }

    /**
     * Returns only the date, as dd.MM.yyyy, for a prayer time; the hour matters only when it
     * carries the date forward. add_days 0 gives today. add_days 1 adds a day and sets the hour to
     * alarm_hr + 12; Calendar is lenient, so an hour of 24 or more rolls into a further date, e.g.
     * hour 25 becomes 01:00 of the day after.
     */
    public String set_time(String val, int daylight, int add_days) {
        SimpleDateFormat mat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        String todayText = mat.format(new Date());
        int alarm_hr = 0, alarm_min = 0;
        try {
            String time24 = Utils.getInstance(PrayerTimeActivity.this).changeTimeFormat(val);
            alarm_hr = Integer.parseInt(time24.substring(0, 2));
            alarm_min = Integer.parseInt(time24.substring(3, 5));
        } catch (ParseException e) {
            e.printStackTrace();

        }
        Calendar cal1 = Calendar.getInstance();
        try {
            Date todayMidnight = mat.parse(todayText);
            cal1.setTime(todayMidnight);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (add_days == 1) {
            cal1.set(Calendar.HOUR_OF_DAY, alarm_hr + 12);
            cal1.add(Calendar.DATE, 1);
        } else {
            cal1.set(Calendar.HOUR_OF_DAY, alarm_hr);
        }
        cal1.set(Calendar.MINUTE, alarm_min);
        return mat.format(cal1.getTime());
    }

    /**
     * Cancels any running countdown, records the row index of nxt_time in pray_time and redraws
     * the list, then starts a new CountDownTimer whose onFinish either restarts this method for
     * the next prayer or rebuilds the data via initPrayerTime.
     */
    public void timer() {
        if (count_timer != null) {
            count_timer.cancel();
            count_timer = null;
        }

        for (int j = 0; j < p_name_2.length; j++) {
            LogUtils.logInfo(p_name_2[j] + " counter nxt_time " + nxt_time);
            // A name that matches no row leaves pray_time unchanged.
            if (p_name_2[j].toString().trim().equals(nxt_time)) {
                pray_time = j;
                adapter.notifyDataSetChanged();
            }
        }

        LogUtils.logInfo(" counter time " + cal_time.getTime());

        // The duration passed here is the epoch time of cal_time, not a span, so the timer never
        // ends by itself in any practical time. cal_time's HOUR_OF_DAY, MINUTE and SECOND hold the
        // remaining hours, minutes and 0, so each tick formats the shrinking value as a clock and
        // the display counts down from the remaining time one second at a time.
        count_timer = new CountDownTimer(cal_time.getTimeInMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                java.util.Calendar mCalendar = java.util.Calendar.getInstance();
                int mMilliSeconds = mCalendar.get(java.util.Calendar.MILLISECOND);
                int mSeconds = mCalendar.get(java.util.Calendar.SECOND);
                int mMinute = mCalendar.get(java.util.Calendar.MINUTE);
                int mHour = mCalendar.get(java.util.Calendar.HOUR);
                int mHour_24 = mCalendar.get(java.util.Calendar.HOUR_OF_DAY);
                java.util.Calendar mCalendar_new = java.util.Calendar.getInstance();
                // Read back in the same default zone that set cal_time, so the fields show the
                // remaining hours, minutes and seconds.
                mCalendar_new.setTimeInMillis(millisUntilFinished);
                String hour = String.format("%02d", mCalendar_new.get(java.util.Calendar.HOUR_OF_DAY));
                String minutes = String.format("%02d", mCalendar_new.get(java.util.Calendar.MINUTE));
                String seconds = String.format("%02d", mCalendar_new.get(java.util.Calendar.SECOND));
                txt_prayer_time.setText(hour + " : " + minutes + " : " + seconds + " ");
                // At 00:00:00 the finish handler is called directly, since the timer's own end is
                // far away.
                if (mCalendar_new.get(java.util.Calendar.HOUR_OF_DAY) == 0 && mCalendar_new.get(java.util.Calendar.MINUTE) == 0 && mCalendar_new.get(java.util.Calendar.SECOND) == 0) {
                    count_timer.onFinish();
                }

            }

            // Repeats the search from initPrayerTime against the stored p_next_prayer, without the
            // digit mapping, and restarts the countdown for the next prayer.
            @Override
            public void onFinish() {
                // The current timer is stopped first because this handler is also called from
                // onTick.
                count_timer.cancel();
                LogUtils.logInfo(" Done " + values.size());
                nxt_time = "";
                alarm_value.clear();
                n_array.clear();
                values.clear();
                for (int i = 0; i < p_next_prayer.length; i++) {
                    try {
                        Date now = new Date();
                        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
                        Date prayerDate = format.parse(p_next_prayer[i]);
                        Date thisMinute = format.parse(format.format(now));
                        long diff = prayerDate.getTime() - thisMinute.getTime();
                        long daysInMilli = (1000 * 60 * 60 * 24);
                        long hoursInMilli = (1000 * 60 * 60);
                        long minutesInMilli = (1000 * 60);
                        long diffDays = diff / daysInMilli;
                        diff = diff - (diffDays * daysInMilli);
                        long diffHours = diff / hoursInMilli;
                        diff = diff - (diffHours * hoursInMilli);
                        long diffMinutes = diff / minutesInMilli;
                        if (diffHours >= 0 && diffMinutes >= 0) {
                            // Same h.mm encoding as in initPrayerTime.
                            String timeLeft = (diffMinutes < 10 ? diffHours + ".0" + diffMinutes : diffHours + "." + diffMinutes);
                            if (diffMinutes > 9) {
                                alarm_value.add(String.format("%.2f", Double.parseDouble(diffHours + "." + diffMinutes)) + " " + p_name[i]);

                            } else {
                                alarm_value.add(String.format("%.1f", Double.parseDouble(diffHours + "." + diffMinutes)) + " " + p_name[i]);

                            }
                            String valueto = String.valueOf(timeLeft.replace("-", "").replace(",", ".").trim());
                            if (!valueto.equals("0.00")) {
                                n_array.add(Double.parseDouble(timeLeft.replace("-", "").replace(",", ".").trim()));
                                values.add(String.valueOf(timeLeft.replace("-", "").replace(",", ".")) + " " + p_name[i]);

                            }
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A timestamp that does not parse ends the handler without restarting the
                        // countdown.
                        return;
                    }


                }
                if (n_array.size() > 0) {
                    for (int k = 0; k < values.size(); k++) {
                        String sp[] = values.get(k).split(" ");
                        LogUtils.logInfo(n_array.get(0) + " array " + Double.parseDouble(sp[0].trim()));
                        try {
                            // As in initPrayerTime, the entry whose number equals the smallest
                            // gives nxt_time, and the matching alarm_value entry sets the hours
                            // and minutes of cal_time.
                            if (n_array.get(0) == Double.parseDouble(sp[0].trim())) {
                                nxt_time = sp[1].trim();

                                for (int j = 0; j < alarm_value.size(); j++) {
                                    if (alarm_value.get(j).contains(nxt_time)) {
                                        String val[] = alarm_value.get(j).
                                                replace(nxt_time, "").
                                                replace(".", "/").
                                                replace("٫", "/").
                                                replace(",", "/").split("/");
                                        LogUtils.logInfo(alarm_value.get(j) + " val[0].trim() " + val[0].trim() + " nxt_time " + nxt_time);
                                        String remainZeroString;

                                        if (Integer.parseInt(val[1].trim()) < 10) {
                                            remainZeroString = "0" + val[1].trim();
                                        } else {
                                            remainZeroString = val[1].trim();
                                        }

                                        if (val[0].trim().equals("0")) {
                                            cal_time.set(Calendar.HOUR_OF_DAY, 0);
                                            cal_time.set(Calendar.MINUTE, Integer.parseInt(remainZeroString));
                                            cal_time.set(Calendar.SECOND, 0);
                                        } else {
                                            cal_time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(val[0].trim()));
                                            cal_time.set(Calendar.MINUTE, Integer.parseInt(remainZeroString));
                                            cal_time.set(Calendar.SECOND, 0);
                                            val[0].trim();
                                        }


                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                    LogUtils.logInfo(" cal_time " + cal_time.getTime());
                    // Moves the highlight to the new next-prayer row before the next countdown
                    // starts.
                    for (int j = 0; j < p_name_2.length; j++) {
                        if (p_name_2[j].equals(nxt_time)) {
                            pray_time = j;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Updates the label and starts a fresh countdown from the new cal_time, so
                    // timer is restarted once per prayer, not once per tick.
                    txt_prayer_name.setText(" " + nxt_time);
                    timer();
                } else {
                    // Every time of today is past: worked out again, they are dated tomorrow and
                    // the countdown goes on to the first prayer.
                    count_timer = null;
                    try {
                        initPrayerTime(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Opens LocationActivity with type "loc" only when Utils reports a connection; offline it
     * shows a toast instead.
     */
    class OpenLocationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (Utils.getInstance(FireBaseInitializeApp.getGlobalContext()).isOnline()) {
                startActivity(new Intent(PrayerTimeActivity.this, LocationActivity.class).putExtra("type", "loc"));
            } else {
                Utils.getInstance(PrayerTimeActivity.this);
                Utils.Toast(PrayerTimeActivity.this, "No Connection");
            }
        }
    }


}
