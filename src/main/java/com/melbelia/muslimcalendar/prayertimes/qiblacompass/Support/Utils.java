/*
 * Wraps the app's default SharedPreferences with typed getters and setters, shifts and reformats
 * clock times and dates, and schedules prayer notification alarms through AlarmManager. The
 * preference handle and editor are static and are replaced by every constructor or getInstance
 * call, so all Utils objects read and write one shared store. The static context field is not
 * assigned in this class and must be set before initPrayerTimes, set_alarms or cancel run.
 * initPrayerTimes reads location and calculation settings, gets the day's times from TimeSalaat,
 * shifts each by its per-prayer minute offset with addDayLight, and hands each to set_alarms.
 * set_alarms converts the text to 24-hour form with changeTimeFormat and arms a broadcast for
 * today or tomorrow. The "timeformat" preference, cached in pref_time, decides whether times
 * travel as 12-hour or 24-hour text.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.FireBaseInitializeApp;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.AlarmReceiver;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.NotificationReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    /**
     * Preference keys; USER_LAT and USER_LNG hold coordinates as text, which initPrayerTimes
     * parses with Double.parseDouble.
     */
    public static String IS_VIBRATE        = "enable_vibration";
    public static String USER_STREET       = "user_street";
    public static String USER_CITY         = "user_city";
    public static String USER_STATE        = "user_state";
    public static String USER_COUNTRY      = "user_country";
    public static String USER_LAT          = "user_lat";
    public static String USER_LNG          = "user_lng";
    public static String SERVER_KEY        = "YOUR_API_KEY";
    public static String TIMEZONE_URL      = "YOUR_API_KEY";
    public static int     RC_LOCATION      = 16;
    public static final int FLAG_KEY_MEDIA_PAUSE = 16;
    /**
     * Supplies resources, receiver intents and the AlarmManager to initPrayerTimes, set_alarms and
     * cancel.
     */
    public static Context        context;
    /**
     * Static, so the most recent constructor or getInstance call decides which preferences every
     * instance uses.
     */
    public static SharedPreferences pref;
    public static SharedPreferences.Editor edit;
    Intent alarmIntent;
    /**
     * Holds the last PendingIntent built by initPrayerTimes, set_alarms or cancel and is
     * overwritten each time.
     */
    private PendingIntent pendingIntent;
    /**
     * Targets NotificationReceiver; initPrayerTimes fills its extras before set_alarms wraps it,
     * and cancel reuses it, so initPrayerTimes must run on this instance first.
     */
    Intent notificationIntent;
    String[] prayerNames;
    String[] adjustedTimes;
    /**
     * Six shifted times in the order of prayerNames; entry i is armed with request code i + 7.
     */
    String[] adjustedTimesCopy;
    public static String IS_NOTIFY                = "is_notify";
    public static String TAG_LANGUAGE             = "language";
    /**
     * Cached "timeformat" value: "0" means 12-hour text such as "05:07 AM", anything else 24-hour
     * text such as "17:07". changeTimeFormat reads this cache, so it reflects the last getInstance
     * or addDayLight call.
     */
    public static String pref_time                = "0";

    public Utils(Context mContext) {
        pref =PreferenceManager.getDefaultSharedPreferences(mContext);
        edit = pref.edit();
    }

    public static void Toast(Activity activity, String result){
        Toast.makeText(activity, result,Toast.LENGTH_LONG).show();
    }

    // Creates a new instance and reloads the shared preferences and time format
    public static Utils getInstance(Context mContext) {
        // Each call builds a new object instead of reusing one, and also refreshes the pref_time
        // cache that changeTimeFormat depends on.
        synchronized (Utils.class) {
            synchronized (Utils.class) {
                Utils utils = new Utils(mContext);
                pref = PreferenceManager.getDefaultSharedPreferences(mContext);
                edit = pref.edit();
                pref_time = pref.getString("timeformat", "0");

                return utils;
            }
        }
    }

    public void saveString(String key, String value) {
        // commit writes synchronously and blocks until the value is stored; the setters below do
        // the same.
        edit.putString(key, value);
        edit.commit();
    }

    public String loadString(String key) {
        return pref.getString(key, ""); // If null, return to ""
    }

    /**
     * Parses time in the current format, adds daylight minutes and formats back in that format.
     * Only hours and minutes are kept, so the result wraps around midnight: "11:50 PM" plus 20
     * gives "12:10 AM", and a negative value moves backwards. It also re-reads "timeformat" into
     * pref_time.
     */
    public String addDayLight(String time, int daylight) throws ParseException {
        SimpleDateFormat timeFormat;
        pref_time   = pref.getString("timeformat", "0");
        if (pref_time.equals("0")) {
            timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        } else {
            timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        }
        Calendar calendar            = Calendar.getInstance();
        Date cur_date                = timeFormat.parse(time);
        calendar.setTime(cur_date);
        calendar.add(Calendar.MINUTE, daylight);
        return timeFormat.format(calendar.getTime());

    }

    /**
     * Same shift, but input and output are always 24-hour text: "23:50" plus 20 gives "00:10".
     */
    public String addDay_Light(String time, int daylight) throws ParseException {
        SimpleDateFormat timeFormat;
            timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Calendar calendar            = Calendar.getInstance();
        Date cur_date                = timeFormat.parse(time);
        calendar.setTime(cur_date);
        calendar.add(Calendar.MINUTE, daylight);
        return timeFormat.format(calendar.getTime());

    }

    /**
     * Returns 24-hour "HH:mm" text. With pref_time "0" the input must look like "05:30 PM", which
     * gives "17:30"; otherwise the input is already 24-hour and is only padded, so "7:05" gives
     * "07:05". The fixed five-character output is what set_alarms slices.
     */
    public String changeTimeFormat(String time) throws ParseException {
        SimpleDateFormat inputFormat;
        SimpleDateFormat outputFormat;

        if(pref_time.equals("0")){
            outputFormat = new SimpleDateFormat("HH:mm",Locale.ENGLISH);
            inputFormat = new SimpleDateFormat("hh:mm a",Locale.ENGLISH);
        }else {
            outputFormat = new SimpleDateFormat("HH:mm",Locale.ENGLISH);
            inputFormat = new SimpleDateFormat("HH:mm",Locale.ENGLISH);
        }
        Date cur_date                = inputFormat.parse(time);
        return outputFormat.format(cur_date);
    }

    /**
     * A missing key reads as false; the float, int and long getters below likewise default to
     * zero.
     */
    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        edit.putBoolean(key, value);
        edit.commit();
    }

    public void setFloat(String key, float value) {
        edit.putFloat(key, value);
        edit.commit();
    }

    public float getFloat(String key) {
        return pref.getFloat(key, 0.0f);
    }

    public void setInt(String key, int value) {
        edit.putInt(key, value);
        edit.commit();
    }

    public int getInt(String key) {
        return pref.getInt(key, 0);
    }

    public void setLong(String key, long value) {
        edit.putLong(key, value);
        edit.commit();
    }

    public long getLong(String key) {
        return pref.getLong(key, 0);
    }

    /**
     * Formatting today and parsing it back drops the time of day and leaves local midnight, then
     * days are added; days = -1 gives yesterday as English text in "MMMM d, yyyy" form.
     */
    public String getTimeNow(int days) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy",Locale.ENGLISH);
        String currentDateTime = sdf.format(new Date());
        Calendar calendar = Calendar.getInstance();
        Date date = sdf.parse(currentDateTime);
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        currentDateTime = sdf.format(calendar.getTime());
        return currentDateTime;
    }

    /**
     * Same date arithmetic as getTimeNow, but returns the Calendar itself, set to local midnight
     * of the target day.
     */
    public Calendar getTimeByCal(int days) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy",Locale.ENGLISH);
        String currentDateTime = sdf.format(new Date());
        Calendar calendar = Calendar.getInstance();
        Date date = sdf.parse(currentDateTime);
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /**
     * The round trip through this pattern keeps hour and minute but drops seconds and milliseconds
     * before the days are added.
     */
    public String getTimeDate(int days) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a MMMM d, yyyy",Locale.ENGLISH);
        String currentDateTime = sdf.format(new Date());
        Calendar calendar = Calendar.getInstance();
        Date date = sdf.parse(currentDateTime);
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        currentDateTime = sdf.format(calendar.getTime());
        return currentDateTime;
    }

    /**
     * Schedules notifications for the day num_day days from today, where 0 means today.
     */
    public void initPrayerTimes(int num_day) throws ParseException {

        notificationIntent          = new Intent(context, NotificationReceiver.class);
        alarmIntent                 = new Intent(context, AlarmReceiver.class);
        prayerNames                 = context.getResources().getStringArray(R.array.prayer_array);

        // A stored latitude of exactly "0" stops here before any parsing or scheduling.
        if (loadString(Utils.USER_LAT).equals("0")) {
            return;
            }

        double latitude             = Double.parseDouble(loadString(Utils.USER_LAT));
        double longitude            = Double.parseDouble(loadString(Utils.USER_LNG));

            String timeZoneName         = "";
            TimeSalaat timeSalaat       = new TimeSalaat();
        // addDayLight reads the times in the form the "timeformat" setting names: 12-hour text
        // for "0", else 24-hour text
        timeSalaat.setTimeFormat(pref.getString("timeformat", "0").equals("0") ? TimeSalaat.TIME12 : TimeSalaat.TIME24);

        // Method, Asr juristic and high-latitude settings are stored as text and parsed to ints
        // with "1" as the default; non-numeric text throws NumberFormatException.
        String juristic             = pref.getString("juristic", "1");
        String higherLatitudes      = pref.getString("higherLatitudes", "1");
        timeSalaat.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
        timeSalaat.setAsrJuristic(Integer.parseInt(juristic));
        timeSalaat.setAdjustHighLats(Integer.parseInt(higherLatitudes));
        // Seven zero-minute offsets, so no tuning is applied on top of the computed times.
        int[] offsets               = {0, 0, 0, 0, 0, 0, 0};
            timeSalaat.tune(offsets);

            Date now                    = new Date();
            Calendar cal                = Calendar.getInstance();
            cal.setTime(now);
            cal.add(Calendar.DAY_OF_MONTH, num_day);
            double timeZone;
            // When no zone name is stored, the device default zone's id supplies the offset.
            timeZoneName = pref.getString("timezone", "");
            if (timeZoneName.equals("")) {
                timeZone = getTimeZone(cal.getTimeZone().getID());
                saveString("timezone", timeZoneName);
            } else {
                timeZone                 = getTimeZone(timeZoneName);
            }
            // cal carries the target day. The list is read at indices 0 to 6 with index 4 skipped,
            // so prayerNames[4] pairs with index 5 and prayerNames[5] with index 6.
            ArrayList<String> prayerTimes = timeSalaat.getPrayerTimes(cal, latitude, longitude, timeZone);
            timeSalaat.getTimeNames();
            // Scheduling happens only when both latitude and longitude are nonzero.
            if (latitude != 0.0 && longitude != 0.0) {

            // Each prayer's minute shift is stored as text under its name plus "daylight", default
            // "0"; a value of "5" turns "04:58 AM" into "05:03 AM".
            String fajrTime = addDayLight(prayerTimes.get(0),Integer.parseInt(pref.getString(prayerNames[0] + "daylight", "0")));

            String sunriseTime = addDayLight(prayerTimes.get(1),Integer.parseInt(pref.getString(prayerNames[1] + "daylight", "0")));

            String dhuhrTime = addDayLight(prayerTimes.get(2),Integer.parseInt(pref.getString(prayerNames[2] + "daylight", "0")));

            String asrTime = addDayLight(prayerTimes.get(3),Integer.parseInt(pref.getString(prayerNames[3] + "daylight", "0")));

            String maghribTime = addDayLight(prayerTimes.get(5),Integer.parseInt(pref.getString(prayerNames[4] + "daylight", "0")));

            String ishaTime = addDayLight(prayerTimes.get(6),Integer.parseInt(pref.getString(prayerNames[5] + "daylight", "0")));

            adjustedTimesCopy           = new String[]{fajrTime, sunriseTime, dhuhrTime, asrTime, maghribTime, ishaTime };
            // Holds the same six values as adjustedTimesCopy, computed a second time.
            adjustedTimes               = new String[]{
                    addDayLight(prayerTimes.get(0),Integer.parseInt(pref.getString(prayerNames[0] + "daylight", "0"))),
                    addDayLight(prayerTimes.get(1),Integer.parseInt(pref.getString(prayerNames[1] + "daylight", "0"))),
                    addDayLight(prayerTimes.get(2),Integer.parseInt(pref.getString(prayerNames[2] + "daylight", "0"))),
                    addDayLight(prayerTimes.get(3),Integer.parseInt(pref.getString(prayerNames[3] + "daylight", "0"))),
                    addDayLight(prayerTimes.get(5),Integer.parseInt(pref.getString(prayerNames[4] + "daylight", "0"))),
                    addDayLight(prayerTimes.get(6),Integer.parseInt(pref.getString(prayerNames[5] + "daylight", "0")))
            };

            // With IS_NOTIFY on, only prayers whose "notify" flag reads "tru" are rearmed, after
            // cancelling the earlier alarm with the same request code; with it off, every prayer
            // is armed whatever its flag.
            for (int i = 0; i < adjustedTimesCopy.length; i++) {
                LogUtils.logInfo( i + " id "+adjustedTimesCopy[i]+" p_time length "+prayerNames[i]+" "+getBoolean(IS_NOTIFY));
                if (getBoolean(Utils.IS_NOTIFY)) {
                    if (loadString(prayerNames[i] + "notify").equals("tru")) {
                        // The shared intent's extras are set before set_alarms wraps it;
                        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent,
                        // and the distinct request codes keep one PendingIntent per prayer.
                        notificationIntent.putExtra("type", prayerNames[i]);
                        notificationIntent.putExtra("time", adjustedTimesCopy[i]);
                        notificationIntent.putExtra("id", i + 7);
                        pendingIntent = PendingIntent.getBroadcast(context, i + 7, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        alarmManager.cancel(pendingIntent);
                        set_alarms(i, adjustedTimesCopy[i], prayerNames[i]);

                    }
                } else {
                    notificationIntent.putExtra("type", prayerNames[i]);
                    notificationIntent.putExtra("time", adjustedTimesCopy[i]);
                    notificationIntent.putExtra("id", i + 7);
                    set_alarms(i, adjustedTimesCopy[i], prayerNames[i]);

                }

           }
        }
    }

    //TimeZone
    public double getTimeZone(String myTimeZone) {
        // An unrecognised id yields GMT and so 0.0; only the raw offset is read, so daylight
        // saving time is not included.
        TimeZone tz = TimeZone.getTimeZone(myTimeZone);
        // Raw offset in minutes, returned in hours with its fraction: 330 gives 5.5, 345 gives
        // 5.75 and -210 gives -3.5.
        int offsetMinutes=(tz.getRawOffset())/60000;
        return offsetMinutes / 60.0;
    }

    public boolean isOnline() {
        // Uses the application context from FireBaseInitializeApp, not the static context field,
        // and requires an active network that is both available and connected.
        ConnectivityManager cm = (ConnectivityManager) FireBaseInitializeApp.getGlobalContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }

    public void clearPref() {
        // Removes every key through the shared editor; removePref below does the same through a
        // fresh editor.
        edit.clear();
        edit.commit();
    }

    public void removePref() {
        pref.edit().clear().commit();
    }

    // Tells whether the given service of this app is running
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        Context app = FireBaseInitializeApp.getGlobalContext();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the component built from the app context and the given class, so only this
        // app's service of that class counts.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (new ComponentName(app, serviceClass).equals(service.service)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Arms a one-shot RTC_WAKEUP alarm for today at time, moved to tomorrow if that moment has
     * passed. At 14:00, "05:10 AM" is armed for 05:10 tomorrow and "06:30 PM" for 18:30 today.
     */
    public void set_alarms(final int id, final String time, final String name) {


        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy",Locale.ENGLISH);
        String currentDateTime = sdf.format(new Date());
        int hour = 0;
        int minute = 0;

        try {
            // Characters 0 and 1 of the "HH:mm" text are the hour and 3 and 4 the minute; if
            // parsing fails, both stay 0 and the alarm falls at midnight, which then rolls to
            // tomorrow.
            String time24 = changeTimeFormat(time);
            hour = Integer.parseInt(time24.substring(0, 2));
            minute = Integer.parseInt(time24.substring(3, 5));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        // The round trip through the date-only format resets cal to local midnight, so after hour
        // and minute are set the seconds and milliseconds are zero.
        try {
            Date date = sdf.parse(currentDateTime);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);

        Date now = new Date();
        Calendar compare = Calendar.getInstance();
        compare.setTime(now);
        LogUtils.logInfo(id+" set notify alarm "+name+"  "+cal.getTime());
        // Both branches write the "tru" flag and use request code id + 7, so a later
        // initPrayerTimes with IS_NOTIFY on rearms this prayer.
        if (compare.after(cal)) {
            saveString(name + "notify", "tru");
            cal.add(Calendar.DATE, 1);
            pendingIntent = PendingIntent.getBroadcast(context, id + 7, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        } else {
            saveString(name + "notify", "tru");
            pendingIntent = PendingIntent.getBroadcast(context, id + 7, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);

        }
    }

    public void disableAllAlarm(Context context) {
        // Clears only six boolean flags; no alarm is cancelled here.
        setBoolean("alarm_fajar", false);
        setBoolean("alarm_shorook", false);
        setBoolean("alarm_zuheer", false);
        setBoolean("alarm_asar", false);
        setBoolean("alarm_maghrib", false);
        setBoolean("alarm_isha", false);

    }

    public void cancel() {

        // Cancels request codes 7 through 12 through the stored notificationIntent;
        // adjustedTimesCopy and notificationIntent must already be set by initPrayerTimes.
        if (adjustedTimesCopy.length > 0) {
            for (int i = 0; i < adjustedTimesCopy.length; i++) {
                pendingIntent = PendingIntent.getBroadcast(context, i + 7, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /**
     * Marks each prayer's flags "fals" so the "tru" check in initPrayerTimes skips it, then
     * cancels the AlarmReceiver broadcast with request code i and the NotificationReceiver
     * broadcast with i + 7.
     */
    public void cancel_all_alarm(Context context) {
        Intent alarmIntent          = new Intent(context, AlarmReceiver.class);
        Intent notificationIntent   = new Intent(context, NotificationReceiver.class);
        prayerNames                 = context.getResources().getStringArray(R.array.prayer_array);
            for (int i = 0; i < prayerNames.length; i++) {
                saveString(prayerNames[i] + "notify", "fals");
                saveString(prayerNames[i], "fals");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, alarmIntent, 0);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);
                // AlarmManager matches on request code and intent target while ignoring extras, so
                // this fresh intent without extras still finds the alarm armed by set_alarms.
                PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(context, i + 7, notificationIntent, 0);
                AlarmManager notificationAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                notificationAlarmManager.cancel(notificationPendingIntent);
            }
    }


}
