/*
 * Robolectric tests of FastActivity. The list holds ten fasts, and its first title depends on the
 * "en" flag. On resume, the ad area is hidden when ads are removed or no network is active.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.FastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FastActivityTest {

    private static String firstTitle(FastActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Checked in the helper so both language tests assert the count.
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 0 is laid out after setup, and its txt_arabic_name view carries the title.
        return ((TextView) list.getChildAt(0).findViewById(R.id.txt_arabic_name)).getText().toString();
    }

    @Test
    public void showsTheTenFastsInEnglishByDefault() {
        FastActivity activity = Robolectric.buildActivity(FastActivity.class).setup().get();
        assertEquals("Wednesday and Friday Fast (Roja)", firstTitle(activity));
    }

    @Test
    public void showsTheHindiListWhenTheFlagIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the "en" flag in the "prefs" file to true selects the Hindi list; commit writes
        // it before onCreate reads it.
        context.getSharedPreferences("prefs", 0).edit().putBoolean("en", true).commit();
        FastActivity activity = Robolectric.buildActivity(FastActivity.class).setup().get();
        assertEquals("बुध और जुमेरात का रोज़ा", firstTitle(activity));
    }

    private static int adAreaAfterResume() {
        // Stops before resume so the visibility can be forced first.
        ActivityController<FastActivity> controller = Robolectric.buildActivity(FastActivity.class).create().start();
        View adArea = controller.get().findViewById(R.id.ad_layout);
        // Forced visible, so a GONE result can only come from onResume.
        adArea.setVisibility(View.VISIBLE);
        controller.resume();
        return adArea.getVisibility();
    }

    @Test
    public void hidesTheAdAreaWhenAdsAreRemovedOrOffline() {
        // Ads removed in FastSave: the area hides on this ground alone.
        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
        assertEquals(View.GONE, adAreaAfterResume());

        // Ads allowed again, so the second GONE comes from the missing network.
        FastSave.getInstance().saveBoolean("REMOVE_ADS", false);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the app see the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(View.GONE, adAreaAfterResume());
    }
}
