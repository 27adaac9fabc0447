/*
 * Posts a daily local notification and then re-arms itself for the next day. When the alarm fires,
 * onReceive stores the context in the static mContext and fills in the title and message. It then
 * calls sendNotification unless the saved REMOVE_ADS flag is true. Next it reads the trigger time
 * carried in the intent extra, moves it one calendar day forward and hands it to SetAlarm, which
 * schedules this same broadcast again. sendNotification reads mContext and notify_title, so it
 * only works after onReceive has set them.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.StartActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.EUGeneralHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MorningReceiver extends BroadcastReceiver {
    /**
     * Filled in by onReceive before sendNotification reads the title; each new receiver instance
     * starts with empty strings.
     */
    String notify_title = "", notify_message = "";
    /**
     * Static, so it holds the context from the most recent onReceive call and is shared by every
     * instance.
     */
    private static Context mContext;
    Bitmap bmp_icon;
    long triggerTime = 0;
    String channel_id;

    /**
     * Schedules this receiver for triggerAtMillis, a wall-clock time in epoch milliseconds, and
     * puts that same time in the intent extra so the next firing can compute its successor from
     * it.
     */
    public static void SetAlarm(Context ctx, long triggerAtMillis) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, FireBaseHelper.morning_alarm_hour);
        c.set(Calendar.MINUTE, FireBaseHelper.morning_alarm_minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        if (Calendar.getInstance().after(c)) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(ctx, MorningReceiver.class);
        intent.putExtra(FireBaseHelper.KEY_MORNING_TRIGGER_TIME, triggerAtMillis);

        // The fixed request code and the same target class give the same PendingIntent on every
        // call, so with FLAG_UPDATE_CURRENT a new call replaces the pending alarm and its extra
        // instead of adding a second one.
        final int id = 1234;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at the wall-clock time; before KITKAT plain set already
        // fires exactly, so only newer levels need the exact variants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //if device is in Doze-mode/idle-mode, the alarm is still allowed to fire while idle
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            manager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
        Log.e("Morning Alarm:", "Morning alarm start from receiver...");
    }

    /**
     * Formats an epoch-millisecond time in the device's default time zone and locale, e.g. the
     * pattern dd-MM-yyyy HH:mm gives two-digit day and month, four-digit year, then 24-hour time.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Returns the status-bar icon resource from LOLLIPOP on, and the launcher icon on older
     * levels.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_stat_name : R.mipmap.ic_launcher;
    }

    /**
     * Builds and posts one notification with title notify_title, text msg_body and large icon
     * image; tapping it opens StartActivity.
     */
    private void sendNotification(String msg_body, Bitmap image) {
        NotificationCompat.Builder notificationBuilder;
        channel_id = "FCM Channel";
        notificationBuilder = new NotificationCompat.Builder(mContext, channel_id);

        /* Creating Channel for notification */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on a notification must belong to a channel, so the channel is created on
            // every call; creating one whose id already exists keeps the user's settings for it.
            NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channel_id, "Product", importance);
            mChannel.setDescription("Notifications regarding our app");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mNotificationManager.createNotificationChannel(mChannel);
            notificationBuilder.setChannelId(channel_id);
        }

        Intent intent = new Intent(mContext, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the tap intent be used once, and CLEAR_TOP closes activities above an
        // existing StartActivity in the task.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int notificationIcon = getNotificationIcon();

        notificationBuilder.setLargeIcon(image);
        notificationBuilder.setSmallIcon(notificationIcon);
        notificationBuilder.setContentTitle(notify_title);
        notificationBuilder.setContentText(msg_body);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg_body));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each post gets an id from 0 to 999, so a new notification usually sits beside earlier
        // ones; an equal draw replaces the older one.
        notificationManager.notify(getRandomInteger(1000, 0), notificationBuilder.build());

    }

    /**
     * Returns a value from minimum up to but not including maximum: with 1000 and 0 and
     * Math.random() of 0.4567, 456.7 truncates to 456.
     */
    public int getRandomInteger(int maximum, int minimum) {
        return ((int) (Math.random() * (maximum - minimum))) + minimum;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        Log.e("Morning Receiver:", "Morning Receiver called!");
        // Stored before sendNotification runs, because that method reads mContext rather than a
        // parameter.
        mContext = context;

        notify_title = context.getResources().getString(R.string.app_name);
        notify_message = EUGeneralHelper.fire_base_morning_message.trim();

        //Send Local Push Notification
        try {
            bmp_icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            // FastSave is initialised with the context before getInstance is read.
            FastSave.init(mContext);
            // When REMOVE_ADS is true nothing is posted, but the next alarm is still scheduled
            // below.
            if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            } else {
                sendNotification(notify_message, bmp_icon);
            }
        } catch (Exception ex) {
            // Failures while building or posting are only logged, so the rescheduling below still
            // runs.
            ex.printStackTrace();
            Log.e("Notification:", "Exception in Notification!");
        }

        // If the extra is missing, the current time is the base, so the next alarm lands one day
        // from now.
        triggerTime = intent.getLongExtra(FireBaseHelper.KEY_MORNING_TRIGGER_TIME, System.currentTimeMillis());
        Log.e("Morning Trigger Time 1:", getDate(triggerTime, "dd-MM-yyyy HH:mm"));
        // Moves one calendar day on, so 09:30 stays 09:30 local time across a daylight-saving change.
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(triggerTime);
        next.add(Calendar.DAY_OF_MONTH, 1);
        triggerTime = next.getTimeInMillis();
        Log.e("Morning Trigger Time 2:", getDate(triggerTime, "dd-MM-yyyy HH:mm"));
        // Re-arms the alarm with the new time in its extra, so the chain advances one day on each
        // firing.
        SetAlarm(mContext, triggerTime);

    }//End OnReceive
}//End Receiver
