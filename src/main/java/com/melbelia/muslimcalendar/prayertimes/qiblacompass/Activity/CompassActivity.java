/*
 * Points a needle at the Kaaba from the place saved in Utils. onCreate reads the saved latitude
 * and longitude, computes the great-circle bearing once with bearing() and keeps it in the bearing
 * field. While the screen is resumed, accelerometer and magnetic-field readings arrive in
 * onSensorChanged, which keeps the latest of each. Once both exist, it turns the needle by the
 * bearing less the device's heading. Sensors are registered in onResume and released in onPause,
 * so readings only flow while the screen is in front.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.Utils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;

import java.util.Locale;

/**
 * The Kaaba direction from the saved place: the great-circle bearing in degrees from north, and a
 * needle turned by that bearing less the device's heading (accelerometer and magnetic field).
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Kaaba position in decimal degrees, north and east positive, the same convention bearing()
     * expects for its arguments.
     */
    static final double KAABA_LAT = 21.4225;
    static final double KAABA_LNG = 39.8262;

    ImageView iv_back, iv_needle;
    TextView txt_bearing;
    SensorManager sensorManager;
    /**
     * Latest accelerometer and magnetic-field vectors. Both stay null until each sensor has
     * reported once, and onSensorChanged draws nothing until then.
     */
    float[] gravity, geomagnetic;
    double bearing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ConstantMethod.BottomNavigationColor(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_needle = findViewById(R.id.iv_needle);
        txt_bearing = findViewById(R.id.txt_bearing);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        String lat = Utils.getInstance(this).loadString(Utils.USER_LAT);
        String lng = Utils.getInstance(this).loadString(Utils.USER_LNG);
        // An empty saved value means no place was chosen. The message replaces the bearing, and
        // the method returns before computing anything, leaving bearing at 0.
        if (lat.equals("") || lng.equals("")) {
            txt_bearing.setText(R.string.nolocation);
            return;
        }
        bearing = bearing(Double.parseDouble(lat), Double.parseDouble(lng));
        // Locale.ENGLISH keeps a dot as the decimal mark whatever the device language, so 292.47
        // shows as "292.5°".
        txt_bearing.setText(String.format(Locale.ENGLISH, "%.1f°", bearing));
        iv_needle.setRotation((float) bearing);
    }

    /** Initial great-circle bearing from the place to the Kaaba, 0 to 360 degrees from north. */
    static double bearing(double lat, double lng) {
        // atan2 gives -180 to 180 degrees, and adding 360 then taking the remainder maps that to 0
        // to 360, so -90 becomes 270. From latitude 0 at the Kaaba's own longitude, deltaLambda is
        // 0, y is 0 and x is positive, giving 0, due north.
        double phi1 = Math.toRadians(lat);
        double phi2 = Math.toRadians(KAABA_LAT);
        double deltaLambda = Math.toRadians(KAABA_LNG - lng);
        double y = Math.sin(deltaLambda) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(deltaLambda);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both sensors deliver to this same listener at the UI rate, and onSensorChanged tells
        // them apart by sensor type.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Cloned so that later events cannot alter the stored reading.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        if (gravity != null && geomagnetic != null && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is the azimuth in radians, -π to π, with 0 at magnetic north. With a
            // bearing of 292.5 and the device's top facing east (heading 90), the needle turns to
            // 202.5.
            double heading = Math.toDegrees(orientation[0]);
            iv_needle.setRotation((float) (bearing - heading));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
