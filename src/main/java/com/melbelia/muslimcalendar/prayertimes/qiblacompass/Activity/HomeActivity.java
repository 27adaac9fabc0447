/*
 * Serves as the app's home menu. onResume runs ad consent and loading, refreshes the stored
 * location, works out the day's prayer times and shows the next prayer with a live countdown. A
 * menu tap stores a key in action_name. Unless the REMOVE_ADS flag is set, the tap then passes
 * through ShowAdMobInterstitialAd, which ends in NextScreen opening the matching activity.
 * initPrayerTime fills the countdown state (p_time, p_next_prayer, n_array, values, alarm_value,
 * cal_time, nxt_time), and the timer's onFinish refills it. Nested AsyncTasks load the Quran
 * chapter assets into the static quranData, grouped by surah, and fetch a time zone id once a
 * location is found.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.AppLocationService;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.LogUtils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.TimeSalaat;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.Utils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.BackgroundSoundService;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener. onCreate registers it on the back and language icons,
 * the more-info text and every menu tile, and onClick tells them apart by view id.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the fine-location prompt. checkLocationPermission sends it, and
     * onRequestPermissionsResult acts only on a result carrying it.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Static so other screens can read the parsed Quran data. LoadQuranTask.onPostExecute sets it
     * and it is null until then, which is why onCreate keeps the Quran tile disabled while loading
     * runs.
     */
    public static QuranData quranData;
    /**
     * Name of the next prayer, taken from p_name. It is cleared to "" at the start of every
     * recomputation, and onResume shows the old value until the new one is found.
     */
    public static String nxt_time = "";
    /**
     * Set in onResume and used by applyLanguage to reach the "prefs" store, so applyLanguage
     * relies on onResume having run first.
     */
    Activity activity;
    /**
     * The native ad currently bound to the screen. PopulateAdMobNativeAdView replaces it, and
     * onPause and onDestroy release it.
     */
    NativeAd ad_mob_native_ad;
    /**
     * Ad objects come in two sets. The Ad Manager ones are used when the MyPref value "decide" is
     * "0", the AdMob ones otherwise, and every load and show method checks that same value to pick
     * a set.
     */
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest, admanager_native_ad_request;
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest, admob_native_ad_request;
    /**
     * Created in onCreate; getLocations reads the current fix from it, and onDestroy stops it.
     */
    AppLocationService appLocationService;
    Calendar cal;
    /**
     * Non-null while a countdown runs. initPrayerTime computes the next prayer only when this is
     * null, so onResume and onFinish clear it before asking for a fresh computation.
     */
    CountDownTimer count_timer;
    /**
     * Used only in preinitPrayerTime to save the device time zone ID the first time it is needed.
     */
    SharedPreferences.Editor editor;
    /**
     * Extras of the launching intent. getTimeZone.onPostExecute reads its "type" entry to decide
     * whether this screen finishes after the time zone lookup.
     */
    Bundle extra;
    ImageView iv_back, iv_language;
    /**
     * Menu tiles. onCreate registers this activity on each one, and onClick maps each id to an
     * action key.
     */
    LinearLayout ll_h10_haj_umraan, ll_h11_99_name, ll_h12_6_kalme, ll_h13_muslim_historical_places, ll_h14_muslim_festivals, ll_h15_makka_live, ll_h16_prayer_times;
    LinearLayout ll_h1_quaran, ll_h2_fast, ll_h3_quraani, ll_h4_kaba_direction, ll_h5_hadees, ll_h6_calender, ll_h7_supplication, ll_h8_type_of_gusl, ll_h9_zakaat;
    MyPref myPref;
    /**
     * p_alarm, p_alarm_tone, p_daylight_time, p_time, p_time_1 and p_next_prayer each hold six
     * entries that line up by index with p_name, so index 3 in any of them belongs to p_name[3].
     */
    String[] p_alarm;
    String[] p_alarm_tone;
    String[] p_daylight_time, p_name;
    String[] p_next_prayer;
    /**
     * Displayed prayer times, 12-hour or 24-hour depending on the "timeformat" pref. setTime
     * copies one of them into tv_time.
     */
    String[] p_time;
    String[] p_time_1;
    /**
     * Default shared preferences. They hold timeformat, method, juristic, higherLatitudes,
     * timezone and the per-prayer offset keys built from p_name.
     */
    SharedPreferences pref;
    RelativeLayout rel_native_ad;
    /**
     * Time zone value from Utils.getTimeZone, passed to the prayer-time calculator along with
     * latitude and longitude.
     */
    double timezone;
    TextView tv_date, tv_day, tv_location, tv_more_info, tv_time, tv_time_name;
    /**
     * Shows the running countdown as "HH : mm : ss", written on every tick.
     */
    TextView txt_prayer_time;
    /**
     * Holds an "hours.minutes name" entry for each prayer still ahead. Once the nearest prayer's
     * name is known, its entry here supplies the hour and minute written into cal_time.
     */
    public final ArrayList<String> alarm_value = new ArrayList<>();
    /**
     * Holds today's date with its clock fields set to the gap until the next prayer; timer() uses
     * its millisecond value as the countdown length.
     */
    Calendar cal_time = Calendar.getInstance();
    /**
     * Loaded from the stored USER_LAT and USER_LNG strings in onResume, before initPrayerTime
     * passes them to the calculator.
     */
    double latitude = 0.0d;
    double longitude = 0.0d;
    /**
     * Gaps to each upcoming prayer as numbers, such as 2.25 for 2 h 25 min. After sorting, the
     * first entry is the nearest prayer.
     */
    ArrayList<Double> n_array = new ArrayList<>();
    int pray_time = 0;
    /**
     * Copy of the "timeformat" pref taken in onResume. The value "0" keeps 12-hour strings in
     * initPrayerTime.
     */
    String pref_time = "";
    /**
     * Day offset given to initPrayerTime; 0 means today, and no assignment in this class changes
     * it.
     */
    int time = 0;
    /**
     * The same gaps as n_array, kept as "gap name" text so that a sorted gap can be traced back to
     * its prayer name.
     */
    ArrayList<String> values = new ArrayList<>();
    /**
     * Key read by NextScreen. Every tap sets it before an ad may be shown, so the screen opened
     * afterwards matches the tap. The starting value "back" would finish the activity.
     */
    String action_name = "back";
    /**
     * Keys compared case-insensitively in NextScreen. Each one maps to a single screen-opening
     * method, and BACK finishes the activity.
     */
    String BACK = "back";
    String CALENDER = "calender";
    String PRAYER_TIMES = "prayer_times";
    String KABA_DIRECTION = "kaba_direction";
    String FESTIVALS = "festivals";
    String WALLPAPER = "wallpaper";
    String HAJ_UMRAAN = "haj_umraan";
    String PLACES = "places";
    String QUARAN = "quaran";
    String ZAKAAT = "zakaat";
    String HADEES = "hadees";
    String NAME99 = "name99";
    String KALME6 = "kalme6";
    String SUPPLICATION = "supplication";
    String GUSL = "gusl";
    String QURAANI = "quraani";
    String FAST = "fast";
    /**
     * Request code for the in-app update flow that CheckUpdate starts and onActivityResult
     * matches.
     */
    private int REQUEST_CODE = 107;

    /**
     * Decides whether ads load, checking in this order. A REMOVE_ADS flag hides the ad area, and
     * so does having no connection. An EEA user without ADS_CONSENT_SET goes through the consent
     * process instead of loading, and anyone else reaches AdsProcess. onResume calls it, so the
     * decision is taken again on each return to the screen.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else if (EUGeneralClass.isOnline(this)) {
            if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                    AdsProcess();
                } else {
                    // No ad loads during this pass. A later onResume loads them once
                    // ADS_CONSENT_SET has been stored as true.
                    EUGeneralClass.DoConsentProcess(this, this);
                }
            } else {
                AdsProcess();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Loads the native and interstitial ads only when GOOGLE_PLAY_STORE_USER_ONLY is true; in any
     * other case the ad area is hidden.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
            LoadAdMobInterstitialAd();
            return;
        }
        HideViews();
    }

    /**
     * Called only from ShowAdMobInterstitialAd, after it has seen a loaded ad for the chosen
     * network. NextScreen runs before show, so the target screen starts and the ad is drawn over
     * it. The callbacks only log, except that a shown ad clears its field, so it cannot be shown
     * twice and the next tap goes straight to NextScreen.
     */
    private void DisplayInterstitialAd() {
        if (this.myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            AdManagerInterstitialAd adManagerInterstitialAd = this.admanager_interstitial;
            if (adManagerInterstitialAd != null) {
                adManagerInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                    }

                    public void onAdShowedFullScreenContent() {
                        HomeActivity.this.admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            NextScreen();
            this.admanager_interstitial.show(this);
            // EUGeneralHelper.is_show_open_ad is set false after an interstitial is shown here;
            // onCreate sets it true again.
            EUGeneralHelper.is_show_open_ad = false;
            return;
        }
        InterstitialAd interstitialAd = this.admob_interstitial;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    Log.e("TAG", "The ad was dismissed.");
                }

                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("TAG", "The ad failed to show.");
                }

                public void onAdShowedFullScreenContent() {
                    HomeActivity.this.admob_interstitial = null;
                    Log.e("TAG", "The ad was shown.");
                }
            });
        }
        NextScreen();
        this.admob_interstitial.show(this);
        EUGeneralHelper.is_show_open_ad = false;
    }

    /**
     * Each H-prefixed method starts one activity with a plain intent and no extras. onClick calls
     * them directly when ads are removed, and NextScreen calls them after the ad step.
     */
    private void H10_HajUmraanScreen() {
        startActivity(new Intent(this, HajUmraanActivity.class));
    }

    private void H11_99NameScreen() {
        startActivity(new Intent(this, Name99Activity.class));
    }

    private void H12_6KalmeScreen() {
        startActivity(new Intent(this, Kalme6Activity.class));
    }

    private void H13_MuslimPLacesScreen() {
        startActivity(new Intent(this, MuslimPlacesActivity.class));
    }

    private void H14_MuslimFestivalsScreen() {
        startActivity(new Intent(this, MuslimFestivalsActivity.class));
    }

    private void H15_MakkaLivesScreen() {
        startActivity(new Intent(this, MakkaLiveActivity.class));
    }

    /**
     * Reached from both the prayer-times tile and the more-info text.
     */
    private void H16_PrayerTimeScreen() {
        startActivity(new Intent(this, PrayerTimeActivity.class));
    }

    private void H1_QuaranScreen() {
        startActivity(new Intent(this, QuaranActivity.class));
    }

    private void H2_FastScreen() {
        startActivity(new Intent(this, FastActivity.class));
    }

    private void H3_QuraaniScreen() {
        startActivity(new Intent(this, QuraaniActivity.class));
    }

    private void H4_CompassScreen() {
        startActivity(new Intent(this, CompassActivity.class));
    }

    private void H5_HadeesScreen() {
        startActivity(new Intent(this, HadeesActivity.class));
    }

    private void H6_CalendarScreen() {
        startActivity(new Intent(this, CalendarActivity.class));
    }

    private void H7_SupplicationScreen() {
        startActivity(new Intent(this, SupplicationActivity.class));
    }

    private void H8_TypeOfGuslScreen() {
        startActivity(new Intent(this, TypeOfGuslActivity.class));
    }

    private void H9_ZakaatScreen() {
        startActivity(new Intent(this, ZakaatActivity.class));
    }

    /**
     * Looks the ad container up again on each call, so it works even before LoadAdMobNativeAd has
     * stored rel_native_ad.
     */
    private void HideViews() {
        this.rel_native_ad = findViewById(R.id.ad_layout);
        this.rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * Builds the language dialog. The check mark on right2 shows when the "prefs" flag "en" is
     * true, otherwise the one on right. The rl_eng row passes 0 and the rl_hindi row passes 1 to
     * changeLanguage, and applyLanguage turns that index into a locale code.
     */
    private void Language_change() {
        Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.setContentView(R.layout.dialauge_translate);
        dialog.setTitle("Custom Dialog");
        RelativeLayout englishLayout = dialog.findViewById(R.id.rl_eng);
        RelativeLayout hindiLayout = dialog.findViewById(R.id.rl_hindi);
        englishLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HomeActivity.this.changeLanguage(0);
            }
        });
        ImageView rightMark = dialog.findViewById(R.id.right);
        ImageView rightMark2 = dialog.findViewById(R.id.right2);
        if (getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("en", false)) {
            rightMark2.setVisibility(View.VISIBLE);
        } else {
            rightMark.setVisibility(View.VISIBLE);
        }
        hindiLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HomeActivity.this.changeLanguage(1);
            }
        });
        // Each call builds a new dialog; a row tap restarts the task through applyLanguage, which
        // closes it.
        dialog.show();
    }

    /**
     * Loads an interstitial for the network chosen by "decide", reading the unit id from MyPref.
     * Loading is asynchronous: the field stays null until onAdLoaded, and a failure sets it back
     * to null, so ShowAdMobInterstitialAd then skips the ad and navigates directly.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            Bundle bundle = new Bundle();
            // The "npa" extra set to "1" asks the ad network for non-personalized ads. The bundle
            // is attached only when SHOW_NON_PERSONALIZE_ADS is true.
            bundle.putString("npa", "1");
            boolean SHOW_NON_PERSONALIZE_ADS = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
            if (this.myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (SHOW_NON_PERSONALIZE_ADS) {
                    this.admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                } else {
                    this.admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }
                AdManagerInterstitialAd.load(this, this.myPref.getPref("adx_interstitial", ""), this.admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        HomeActivity.this.admanager_interstitial = null;
                    }

                    public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                        HomeActivity.this.admanager_interstitial = adManagerInterstitialAd;
                    }
                });
                return;
            }
            if (SHOW_NON_PERSONALIZE_ADS) {
                this.admob_interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            } else {
                this.admob_interstitial_adRequest = new AdRequest.Builder().build();
            }
            InterstitialAd.load(this, this.myPref.getPref("ADMOB_interstitial", ""), this.admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    HomeActivity.this.admob_interstitial = null;
                }

                public void onAdLoaded(InterstitialAd interstitialAd) {
                    HomeActivity.this.admob_interstitial = interstitialAd;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an AdLoader for the network picked by "decide", then issues one request with the same
     * non-personalized choice the interstitial uses. A loaded ad is shown in native_ad_layout. A
     * failure is only logged, which leaves the ad area as it was.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        if (this.myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, this.myPref.getPref("adx_native", ""));
        } else {
            builder = new AdLoader.Builder(this, this.myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The activity may be gone by the time the ad arrives. In that case the ad is
                // destroyed at once instead of being bound to dead views.
                if (HomeActivity.this.isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                HomeActivity homeActivity = HomeActivity.this;
                homeActivity.rel_native_ad = homeActivity.findViewById(R.id.ad_layout);
                // The ad area becomes visible only once an ad has actually loaded; HideViews hides
                // it again.
                HomeActivity.this.rel_native_ad.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = HomeActivity.this.findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(HomeActivity.this.getResources().getDrawable(R.drawable.big_native_background));
                // A fresh template is inflated for every ad, and removeAllViews drops the previous
                // one before the new one is added.
                NativeAdView nativeAdView = (NativeAdView) HomeActivity.this.getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);
                HomeActivity.this.PopulateAdMobNativeAdView(nativeAd, nativeAdView);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
            }
        });
        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();
        Bundle bundle = new Bundle();
        bundle.putString("npa", "1");
        if (this.myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                this.admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            } else {
                this.admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(this.admanager_native_ad_request);
            return;
        }
        if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
            this.admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        } else {
            this.admob_native_ad_request = new AdRequest.Builder().build();
        }
        adLoader.loadAd(this.admob_native_ad_request);
    }

    /**
     * Binds the ad's assets into the template and keeps the ad in ad_mob_native_ad. It first
     * destroys the ad held there, so only one is alive at a time. The single tertiary view shows
     * either the store or the advertiser.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        String str;
        if (this.ad_mob_native_ad != null) {
            this.ad_mob_native_ad.destroy();
        }
        this.ad_mob_native_ad = nativeAd;
        View iconView = nativeAdView.findViewById(R.id.ad_app_icon);
        // The icon, headline, body and tertiary views are disabled; the call-to-action view is
        // left as inflated.
        iconView.setEnabled(false);
        View headlineView = nativeAdView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View bodyView = nativeAdView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        View tertiaryView = nativeAdView.findViewById(R.id.tertiary);
        tertiaryView.setEnabled(false);
        View callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setIconView(iconView);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        // Registered as the advertiser view here; the store branch below registers the same view
        // as the store view instead.
        nativeAdView.setAdvertiserView(tertiaryView);
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());
        TextView textView = (TextView) tertiaryView;
        textView.setText(nativeAd.getAdvertiser());
        // An ad without an icon hides the icon view rather than leaving it empty.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        // Choice of tertiary text. It shows the store only when the store is non-empty and the
        // advertiser is empty. Otherwise it shows the advertiser when that is non-empty, and empty
        // text in any other case. An ad with both a store and an advertiser shows the advertiser.
        if (adHasOnlyStore(nativeAd)) {
            nativeAdView.setStoreView(tertiaryView);
            str = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            nativeAdView.setAdvertiserView(tertiaryView);
            str = nativeAd.getAdvertiser();
        } else {
            str = "";
        }
        textView.setText(str);
        bodyView.setVisibility(View.VISIBLE);
        // setNativeAd comes last, after every asset view has been registered on the NativeAdView.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Shows the interstitial only when one is loaded for the chosen network and the whole app
     * process is at least STARTED. Every other case calls NextScreen directly, and
     * DisplayInterstitialAd calls it too, so each path through here ends in navigation.
     */
    private void ShowAdMobInterstitialAd() {
        if (this.myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (this.admanager_interstitial != null) {
                // ProcessLifecycleOwner reports the state of the app as a whole, so an ad is not
                // shown while the app is in the background.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    NextScreen();
                }
            } else {
                NextScreen();
            }
        } else if (this.admob_interstitial != null) {
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                DisplayInterstitialAd();
            } else {
                NextScreen();
            }
        } else {
            NextScreen();
        }
    }

    /**
     * True only when the ad names a store and no advertiser.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Deletes depth first: a directory's children go before the directory itself, because
     * File.delete fails on a non-empty directory. The first failure stops the walk and returns
     * false. A plain file skips the loop and is deleted directly.
     */
    public static boolean deleteDir(File file) {
        if (file != null && file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteDir(new File(file, child))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Index 0 gives "hi" and any other index gives "en", and the new locale is written into the
     * resources configuration. With restart set, the choice is saved as the "en" flag and the task
     * is rebuilt from StartActivity, so every screen reloads its text.
     */
    private void applyLanguage(int languageIndex, boolean restart) {
        String languageCode = languageIndex != 0 ? "en" : "hi";
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // setLocale exists from API 17 on.
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(new Locale(languageCode.toLowerCase()));
        }
        resources.updateConfiguration(configuration, displayMetrics);
        if (restart) {
            Toast.makeText(this, R.string.lang_update_text, Toast.LENGTH_SHORT).show();
            // The "en" flag written here is read by Language_change for its check mark and by
            // QuranData.readChapterJson to pick chapter files.
            SharedPreferences.Editor edit = this.activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
            edit.putBoolean("en", languageCode.equals("en"));
            // commit writes synchronously, so the flag is stored before finishAffinity closes
            // every activity in the task.
            edit.commit();
            finishAffinity();
            startActivity(new Intent(this, StartActivity.class));
        }
    }

    /**
     * Asks Play Core for update info. Only when an update is available and the IMMEDIATE type is
     * allowed does it start the full-screen update flow, whose result returns to onActivityResult
     * under REQUEST_CODE. A failure to start the flow is logged.
     */
    public void CheckUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        AppUpdateManager manager = appUpdateManager;
                        HomeActivity homeActivity = HomeActivity.this;
                        manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, homeActivity, homeActivity.REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Turns action_name into navigation. BACK finishes the activity, each other key opens its
     * screen, and a value matching no key does nothing.
     */
    public void NextScreen() {
        String action = this.action_name;
        if (action.equalsIgnoreCase(this.BACK)) {
            finish();
        } else if (action.equalsIgnoreCase(this.CALENDER)) {
            H6_CalendarScreen();
        } else if (action.equalsIgnoreCase(this.PRAYER_TIMES)) {
            H16_PrayerTimeScreen();
        } else if (action.equalsIgnoreCase(this.KABA_DIRECTION)) {
            H4_CompassScreen();
        } else if (action.equalsIgnoreCase(this.FESTIVALS)) {
            H14_MuslimFestivalsScreen();
        } else if (action.equalsIgnoreCase(this.WALLPAPER)) {
            H15_MakkaLivesScreen();
        } else if (action.equalsIgnoreCase(this.HAJ_UMRAAN)) {
            H10_HajUmraanScreen();
        } else if (action.equalsIgnoreCase(this.PLACES)) {
            H13_MuslimPLacesScreen();
        } else if (action.equalsIgnoreCase(this.QUARAN)) {
            H1_QuaranScreen();
        } else if (action.equalsIgnoreCase(this.ZAKAAT)) {
            H9_ZakaatScreen();
        } else if (action.equalsIgnoreCase(this.HADEES)) {
            H5_HadeesScreen();
        } else if (action.equalsIgnoreCase(this.NAME99)) {
            H11_99NameScreen();
        } else if (action.equalsIgnoreCase(this.KALME6)) {
            H12_6KalmeScreen();
        } else if (action.equalsIgnoreCase(this.SUPPLICATION)) {
            H7_SupplicationScreen();
        } else if (action.equalsIgnoreCase(this.GUSL)) {
            H8_TypeOfGuslScreen();
        } else if (action.equalsIgnoreCase(this.QURAANI)) {
            H3_QuraaniScreen();
        } else if (action.equalsIgnoreCase(this.FAST)) {
            H2_FastScreen();
        }
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts a request and
     * returns false at once, showing an explanation dialog first when the system asks for a
     * rationale. The user's answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
            new AlertDialog.Builder(this).setTitle("Location Permission").setMessage(R.string.permission_write_external_required).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The dialog's OK button sends the same request as the branch without a
                    // rationale.
                    ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, MY_PERMISSIONS_REQUEST_LOCATION);
                }
            }).create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, MY_PERMISSIONS_REQUEST_LOCATION);
        }
        return false;
    }

    /**
     * Removes every entry in the app's data directory, the parent of the cache directory, except
     * "lib", and logs each name. onResume calls it when prayer times cannot be worked out.
     */
    public void clearApplicationData() {
        File file = new File(getCacheDir().getParent());
        if (file.exists()) {
            for (String name : file.list()) {
                if (!name.equals("lib")) {
                    deleteDir(new File(file, name));
                    LogUtils.logInfoWithTag("TAG", "File /data/data/APP_PACKAGE/" + name + " DELETED");
                }
            }
        }
    }

    /**
     * Reads the current fix from AppLocationService and stores its latitude and longitude. It then
     * reverse-geocodes at most one address and stores that address's city, state, country and
     * sub-locality. With a fix it starts the time zone lookup. With no fix, or on an IOException
     * from the geocoder, the four place strings are set to "" and any stored coordinates stay.
     */
    public void getLocations() {
        try {
            Location location = this.appLocationService.getLocation();
            LogUtils.logInfo("location " + location);
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                Utils.getInstance(this).saveString(Utils.USER_LAT, String.valueOf(latitude));
                Utils.getInstance(this).saveString(Utils.USER_LNG, String.valueOf(longitude));
                // The limit of 1 means the geocoder list holds at most one address, so the loop
                // body runs at most once.
                for (Address address : new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1)) {
                    LogUtils.logInfo(address.getLocality() + " city " + address.getAdminArea() + " state " + address.getCountryName());
                    if (address != null) {
                        String locality = address.getLocality();
                        String countryName = address.getCountryName();
                        String adminArea = address.getAdminArea();
                        String subLocality = address.getSubLocality();
                        Utils.getInstance(this).saveString(Utils.USER_CITY, locality);
                        Utils.getInstance(this).saveString(Utils.USER_STATE, adminArea);
                        Utils.getInstance(this).saveString(Utils.USER_COUNTRY, countryName);
                        Utils.getInstance(this).saveString(Utils.USER_STREET, subLocality);
                    }
                }
                // Started only after USER_LAT and USER_LNG are saved, because
                // getTimeZone.onPreExecute reads them.
                new getTimeZone().execute(new String[0]);
                return;
            }
            Utils.getInstance(this).saveString(Utils.USER_CITY, "");
            Utils.getInstance(this).saveString(Utils.USER_STATE, "");
            Utils.getInstance(this).saveString(Utils.USER_STREET, "");
            Utils.getInstance(this).saveString(Utils.USER_COUNTRY, "");
        } catch (IOException e) {
            e.printStackTrace();
            Utils.getInstance(this).saveString(Utils.USER_CITY, "");
            Utils.getInstance(this).saveString(Utils.USER_STATE, "");
            Utils.getInstance(this).saveString(Utils.USER_STREET, "");
            Utils.getInstance(this).saveString(Utils.USER_COUNTRY, "");
        }
    }

    /**
     * Computes the day's times and, when no countdown runs, the next prayer. The calculator list
     * is read at indices 0 to 6 but never at index 4, so p_name[0..3] pair with entries 0..3,
     * p_name[4] with entry 5 and p_name[5] with entry 6. A non-numeric per-prayer offset makes
     * Integer.parseInt throw, which reaches onResume's catch and sends the user to
     * LocationActivity.
     */
    public void initPrayerTime(int dayOffset) throws ParseException {
        LogUtils.logInfoWithTag("data", this.latitude + " initPrayerTime " + this.longitude);
        // preinitPrayerTime also sets this.cal and this.timezone, which the next call uses.
        TimeSalaat salaat = preinitPrayerTime(dayOffset);
        ArrayList<String> prayerTimes = salaat.getPrayerTimes(Utils.getInstance(this).getTimeByCal(dayOffset), this.latitude, this.longitude, this.timezone);
        // The names returned here are not used; p_name supplies the names instead.
        salaat.getTimeNames();
        // A timeformat pref of "0" keeps the calculator's 12-hour strings. Any other value
        // converts each through to24Hour() to 24-hour "HH:mm" before the offset is added.
        if (this.pref_time.equals("0")) {
            String[] times = new String[6];
            // Each shown time adds that prayer's "<name>daylight" offset, which defaults to "0".
            times[0] = Utils.getInstance(this).addDayLight(prayerTimes.get(0), Integer.parseInt(this.pref.getString(this.p_name[0] + "daylight", "0")));
            times[1] = Utils.getInstance(this).addDayLight(prayerTimes.get(1), Integer.parseInt(this.pref.getString(this.p_name[1] + "daylight", "0")));
            times[2] = Utils.getInstance(this).addDayLight(prayerTimes.get(2), Integer.parseInt(this.pref.getString(this.p_name[2] + "daylight", "0")));
            times[3] = Utils.getInstance(this).addDayLight(prayerTimes.get(3), Integer.parseInt(this.pref.getString(this.p_name[3] + "daylight", "0")));
            times[4] = Utils.getInstance(this).addDayLight(prayerTimes.get(5), Integer.parseInt(this.pref.getString(this.p_name[4] + "daylight", "0")));
            times[5] = Utils.getInstance(this).addDayLight(prayerTimes.get(6), Integer.parseInt(this.pref.getString(this.p_name[5] + "daylight", "0")));
            this.p_time = times;
            String[] alarms = new String[6];
            // Alarm times start from the same base times but use the separate "<name>alarmtime"
            // offset.
            alarms[0] = Utils.getInstance(this).addDayLight(prayerTimes.get(0), Integer.parseInt(this.pref.getString(this.p_name[0] + "alarmtime", "0")));
            alarms[1] = Utils.getInstance(this).addDayLight(prayerTimes.get(1), Integer.parseInt(this.pref.getString(this.p_name[1] + "alarmtime", "0")));
            alarms[2] = Utils.getInstance(this).addDayLight(prayerTimes.get(2), Integer.parseInt(this.pref.getString(this.p_name[2] + "alarmtime", "0")));
            alarms[3] = Utils.getInstance(this).addDayLight(prayerTimes.get(3), Integer.parseInt(this.pref.getString(this.p_name[3] + "alarmtime", "0")));
            alarms[4] = Utils.getInstance(this).addDayLight(prayerTimes.get(5), Integer.parseInt(this.pref.getString(this.p_name[4] + "alarmtime", "0")));
            alarms[5] = Utils.getInstance(this).addDayLight(prayerTimes.get(6), Integer.parseInt(this.pref.getString(this.p_name[5] + "alarmtime", "0")));
            this.p_alarm = alarms;
        } else {
            String[] times = new String[6];
            times[0] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(0)), Integer.parseInt(this.pref.getString(this.p_name[0] + "daylight", "0")));
            times[1] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(1)), Integer.parseInt(this.pref.getString(this.p_name[1] + "daylight", "0")));
            times[2] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(2)), Integer.parseInt(this.pref.getString(this.p_name[2] + "daylight", "0")));
            times[3] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(3)), Integer.parseInt(this.pref.getString(this.p_name[3] + "daylight", "0")));
            times[4] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(5)), Integer.parseInt(this.pref.getString(this.p_name[4] + "daylight", "0")));
            times[5] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(6)), Integer.parseInt(this.pref.getString(this.p_name[5] + "daylight", "0")));
            this.p_time = times;
            String[] alarms = new String[6];
            alarms[0] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(0)), Integer.parseInt(this.pref.getString(this.p_name[0] + "alarmtime", "0")));
            alarms[1] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(1)), Integer.parseInt(this.pref.getString(this.p_name[1] + "alarmtime", "0")));
            alarms[2] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(2)), Integer.parseInt(this.pref.getString(this.p_name[2] + "alarmtime", "0")));
            alarms[3] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(3)), Integer.parseInt(this.pref.getString(this.p_name[3] + "alarmtime", "0")));
            alarms[4] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(5)), Integer.parseInt(this.pref.getString(this.p_name[4] + "alarmtime", "0")));
            alarms[5] = Utils.getInstance(this).addDayLight(to24Hour(prayerTimes.get(6)), Integer.parseInt(this.pref.getString(this.p_name[5] + "alarmtime", "0")));
            this.p_alarm = alarms;
        }
        // Raw offset strings kept for display, read from the static Utils.pref after
        // Utils.getInstance(this) is called.
        String[] daylightTimes = new String[6];
        Utils.getInstance(this);
        daylightTimes[0] = Utils.pref.getString(this.p_name[0] + "daylight", "0");
        Utils.getInstance(this);
        daylightTimes[1] = Utils.pref.getString(this.p_name[1] + "daylight", "0");
        Utils.getInstance(this);
        daylightTimes[2] = Utils.pref.getString(this.p_name[2] + "daylight", "0");
        Utils.getInstance(this);
        daylightTimes[3] = Utils.pref.getString(this.p_name[3] + "daylight", "0");
        Utils.getInstance(this);
        daylightTimes[4] = Utils.pref.getString(this.p_name[4] + "daylight", "0");
        Utils.getInstance(this);
        daylightTimes[5] = Utils.pref.getString(this.p_name[5] + "daylight", "0");
        this.p_daylight_time = daylightTimes;
        String[] alarmTones = new String[6];
        // The alarm tone choice for each prayer, stored under "<name>alarmnotify".
        alarmTones[0] = Utils.getInstance(this).loadString(this.p_name[0] + "alarmnotify");
        alarmTones[1] = Utils.getInstance(this).loadString(this.p_name[1] + "alarmnotify");
        alarmTones[2] = Utils.getInstance(this).loadString(this.p_name[2] + "alarmnotify");
        alarmTones[3] = Utils.getInstance(this).loadString(this.p_name[3] + "alarmnotify");
        alarmTones[4] = Utils.getInstance(this).loadString(this.p_name[4] + "alarmnotify");
        alarmTones[5] = Utils.getInstance(this).loadString(this.p_name[5] + "alarmnotify");
        this.p_alarm_tone = alarmTones;
        // Skipped while a countdown runs, which keeps a running timer's target unchanged when this
        // method is called again.
        if (this.count_timer == null) {
            String[] nextTimes = new String[6];
            // set_time returns only "dd.MM.yyyy". The loop below parses the joined text as
            // "dd.MM.yyyy HH:mm", so addDay_Light must yield the time as HH:mm.
            nextTimes[0] = set_time(prayerTimes.get(0), Integer.parseInt(this.pref.getString(this.p_name[0] + "daylight", "0")), 0);
            nextTimes[1] = set_time(prayerTimes.get(1), Integer.parseInt(this.pref.getString(this.p_name[1] + "daylight", "0")), 0);
            nextTimes[2] = set_time(prayerTimes.get(2), Integer.parseInt(this.pref.getString(this.p_name[2] + "daylight", "0")), 0);
            nextTimes[3] = set_time(prayerTimes.get(3), Integer.parseInt(this.pref.getString(this.p_name[3] + "daylight", "0")), 0);
            nextTimes[4] = set_time(prayerTimes.get(5), Integer.parseInt(this.pref.getString(this.p_name[4] + "daylight", "0")), 0);
            nextTimes[5] = set_time(prayerTimes.get(6), Integer.parseInt(this.pref.getString(this.p_name[5] + "daylight", "0")), 0);
            this.p_time_1 = nextTimes;
            String[] nextPrayers = new String[6];
            nextPrayers[0] = this.p_time_1[0] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(0)), Integer.parseInt(this.pref.getString(this.p_name[0] + "daylight", "0")));
            nextPrayers[1] = this.p_time_1[1] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(1)), Integer.parseInt(this.pref.getString(this.p_name[1] + "daylight", "0")));
            nextPrayers[2] = this.p_time_1[2] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(2)), Integer.parseInt(this.pref.getString(this.p_name[2] + "daylight", "0")));
            nextPrayers[3] = this.p_time_1[3] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(3)), Integer.parseInt(this.pref.getString(this.p_name[3] + "daylight", "0")));
            nextPrayers[4] = this.p_time_1[4] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(5)), Integer.parseInt(this.pref.getString(this.p_name[4] + "daylight", "0")));
            nextPrayers[5] = this.p_time_1[5] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(6)), Integer.parseInt(this.pref.getString(this.p_name[5] + "daylight", "0")));
            this.p_next_prayer = nextPrayers;
            // The four collections are emptied so that entries from an earlier pass cannot match.
            this.n_array.clear();
            this.values.clear();
            nxt_time = "";
            this.alarm_value.clear();
            // For each prayer, diff is the prayer's time minus now truncated to the minute. For
            // example, a prayer at 17:45 with now at 15:20 gives 2 h 25 min, gap "2.25" and an
            // alarm entry "2.25 <name>". A prayer 40 minutes past gives hours 0 and minutes -40,
            // and one 90 minutes past gives hours -1; both fail the check and drop out.
            for (int i = 0; i < this.p_next_prayer.length; i++) {
                Date now = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
                Date nowToMinute = simpleDateFormat.parse(simpleDateFormat.format(now));
                long diff = simpleDateFormat.parse(this.p_next_prayer[i]).getTime() - nowToMinute.getTime();
                // Takes away whole days and keeps the sign of diff, so a diff under a day is
                // unchanged and 26 h becomes 2 h.
                long dayRemainder = diff - (int) (diff / 86400000L) * 86400000;
                int hours = (int) (dayRemainder / 3600000L);
                // Minutes are what is left after the whole hours: 8 700 000 ms gives 2 h, then 1
                // 500 000 ms, which is 25 min.
                int minutes = (int) (dayRemainder - 3600000 * hours) / 60000;
                if (hours >= 0 && minutes >= 0) {
                    // Minutes below 10 are zero-padded, so 5 h 7 min becomes "5.07". The string is
                    // both parsed as the sort key and kept as the text that later finds the prayer
                    // name, so the two must stay identical.
                    String gap = minutes < 10 ? hours + ".0" + minutes : hours + "." + minutes;
                    // Arabic-Indic digits are turned into Latin ones before parsing
                    String latinGap = ("" + gap).replaceAll("\u0661", "1").replaceAll("\u0662", "2").replaceAll("\u0663", "3").replaceAll("\u0664", "4").replaceAll("\u0665", "5").replaceAll("\u0666", "6").replaceAll("\u0667", "7").replaceAll("\u0668", "8").replaceAll("\u0669", "9").replaceAll("\u0660", "0");
                    LogUtils.logInfo(" timediff " + latinGap);
                    // Alarm entries are formatted differently from the gap. 2 h 7 min becomes
                    // "2.7" through %.1f, and 2 h 25 min stays "2.25" through %.2f. The reader
                    // below splits on the separator and pads minutes under 10 back to two digits.
                    if (minutes > 9) {
                        this.alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + minutes)) + " " + this.p_name[i]);
                    } else {
                        this.alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + minutes)) + " " + this.p_name[i]);
                    }
                    String gapKey = latinGap.replace("-", "").replace(",", ".").trim();
                    // The zero padding also fixes the sort order: 2 h 7 min gives 2.07, below the
                    // 2.10 of 2 h 10 min, where an unpadded 2.7 would sort above it. A gap of 0 h
                    // 0 min reads "0.00" and is left out, so a prayer falling in the current
                    // minute is not picked as next.
                    if (!gapKey.equals("0.00")) {
                        this.n_array.add(Double.parseDouble(gapKey.replace("-", "").replace(",", ".").trim()));
                        this.values.add(gapKey.replace("-", "").replace(",", ".") + " " + this.p_name[i]);
                    }
                }
            }
            // At least one prayer is still ahead today.
            if (this.n_array.size() > 0) {
                // Sorts the smallest gap first, so index 0 is the nearest prayer.
                Collections.sort(this.n_array);
                for (int i = 0; i < this.values.size(); i++) {
                    String value = this.values.get(i);
                    LogUtils.logInfo(" nValue bfre " + value);
                    String normalized = ("" + value).replaceAll("\u0661", "1").replaceAll("\u0662", "2").replaceAll("\u0663", "3").replaceAll("\u0664", "4").replaceAll("\u0665", "5").replaceAll("\u0666", "6").replaceAll("\u0667", "7").replaceAll("\u0668", "8").replaceAll("\u0669", "9").replaceAll("\u0660", "0").replace("\u066b", ".");
                    LogUtils.logInfo(" nValue " + normalized);
                    String[] gapAndName = normalized.split(" ");
                    // pray_time is reset here for each entry and not read elsewhere in this
                    // method.
                    this.pray_time = 0;
                    try {
                        // Both sides are parsed from the same text, so the nearest gap equals
                        // exactly the number parsed here, and only the matching entry sets
                        // nxt_time.
                        if (this.n_array.get(0).doubleValue() == Double.parseDouble(gapAndName[0].trim())) {
                            nxt_time = gapAndName[1].trim();
                            for (int j = 0; j < this.alarm_value.size(); j++) {
                                String alarmValue = ("" + this.alarm_value.get(j)).replaceAll("\u0661", "1").replaceAll("\u0662", "2").replaceAll("\u0663", "3").replaceAll("\u0664", "4").replaceAll("\u0665", "5").replaceAll("\u0666", "6").replaceAll("\u0667", "7").replaceAll("\u0668", "8").replaceAll("\u0669", "9").replaceAll("\u0660", "0").replace("\u066b", ".");
                                if (alarmValue.contains(nxt_time)) {
                                    // Removing the name and turning ".", the Arabic decimal
                                    // separator and "," into "/" splits "2.25 " into "2" and "25
                                    // ", the hours and the minutes of the gap.
                                    String[] hoursAndMinutes = alarmValue.replace(nxt_time, "").replace(".", "/").replace("\u066b", "/").replace(",", "/").split("/");
                                    Log.e("", hoursAndMinutes + " val[0] " + hoursAndMinutes[1].trim() + " " + hoursAndMinutes[0].trim());
                                    String minute;
                                    // Minutes below 10 get a leading zero; parseInt reads them the
                                    // same either way.
                                    if (Integer.parseInt(hoursAndMinutes[1].trim()) < 10) {
                                        minute = "0" + hoursAndMinutes[1].trim();
                                    } else {
                                        minute = hoursAndMinutes[1].trim();
                                    }
                                    // An hour part of "0" and any other hour take the same path
                                    // into cal_time; only the unused text differs.
                                    if (hoursAndMinutes[0].trim().equals("0")) {
                                        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE
                                        // and SECOND. cal_time keeps its date, and timer()
                                        // later hands its getTimeInMillis() to the countdown.
                                        this.cal_time.set(Calendar.HOUR_OF_DAY, 0);
                                        this.cal_time.set(Calendar.MINUTE, Integer.parseInt(minute));
                                        this.cal_time.set(Calendar.SECOND, 0);
                                        String timeText = "00  : " + minute + " : 00";
                                    } else {
                                        this.cal_time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hoursAndMinutes[0].trim()));
                                        this.cal_time.set(Calendar.MINUTE, Integer.parseInt(minute));
                                        this.cal_time.set(Calendar.SECOND, 0);
                                        String timeText = hoursAndMinutes[0].trim() + " : " + minute + " :  00 ";
                                    }
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                // The text set here is read straight back to pick the displayed time, and then the
                // countdown starts from cal_time.
                this.tv_time_name.setText(nxt_time);
                setTime(this.tv_time_name.getText().toString());
                timer();
            } else {
                // no prayer left today, count down to the times of the next day
                String[] tomorrowTimes = new String[6];
                // nextDay 1 moves each date forward, so these entries fall after now.
                tomorrowTimes[0] = set_time(prayerTimes.get(0), Integer.parseInt(this.pref.getString(this.p_name[0] + "daylight", "0")), 1);
                tomorrowTimes[1] = set_time(prayerTimes.get(1), Integer.parseInt(this.pref.getString(this.p_name[1] + "daylight", "0")), 1);
                tomorrowTimes[2] = set_time(prayerTimes.get(2), Integer.parseInt(this.pref.getString(this.p_name[2] + "daylight", "0")), 1);
                tomorrowTimes[3] = set_time(prayerTimes.get(3), Integer.parseInt(this.pref.getString(this.p_name[3] + "daylight", "0")), 1);
                tomorrowTimes[4] = set_time(prayerTimes.get(5), Integer.parseInt(this.pref.getString(this.p_name[4] + "daylight", "0")), 1);
                tomorrowTimes[5] = set_time(prayerTimes.get(6), Integer.parseInt(this.pref.getString(this.p_name[5] + "daylight", "0")), 1);
                this.p_time_1 = tomorrowTimes;
                String[] tomorrowPrayers = new String[6];
                tomorrowPrayers[0] = this.p_time_1[0] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(0)), Integer.parseInt(this.pref.getString(this.p_name[0] + "daylight", "0")));
                tomorrowPrayers[1] = this.p_time_1[1] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(1)), Integer.parseInt(this.pref.getString(this.p_name[1] + "daylight", "0")));
                tomorrowPrayers[2] = this.p_time_1[2] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(2)), Integer.parseInt(this.pref.getString(this.p_name[2] + "daylight", "0")));
                tomorrowPrayers[3] = this.p_time_1[3] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(3)), Integer.parseInt(this.pref.getString(this.p_name[3] + "daylight", "0")));
                tomorrowPrayers[4] = this.p_time_1[4] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(5)), Integer.parseInt(this.pref.getString(this.p_name[4] + "daylight", "0")));
                tomorrowPrayers[5] = this.p_time_1[5] + " " + Utils.getInstance(this).addDay_Light(to24Hour(prayerTimes.get(6)), Integer.parseInt(this.pref.getString(this.p_name[5] + "daylight", "0")));
                this.p_next_prayer = tomorrowPrayers;
                // Cleared again because the gaps are now measured against the later dates.
                this.n_array.clear();
                this.values.clear();
                this.alarm_value.clear();
                nxt_time = "";
                this.alarm_value.clear();
                for (int i = 0; i < this.p_next_prayer.length; i++) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
                    Date nowToMinute = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
                    // For example, a prayer at 05:00 tomorrow with now at 22:30 gives 6 h 30 min
                    // and gap "6.30". A diff over a day keeps only its remainder through
                    // dayRemainder.
                    long diff = simpleDateFormat.parse(this.p_next_prayer[i]).getTime() - nowToMinute.getTime();
                    long dayRemainder = diff - (int) (diff / 86400000L) * 86400000;
                    int hours = (int) (dayRemainder / 3600000L);
                    int minutes = (int) (dayRemainder - 3600000 * hours) / 60000;
                    if (hours >= 0 && minutes >= 0) {
                        String gap = minutes < 10 ? hours + ".0" + minutes : hours + "." + minutes;
                        String latinGap = ("" + gap).replaceAll("\u0661", "1").replaceAll("\u0662", "2").replaceAll("\u0663", "3").replaceAll("\u0664", "4").replaceAll("\u0665", "5").replaceAll("\u0666", "6").replaceAll("\u0667", "7").replaceAll("\u0668", "8").replaceAll("\u0669", "9").replaceAll("\u0660", "0");
                        if (minutes > 9) {
                            this.alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + minutes)) + " " + this.p_name[i]);
                        } else {
                            this.alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + minutes)) + " " + this.p_name[i]);
                        }
                        String gapKey = latinGap.replace("-", "").replace(",", ".").trim();
                        if (!gapKey.equals("0.00")) {
                            this.n_array.add(Double.parseDouble(gapKey.replace("-", "").replace(",", ".").trim()));
                            this.values.add(gapKey.replace("-", "").replace(",", ".") + " " + this.p_name[i]);
                        }
                    }
                }
                // If even these yield no gap, nothing is started and count_timer stays null.
                if (this.n_array.size() > 0) {
                    Collections.sort(this.n_array);
                    for (int i = 0; i < this.values.size(); i++) {
                        String value = this.values.get(i);
                        LogUtils.logInfo(" nValue bfre " + value);
                        String[] gapAndName = ("" + value).replaceAll("\u0661", "1").replaceAll("\u0662", "2").replaceAll("\u0663", "3").replaceAll("\u0664", "4").replaceAll("\u0665", "5").replaceAll("\u0666", "6").replaceAll("\u0667", "7").replaceAll("\u0668", "8").replaceAll("\u0669", "9").replaceAll("\u0660", "0").replace("\u066b", ".").split(" ");
                        try {
                            if (this.n_array.get(0).doubleValue() == Double.parseDouble(gapAndName[0].trim())) {
                                nxt_time = gapAndName[1].trim();
                                for (int j = 0; j < this.alarm_value.size(); j++) {
                                    String alarmValue = ("" + this.alarm_value.get(j)).replaceAll("\u0661", "1").replaceAll("\u0662", "2").replaceAll("\u0663", "3").replaceAll("\u0664", "4").replaceAll("\u0665", "5").replaceAll("\u0666", "6").replaceAll("\u0667", "7").replaceAll("\u0668", "8").replaceAll("\u0669", "9").replaceAll("\u0660", "0").replace("\u066b", ".");
                                    if (alarmValue.contains(nxt_time)) {
                                        String[] hoursAndMinutes = alarmValue.replace(nxt_time, "").replace(".", "/").replace("\u066b", "/").replace(",", "/").split("/");
                                        LogUtils.logInfo(" val[0] " + hoursAndMinutes[1].trim());
                                        String minute;
                                        if (Integer.parseInt(hoursAndMinutes[1].trim()) < 10) {
                                            minute = "0" + hoursAndMinutes[1].trim();
                                        } else {
                                            minute = hoursAndMinutes[1].trim();
                                        }
                                        if (hoursAndMinutes[0].trim().equals("0")) {
                                            this.cal_time.set(Calendar.HOUR_OF_DAY, 0);
                                            this.cal_time.set(Calendar.MINUTE, Integer.parseInt(minute));
                                            this.cal_time.set(Calendar.SECOND, 0);
                                            String timeText = "00  : " + minute + " : 00";
                                        } else {
                                            this.cal_time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hoursAndMinutes[0].trim()));
                                            this.cal_time.set(Calendar.MINUTE, Integer.parseInt(minute));
                                            this.cal_time.set(Calendar.SECOND, 0);
                                            String timeText = hoursAndMinutes[0].trim() + " : " + minute + " :  00 ";
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Same hand-off as the same-day branch: show the name, show its time, start
                    // the countdown.
                    this.tv_time_name.setText(nxt_time);
                    setTime(this.tv_time_name.getText().toString());
                    timer();
                }
            }
        }
    }

    /**
     * Public entry used by the dialog rows; it always restarts the task.
     */
    public void changeLanguage(int languageIndex) {
        applyLanguage(languageIndex, true);
    }

    /**
     * For example, "05:30 PM" becomes "17:30". The input must match "hh:mm a" with an English AM
     * or PM marker.
     */
    public String to24Hour(String time12h) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Date date = null;
        try {
            date = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(time12h);
        } catch (Exception unused) {
        }
        return simpleDateFormat.format(date);
    }

    /**
     * The toast appears for any result of the update request. A result other than RESULT_OK is
     * also logged with its code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.REQUEST_CODE) {
            Toast.makeText(this, "Start Download", Toast.LENGTH_SHORT).show();
            if (resultCode != RESULT_OK) {
                StringBuilder sb = new StringBuilder();
                sb.append("Update flow failed");
                sb.append(resultCode);
                Log.d("mmm", sb.toString());
            }
        }
    }

    /**
     * With ads on, a back press may show an interstitial first; NextScreen then finishes because
     * action_name is BACK.
     */
    @Override
    public void onBackPressed() {
        this.action_name = this.BACK;
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            finish();
        } else {
            ShowAdMobInterstitialAd();
        }
    }

    /**
     * Reads REMOVE_ADS once per tap. Back goes to onBackPressed and the language icon opens the
     * dialog. Every tile stores its key in action_name and then either opens its screen at once
     * when ads are removed or goes through ShowAdMobInterstitialAd. The prayer-times tile breaks
     * out of the switch into the same prayer-times code as the more-info text, and unknown ids
     * return.
     */
    @Override
    public void onClick(View view) {
        boolean REMOVE_ADS = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_language) {
            Language_change();
        } else if (id != R.id.tv_more_info) {
            switch (id) {
                case R.id.ll_h10_haj_umraan:
                    this.action_name = this.HAJ_UMRAAN;
                    if ((REMOVE_ADS)) {
                        H10_HajUmraanScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h11_99_name:
                    this.action_name = this.NAME99;
                    if ((REMOVE_ADS)) {
                        H11_99NameScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h12_6_kalme:
                    this.action_name = this.KALME6;
                    if ((REMOVE_ADS)) {
                        H12_6KalmeScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h13_muslim_historical_places:
                    this.action_name = this.PLACES;
                    if ((REMOVE_ADS)) {
                        H13_MuslimPLacesScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h14_muslim_festivals:
                    this.action_name = this.FESTIVALS;
                    if ((REMOVE_ADS)) {
                        H14_MuslimFestivalsScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h15_makka_live:
                    this.action_name = this.WALLPAPER;
                    if ((REMOVE_ADS)) {
                        H15_MakkaLivesScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                // The only case that breaks instead of returning, which leads into the
                // prayer-times code after the switch.
                case R.id.ll_h16_prayer_times:
                    break;
                case R.id.ll_h1_quaran:
                    this.action_name = this.QUARAN;
                    if ((REMOVE_ADS)) {
                        H1_QuaranScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h2_fast:
                    this.action_name = this.FAST;
                    if ((REMOVE_ADS)) {
                        H2_FastScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h3_quraani:
                    this.action_name = this.QURAANI;
                    if ((REMOVE_ADS)) {
                        H3_QuraaniScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h4_kaba_direction:
                    this.action_name = this.KABA_DIRECTION;
                    if ((REMOVE_ADS)) {
                        H4_CompassScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h5_hadees:
                    this.action_name = this.HADEES;
                    if ((REMOVE_ADS)) {
                        H5_HadeesScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h6_calender:
                    this.action_name = this.CALENDER;
                    if ((REMOVE_ADS)) {
                        H6_CalendarScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h7_supplication:
                    this.action_name = this.SUPPLICATION;
                    if ((REMOVE_ADS)) {
                        H7_SupplicationScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h8_type_of_gusl:
                    this.action_name = this.GUSL;
                    if ((REMOVE_ADS)) {
                        H8_TypeOfGuslScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                case R.id.ll_h9_zakaat:
                    this.action_name = this.ZAKAAT;
                    if ((REMOVE_ADS)) {
                        H9_ZakaatScreen();
                        return;
                    }
                    ShowAdMobInterstitialAd();
                    return;
                default:
                    return;
            }
            // Reached only through the prayer-times tile's break.
            this.action_name = this.PRAYER_TIMES;
            if ((REMOVE_ADS)) {
                H16_PrayerTimeScreen();
            } else {
                ShowAdMobInterstitialAd();
            }
        } else {
            // The more-info text opens prayer times the same way.
            this.action_name = this.PRAYER_TIMES;
            if ((REMOVE_ADS)) {
                H16_PrayerTimeScreen();
            } else {
                ShowAdMobInterstitialAd();
            }
        }
    }

    /**
     * Sets up views and listeners, starts the update check, fills in the date and weekday, starts
     * the Quran load and seeds the coordinates. Prayer times, ads and location are left to
     * onResume.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        this.myPref = new MyPref(this);
        ConstantMethod.BottomNavigationColor(this);
        // The update check runs once per creation, not on each resume.
        CheckUpdate();
        EUGeneralHelper.is_show_open_ad = true;
        // The order of this resource array fixes the index of every per-prayer array and of the
        // pref keys built from its names; initPrayerTime reads six names from it.
        this.p_name = getResources().getStringArray(R.array.prayer_array);
        this.pref = PreferenceManager.getDefaultSharedPreferences(this);
        this.extra = getIntent().getExtras();
        this.txt_prayer_time = findViewById(R.id.txt_prayer_time);
        this.iv_back = findViewById(R.id.iv_back);
        this.iv_back.setOnClickListener(this);
        this.iv_language = findViewById(R.id.iv_language);
        this.iv_language.setOnClickListener(this);
        this.tv_date = findViewById(R.id.tv_date);
        // Full weekday name in the default locale as it stands at this point. The saved language
        // is applied only further down, so the date and weekday texts use the locale that was in
        // effect before.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
        Date time = new Date();
        CharSequence dateText = android.text.format.DateFormat.format("MMMM d, yyyy ", time.getTime());
        String dayName = simpleDateFormat.format(time);
        this.tv_date.setText(dateText);
        Utils.getInstance(this);
        this.tv_day = findViewById(R.id.tv_day);
        this.tv_day.setText(dayName);
        this.tv_location = findViewById(R.id.tv_location);
        this.tv_time = findViewById(R.id.tv_time);
        this.tv_time_name = findViewById(R.id.tv_time_name);
        this.tv_more_info = findViewById(R.id.tv_more_info);
        this.tv_more_info.setOnClickListener(this);
        this.ll_h1_quaran = findViewById(R.id.ll_h1_quaran);
        this.ll_h1_quaran.setOnClickListener(this);
        this.ll_h2_fast = findViewById(R.id.ll_h2_fast);
        this.ll_h2_fast.setOnClickListener(this);
        this.ll_h3_quraani = findViewById(R.id.ll_h3_quraani);
        this.ll_h3_quraani.setOnClickListener(this);
        this.ll_h4_kaba_direction = findViewById(R.id.ll_h4_kaba_direction);
        this.ll_h4_kaba_direction.setOnClickListener(this);
        this.ll_h5_hadees = findViewById(R.id.ll_h5_hadees);
        this.ll_h5_hadees.setOnClickListener(this);
        this.ll_h6_calender = findViewById(R.id.ll_h6_calender);
        this.ll_h6_calender.setOnClickListener(this);
        this.ll_h7_supplication = findViewById(R.id.ll_h7_supplication);
        this.ll_h7_supplication.setOnClickListener(this);
        this.ll_h8_type_of_gusl = findViewById(R.id.ll_h8_type_of_gusl);
        this.ll_h8_type_of_gusl.setOnClickListener(this);
        this.ll_h9_zakaat = findViewById(R.id.ll_h9_zakaat);
        this.ll_h9_zakaat.setOnClickListener(this);
        this.ll_h10_haj_umraan = findViewById(R.id.ll_h10_haj_umraan);
        this.ll_h10_haj_umraan.setOnClickListener(this);
        this.ll_h11_99_name = findViewById(R.id.ll_h11_99_name);
        this.ll_h11_99_name.setOnClickListener(this);
        this.ll_h12_6_kalme = findViewById(R.id.ll_h12_6_kalme);
        this.ll_h12_6_kalme.setOnClickListener(this);
        this.ll_h13_muslim_historical_places = findViewById(R.id.ll_h13_muslim_historical_places);
        this.ll_h13_muslim_historical_places.setOnClickListener(this);
        this.ll_h14_muslim_festivals = findViewById(R.id.ll_h14_muslim_festivals);
        this.ll_h14_muslim_festivals.setOnClickListener(this);
        this.ll_h15_makka_live = findViewById(R.id.ll_h15_makka_live);
        this.ll_h15_makka_live.setOnClickListener(this);
        this.ll_h16_prayer_times = findViewById(R.id.ll_h16_prayer_times);
        this.ll_h16_prayer_times.setOnClickListener(this);
        // Re-enabled by LoadQuranTask once quranData is set.
        this.ll_h1_quaran.setEnabled(false);
        new LoadQuranTask().execute(new Void[0]);
        // Stops BackgroundSoundService if it is running when this screen opens; the same check
        // repeats after the locale change.
        if (Utils.getInstance(this).isMyServiceRunning(BackgroundSoundService.class)) {
            stopService(new Intent(this, BackgroundSoundService.class));
        }
        // Seeds "0.0" when either coordinate is missing, so Double.parseDouble in onResume and in
        // getTimeZone.onPreExecute gets a number.
        if (Utils.getInstance(this).loadString(Utils.USER_LAT).equals("") || Utils.getInstance(this).loadString(Utils.USER_LNG).equals("")) {
            Utils.getInstance(this).saveString(Utils.USER_LAT, "0.0");
            Utils.getInstance(this).saveString(Utils.USER_LNG, "0.0");
        }
        this.appLocationService = new AppLocationService(this);
        // The saved language code becomes both the JVM default locale and the locale of the
        // resources configuration.
        String languageCode = Utils.getInstance(this).loadString(Utils.TAG_LANGUAGE);
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        LogUtils.logInfo("ActivityMain onResume isMyServiceRunning " + Utils.getInstance(this).isMyServiceRunning(BackgroundSoundService.class));
        if (Utils.getInstance(this).isMyServiceRunning(BackgroundSoundService.class)) {
            stopService(new Intent(this, BackgroundSoundService.class));
        }
    }

    /**
     * Releases location updates, cancels the countdown so no callback runs after the screen is
     * gone, and destroys the kept native ad.
     */
    @Override
    protected void onDestroy() {
        AppLocationService locationService = this.appLocationService;
        if (locationService != null) {
            locationService.stopUsingGPS();
            stopService(new Intent(this, AppLocationService.class));
        }
        CountDownTimer countDownTimer = this.count_timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.count_timer = null;
        }
        LogUtils.logInfo(" destroy ");
        super.onDestroy();
        NativeAd nativeAd = this.ad_mob_native_ad;
        if (nativeAd != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            nativeAd.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Destroys and hides the native ad on pause. AdMobConsent in onResume loads a fresh one.
        NativeAd nativeAd = this.ad_mob_native_ad;
        if (nativeAd != null) {
            Log.e("Pause :", "Native Ad paused...");
            nativeAd.destroy();
            // The field is cleared so that PopulateAdMobNativeAdView and onDestroy do not destroy
            // this ad a second time.
            this.ad_mob_native_ad = null;
            HideViews();
        }
    }

    /**
     * Location is refreshed only when the prompt from checkLocationPermission comes back granted
     * and the permission is confirmed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            getLocations();
        }
    }

    /**
     * Runs in a fixed order. It sets activity, settles ads, refreshes location, shows the place,
     * loads the coordinates, stops any countdown and reads the time format, then computes prayer
     * times. Any exception from initPrayerTime removes the stored prefs and app data and hands
     * over to LocationActivity. Finally the language is applied again, the displayed time is
     * refreshed, and super.onResume comes last.
     */
    @Override
    protected void onResume() {
        this.activity = this;
        AdMobConsent();
        // getLocations runs in both outcomes: when the check returns false and a prompt is
        // pending, and when it returns true and the grant is confirmed.
        if (!checkLocationPermission()) {
            getLocations();
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            getLocations();
        }
        String city = Utils.getInstance(this).loadString(Utils.USER_CITY);
        String country = Utils.getInstance(this).loadString(Utils.USER_COUNTRY);
        // The place line shows only when both city and country are non-empty, as "city,country".
        if (city.equals("") || country.equals("")) {
            this.tv_location.setVisibility(View.GONE);
        } else {
            this.tv_location.setVisibility(View.VISIBLE);
            this.tv_location.setText(city + "," + country);
        }
        // Shows the previous next-prayer name until initPrayerTime replaces it.
        this.tv_time_name.setText(nxt_time);
        this.latitude = Double.parseDouble(Utils.getInstance(this).loadString(Utils.USER_LAT));
        this.longitude = Double.parseDouble(Utils.getInstance(this).loadString(Utils.USER_LNG));
        LogUtils.logInfo(this.latitude + " lat in " + this.longitude);
        // The timer is cleared first so that initPrayerTime reaches its next-prayer block.
        CountDownTimer countDownTimer = this.count_timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.count_timer = null;
        }
        this.pref_time = this.pref.getString("timeformat", "0");
        try {
            initPrayerTime(this.time);
            LogUtils.logInfo(" prayer times onresume " + this.pref_time);
        } catch (Exception e) {
            e.printStackTrace();
            // Recovery path: stored settings and files are wiped, and LocationActivity is opened
            // to set up the location again.
            Utils.getInstance(this).removePref();
            clearApplicationData();
            startActivity(new Intent(this, LocationActivity.class));
            finish();
        }
        String languageCode = Utils.getInstance(this).loadString(Utils.TAG_LANGUAGE);
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // Refreshes tv_time for the prayer name now on screen.
        setTime(this.tv_time_name.getText().toString());
        super.onResume();
    }

    /**
     * This builds the calculator from the default preferences ("method", "juristic",
     * "higherLatitudes", each defaulting to "1"; non-numeric values throw). It also moves cal by dayOffset
     * days, with 0 meaning today, via field 5, DAY_OF_MONTH.
     */
    public TimeSalaat preinitPrayerTime(int dayOffset) {
        String storedZone = this.pref.getString("timezone", "");
        TimeSalaat timeSalaat = new TimeSalaat();
        // TIME12 makes the calculator return 12-hour strings, which is why initPrayerTime passes
        // them through to24Hour wherever it needs 24-hour text.
        timeSalaat.setTimeFormat(TimeSalaat.TIME12);
        timeSalaat.setCalcMethod(Integer.parseInt(this.pref.getString("method", "1")));
        timeSalaat.setAsrJuristic(Integer.parseInt(this.pref.getString("juristic", "1")));
        timeSalaat.setAdjustHighLats(Integer.parseInt(this.pref.getString("higherLatitudes", "1")));
        // Seven zero entries, so none of the calculator's times gets a minute adjustment.
        timeSalaat.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        Date time = new Date();
        this.cal = Calendar.getInstance();
        this.cal.setTime(time);
        this.cal.add(Calendar.DAY_OF_MONTH, dayOffset);
        // On first use, the device zone ID is saved under "timezone" in the default prefs. Later
        // calls reuse the saved ID, so a change of device zone is not picked up here.
        if (storedZone.equals("")) {
            this.timezone = Utils.getInstance(this).getTimeZone(this.cal.getTimeZone().getID().toString());
            String timeZoneId = this.cal.getTimeZone().getID().toString();
            this.editor = this.pref.edit();
            this.editor.putString("timezone", timeZoneId);
            this.editor.commit();
        } else {
            this.timezone = Utils.getInstance(this).getTimeZone(storedZone);
        }
        return timeSalaat;
    }

    /**
     * Matches the displayed name, case-insensitively, either in English or against the second
     * literal for each prayer, and maps it to an index in p_time. An unmatched name leaves tv_time
     * unchanged. p_time must already have been filled by initPrayerTime.
     */
    public void setTime(String prayerName) {
        if (prayerName.equalsIgnoreCase("Fajr") || prayerName.equalsIgnoreCase("\u092b\u093c\u091c\u094d\u0930")) {
            this.tv_time.setText(this.p_time[0]);
        } else if (prayerName.equalsIgnoreCase("Sunrise") || prayerName.equalsIgnoreCase("Sunrise")) {
            this.tv_time.setText(this.p_time[1]);
        } else if (prayerName.equalsIgnoreCase("Dhuhr") || prayerName.equalsIgnoreCase("\u091c\u093c\u0941\u0939\u0930")) {
            this.tv_time.setText(this.p_time[2]);
        } else if (prayerName.equalsIgnoreCase("Asr") || prayerName.equalsIgnoreCase("\u0905\u0938\u094d\u0930")) {
            this.tv_time.setText(this.p_time[3]);
        } else if (prayerName.equalsIgnoreCase("Maghrib") || prayerName.equalsIgnoreCase("\u092e\u0917\u093c\u0930\u093f\u092c")) {
            this.tv_time.setText(this.p_time[4]);
        } else if (prayerName.equalsIgnoreCase("Isha") || prayerName.equalsIgnoreCase("\u0907\u0936\u093e")) {
            this.tv_time.setText(this.p_time[5]);
        }
    }

    /**
     * Returns only the date, as dd.MM.yyyy: today's date, or a later one when nextDay is 1. The
     * hour and minute come from Utils.changeTimeFormat, whose output must have two-digit hours at
     * positions 0-1 and minutes at 3-4. A ParseException leaves both at 0.
     */
    public String set_time(String prayerTime, int daylight, int nextDay) {
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        String today = dateFormat.format(new Date());
        int minute = 0;
        int hour = 0;
        try {
            String changeTimeFormat = Utils.getInstance(this).changeTimeFormat(prayerTime);
            hour = Integer.parseInt(changeTimeFormat.substring(0, 2));
            minute = Integer.parseInt(changeTimeFormat.substring(3, 5));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar instance = Calendar.getInstance();
        try {
            // Parsing today's formatted date resets the calendar to midnight of today before the
            // fields are set.
            instance.setTime(dateFormat.parse(today));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (nextDay == 1) {
            instance.set(Calendar.HOUR_OF_DAY, hour + 12);
            instance.add(Calendar.DAY_OF_MONTH, 1);
        } else {
            instance.set(Calendar.HOUR_OF_DAY, hour);
        }
        instance.set(Calendar.MINUTE, minute);
        return dateFormat.format(instance.getTime());
    }

    /**
     * Cancels any running countdown, then counts down from the absolute millisecond value of
     * cal_time in one-second ticks. cal_time is today's date with clock fields equal to the gap,
     * so the remaining value, read back as a date, shows the gap shrinking. A gap of 2:25 starts
     * near "02 : 25 : 00" and reads "02 : 24 : 00" a minute later.
     */
    public void timer() {
        CountDownTimer countDownTimer = this.count_timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.count_timer = null;
        }
        LogUtils.logInfo(" counter time " + this.cal_time.getTime());
        this.count_timer = new CountDownTimer(this.cal_time.getTimeInMillis(), 1000) {
            @Override
            public void onFinish() {
                // Cancelled here because onTick calls onFinish directly while the timer is still
                // running.
                HomeActivity.this.count_timer.cancel();
                LogUtils.logInfo(" Done " + HomeActivity.this.values.size());
                HomeActivity.nxt_time = "";
                HomeActivity.this.alarm_value.clear();
                HomeActivity.this.n_array.clear();
                HomeActivity.this.values.clear();
                int i = 0;
                // Repeats initPrayerTime's gap scan over the p_next_prayer entries from the last
                // computation, without the digit normalization. A ParseException ends the pass
                // without starting a new countdown.
                for (int prayerIndex = 0; prayerIndex < HomeActivity.this.p_next_prayer.length; prayerIndex++) {
                    try {
                        Date now = new Date();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
                        long diff = simpleDateFormat.parse(HomeActivity.this.p_next_prayer[prayerIndex]).getTime() - simpleDateFormat.parse(simpleDateFormat.format(now)).getTime();
                        long dayRemainder = diff - (int) (diff / 86400000L) * 86400000;
                        int hours = (int) (dayRemainder / 3600000L);
                        int minutes = (int) (dayRemainder - 3600000 * hours) / 60000;
                        if (hours >= 0 && minutes >= 0) {
                            String gap = minutes < 10 ? hours + ".0" + minutes : hours + "." + minutes;
                            if (minutes > 9) {
                                HomeActivity.this.alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + minutes)) + " " + HomeActivity.this.p_name[prayerIndex]);
                            } else {
                                HomeActivity.this.alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + minutes)) + " " + HomeActivity.this.p_name[prayerIndex]);
                            }
                            String gapKey = gap.replace("-", "").replace(",", ".").trim();
                            // As in initPrayerTime, a zero gap is left out so the prayer that just
                            // arrived is not chosen again.
                            if (!gapKey.equals("0.00")) {
                                HomeActivity.this.n_array.add(Double.parseDouble(gapKey.replace("-", "").replace(",", ".").trim()));
                                HomeActivity.this.values.add(gapKey.replace("-", "").replace(",", ".") + " " + HomeActivity.this.p_name[prayerIndex]);
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if (HomeActivity.this.n_array.size() > 0) {
                    // Finds the nearest prayer's name and its alarm entry the same way
                    // initPrayerTime does, and writes the gap into cal_time.
                    while (i < HomeActivity.this.values.size()) {
                        String[] split = HomeActivity.this.values.get(i).split(" ");
                        LogUtils.logInfo(String.valueOf(HomeActivity.this.n_array.get(0)) + " array " + Double.parseDouble(split[0].trim()));
                        try {
                            if (HomeActivity.this.n_array.get(0).doubleValue() == Double.parseDouble(split[0].trim())) {
                                HomeActivity.nxt_time = split[1].trim();
                                for (int j = 0; j < HomeActivity.this.alarm_value.size(); j++) {
                                    if (HomeActivity.this.alarm_value.get(j).contains(HomeActivity.nxt_time)) {
                                        String[] hoursAndMinutes = HomeActivity.this.alarm_value.get(j).replace(HomeActivity.nxt_time, "").replace(".", "/").replace("\u066b", "/").replace(",", "/").split("/");
                                        LogUtils.logInfo(HomeActivity.this.alarm_value.get(j) + " val[0].trim() " + hoursAndMinutes[0].trim() + " nxt_time " + HomeActivity.nxt_time);
                                        String minute = Integer.parseInt(hoursAndMinutes[1].trim()) < 10 ? "0" + hoursAndMinutes[1].trim() : hoursAndMinutes[1].trim();
                                        if (hoursAndMinutes[0].trim().equals("0")) {
                                            HomeActivity.this.cal_time.set(Calendar.HOUR_OF_DAY, 0);
                                            HomeActivity.this.cal_time.set(Calendar.MINUTE, Integer.parseInt(minute));
                                            HomeActivity.this.cal_time.set(Calendar.SECOND, 0);
                                        } else {
                                            HomeActivity.this.cal_time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hoursAndMinutes[0].trim()));
                                            HomeActivity.this.cal_time.set(Calendar.MINUTE, Integer.parseInt(minute));
                                            HomeActivity.this.cal_time.set(Calendar.SECOND, 0);
                                            hoursAndMinutes[0].trim();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        i++;
                    }
                    // The countdown is re-armed while some prayer remains. With none left, the
                    // times are worked out again, dated tomorrow, as onResume does.
                    HomeActivity.this.timer();
                } else {
                    // Cleared first because initPrayerTime computes the next prayer only when
                    // count_timer is null.
                    HomeActivity.this.count_timer = null;
                    try {
                        HomeActivity.this.initPrayerTime(HomeActivity.this.time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Calendar.getInstance();
                Calendar instance = Calendar.getInstance();
                // The remaining milliseconds are treated as an instant so the clock fields give
                // hours, minutes and seconds left.
                instance.setTimeInMillis(millisUntilFinished);
                // millisUntilFinished is read back through a default-zone Calendar. Fields 11, 12
                // and 13 are HOUR_OF_DAY, MINUTE and SECOND, each padded to two digits, so 7 shows as
                // "07".
                String hours = String.format("%02d", instance.get(Calendar.HOUR_OF_DAY));
                String minutes = String.format("%02d", instance.get(Calendar.MINUTE));
                String seconds = String.format("%02d", instance.get(Calendar.SECOND));
                HomeActivity.this.txt_prayer_time.setText(hours + " : " + minutes + " : " + seconds + " ");
                // When the clock fields reach 00:00:00 the finish logic runs from here, long
                // before the full duration would run out.
                if (instance.get(Calendar.HOUR_OF_DAY) == 0 && instance.get(Calendar.MINUTE) == 0 && instance.get(Calendar.SECOND) == 0) {
                    HomeActivity.this.count_timer.onFinish();
                }
            }
        }.start();
    }

    /**
     * Builds QuranData on a background thread, which reads and parses the assets. On the main
     * thread it then publishes the result to quranData and enables the Quran tile.
     */
    class LoadQuranTask extends AsyncTask<Void, Integer, QuranData> {
        public LoadQuranTask() {
        }

        @Override
        public QuranData doInBackground(Void... voidArr) {
            return new QuranData();
        }

        @Override
        public void onPostExecute(QuranData quranData) {
            super.onPostExecute(quranData);
            HomeActivity.quranData = quranData;
            HomeActivity.this.ll_h1_quaran.setEnabled(true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Reads chapter files 1 to 30 from the assets and parses each into a Chapter of Verse objects.
     * It then regroups all verses into Surah objects keyed by the trimmed Sura_Name_Hindi value.
     * Chapters and surahs both keep file order.
     */
    public class QuranData {
        public JSONArray chapterArray;
        public ArrayList<Chapter> chapters = new ArrayList<>();
        public ArrayList<Surah> surahs;

        public QuranData() {
            int i = 1;
            while (i < 31) {
                try {
                    String json = readChapterJson(i, HomeActivity.this.getApplicationContext());
                    // A file that cannot be read yields null and is skipped.
                    if (json != null && !json.isEmpty()) {
                        chapters.add(new Chapter(json));
                    }
                    i++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.surahs = groupBySurah(this.chapters);
        }

        /**
         * Linear search that compares each surah's trimmed Sura_Name_Hindi case-insensitively; it
         * returns null when none matches.
         */
        private Surah findSurah(String hindiName, ArrayList<Surah> surahList) {
            Iterator<Surah> it = surahList.iterator();
            while (it.hasNext()) {
                Surah next = it.next();
                if (next.getSuraNameHindi().trim().equalsIgnoreCase(hindiName)) {
                    return next;
                }
            }
            return null;
        }

        /**
         * A verse joins the first surah with the same name or starts a new one. For example,
         * verses named A, A, B give two surahs, A with two verses and B with one. Each verse costs
         * a scan of the list built so far.
         */
        private ArrayList<Surah> groupBySurah(ArrayList<Chapter> chapterList) {
            ArrayList<Surah> surahList = new ArrayList<>();
            Iterator<Chapter> it = chapterList.iterator();
            while (it.hasNext()) {
                Iterator<Verse> verseIt = it.next().getVerses().iterator();
                while (verseIt.hasNext()) {
                    Verse next = verseIt.next();
                    Surah found = findSurah(next.getSuraNameHindi().trim(), surahList);
                    if (found == null) {
                        Surah surah = new Surah();
                        surah.setSuraName(next.getSuraName());
                        surah.setSuraNameHindi(next.getSuraNameHindi());
                        surah.addVerse(next);
                        surahList.add(surah);
                    } else {
                        found.addVerse(next);
                    }
                }
            }
            return surahList;
        }

        /**
         * The file follows the "en" flag in "prefs": false reads quran_chap_<i>_en.json and true
         * reads quran_chap_<i>.json. The whole asset is read in one call into a buffer sized by
         * available() and decoded as UTF-8. An IOException gives null.
         */
        public String readChapterJson(int i, Context context) {
            String assetName;
            try {
                if (!HomeActivity.this.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("en", false)) {
                    assetName = "quran_chap_" + i + "_en.json";
                } else {
                    assetName = "quran_chap_" + i + ".json";
                }
                InputStream open = context.getAssets().open(assetName);
                byte[] bytes = new byte[open.available()];
                open.read(bytes);
                open.close();
                return new String(bytes, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        public ArrayList<Chapter> getChapters() {
            return this.chapters;
        }

        public ArrayList<Surah> getSurahs() {
            return this.surahs;
        }

        /**
         * Parses its JSON text into the enclosing QuranData's chapterArray field, so that field
         * holds the most recently parsed chapter. It then builds one Verse per array element and
         * leaves out any element that raises JSONException.
         */
        public class Chapter {
            private ArrayList<Verse> verses = new ArrayList<>();
            private String rawJson;

            public Chapter(String json) {
                this.rawJson = json;
                try {
                    chapterArray = new JSONArray(this.rawJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (int i = 0; i < chapterArray.length(); i++) {
                    try {
                        verses.add(new Verse(chapterArray.getJSONObject(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            public ArrayList<Verse> getVerses() {
                return verses;
            }
        }

        /**
         * Each key is read with getString, which throws when the key is absent, so Chapter drops a
         * verse that is missing any of the eight keys.
         */
        public class Verse {
            private String paraNumber;
            private String paraName;
            private String paraNameHindi;
            private String suraName;
            private String suraNameHindi;
            private String arabicAyat;
            private String arabicPronunciationHindi;
            private String meaningHindi;

            public Verse(JSONObject jSONObject) throws JSONException {
                this.paraNumber = jSONObject.getString("Para_Number");
                this.paraName = jSONObject.getString("Para_Name");
                this.paraNameHindi = jSONObject.getString("Para_Name_Hindi");
                this.suraName = jSONObject.getString("Sura_Name");
                this.suraNameHindi = jSONObject.getString("Sura_Name_Hindi");
                this.arabicAyat = jSONObject.getString("Aayat_in_Arabic");
                this.arabicPronunciationHindi = jSONObject.getString("Arabic_Pronounciation_in_Hindi");
                this.meaningHindi = jSONObject.getString("Meaning_in_Hindi");
            }

            public String getParaNumber() {
                return this.paraNumber;
            }

            public String getParaName() {
                return this.paraName;
            }

            public String getParaNameHindi() {
                return this.paraNameHindi;
            }

            public String getArabicAyat() {
                return this.arabicAyat;
            }

            public String getArabicPronunciationHindi() {
                return this.arabicPronunciationHindi;
            }

            public String getMeaningHindi() {
                return this.meaningHindi;
            }

            public String getSuraName() {
                return this.suraName;
            }

            public String getSuraNameHindi() {
                return this.suraNameHindi;
            }
        }

        /**
         * A group of verses sharing one surah name, filled by QuranData.groupBySurah in file
         * order.
         */
        public class Surah {
            public String suraName;
            public String suraNameHindi;
            public ArrayList<Verse> verses = new ArrayList<>();

            public String getSuraName() {
                return this.suraName;
            }

            public void addVerse(Verse verse) {
                this.verses.add(verse);
            }

            public void setSuraName(String suraName) {
                this.suraName = suraName;
            }

            public String getSuraNameHindi() {
                return this.suraNameHindi;
            }

            public void setSuraNameHindi(String suraNameHindi) {
                this.suraNameHindi = suraNameHindi;
            }

            public ArrayList<Verse> getVerses() {
                return this.verses;
            }
        }
    }

    /**
     * Looks up a time zone id for the stored coordinates. onPreExecute reads them on the main
     * thread and doInBackground fetches the response text. onPostExecute saves "timeZoneId" under
     * "timezone" and may finish the screen.
     */
    public class getTimeZone extends AsyncTask<String, Void, String> {
        double lat = 0.0d;
        double lng = 0.0d;
        StringBuilder result = new StringBuilder();

        @Override
        protected String doInBackground(String... strArr) {
            HttpURLConnection httpURLConnection = null;
            try {
                long timestamp = System.currentTimeMillis() / 1000;
                // The URL comes from the timezone_url string resource, filled with latitude,
                // longitude, the current time in seconds and Utils.TIMEZONE_URL, in that order.
                URL url = new URL(HomeActivity.this.getString(R.string.timezone_url, this.lat, this.lng, timestamp, Utils.TIMEZONE_URL));
                LogUtils.logInfo("url " + url);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new BufferedInputStream(httpURLConnection.getInputStream())));
                // Lines are appended without separators, which the JSON parser does not need.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    this.result.append(readLine);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                httpURLConnection.disconnect();
                throw th;
            }
            httpURLConnection.disconnect();
            return this.result.toString();
        }

        @Override
        protected void onPostExecute(String response) {
            if (response != null) {
                try {
                    // optString yields "" when the key is missing, and that "" is what gets saved.
                    String timeZoneId = new JSONObject(response).optString("timeZoneId");
                    LogUtils.logInfo("timeZoneId " + timeZoneId);
                    Utils.getInstance(HomeActivity.this).saveString("timezone", timeZoneId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPostExecute(response);
            }
            Bundle bundle = HomeActivity.this.extra;
            // When launched with a "type" extra, finishing the lookup ends this screen. A "type" of
            // "main" reopens HomeActivity with "menu_show" set first; "menu_show" alone keeps it.
            if (bundle != null && bundle.getString("type") != null) {
                // Only a "type" of "main" reopens this screen; any other non-null type just
                // finishes it.
                if (bundle.getString("type").equals("main")) {
                    Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                    intent.putExtra("menu_show", true);
                    HomeActivity.this.startActivity(intent);
                    HomeActivity.this.finish();
                    return;
                }
                HomeActivity.this.finish();
            }
        }

        @Override
        protected void onPreExecute() {
            // onCreate seeds "0.0" and getLocations stores String.valueOf of real coordinates, so
            // these reads see numeric text.
            this.lat = Double.parseDouble(Utils.getInstance(HomeActivity.this).loadString(Utils.USER_LAT));
            this.lng = Double.parseDouble(Utils.getInstance(HomeActivity.this).loadString(Utils.USER_LNG));
            super.onPreExecute();
        }
    }
}
