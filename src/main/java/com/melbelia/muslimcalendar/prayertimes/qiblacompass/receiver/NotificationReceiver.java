/*
 * Turns a prayer-time broadcast into a status-bar notification and a 20-second azan. When both
 * "type" and "time" extras are present, it builds the notification text from them. It starts
 * BackgroundSoundService unless that service is already running, then posts a delayed stop for it.
 * If the shared vibrate setting is on, it also switches the ringer to vibrate for the same 20
 * seconds. Tapping the notification opens PrayerTimeActivity; an intent without extras throws a
 * NullPointerException that the catch swallows, so nothing is shown.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.PrayerTimeActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.LogUtils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.Utils;

public class NotificationReceiver extends BroadcastReceiver {
    String type, time;
    public static MediaPlayer mMediaPlayer;
    int id;

    @Override
    public void onReceive(final Context context, Intent intent) {

        PreferenceManager.getDefaultSharedPreferences(context);


        Bundle bundle = intent.getExtras();
        try {

            LogUtils.logInfo(bundle.getString("type") + " NotificationReceiver " + bundle.getString("time") + " noti " + bundle.getInt("id"));

            // Unlike AlarmReceiver, this needs both extras to be non-null; with only one present,
            // no notification, sound or ringer change follows.
            if (bundle.getString("type") != null && bundle.getString("time") != null) {


                type = bundle.getString("type");
                time = bundle.getString("time");
                Log.e("Time---------------->", time + " " + type);

                // A missing "id" reads as 0. The id is also the notification id passed to notify,
                // so a later broadcast with the same id replaces the earlier notification instead
                // of adding a second one.
                id = bundle.getInt("id");

                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

                Notification.Builder mBuilder = new Notification.Builder(context);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setLargeIcon(bitmap)
                            .setContentText(type + " " + time)
                            .setAutoCancel(true);

                } else {
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                            .setLargeIcon(bitmap)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setAutoCancel(true)
                            .setContentText(type + " " + time);

                }


                LogUtils.logInfo("NotificationReceiver onReceive isMyServiceRunning " + Utils.getInstance(context).isMyServiceRunning(BackgroundSoundService.class));
                // The running check keeps a second broadcast from restarting the sound, but each
                // broadcast still posts its own 20-second stop below.
                if (!Utils.getInstance(context).isMyServiceRunning(BackgroundSoundService.class)) {

                    Log.e("Service Check","Background Serivce Called...");
                    context.startService(new Intent(context, BackgroundSoundService.class));
                }


                // Stop the azan playback after 20 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // This runs 20000 ms later on the looper of the thread that built the
                        // Handler, the main thread for a receiver, after onReceive has returned.
                        // The check means stopService is only called while the service still runs.
                        LogUtils.logInfo(" handler ");
                        LogUtils.logInfo("NotificationReceiver onReceive handler isMyServiceRunning " + Utils.getInstance(context).isMyServiceRunning(BackgroundSoundService.class) + "");

                        if (Utils.getInstance(context).isMyServiceRunning(BackgroundSoundService.class)) {
                            context.stopService(new Intent(context, BackgroundSoundService.class));
                        }

                    }
                }, 20000);


                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);


                if (Utils.getInstance(context).getBoolean(Utils.IS_VIBRATE)) {
                    // The ringer vibrates while the azan plays and gets its earlier mode back when
                    // the azan is stopped, 20 seconds later.
                    final int ringerMode = audioManager.getRingerMode();
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            audioManager.setRingerMode(ringerMode);
                        }
                    }, 20000);
                }

                Intent resultIntent = new Intent(context, PrayerTimeActivity.class);
                // The request code is the current time in milliseconds cut down to an int, so each
                // notification gets its own PendingIntent instead of reusing one with the same
                // code; FLAG_ONE_SHOT lets that intent fire only once.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(
                        context,
                        (int) System.currentTimeMillis(),
                        resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
                );
                mBuilder.setContentIntent(resultPendingIntent);

                NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                // The notification is posted under the broadcast's id, and setAutoCancel(true)
                // above clears it from the status bar once it is tapped.
                mNotifyMgr.notify(id, mBuilder.build());


            }
        } catch (NullPointerException e) {

        }


    }


}
