/*
 * Lets the user set their location either automatically from the device or by picking it in
 * ManualActivity, and stores the coordinates, place names and time zone through Utils. The
 * automatic path checks both location permissions, shows the progress dialog, and after a delay
 * getLocations reads a location, saves latitude and longitude, reverse-geocodes them and starts
 * getTimeZone, which fetches a time zone id for the saved coordinates and closes the dialog. The
 * "type" extra decides where a successful flow ends: with "main" a follow-up screen opens and this
 * one finishes, with any other value it just finishes, and with no extras it stays open. The
 * progressDialog field is shared by showProgress, dismissProgress, getLocations and the task's
 * completion.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.AppLocationService;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.LogUtils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.Utils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Null until the first showProgress call; after that it holds the dialog from the most recent
     * call.
     */
    ProgressDialog progressDialog;
    /**
     * Extras of the launching intent, read once in onCreate; its "type" string steers every exit
     * from this screen.
     */
    Bundle extra;

    /**
     * Each call creates a new dialog and keeps only the latest one in progressDialog.
     * dismissProgress closes only that one.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.progress_dialog);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

    }

    public void dismissProgress() {
        LogUtils.logInfoWithTag(" on log", "  dismiss");
        progressDialog.dismiss();
    }

    /**
     * Reads the saved coordinates on the main thread, downloads the response body in the
     * background, then stores its "timeZoneId". It must start only after USER_LAT and USER_LNG are
     * saved, as getLocations does, because onPreExecute parses both with Double.parseDouble.
     */
    public class getTimeZone extends AsyncTask<String, Void, String> {
        double lat = 0.0;
        double lng = 0.0;
        /**
         * Collects response lines without separators; if the request throws, whatever was read
         * before the failure is returned.
         */
        StringBuilder result = new StringBuilder();

        @Override
        protected void onPreExecute() {
            lat = Double.parseDouble(Utils.getInstance(LocationActivity.this).loadString(Utils.USER_LAT));
            lng = Double.parseDouble(Utils.getInstance(LocationActivity.this).loadString(Utils.USER_LNG));
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                // Seconds since the epoch, e.g. 5999 ms becomes 5; it is formatted into
                // timezone_url with the coordinates and Utils.TIMEZONE_URL.
                long timestamp = System.currentTimeMillis() / 1000;
                URL url = new URL(getString(R.string.timezone_url, lat, lng, timestamp, Utils.TIMEZONE_URL));
                LogUtils.logInfo("url " + url);
                urlConnection = (HttpURLConnection) url.openConnection();
                InputStream in = new BufferedInputStream(
                        urlConnection.getInputStream());

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
            return result.toString();
        }

        @Override
        protected void onPostExecute(String json) {
            // End of the automatic flow, so the dialog shown by get_location is closed here
            // whether or not the request worked.
            if (progressDialog != null)
                dismissProgress();
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optString does not throw on a missing key, so the save below still runs with
                    // its default value.
                    String timeZoneId = jsonObject.optString("timeZoneId");
                    LogUtils.logInfo("timeZoneId " + timeZoneId);
                    Utils.getInstance(LocationActivity.this).saveString("timezone", timeZoneId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPostExecute(json);
            }

            // No extras keeps the screen open; "main" opens PrayerTimeActivity with menu_show set
            // and finishes; any other type just finishes.
            if (extra == null) {

            } else if (extra.getString("type").equals("main")) {
                Intent intent = new Intent(LocationActivity.this, PrayerTimeActivity.class);
                intent.putExtra("menu_show", true);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

    AppLocationService appLocationService;
    ImageView automatic, manual;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == Utils.RC_LOCATION) {
            // Proceeds only when both results arrive and both are granted, matching the
            // fine-then-coarse order of the request; otherwise nothing happens until the user taps
            // again.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                get_location();
            }
        }
    }

    /**
     * Both EasyPermissions callbacks are empty; permission results are handled in
     * onRequestPermissionsResult instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaxes the main-thread policy; the Geocoder lookup in getLocations runs on the main
        // thread through the Handler in get_location.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_location);
        ConstantMethod.BottomNavigationColor(this);
        extra = getIntent().getExtras();
        appLocationService = new AppLocationService(this);
        automatic = findViewById(R.id.automatic);
        manual = findViewById(R.id.manual);
        automatic.setOnClickListener(new AutomaticLocationClickListener());
        // Only a launch with type "main" starts the lookup at once; otherwise the user chooses
        // with the two buttons.
        if (extra != null && extra.getString("type").equals("main")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    appLocationService.getLocation();
                    get_location();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Utils.RC_LOCATION);
                }
            } else {
                get_location();
            }
        }
        manual.setOnClickListener(new ManualLocationClickListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logInfo(" on activity result" + resultCode + " " + data);
        // Request 1 is the return from ManualActivity; it proceeds when either saved coordinate is
        // non-empty, otherwise it shows the no-location toast.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LogUtils.logInfo(Utils.getInstance(LocationActivity.this).loadString(Utils.USER_LAT) + " lat in " + Utils.getInstance(LocationActivity.this).loadString(Utils.USER_LNG));
            if (!Utils.getInstance(LocationActivity.this).loadString(Utils.USER_LAT).equals("") || !Utils.getInstance(LocationActivity.this).loadString(Utils.USER_LNG).equals("")) {
                if (extra == null) {

                } else if (extra.getString("type").equals("main")) {
                    Intent intent = new Intent(LocationActivity.this, HomeActivity.class);
                    intent.putExtra("menu_show", true);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            } else {
                Utils.getInstance(this);
                Utils.Toast(LocationActivity.this, getString(R.string.nolocation));
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            getLocations();
        } else if (requestCode == Utils.RC_LOCATION) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                get_location();
            } else {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT), 4);
            }
        } else if (requestCode == 4) {
            get_location();
        }
    }

    /**
     * Shows the dialog, then reads the location 2000 ms later on the main thread. The dialog is
     * closed by getTimeZone, by getLocations when no address is found, or at once when offline.
     */
    public void get_location() {
        showProgress();
        new Handler().postDelayed(new DelayedLocationTask(), 2000);
    }

    /**
     * On a found location: saves the coordinates, saves the place names of at most one geocoded
     * address, disables both buttons and starts getTimeZone, which closes the dialog. With no
     * location it closes the dialog, offers the settings dialog and clears the place names. A
     * Geocoder IOException also closes the dialog and clears the names, but keeps the coordinates
     * saved just before.
     */
    public void getLocations() {
        try {
            Location location = appLocationService
                    .getLocation();
            LogUtils.logInfo("location " + location);
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Saved before geocoding so getTimeZone can parse them even when no address comes
                // back.
                Utils.getInstance(this).saveString(Utils.USER_LAT, String.valueOf(latitude));
                Utils.getInstance(this).saveString(Utils.USER_LNG, String.valueOf(longitude));

                String localityName, stateName, countryName = "", areaName = "";
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                // An empty list skips this loop, so the place names from an earlier lookup stay
                // saved while the coordinates are new.
                for (Address adrs : addresses) {
                    LogUtils.logInfo(adrs.getLocality() + " city " + adrs.getAdminArea() + " state " + adrs.getCountryName());
                    if (adrs != null) {
                        localityName = adrs.getLocality();
                        countryName = adrs.getCountryName();
                        stateName = adrs.getAdminArea();
                        areaName = adrs.getSubLocality();
                        Utils.getInstance(this).saveString(Utils.USER_CITY, localityName);
                        Utils.getInstance(this).saveString(Utils.USER_STATE, stateName);
                        Utils.getInstance(this).saveString(Utils.USER_COUNTRY, countryName);
                        Utils.getInstance(this).saveString(Utils.USER_STREET, areaName);

                    }
                }
                // Both buttons stay disabled so a second lookup cannot start while getTimeZone
                // runs.
                automatic.setEnabled(false);
                manual.setEnabled(false);
                new getTimeZone().execute();

            } else {
                dismissProgress();
                showSettingsAlert();
                // Cleared so readers of these keys get empty values rather than names from an
                // earlier lookup.
                Utils.getInstance(this).saveString(Utils.USER_CITY, "");
                Utils.getInstance(this).saveString(Utils.USER_STATE, "");
                Utils.getInstance(this).saveString(Utils.USER_STREET, "");
                Utils.getInstance(this).saveString(Utils.USER_COUNTRY, "");

            }

        } catch (IOException e) {
            e.printStackTrace();
            dismissProgress();
            Utils.getInstance(this).saveString(Utils.USER_CITY, "");
            Utils.getInstance(this).saveString(Utils.USER_STATE, "");
            Utils.getInstance(this).saveString(Utils.USER_STREET, "");
            Utils.getInstance(this).saveString(Utils.USER_COUNTRY, "");
        }

    }

    /**
     * The settings button opens the system location settings with request 2, whose result re-runs
     * getLocations; cancel only closes the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(getString(R.string.action_settings));
        alertDialog.setMessage(getString(R.string.lbl_enable_loaction));
        alertDialog.setPositiveButton(getString(R.string.action_settings), new OpenLocationSettingsListener());
        alertDialog.setNegativeButton(getString(R.string.lbl_cancel), new NegativeDialogListener());
        alertDialog.show();
    }

    /**
     * Manual picking needs a connection; ManualActivity reports back with request 1, handled in
     * onActivityResult.
     */
    class ManualLocationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (Utils.getInstance(LocationActivity.this).isOnline()) {
                startActivityForResult(new Intent(LocationActivity.this, ManualActivity.class)
                        .putExtra("request", "one").putExtra("hint", false), 1);
            } else {
                Utils.getInstance(LocationActivity.this);
                Utils.Toast(LocationActivity.this, getString(R.string.lbl_no_connection));
            }
        }
    }

    /**
     * Same permission check as onCreate but for any launch type; below API 23 permissions are
     * granted at install time, so it goes straight to get_location.
     */
    class AutomaticLocationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (EasyPermissions.hasPermissions(LocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    appLocationService.getLocation();
                    get_location();
                    return;
                }
                ActivityCompat.requestPermissions(LocationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Utils.RC_LOCATION);
            } else {
                get_location();
            }
        }
    }

    class NegativeDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2);
        }
    }

    class DelayedLocationTask implements Runnable {
        @Override
        public void run() {
            // Offline: the dialog closes, a toast is shown and nothing is saved.
            if (Utils.getInstance(LocationActivity.this).isOnline()) {
                getLocations();
            } else {
                dismissProgress();
                Utils.getInstance(LocationActivity.this);
                Utils.Toast(LocationActivity.this, getString(R.string.lbl_no_connection));
            }
        }
    }
}
