/*
 * Exercises the prayer-time feature from calculation to sound: the TimeSalaat calculator, the list
 * screen with its countdown, the per-prayer alarm and notification switches, and the receivers and
 * service that fire when an alarm goes off. Except for one fixed day, expected times are computed
 * in the test through the times helper, using the same calculator settings every time, so list
 * assertions compare against the calculator rather than against hard-coded clock values. setUp
 * registers the bundled azan with the media-player shadow and records every player created, so a
 * test can take the newest one and check what it plays. savePlace is shared with LocationTest to
 * seed the saved place.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.AlarmActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.LocationActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.PrayerTimeActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.SettingActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.TimeSalaat;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.AlarmReceiver;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.BackgroundSoundService;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.NotificationReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {

    /**
     * Prayer names in list order. Once sunset is removed, index i names row i of the six-row list.
     */
    static final List<String> NAMES = Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha");
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Filled by the create listener in creation order, so the last element is the newest player.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // The shadow media player can prepare only a data source it has info for. Here the bundled
        // azan is given a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.azan1),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * commit writes synchronously, so a screen built right after this call already reads the new
     * place.
     */
    static void savePlace(SharedPreferences pref, String lat, String lng, String zone, String city, String country) {
        pref.edit().putString("user_lat", lat).putString("user_lng", lng).putString("timezone", zone)
                .putString("user_city", city).putString("user_country", country).commit();
    }

    /**
     * Builds the calculator with a fixed method, high-latitude setting and tuning, varying only
     * the clock format and the Asr rule, and returns the six shown times for that day and place.
     * Zone is in hours: 5 for Karachi, or 5.75 for Kathmandu, since 45 minutes is 0.75 of an hour.
     */
    static ArrayList<String> times(int format, int juristic, Calendar day, double lat, double lng, double zone) {
        TimeSalaat salaat = new TimeSalaat();
        salaat.setTimeFormat(format);
        salaat.setCalcMethod(1);
        salaat.setAsrJuristic(juristic);
        salaat.setAdjustHighLats(1);
        salaat.tune(new int[7]);
        ArrayList<String> times = salaat.getPrayerTimes(day, lat, lng, zone);
        times.remove(4);  // sunset: the screens show the other six
        return times;
    }

    /** Minutes of the day of an "HH:mm" time. */
    static int minutes(String clock) {
        // For example, "16:28" gives 16 * 60 + 28 = 988. It parses the text after the colon as an
        // integer, so it needs the 24-hour output of format 0; "04:28 PM" would fail to parse.
        String[] at = clock.split(":");
        return Integer.parseInt(at[0]) * 60 + Integer.parseInt(at[1]);
    }

    /** Minutes from now to the next time the clock reads that minute of the day. */
    static int minutesUntil(int minuteOfDay, Calendar now) {
        // floorMod wraps across midnight: a 05:58 prayer (358) seen at 23:00 (1380) gives 358 -
        // 1380 = -1022, which wraps to 418 minutes. A prayer at the current minute gives 0.
        return Math.floorMod(minuteOfDay - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE), 1440);
    }

    /** The "hh : mm : ss" countdown shows the minutes left, give or take the one running. */
    static void assertCountsDown(TextView countdown, int left) {
        // Splits the text on " : " into hours, minutes and seconds, then compares hours * 60 +
        // minutes with the expected minutes, allowing one minute either way for the minute still
        // running.
        String[] shown = countdown.getText().toString().split(" : ");
        assertTrue(shown[0] + ":" + shown[1] + " vs " + left,
                Math.abs(Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]) - left) <= 1);
    }

    static String rowTime(ListView list, int row) {
        // Builds a fresh row view from the adapter instead of reading a laid-out child, so any of
        // the six rows can be read.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.time)).getText().toString();
    }

    @Test
    public void calculatesTheKarachiTimesForBothAsrRules() {
        Calendar day = new GregorianCalendar(2024, Calendar.JANUARY, 15);
        // With Asr rule 1 Asr falls at 04:28 PM; with rule 0 it falls at 03:43 PM, 45 minutes
        // earlier.
        assertEquals(Arrays.asList("05:58 AM", "07:19 AM", "12:41 PM", "04:28 PM", "06:04 PM", "07:24 PM"),
                times(TimeSalaat.TIME12, 1, day, 24.8607, 67.0011, 5));
        assertEquals("03:43 PM", times(TimeSalaat.TIME12, 0, day, 24.8607, 67.0011, 5).get(3));
    }

    @Test
    public void listsTodaysTimesForTheSavedPlaceAndCountsDownToTheNextPrayer() {
        // Kathmandu's zone is 5 h 45 min ahead
        savePlace(pref, "27.7172", "85.3240", "Asia/Kathmandu", "Kathmandu", "Nepal");
        ActivityController<PrayerTimeActivity> screen = Robolectric.buildActivity(PrayerTimeActivity.class).setup();
        PrayerTimeActivity activity = screen.get();
        assertEquals("Kathmandu,Nepal", ((TextView) activity.findViewById(R.id.txt_place)).getText().toString());

        ListView list = activity.findViewById(R.id.lv_gridview);
        // Format TIME12 gives the text the rows show; format 0 gives the 24-hour "HH:mm" form that
        // minutes() can parse for the countdown. Both use today's date, as the screen does.
        List<String> expected = times(TimeSalaat.TIME12, 1, Calendar.getInstance(), 27.7172, 85.3240, 5.75);
        List<String> clock = times(0, 1, Calendar.getInstance(), 27.7172, 85.3240, 5.75);
        assertEquals(6, list.getAdapter().getCount());
        Calendar now = Calendar.getInstance();
        // Finds the prayer with the fewest minutes still to go. left must be above 0, so a prayer
        // at the current minute is passed over. remaining starts at a full day, 1440, so any real
        // gap is smaller. Once the day's last prayer is past, the wrap in minutesUntil makes
        // today's Fajr time, moved to tomorrow, the next one.
        int next = -1, remaining = 1440;
        for (int row = 0; row < 6; row++) {
            assertEquals(expected.get(row), rowTime(list, row));
            int left = minutesUntil(minutes(clock.get(row)), now);
            if (left > 0 && left < remaining) {
                next = row;
                remaining = left;
            }
        }
        assertEquals(NAMES.get(next), ((TextView) activity.findViewById(R.id.txt_prayer_name)).getText().toString().trim());
        assertCountsDown(activity.findViewById(R.id.txt_prayer_time), remaining);

        // The location row starts the location screen with the same "loc" type extra that
        // LocationTest passes.
        activity.findViewById(R.id.ll_loaction).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("loc", started.getStringExtra("type"));

        // leaving the screen stops the countdown
        screen.pause().stop().destroy();
        // The text is read after destroy and again after two seconds of looper time; equal values
        // show that no pending tick keeps rewriting it.
        String shown = ((TextView) activity.findViewById(R.id.txt_prayer_time)).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, ((TextView) activity.findViewById(R.id.txt_prayer_time)).getText().toString());
    }

    @Test
    public void aTimeFormatSetInTheSettingsShapesTheListAndItsAlarmsAndNotifications() {
        savePlace(pref, "24.8607", "67.0011", "Asia/Karachi", "Karachi", "Pakistan");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((RadioGroup) settings.findViewById(R.id.ll_settings).findViewWithTag("timeformat")).getChildAt(1).performClick();
        assertEquals("1", pref.getString("timeformat", ""));

        PrayerTimeActivity activity = Robolectric.buildActivity(PrayerTimeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_gridview);
        // Row 2 is Dhuhr in the six-row order.
        String dhuhr = times(0, 1, Calendar.getInstance(), 24.8607, 67.0011, 5).get(2);
        assertEquals(dhuhr, rowTime(list, 2));

        // the alarm button arms an alarm at Dhuhr (past noon: 12 h, not 0 h) and cancels it
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        list.getAdapter().getView(2, null, list).findViewById(R.id.btn_alarm).performClick();
        // The scheduled PendingIntent must target AlarmReceiver with the prayer name as its type,
        // and its trigger time, formatted back to HH:mm, must equal the Dhuhr time shown in the
        // list.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Dhuhr", fired.getStringExtra("type"));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(dhuhr, String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        // The button state is stored under the prayer's own name as "tru" or "fals". A second tap
        // cancels the alarm and stores "fals".
        assertEquals("tru", pref.getString("Dhuhr", ""));
        list.getAdapter().getView(2, null, list).findViewById(R.id.btn_alarm).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("fals", pref.getString("Dhuhr", ""));

        // the switch arms a notification for Maghrib under request code 4 + 7, then cancels it
        list.getAdapter().getView(4, null, list).findViewById(R.id.notify_button).performClick();
        alarm = alarms.getNextScheduledAlarm();
        assertEquals(NotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The cancel must match this same request code, 11, for the scheduled list to end up
        // empty. The switch state is stored under the prayer name plus "notify".
        assertEquals(11, shadowOf(alarm.operation).getRequestCode());
        assertEquals("Maghrib", shadowOf(alarm.operation).getSavedIntent().getStringExtra("type"));
        assertEquals("tru", pref.getString("Maghribnotify", ""));
        list.getAdapter().getView(4, null, list).findViewById(R.id.notify_button).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("fals", pref.getString("Maghribnotify", ""));
    }

    @Test
    public void theAlarmOpensItsScreenWhichPlaysTheAzanUntilStopped() {
        savePlace(pref, "24.8607", "67.0011", "Asia/Karachi", "Karachi", "Pakistan");
        // Seeds the settings the receiver reads: a stored position for Asr, azan choice "1" and
        // vibration on. The music stream volume is also set to 5 before the alarm fires.
        pref.edit().putInt("Asralarmnotifypos", 1).putString("azan", "1").putBoolean("enable_vibration", true).commit();
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The receiver is called directly with the type and time an alarm would carry. It must
        // start AlarmActivity and begin vibrating.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class)
                .putExtra("type", "Asr").putExtra("time", "04:28 PM"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // The alarm screen is built from the very intent the receiver started, so it sees the same
        // extras. It shows "time, type" and the saved city and country, and posts notification 0,
        // whose text has no space after the comma.
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, started).setup().get();
        assertEquals("04:28 PM, Asr", ((TextView) activity.findViewById(R.id.txt_type)).getText().toString());
        assertEquals("Karachi, Pakistan", ((TextView) activity.findViewById(R.id.txt_location)).getText().toString());
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("04:28 PM,Asr", shadowOf(posted).getContentText().toString());
        // The newest player is the one the alarm screen created for the azan.
        MediaPlayer azan = players.get(players.size() - 1);
        assertTrue(azan.isPlaying());

        // Only a touch-down is dispatched, with no up event and no click; that alone must stop the
        // azan and finish the screen.
        activity.findViewById(R.id.stopAlarm).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(azan.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNotificationPlaysTheChosenSoundForTwentySeconds() {
        pref.edit().putBoolean("enable_vibration", true).commit();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((RadioGroup) settings.findViewById(R.id.ll_settings).findViewWithTag("AUDIO_POS")).getChildAt(1).performClick();
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, alarmSound), new ShadowMediaPlayer.MediaInfo(1000, 0));

        // The id extra, 7, is the id the notification is posted under, and tapping the
        // notification opens the prayer-time list.
        new NotificationReceiver().onReceive(context, new Intent(context, NotificationReceiver.class)
                .putExtra("type", "Fajr").putExtra("time", "05:58 AM").putExtra("id", 7));
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("Fajr 05:58 AM", shadowOf(posted).getContentText().toString());
        assertEquals(PrayerTimeActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundSoundService.class.getName(), service.getComponent().getClassName());
        // The started service is run by hand from the captured intent. It must play the alarm
        // ringtone, and the ringer must be in vibrate mode while the sound plays.
        Robolectric.buildService(BackgroundSoundService.class, service).create().startCommand(0, 1);
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(context, alarmSound), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());

        // the system reports the service running; 20 s later the receiver stops it
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, BackgroundSoundService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Arrays.asList(running));
        // Nineteen seconds of looper time stop nothing. The twentieth second stops the service and
        // restores the normal ringer, which pins the delay at exactly 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        // a chosen sound that can no longer be read gives way to the bundled azan
        pref.edit().putString("AUDIO", "content://media/external/audio/media/404").commit();
        Robolectric.buildService(BackgroundSoundService.class, service).create().startCommand(0, 1);
        player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.azan1), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }
}
