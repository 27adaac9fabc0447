/*
 * Runs each evening when the alarm fires. It posts a notification with the app name as title and
 * EUGeneralHelper's evening message as text, unless the saved "REMOVE_ADS" flag is set, and then
 * books the next alarm one day after the trigger time it was given. That time travels as an intent
 * extra from EveningNotifyService or from this receiver's previous run, so the chain moves forward
 * one day at a time. The fields hold per-call state that onReceive fills before sendNotification
 * and SetAlarm read it.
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

public class EveningReceiver extends BroadcastReceiver {
    Bitmap bmp_icon;
    Context mContext;
    String channel_id;
    String notify_title = "";
    String notify_message = "";

    long triggerTime = 0;

    /**
     * Formats a millisecond timestamp in the device's default time zone with the given
     * SimpleDateFormat pattern, such as "dd-MM-yyyy HH:mm"; here it is used only for log lines.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    private int getNotificationIcon() {
        // From Lollipop on, the small icon is the ic_stat_name drawable; on older versions it is
        // the launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_stat_name : R.mipmap.ic_launcher;
    }

    /**
     * Builds and posts one notification using mContext and notify_title, which onReceive sets
     * beforehand. On Android O and later, notifications need a channel, so "FCM Channel" is
     * registered first; registering the same id again does not create a second channel.
     */
    private void sendNotification(String messageBody, Bitmap image) {

        channel_id = "FCM Channel";
        NotificationCompat.Builder notificationBuilder;
        notificationBuilder = new NotificationCompat.Builder(mContext, channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, "Product", importance);
            notificationChannel.setDescription("Notifications regarding our app");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(channel_id);
        }

        Intent intent = new Intent(mContext, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Tapping the notification opens StartActivity; FLAG_ONE_SHOT allows this PendingIntent to
        // be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0 /* request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri;
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        int notificationIconId = getNotificationIcon();

        notificationBuilder.setLargeIcon(image);
        notificationBuilder.setSmallIcon(notificationIconId);
        notificationBuilder.setContentTitle(notify_title);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // A random id from 0 to 999 usually makes a new notification appear beside earlier ones; a
        // repeated id replaces the older notification.
        notificationManager.notify(getRandomInteger(1000, 0), notificationBuilder.build());
    }

    /**
     * Returns an int from minimum up to maximum minus one, because Math.random() is below 1 and
     * the cast truncates: (1000, 0) gives 0 to 999.
     */
    public int getRandomInteger(int maximum, int minimum) {
        return ((int) (Math.random() * (maximum - minimum))) + minimum;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.e("Evening Receiver:", "Evening Receiver called!");

        mContext = context;
        notify_title = context.getResources().getString(R.string.app_name);
        notify_message = EUGeneralHelper.fire_base_evening_message.trim();

        try {
            bmp_icon = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);

            FastSave.init(mContext);
            // With "REMOVE_ADS" true no notification is posted, though the alarm below is still
            // rescheduled.
            boolean remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);

            if (!remove_ads) {
                sendNotification(notify_message, bmp_icon);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Notification:", "Exception in Notification!");
        }

        // Falls back to the current time when the intent has no extra, so the next alarm then
        // lands about 24 hours from now.
        triggerTime = intent.getLongExtra(FireBaseHelper.KEY_EVENING_TRIGGER_TIME,
                System.currentTimeMillis());

        Log.e("Evening Trigger Time 1:", getDate(triggerTime, "dd-MM-yyyy HH:mm"));
        // Moves one calendar day on, so a 20:00 trigger becomes 20:00 the next day, also across a
        // daylight-saving change.
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(triggerTime);
        next.add(Calendar.DAY_OF_MONTH, 1);
        triggerTime = next.getTimeInMillis();
        Log.e("Evening Trigger Time 2:", getDate(triggerTime, "dd-MM-yyyy HH:mm"));

        SetAlarm();
    }

    /**
     * Books the next broadcast at triggerTime, which onReceive has already moved one day on, and
     * passes that same value as the extra so the next run advances from it again. Request code
     * 5678 and the target match EveningNotifyService, so this replaces that alarm instead of
     * adding a second one.
     */
    private void SetAlarm() {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, FireBaseHelper.evening_alarm_hour);
        calendar.set(Calendar.MINUTE, FireBaseHelper.evening_alarm_minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        Calendar current_timer = Calendar.getInstance();
        if (current_timer.after(calendar)) {

            calendar.add(Calendar.DATE, 1);
        }


        Intent intent = new Intent(mContext, EveningReceiver.class);
        intent.putExtra(FireBaseHelper.KEY_EVENING_TRIGGER_TIME, triggerTime);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 5678, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // From Android M on, setExactAndAllowWhileIdle lets the alarm fire even while the device
        // is in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            // Wakes up the device in Idle Mode
            am.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        else
            // Old APIs
            am.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);

        Log.e("Evening Alarm:", "Evening alarm start from receiver...");
    }

}
