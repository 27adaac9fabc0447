/*
 * Holds shared static settings for the notification alarms: the intent extra keys and the local
 * times, 9:30 for morning and 20:00 for evening.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications;

import android.app.Application;

public class FireBaseHelper extends Application {
    public static String KEY_MORNING_TRIGGER_TIME = "morning_trigger_time";
    public static String KEY_EVENING_TRIGGER_TIME = "evening_trigger_time";
    public static int morning_alarm_hour = 9;
    public static int morning_alarm_minute = 30;
    public static int evening_alarm_hour = 20;
    public static int evening_alarm_minute = 0;
}
