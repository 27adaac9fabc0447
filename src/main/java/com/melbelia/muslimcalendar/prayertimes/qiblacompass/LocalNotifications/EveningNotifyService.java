/*
 * Keeps a daily evening alarm booked. When the service is created, it works out the next
 * occurrence of FireBaseHelper's evening hour and minute and registers an exact wake-up broadcast
 * to EveningReceiver, carrying that time as an extra; the receiver then uses it to book the
 * following day. Returning START_STICKY, and starting itself again from onTaskRemoved, ask the
 * system to bring the service back after it stops.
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

public class EveningNotifyService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        // The service is being created
        Log.e("Evening Service :: ", "Evening Service Start...");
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
        Log.e("Evening Service :: ", "Evening Service destroyed...");

        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("NeverKill");
        sendBroadcast(broadcastIntent);

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        //Restarting the service if it is removed.
        super.onTaskRemoved(rootIntent);
        Log.e("Task Removed :: ", "Evening Task Removed...");
        Intent service = new Intent(this, EveningNotifyService.class);
        startService(service);
    }

    private void GenerateAlarm() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, FireBaseHelper.evening_alarm_hour);
        calendar.set(Calendar.MINUTE, FireBaseHelper.evening_alarm_minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        Calendar current_timer = Calendar.getInstance();
        // Moves to tomorrow once today's time has passed: at 21:15 with the 20:00 default the
        // alarm is set for 20:00 the next day, while at 19:00 it stays today.
        if (current_timer.after(calendar)) {

            calendar.add(Calendar.DATE, 1);
        }

        final long new_trigger_time = calendar.getTimeInMillis();


        Intent intent = new Intent(this, EveningReceiver.class);
        intent.putExtra(FireBaseHelper.KEY_EVENING_TRIGGER_TIME, new_trigger_time);
        // Request code 5678 and the EveningReceiver target match the intent that EveningReceiver
        // builds, so both refer to one PendingIntent; FLAG_UPDATE_CURRENT swaps in the new
        // trigger-time extra.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 5678, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Cancelling first removes any alarm already booked with this PendingIntent before the new
        // one is set.
        am.cancel(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            // Wakes up the device in Idle Mode
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        else
            // Old APIs
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

        Log.e("Evening Alarm:", "Evening alarm start...");

    }


}
