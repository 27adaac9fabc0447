/*
 * Reacts to an alarm broadcast that carries "type" and "time" extras: it logs them, vibrates for
 * 30 ms when the shared vibrate setting is on, and opens AlarmActivity with the same two extras.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.AlarmActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.LogUtils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.Utils;

public class AlarmReceiver extends BroadcastReceiver {

    String type, time;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        try {

            LogUtils.logInfo(bundle.getString("type") + " AlarmReceiver " + bundle.getString("time") + " noti " + bundle.getInt("id"));

            // Passes when either extra is non-null, so AlarmActivity may get one of them as null;
            // an intent with no extras throws a NullPointerException that the empty catch
            // swallows.
            if (bundle.getString("type") != null || bundle.getString("time") != null) {

                type = bundle.getString("type");
                time = bundle.getString("time");

                if (Utils.getInstance(context).getBoolean(Utils.IS_VIBRATE)) {
                    Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(30);
                }
                Intent i = new Intent(context, AlarmActivity.class);
                // A receiver's context is not an activity, so Android needs a new task to start
                // one from it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("type", type);
                i.putExtra("time", time);
                context.startActivity(i);


            }


        } catch (NullPointerException e) {

        }

    }


}
