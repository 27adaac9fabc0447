/*
 * Drives the three ways a place reaches the preferences under Robolectric: the automatic locate
 * button on the location screen, the manual search screen, and the compass that reads the saved
 * place. Every test starts from a Kathmandu place saved in setUp, so each one can tell whether its
 * action overwrote that place or left it alone. PlaceServer is started before each test.
 * Background tasks run inline, but their results are delivered only when the main looper is idled,
 * which is why every action is followed by an idle before asserting.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.CompassActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.LocationActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.ManualActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * The default shared preferences are the store the screens under test read and write; the
     * tests assert directly on its user_lat, user_lng, timezone and user_city keys.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void setUp() throws Exception {
        PlaceServer.start();
        // the web requests run at once; their replies are handled when the main looper idles
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granted before any screen starts, so no test in this class runs with the location
        // permissions missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The Kathmandu baseline: a test that expects the old place to survive compares against
        // these exact strings.
        PrayerTimesTest.savePlace(pref, "27.7172", "85.3240", "Asia/Kathmandu", "Kathmandu", "Nepal");
    }

    /**
     * Opens the location screen with the type extra "loc", taps the automatic button, then
     * advances the paused main looper by two seconds so that posted replies, and anything
     * scheduled within that window, run before the caller asserts.
     */
    private LocationActivity locateAutomatically() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent(context, LocationActivity.class).putExtra("type", "loc")).setup().get();
        activity.findViewById(R.id.automatic).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void automaticLocationSavesTheDevicePositionAndItsTimeZone() {
        // A fix simulated on the location manager before the tap is what the automatic path finds;
        // the saved strings keep the same four decimals, 24.8607 and 67.0011.
        Location karachi = new Location(LocationManager.GPS_PROVIDER);
        karachi.setLatitude(24.8607);
        karachi.setLongitude(67.0011);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(karachi);

        LocationActivity activity = locateAutomatically();
        assertEquals("24.8607", pref.getString("user_lat", ""));
        assertEquals("67.0011", pref.getString("user_lng", ""));
        // The zone must be derived for the new coordinates, not kept from the Kathmandu baseline.
        assertEquals("Asia/Karachi", pref.getString("timezone", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoLocationFoundItOffersTheSettingsAndKeepsTheOldPosition() {
        // No location is simulated here, so the lookup finds nothing. The test expects a settings
        // dialog, the old latitude and zone kept, the city read back empty, and the screen still
        // open.
        LocationActivity activity = locateAutomatically();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("27.7172", pref.getString("user_lat", ""));
        assertEquals("", pref.getString("user_city", ""));
        assertEquals("Asia/Kathmandu", pref.getString("timezone", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlineTheWaitDialogClosesAndTheOldPositionStays() {
        // A null active network makes the device offline. The wait dialog must end up dismissed
        // rather than left showing, and, unlike the no-location case, the saved city is still
        // Kathmandu.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        locateAutomatically();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Kathmandu", pref.getString("user_city", ""));
    }

    @Test
    public void manualSearchListsPlacesAndAPickedPlaceIsSavedWithItsTimeZone() {
        ManualActivity activity = Robolectric.buildActivity(ManualActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.pl_address);
        ListView places = activity.findViewById(R.id.pl_searchlist);
        // Typing starts the search, and the idle lets its reply fill the list, which for this
        // prefix holds exactly one row: Karachi, Pakistan.
        field.setText("karach");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, places.getAdapter().getCount());
        View row = places.getAdapter().getView(0, null, places);
        assertEquals("Karachi", ((TextView) row.findViewById(R.id.pladapter_address1)).getText().toString());
        assertEquals("Pakistan", ((TextView) row.findViewById(R.id.pladapter_address2)).getText().toString());

        // Picking the row saves its coordinates and looked-up zone, then returns RESULT_OK to the
        // caller and finishes.
        places.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("24.8607", pref.getString("user_lat", ""));
        assertEquals("67.0011", pref.getString("user_lng", ""));
        assertEquals("Asia/Karachi", pref.getString("timezone", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyingTheSearchFieldClearsTheList() {
        ManualActivity activity = Robolectric.buildActivity(ManualActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.pl_address);
        ListView places = activity.findViewById(R.id.pl_searchlist);
        field.setText("a");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(places.getAdapter().getCount() > 1);
        // No idle follows this setText, so the empty text must clear the list and hide the close
        // button synchronously, without waiting for any search reply.
        field.setText("");
        assertEquals(0, places.getAdapter().getCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pl_close).getVisibility());
    }

    @Test
    public void theNeedlePointsToTheKaabaFromTheSavedPlace() {
        // Karachi replaces the baseline. The compass must show the bearing from it, 267.74
        // degrees, which the text rounds to one decimal as 267.7.
        PrayerTimesTest.savePlace(pref, "24.8607", "67.0011", "Asia/Karachi", "Karachi", "Pakistan");
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are registered before the activity starts, so it can find them and listen
        // to them.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);

        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertEquals("267.7°", ((TextView) activity.findViewById(R.id.txt_bearing)).getText().toString());
        View needle = activity.findViewById(R.id.iv_needle);
        assertEquals(267.74, needle.getRotation(), 0.01);

        // lying flat, its top toward the east: the needle turns a quarter back
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        // With gravity on z only and the horizontal field along negative x, the azimuth works out
        // to 90 degrees, and the needle's rotation drops by exactly that: 267.74 - 90 = 177.74.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{-30, 0, -40}).build());
        assertEquals(177.74, needle.getRotation(), 0.01);
    }
}
