/*
 * Static UI helpers called with an activity or context: colouring the navigation bar, opening the
 * store listing through an ACTION_VIEW intent, and showing a short toast.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

public class ConstantMethod {

    /**
     * Gives the system navigation bar the app's dark primary colour.
     */
    public static void BottomNavigationColor(Activity activity) {
        // Window.setNavigationBarColor needs API 21 or later.
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * Opens the app's store listing: rate_url ends at "id=", so the package name completes it.
     */
    public static void RateApp(Activity activity) {
        // When no app handles the link, startActivity throws ActivityNotFoundException, which is
        // only printed, so the tap does nothing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EUGeneralHelper.rate_url + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void ShowSuccessToast(Context context, String message) {
        // Any message text is accepted; it shows for the short duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
