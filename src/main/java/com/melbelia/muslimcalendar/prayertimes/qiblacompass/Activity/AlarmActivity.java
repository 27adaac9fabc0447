/*
 * Shows the alarm screen for one prayer alert, reading the alert's type and time from the
 * launching intent and showing them with the saved city, country and today's date, then posting a
 * status-bar notification. It stops BackgroundSoundService and, when the saved position for that
 * type is non-zero, plays the bundled azan1 sound through its own MediaPlayer. Touching the stop
 * control, pressing back or destroying the activity stops that service again. The touch path and
 * onDestroy also stop the player, and onDestroy releases it.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.LogUtils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.Utils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.AlarmReceiver;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver.BackgroundSoundService;

import java.text.ParseException;

public class AlarmActivity extends AppCompatActivity {

    /**
     * Created only in playSound, so it stays null when no sound was requested; the touch listener
     * and onDestroy both check for null.
     */
    private MediaPlayer mMediaPlayer;
    private PendingIntent pendingIntent;
    TextView txt_type,txt_location;
    Typeface tf;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Filled from the "type" extra and used as the prefix of the preference keys read below; when
     * the extra is absent it stays null and string concatenation turns the keys into
     * "nullalarmnotify" and "nullalarmnotifypos".
     */
    String type_nawaz;
    String alarms="";

    TextView txt_date;
    ImageView iv_back,stopAlarm;

    Intent alarmIntent;
    int id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);

        ConstantMethod.BottomNavigationColor(AlarmActivity.this);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        Bundle extras = getIntent().getExtras();

        txt_date = findViewById(R.id.txt_date);
        try {
            // getTimeDate can throw ParseException; setText is then skipped and the view keeps
            // whatever text the layout gave it.
            txt_date.setText(Utils.getInstance(this).getTimeDate(0));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        alarmIntent = new Intent(this, AlarmReceiver.class);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        txt_type = findViewById(R.id.txt_type);
        txt_location = findViewById(R.id.txt_location);
        String userLocalCity = Utils.getInstance(this).loadString(Utils.USER_CITY);
        String userCountry = Utils.getInstance(this).loadString(Utils.USER_COUNTRY);


        txt_location.setText(getString(R.string.lblcitycountry, userLocalCity, userCountry));

        txt_location.setTypeface(tf);
        txt_type.setTypeface(tf);
        if (extras != null) {

            type_nawaz = extras.getString("type");
            String time=extras.getString("time");

            // Both extras must be present; if either is missing, neither the label nor the
            // notification is set, but the rest of onCreate still runs.
            if(time!=null && type_nawaz!=null) {
                txt_type.setText(time + ", " + type_nawaz);

                generateNotification(this, time, type_nawaz);
            }


        }

        stopAlarm = findViewById(R.id.stopAlarm);
        stopAlarm.setOnTouchListener(new StopAlarmTouchListener());

        // Stops any service-driven sound before this activity decides whether to play its own.
        stopService(new Intent(this, BackgroundSoundService.class));

        alarms = Utils.getInstance(this).loadString(type_nawaz + "alarmnotify");

        LogUtils.logInfo(Utils.getInstance(this).getInt(type_nawaz + "alarmnotifypos") + " alarms " + alarms);
        // Only a non-zero saved position for this type starts playback; any other value leaves the
        // screen silent.
        if(Utils.getInstance(this).getInt(type_nawaz + "alarmnotifypos")!=0)
        {
            playSound(this);
        }


    }

    /**
     * Always posts with notification id 0, so each alarm replaces the previous notification
     * instead of adding another. The content intent opens AlarmActivity with no extras, so a
     * screen opened from the notification has no type or time to show. Auto-cancel is off, so
     * tapping does not remove it.
     */
    private  static void generateNotification(Context context,String time,String type) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationTitle = context.getString(R.string.app_name);

        PendingIntent intent = PendingIntent.getActivity(context,0,new Intent(context,AlarmActivity.class),PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder mBuilder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(false)
                .setContentTitle(notificationTitle)
                .setContentText(time+","+type)
                .setContentIntent(intent);

        notificationManager.notify(0,mBuilder.build());
    }

    @Override
    public void onBackPressed() {

        // Stops the service before finishing; the activity's own media player is released later in
        // onDestroy.
        stopService(new Intent(this, BackgroundSoundService.class));
        finish();
        super.onBackPressed();
    }

    /**
     * Reads the "azan" preference, shows it in a toast and the log, then plays the bundled azan1
     * resource. Playback starts only when the music stream volume is above zero; at volume 0 the
     * player is created but never started.
     */
    private void playSound(Context context) {

        mMediaPlayer = new MediaPlayer();
        LogUtils.logInfo("playSound Called : ");

        String azaanOption = Utils.getInstance(this).loadString("azan");
        Toast.makeText(this,azaanOption,Toast.LENGTH_LONG).show();
        Log.e("Azaan",azaanOption);


        // The saved text must be a whole number, since Integer.parseInt throws
        // NumberFormatException otherwise.
        int azaanOptionInt = Integer.parseInt(azaanOption);


        if(azaanOptionInt>0)

        {
            azaanOptionInt=Integer.parseInt(azaanOption);
        }


        LogUtils.logInfo(Utils.getInstance(this).getInt(type_nawaz+"alarmnotifypos")+" alarms "+type_nawaz);


        // This player replaces the one created at the top of the method, which is released first.
        mMediaPlayer.release();
        mMediaPlayer = MediaPlayer.create(AlarmActivity.this,R.raw.azan1);

        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Only play when the music stream is not muted
        if (vol != 0) {
            // Routed to the same music stream whose volume was just checked, and set before start
            // so it applies to this playback.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.start();
        }

    }

    /**
     * Acts on the first touch event it receives, normally ACTION_DOWN: it stops playback if
     * running and closes the screen. Returning false leaves the event unconsumed.
     */
    class StopAlarmTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mMediaPlayer != null&&mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }

            finish();
            return false;
        }
    }


    @Override
    protected void onDestroy() {

        // Stops, releases and clears the player so its resources are freed once; it is null when
        // playSound never ran.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        stopService(new Intent(AlarmActivity.this, BackgroundSoundService.class));
        super.onDestroy();

    }
}
