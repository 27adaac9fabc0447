/*
 * Shows a month calendar limited to a fixed span of years, marks holidays on it in red, and when a
 * date is picked shows that day's holiday name with its two date strings. onCreate turns the int
 * records from HelperClass.getHolidays into DataClass entries in holiday_list. A background task
 * parses each entry's localdate into a CalendarDay for the red decorator, and the date listener
 * compares the selection, formatted with FORMATTER, against the same strings. A native ad is
 * loaded on each onResume after checks of saved flags, network state and consent, and is destroyed
 * on pause and on destroy.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.AsyncTask;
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.DataClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EventDecorator;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.HelperClass;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.HighlightWeekendsDecorator;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MyPref;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.MySelectorDecorator;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.OneDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.joda.time.LocalDate;

public class CalendarActivity extends AppCompatActivity implements OnDateSelectedListener, View.OnClickListener {

    /**
     * Added to the calendar with the selector and weekend decorators; nothing else in this class
     * changes it.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    MaterialCalendarView calendarView;
    TextView txt_fest, txt_holiday_date, txt_holiday_hdate;
    /**
     * Each int[] is one holiday record: indexes 0 to 2 feed the HelperClass constructor, indexes 3
     * to 5 are day, month and year for the Joda LocalDate, and index 6 is a one-based index into
     * HelperClass.getHoliday.
     */
    private List<int[]> days;
    /**
     * Built in onCreate in the same order as days; afterwards it is only read, by the background
     * task and by showSelectedHoliday.
     */
    ArrayList<DataClass> holiday_list = new ArrayList<>();
    ImageView iv_back;
    NativeAd ad_mob_native_ad;
    AdManagerAdRequest admanager_native_ad_request;
    AdRequest admob_native_ad_request;
    RelativeLayout rel_native_ad;
    MyPref myPref;
    RelativeLayout rel_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ConstantMethod.BottomNavigationColor(CalendarActivity.this);
        EUGeneralHelper.is_show_open_ad = true;

        calendarView = findViewById(R.id.calendarView);
        calendarView.setOnDateChangedListener(this);

        myPref = new MyPref(CalendarActivity.this);
        days = new ArrayList<>();

        // The first call replaces the empty list made just above, and each later year is appended
        // to it. The years loaded here are the same span the calendar is limited to below, so
        // every marked holiday can be reached.
        days = HelperClass.getHolidays(2016);
        days.addAll(HelperClass.getHolidays(2017));
        days.addAll(HelperClass.getHolidays(2018));
        days.addAll(HelperClass.getHolidays(2019));
        days.addAll(HelperClass.getHolidays(2020));
        days.addAll(HelperClass.getHolidays(2021));
        days.addAll(HelperClass.getHolidays(2022));

        txt_holiday_date = findViewById(R.id.txt_holiday_date);
        txt_fest = findViewById(R.id.txt_fest);
        txt_holiday_hdate = findViewById(R.id.txt_holiday_hdate);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        rel_text = findViewById(R.id.rel_text);

        for (int i = 0; i < days.size(); i++) {
            int[] cel = days.get(i);
            DataClass holiday = new DataClass();

            // Index 6 is one-based, so a record holding 3 there gets its name from getHoliday(2).
            holiday.name = HelperClass.getHoliday(cel[6] - 1);
            holiday.HicriDate = HelperClass.format(new HelperClass(cel[2], cel[1], cel[0]));
            // Joda's LocalDate takes year, month and day in that order, so cel[5] is the year and
            // cel[3] the day. The formatted string must parse with the "MMM dd, yyyy" pattern used
            // by the background task and by FORMATTER.
            holiday.localdate = HelperClass.format(new LocalDate(cel[5], cel[4], cel[3]));
            holiday_list.add(holiday);

        }

        // holiday_list is fully built before the task starts, so the background thread only reads
        // it. onPostExecute adds the red decorator on the main thread. The executor is shut down
        // at once: it finishes the task and then its thread ends.
        ExecutorService holidayExecutor = Executors.newSingleThreadExecutor();
        // The unused Void varargs array is passed only to satisfy the executeOnExecutor signature.
        new ApiSimulator().executeOnExecutor(holidayExecutor, new Void[0]);
        holidayExecutor.shutdown();

        // Calendar.getInstance carries the current time of day into both bounds; only the year,
        // month and day are set.
        Calendar minDate = Calendar.getInstance();
        minDate.set(2016, Calendar.JANUARY, 1);

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2022, Calendar.DECEMBER, 31);

        // commit applies the new bounds, and the view will not navigate outside them.
        calendarView.state().edit().setMinimumDate(minDate.getTime()).setMaximumDate(maxDate.getTime()).commit();

        calendarView.addDecorators(
                new MySelectorDecorator(CalendarActivity.this),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );


    }

    /**
     * Turns the holiday_list dates into CalendarDay values off the main thread and hands them to a
     * red EventDecorator back on the main thread.
     */
    private class ApiSimulator extends AsyncTask<Void, Void, ArrayList> {

        @Override
        protected ArrayList doInBackground(Void... voids) {

            ArrayList<CalendarDay> dateList = new ArrayList<>();

            Calendar calendar = Calendar.getInstance();
            for (int i = 0; i < holiday_list.size(); i++) {
                try {
                    // A new SimpleDateFormat is built for each entry and uses the default locale
                    // for month names, like FORMATTER. A string that fails to parse is printed and
                    // skipped, so that holiday gets no red mark but can still be found by
                    // showSelectedHoliday, which compares strings.
                    calendar.setTime(new SimpleDateFormat("MMM dd, yyyy").parse(holiday_list.get(i).localdate));
                    CalendarDay day = CalendarDay.from(calendar);
                    dateList.add(day);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            return dateList;
        }

        @Override
        protected void onPostExecute(ArrayList calendarDays) {
            super.onPostExecute(calendarDays);
            calendarView.addDecorator(new EventDecorator(Color.RED, calendarDays));
        }
    }

    /**
     * This pattern must match the one used for localdate, otherwise the string comparison in
     * showSelectedHoliday never matches.
     */
    private static final DateFormat FORMATTER = new SimpleDateFormat("MMM dd, yyyy");


    /**
     * The selected flag is ignored, so selecting and deselecting both rerun the lookup; after a
     * deselection the entries are compared against "No Selection".
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

        showSelectedHoliday();
    }

    /**
     * Formats the current selection with FORMATTER, or returns the fixed text "No Selection" when
     * nothing is selected.
     */
    private String getSelectedDatesString() {
        CalendarDay date = calendarView.getSelectedDate();
        if (date == null) {
            return "No Selection";
        }
        return FORMATTER.format(date.getDate());
    }

    /**
     * Walks holiday_list in order and stops at the first entry whose localdate equals the
     * formatted selection, filling in its name and both dates. Each non-matching entry before it
     * hides the labels, so when nothing matches they end up hidden, and with an empty list nothing
     * changes. Example: if entry 5 matches, entries 0 to 4 hide the labels and entry 5 then shows
     * them.
     */
    public void showSelectedHoliday() {
        for (int i = 0; i < holiday_list.size(); i++) {
            // The comparison is an exact string match, and the selection is reformatted on every
            // pass of the loop.
            if (holiday_list.get(i).localdate.equals(getSelectedDatesString())) {
                fes_lable_visible();
                txt_fest.setText(holiday_list.get(i).name);
                txt_holiday_date.setText(holiday_list.get(i).localdate);
                txt_holiday_hdate.setText(holiday_list.get(i).HicriDate);
                return;
            } else {
                fest_label_gone();
            }

        }
    }


    private void fes_lable_visible() {
        rel_text.setVisibility(View.VISIBLE);
        txt_fest.setVisibility(View.VISIBLE);
    }

    private void fest_label_gone() {
        rel_text.setVisibility(View.GONE);
        txt_fest.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases a native ad still held here; onPause has normally already destroyed it and
        // cleared the field.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    /**
     * The ad is destroyed, cleared and hidden on every pause. onResume runs the consent check
     * again and loads a new one.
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

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Any exception from the consent or ad path is caught and dropped, so the screen stays
            // up without an ad.
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * The checks run in order: REMOVE_ADS hides the ad, no network hides it, and EEA_USER without
     * ADS_CONSENT_SET starts the consent process instead of loading. Every other case goes to
     * AdsProcess. All flags default to false, so with none saved and a network connection
     * AdsProcess runs.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(CalendarActivity.this, this);
                    }
                } else {
                    AdsProcess();
                }
            } else {
                HideViews();
            }
        }
    }

    private void AdsProcess() {
        // Loads only when GOOGLE_PLAY_STORE_USER_ONLY is saved as true; with the default false the
        // ad area is hidden.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobNativeAd();
        } else {
            HideViews();
        }
    }

    private void HideViews() {

        // The view is looked up again on every call because the field may not have been set yet.
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * The "decide" preference, compared without case, picks the path. "0", which is also the
     * default, uses the adx_native unit with an AdManagerAdRequest. Any other value uses
     * ADMOB_native with a plain AdRequest. Both paths share the same loader, listener and options.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(CalendarActivity.this, myPref.getPref("adx_native", ""));

        } else {
            builder = new AdLoader.Builder(CalendarActivity.this, myPref.getPref("ADMOB_native", ""));

        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad_mob_unified_native_ad) {
                // The load can finish after the activity has gone; the ad is then destroyed here
                // instead of being shown.
                if (isDestroyed()) {
                    ad_mob_unified_native_ad.destroy();
                    return;
                }

                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // Inflated with a null parent because it is added to frameLayout only after it is
                // populated, and removeAllViews first drops any earlier ad view.
                @SuppressLint("InflateParams") NativeAdView native_ad_view = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_small_template, null);

                PopulateAdMobNativeAdView(ad_mob_unified_native_ad, native_ad_view);
                frameLayout.removeAllViews();
                frameLayout.addView(native_ad_view);

            }
        });


        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();


        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failed load is only logged; visibility of the ad layout is left as it was.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        // The "npa" extra set to "1" requests non-personalized ads; it is attached only when
        // SHOW_NON_PERSONALIZE_ADS is true.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");


        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }

            adLoader.loadAd(admanager_native_ad_request);

        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }

            adLoader.loadAd(admob_native_ad_request);

        }
    }

    /**
     * Takes ownership of the new ad, destroying any previous one so only one is held at a time. It
     * then binds the template's icon, headline, body, tertiary and call-to-action views to it and
     * fills in their text. Every asset view except the call-to-action is disabled.
     */
    private void PopulateAdMobNativeAdView(NativeAd native_ad, NativeAdView adView) {
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
        ad_mob_native_ad = native_ad;

        View imageView = adView.findViewById(R.id.ad_app_icon);
        imageView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);

        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);

        View secondaryView = adView.findViewById(R.id.tertiary);
        secondaryView.setEnabled(false);

        View callToActionView = adView.findViewById(R.id.ad_call_to_action);


        adView.setIconView(imageView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setAdvertiserView(secondaryView);

        ((TextView) headlineView).setText(native_ad.getHeadline());
        ((TextView) bodyView).setText(native_ad.getBody());
        ((Button) callToActionView).setText(native_ad.getCallToAction());
        ((TextView) secondaryView).setText(native_ad.getAdvertiser());

        // With no icon the icon view is hidden; otherwise it shows the icon's drawable.
        if (native_ad.getIcon() == null) {
            imageView.setVisibility(View.GONE);
        } else {
            ((ImageView) imageView).setImageDrawable(native_ad.getIcon().getDrawable());
            imageView.setVisibility(View.VISIBLE);
        }

        String secondaryText;

        TextView tertiaryView = (TextView) secondaryView;

        // The tertiary view is shared. It becomes the store view when the ad has a store but no
        // advertiser, stays the advertiser view when an advertiser name exists, and is blanked
        // otherwise. Example: a non-empty store with an empty advertiser shows the store text.
        if (adHasOnlyStore(native_ad)) {
            adView.setStoreView(secondaryView);
            secondaryText = native_ad.getStore();

        } else if (!TextUtils.isEmpty(native_ad.getAdvertiser())) {

            adView.setAdvertiserView(secondaryView);
            secondaryText = native_ad.getAdvertiser();
        } else {
            secondaryText = "";
        }

        tertiaryView.setText(secondaryText);
        bodyView.setVisibility(View.VISIBLE);


        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(native_ad);
    }

    /**
     * True only for a non-empty store together with an empty advertiser; TextUtils.isEmpty treats
     * null as empty for both.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }


}
