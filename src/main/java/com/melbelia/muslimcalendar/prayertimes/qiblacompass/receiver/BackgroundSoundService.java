package com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.LogUtils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.PreferencesValue;

/**
 * Plays the azan once per start, using the saved audio URI or the bundled azan1 sound.
 */
public class BackgroundSoundService extends Service {
    public int aud_pos;
    Uri aud_uri;
    String str_uri;
    MediaPlayer player;

    public BackgroundSoundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logInfo("BackgroundSoundService onCreate ");
        Log.e("BackgroundSoundService", "BackgroundSoundService onCreate ");
        // The saved choice is read only at creation, so a change takes effect the next time the
        // service is created.
        str_uri = PreferencesValue.getSelectItemName("AUDIO", this);
        aud_pos = PreferencesValue.getSelectInt("AUDIO_POS", this);

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A saved position of 0 selects the bundled sound even when a URI string is stored.
        if (aud_pos != 0 && str_uri != null) {
            aud_uri = Uri.parse(str_uri);
            player = MediaPlayer.create(getApplicationContext(), aud_uri);
            Log.e("MP3 PATH---------->", "" + str_uri);
            if (player == null) {
                // the saved sound is gone or can't be read: the bundled azan plays instead
                player = MediaPlayer.create(BackgroundSoundService.this, R.raw.azan1);
            }
            player.start(); // no need to call prepare(); create() does that for you
        } else {
            player = MediaPlayer.create(BackgroundSoundService.this, R.raw.azan1);
            player.start(); // no need to call prepare(); create() does that for you
        }


        // START_STICKY lets the system recreate the service after it is killed, and then
        // onStartCommand runs again and starts a new player.
        return START_STICKY;

    }

    @Override
    public void onStart(Intent intent, int startid) {

    }


    public void onPause() {

    }

    public IBinder onUnBind(Intent arg0) {
        return null;
    }

    public void onStop() {

    }

    public void onLowMemory() {
    }

    /**
     * Drops the last count characters; null or empty input is returned unchanged. Example:
     * removeLast("azan.mp3", 4) gives "azan".
     */
    public String removeLast(String text, int count) {
        if (null != text && !text.isEmpty()) {
            text = text.substring(0, text.length() - count);
        }
        return text;
    }

    @Override
    public void onDestroy() {
        // The player is stopped if it is still playing, and always released.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();

            }
            player.release();
        }

    }

}
