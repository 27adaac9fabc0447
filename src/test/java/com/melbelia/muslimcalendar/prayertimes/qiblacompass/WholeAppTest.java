/*
 * Drives the app's screens, services and receivers under Robolectric and checks what each one
 * starts, shows, schedules and stores. Before every test, setUp calls PlaceServer.start, makes
 * paused AsyncTasks run inline and seeds the default preferences with a Karachi place through
 * PrayerTimesTest.savePlace, so screens that read a saved place find one. The helpers pop started
 * activities and map them to classes, read TextView text and drain the main looper. Because the
 * looper is paused, queued work runs only when a test calls idle or idleFor. Tests that change the
 * JVM-wide default time zone put it back in a finally block.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.*;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.ParaAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.SuraAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications.EveningNotifyService;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications.FireBaseHelper;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications.MorningNotifyService;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications.MorningReceiver;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications.RestartReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WholeAppTest {

    /**
     * Default SharedPreferences of the application: setUp seeds the place here, and tests read
     * user_lat and timezone back from it.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void setUp() throws Exception {
        PlaceServer.start();
        // Runnable::run executes each AsyncTask's background work at once on the submitting
        // thread, so a task a screen starts has done that work before the test idles the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PrayerTimesTest.savePlace(pref, "24.8607", "67.0011", "Asia/Karachi", "Karachi", "Pakistan");
    }

    /**
     * Pops the next activity this activity started and returns its class, or null when none is
     * queued. Each call consumes one intent, so two calls see two different starts.
     */
    private static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    /**
     * Loads the class named by the intent's component, and turns a name that cannot be loaded into
     * a test failure (AssertionError). An intent with no component throws NullPointerException
     * here.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs every task already due on the paused main looper without moving the clock. Delayed
     * work, such as the three-second start-up step, needs idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startOpensHomeSettingsAndTheStorePageAndBackClosesTheTask() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.rl_start).performClick();
        assertEquals(HomeActivity.class, classOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        start.findViewById(R.id.rl_setting).performClick();
        assertEquals(SettingActivity.class, next(start));
        start.findViewById(R.id.iv_rate).performClick();
        // The rate icon opens the Play Store details URL built from the package name, and
        // getDataString compares the whole URI.
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(),
                shadowOf(start).getNextStartedActivity().getDataString());
        // Back on the start screen finishes it.
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void removeAdsBuysNothingWithoutAStoreButAPurchaseHandedInRemovesThem() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.iv_remove_ads).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming takes the purchase path. With no store in the test, the dialog must close and
        // REMOVE_ADS must stay false.
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        // Drains whatever the confirm click posted before the checks.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(FastSave.getInstance().getBoolean("REMOVE_ADS", false));

        // A purchase for productId ad.free in state 0 that is already acknowledged. The signature
        // is an arbitrary string.
        Purchase purchase = new Purchase("{\"productId\":\"ad.free\",\"purchaseState\":0,\"acknowledged\":true,"
                + "\"purchaseToken\":\"token\"}", "signature");
        // Handing the OK result and the purchase straight to the activity's listener, without
        // BillingClient, must set REMOVE_ADS and hide the remove-ads icon.
        start.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        assertTrue(FastSave.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.GONE, start.findViewById(R.id.iv_remove_ads).getVisibility());
    }

    @Test
    public void startRegistersTheRebootReceiverAndBothReminderServicesAfterThreeSeconds() {
        Robolectric.buildActivity(StartActivity.class).setup();
        ComponentName receiver = new ComponentName(context, RestartReceiver.class);
        // After two seconds of simulated time nothing has started yet; the start-up work falls
        // between the second and third second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // At three seconds the reboot receiver is enabled and the morning service starts before
        // the evening one. getNextStartedService pops in start order, so swapping the two starts
        // would fail the next two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(receiver));
        assertEquals(MorningNotifyService.class, classOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()));
        assertEquals(EveningNotifyService.class, classOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()));
    }

    @Test
    public void theMorningReminderIsArmedAtNineThirtyPostsAndArmsTheNextDayUnlessAdsAreRemoved() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating and starting the service arms the first reminder. getNextScheduledAlarm removes
        // that alarm from the shadow's list, so later calls see only alarms set after it.
        Robolectric.setupService(MorningNotifyService.class);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        // Replaying the PendingIntent's saved intent into MorningReceiver plays the part of the
        // alarm firing.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new MorningReceiver().onReceive(context, fired);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(StartActivity.class, classOf(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent()));
        // The receiver re-arms exactly 86,400,000 ms (24 h) after the fired trigger time.
        assertEquals(alarm.triggerAtTime + 86400000L, alarms.getNextScheduledAlarm().triggerAtTime);

        // With REMOVE_ADS true, a firing one day later posts nothing new, so the count stays 1,
        // but it still arms the day after, at base + 2 days.
        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
        // putExtra changes fired itself and returns it, so this trigger-time extra stays on the
        // intent until it is overwritten.
        new MorningReceiver().onReceive(context, fired.putExtra(FireBaseHelper.KEY_MORNING_TRIGGER_TIME, alarm.triggerAtTime + 86400000L));
        assertEquals(1, shadowOf(notifications).size());
        // peekNextScheduledAlarm leaves the alarm in place, so the next line can pop and check the
        // same one.
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.peekNextScheduledAlarm().type);
        assertEquals(alarm.triggerAtTime + 2 * 86400000L, alarms.getNextScheduledAlarm().triggerAtTime);

        // across the spring daylight-saving change the next reminder is still at 09:30
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            at = Calendar.getInstance();
            // set keeps the current milliseconds, so the trigger is 09:30:00 plus a sub-second
            // remainder, which the day-and-minute format ignores.
            at.set(2026, Calendar.MARCH, 7, 9, 30, 0);
            new MorningReceiver().onReceive(context, fired.putExtra(FireBaseHelper.KEY_MORNING_TRIGGER_TIME, at.getTimeInMillis()));
            at.setTimeInMillis(alarms.getNextScheduledAlarm().triggerAtTime);
            // New York springs forward overnight into the 8th, so that day has only 23 hours. A
            // flat 86,400,000 ms after 09:30 on the 7th would read 10:30 on the 8th, so the
            // receiver must step by calendar day to reach 09:30.
            assertEquals("8 09:30", new SimpleDateFormat("d HH:mm").format(at.getTime()));
        } finally {
            // Restores the default zone even when an assertion fails, so later tests run in the
            // original zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void homeOffersNoUpdateWithoutAStoreAndEachTileOpensItsScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // No intent-sender request means Home launched no update flow. A null next(home) means
        // Home opened no screen by itself, which also leaves the started-activity queue empty for
        // the tile loop.
        assertNull(shadowOf(home).getLastIntentSenderRequest());
        assertNull(next(home));
        // tiles and screens are parallel arrays: tile i must open screens[i], so both must keep
        // the same order and length (16).
        int[] tiles = {R.id.ll_h1_quaran, R.id.ll_h2_fast, R.id.ll_h3_quraani, R.id.ll_h4_kaba_direction,
                R.id.ll_h5_hadees, R.id.ll_h6_calender, R.id.ll_h7_supplication, R.id.ll_h8_type_of_gusl,
                R.id.ll_h9_zakaat, R.id.ll_h10_haj_umraan, R.id.ll_h11_99_name, R.id.ll_h12_6_kalme,
                R.id.ll_h13_muslim_historical_places, R.id.ll_h14_muslim_festivals, R.id.ll_h15_makka_live,
                R.id.ll_h16_prayer_times};
        List<Class<?>> screens = Arrays.asList(QuaranActivity.class, FastActivity.class, QuraaniActivity.class,
                CompassActivity.class, HadeesActivity.class, CalendarActivity.class, SupplicationActivity.class,
                TypeOfGuslActivity.class, ZakaatActivity.class, HajUmraanActivity.class, Name99Activity.class,
                Kalme6Activity.class, MuslimPlacesActivity.class, MuslimFestivalsActivity.class,
                MakkaLiveActivity.class, PrayerTimeActivity.class);
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens.get(i), next(home));
        }
    }

    @Test
    public void homeLocatesTheDeviceAndShowsTheDayThePlaceAndTheNextPrayerWithItsCountdown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location dhaka = new Location(LocationManager.GPS_PROVIDER);
        dhaka.setLatitude(23.8103);
        dhaka.setLongitude(90.4125);
        // The shadow location manager reports Dhaka as the GPS fix, which differs from the Karachi
        // place saved in setUp.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(dhaka);
        // Weekday name in the default locale, which tv_day must show.
        String today = new SimpleDateFormat("EEEE").format(new Date());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertEquals(today, text(home, R.id.tv_day));
        // The fix is written to user_lat and timezone, yet tv_location still shows the saved
        // Karachi names.
        assertEquals("23.8103", pref.getString("user_lat", ""));
        assertEquals("Asia/Dhaka", pref.getString("timezone", ""));
        assertEquals("Karachi,Pakistan", text(home, R.id.tv_location));
        String prayer = text(home, R.id.tv_time_name);
        // The next prayer's name must be one of the prayer_array entries. The name also serves as
        // the failure message.
        assertTrue(prayer, Arrays.asList(context.getResources().getStringArray(R.array.prayer_array)).contains(prayer));
        // Prayer time in 12-hour form, for example 05:12 PM.
        assertTrue(text(home, R.id.tv_time).matches("\\d\\d:\\d\\d [AP]M"));
        // One second of simulated time lets the countdown fill txt_prayer_time as hours : minutes
        // : seconds with a trailing space.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(home, R.id.txt_prayer_time).matches("\\d\\d : \\d\\d : \\d\\d "));

        // opened by the location screen with only its menu flag, Home stays open after the lookup
        HomeActivity fromLocation = Robolectric.buildActivity(HomeActivity.class,
                new Intent(context, HomeActivity.class).putExtra("menu_show", true)).setup().get();
        idle();
        assertFalse(fromLocation.isFinishing());
    }

    @Test
    public void homeCountsDownAllTheHoursToANextPrayerTwelveOrMoreHoursAway() {
        // Asr, Maghrib and Isha moved 12 h earlier in the settings: seen just after Dhuhr, every
        // prayer of the day is past and the next one is tomorrow morning
        int[] moved = {0, 0, 0, -720, -720, -720};
        // commit writes synchronously, so Home reads the offsets when it is built.
        pref.edit().putString("Asrdaylight", "-720").putString("Maghribdaylight", "-720")
                .putString("Ishadaylight", "-720").commit();
        TimeZone zone = TimeZone.getDefault();
        // Dhuhr is entry 2 of the computed times, in minutes of the day.
        int dhuhr = PrayerTimesTest.minutes(PrayerTimesTest.times(0, 1, Calendar.getInstance(), 24.8607, 67.0011, 5).get(2));
        // Current UTC minute of the day, 0 to 1439.
        long utcMinute = System.currentTimeMillis() / 60000 % 1440;
        // the phone's clock reads Dhuhr + 5 min
        TimeZone.setDefault(new SimpleTimeZone((int) (Math.floorMod(dhuhr + 5 - utcMinute + 720, 1440) - 720) * 60000, "test"));
        try {
            // The times are computed again under the new zone, so they match the phone's clock.
            List<String> clock = PrayerTimesTest.times(0, 1, Calendar.getInstance(), 24.8607, 67.0011, 5);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Calendar now = Calendar.getInstance();
            // left starts at a whole day (1440), so any real gap replaces it. The strict < keeps
            // the earlier prayer on a tie.
            int next = 0, left = 1440;
            for (int i = 0; i < 6; i++) {
                int gap = PrayerTimesTest.minutesUntil(PrayerTimesTest.minutes(clock.get(i)) + moved[i], now);
                if (gap < left) {
                    next = i;
                    left = gap;
                }
            }
            // Guards the case under test: the soonest prayer is at least 12 hours away.
            assertTrue(left >= 720);
            assertEquals(PrayerTimesTest.NAMES.get(next), text(home, R.id.tv_time_name));
            // The countdown shown must match left minutes, as checked by
            // PrayerTimesTest.assertCountsDown.
            PrayerTimesTest.assertCountsDown(home.findViewById(R.id.txt_prayer_time), left);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theLanguageChoiceIsSavedAndTheAppRestartsFromTheStartScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops the starts made while Home launched, so next(home) sees only the restart.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.iv_language).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_hindi).performClick();
        // Choosing rl_hindi sets the boolean en in the prefs file. Home then starts StartActivity
        // and finishes.
        assertTrue(context.getSharedPreferences("prefs", 0).getBoolean("en", false));
        assertEquals(StartActivity.class, next(home));
        assertTrue(home.isFinishing());
    }

    /** The list of the Quran screen's page whose adapter is of that class (both pages are kept). */
    private static RecyclerView page(Activity quran, Class<?> adapter) {
        ViewPager pager = quran.findViewById(R.id.pager);
        // Every pager child is cast to RecyclerView, so a page of another view type fails with
        // ClassCastException. When no page matches, the AssertionError below is thrown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(i);
            if (adapter.isInstance(list.getAdapter())) {
                return list;
            }
        }
        throw new AssertionError("no page with " + adapter);
    }

    @Test
    public void theQuranListsSurasAndParasAndTheReaderStartsAtEachSurasFirstVerse() {
        // Home is built and idled first so that HomeActivity.quranData is set before the Quran
        // screen is built.
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        assertNotNull(HomeActivity.quranData);
        Activity quran = Robolectric.buildActivity(QuaranActivity.class).setup().get();

        RecyclerView suras = page(quran, SuraAdapter.class);
        // The test data holds two suras: Al-Fatiha with 7 verses and a second with 4. getChildAt
        // relies on setup having laid out the rows.
        assertEquals(2, suras.getAdapter().getItemCount());
        View fatiha = suras.getChildAt(0);
        assertEquals("Al-Fatiha(الفاتحة)", text(fatiha, R.id.txt_name));
        assertEquals("7", text(fatiha, R.id.txt_count));
        assertEquals("4", text(suras.getChildAt(1), R.id.txt_count));
        // Tapping a sura starts the reader. The test replays that intent into
        // SuraParaViewActivity, whose first row must hold the sura's first verse.
        fatiha.performClick();
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity view = Robolectric.buildActivity(SuraParaViewActivity.class, reader).setup().get();
        assertEquals("Al-Fatiha(الفاتحة)", text(view, R.id.txt_header));
        RecyclerView verses = view.findViewById(R.id.rv_sura_para_view);
        assertEquals("In the name of Allah, the Most Gracious, the Most Merciful.", text(verses.getChildAt(0), R.id.txt_content_hindi));

        RecyclerView paras = page(quran, ParaAdapter.class);
        assertEquals(2, paras.getAdapter().getItemCount());
        // The second para opens with its name as the header and two verses.
        paras.getChildAt(1).performClick();
        view = Robolectric.buildActivity(SuraParaViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Sayaqool(سيقول)", text(view, R.id.txt_header));
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.rv_sura_para_view)).getAdapter().getItemCount());
    }

    /**
     * Overload for list rows and other views outside an Activity lookup.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aVerseMissingAKeyIsSkippedAndTheRestOfItsChapterLoads() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        // verse is a JSON object left open, so each copy can be closed with or without
        // Meaning_in_Hindi: the first copy has that key, and the second lacks it.
        String verse = "{\"Para_Number\":\"1\",\"Para_Name\":\"p\",\"Para_Name_Hindi\":\"p\",\"Sura_Name\":\"s\","
                + "\"Sura_Name_Hindi\":\"s\",\"Aayat_in_Arabic\":\"a\",\"Arabic_Pronounciation_in_Hindi\":\"r\"";
        // Chapter is an inner class, so it is built on the loaded HomeActivity.quranData instance;
        // a null quranData would throw NullPointerException here.
        HomeActivity.QuranData.Chapter chapter = HomeActivity.quranData.new Chapter(
                "[" + verse + ",\"Meaning_in_Hindi\":\"m\"}," + verse + "}]");
        // Only the complete verse is kept. The verse missing a key is dropped without failing the
        // chapter.
        assertEquals(1, chapter.getVerses().size());
    }
}
