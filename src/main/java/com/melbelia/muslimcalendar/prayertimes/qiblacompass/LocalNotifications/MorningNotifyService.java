/*
 * Keeps a daily morning alarm booked. When the service is created, it works out the next
 * occurrence of FireBaseHelper's morning hour and minute and registers an exact wake-up broadcast
 * to MorningReceiver, carrying that time as an extra. Returning START_STICKY, and starting itself
 * again from onTaskRemoved, ask the system to bring the service back after it stops.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Calendar;

public class MorningNotifyService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        // The service is being created
        Log.e("Morning Service :: ", "Morning Service Start...");
        // Scheduling happens only in onCreate, so later startService calls on a running instance
        // do not reschedule.
        GenerateAlarm();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is starting, due to a call to startService()
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The service is no longer used and is being destroyed
        Log.e("Morning Service :: ", "Morning Service destroyed...");

        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("NeverKill");
        sendBroadcast(broadcastIntent);

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        //Restarting the service if it is removed.
        super.onTaskRemoved(rootIntent);
        Log.e("Task Removed :: ", "Morning Task Removed...");
        Intent service = new Intent(this, MorningNotifyService.class);
        startService(service);
    }

    private void GenerateAlarm() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, FireBaseHelper.morning_alarm_hour);
        calendar.set(Calendar.MINUTE, FireBaseHelper.morning_alarm_minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        Calendar current_timer = Calendar.getInstance();
        // Moves to tomorrow once today's time has passed: at 10:00 with the 9:30 default the alarm
        // is set for 9:30 the next day, while at 8:00 it stays today.
        if (current_timer.after(calendar)) {

            calendar.add(Calendar.DATE, 1);
        }

        final long new_trigger_time = calendar.getTimeInMillis();

        Intent intent = new Intent(this, MorningReceiver.class);
        intent.putExtra(FireBaseHelper.KEY_MORNING_TRIGGER_TIME,
                new_trigger_time);
        // Request code 1234 differs from the evening service's 5678, so the two alarms never
        // replace each other; FLAG_UPDATE_CURRENT swaps in the new trigger-time extra.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1234, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Cancelling first removes any alarm already booked with this PendingIntent, so a restart
        // does not leave two pending.
        am.cancel(pendingIntent);
        // From Android M on, setExactAndAllowWhileIdle lets the alarm fire even while the device
        // is in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, new_trigger_time, pendingIntent);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            // Wakes up the device in Idle Mode
            am.setExact(AlarmManager.RTC_WAKEUP, new_trigger_time, pendingIntent);
        else
            // Old APIs
            am.set(AlarmManager.RTC_WAKEUP, new_trigger_time, pendingIntent);

        Log.e("Morning Alarm:", "Morning alarm start...");

    }


}
