/*
 * Starts MorningNotifyService and then EveningNotifyService whenever this broadcast arrives, using
 * the receiving context kept in mContext.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.LocalNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class RestartReceiver extends BroadcastReceiver {
    Context mContext = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("Restart Receiver :: ", "Service Restarted...");
        mContext = context;

        // Morning notification service
        Intent morning_intent = new Intent(mContext, MorningNotifyService.class);
        // Each service gets a bare intent with no extras, started in turn through the same
        // context.
        mContext.startService(morning_intent);

        Intent evening_intent = new Intent(mContext, EveningNotifyService.class);
        mContext.startService(evening_intent);
    }

}
