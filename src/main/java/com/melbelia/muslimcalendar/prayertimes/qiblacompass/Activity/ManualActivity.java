/*
 * Lets the user type a place name, shows matching suggestions in a list, and once one is picked
 * looks up its coordinates, address parts and time zone before returning the coordinates to the
 * caller. Keystrokes go through PlaceSearchTextWatcher into getPlaces, which fills arr_description
 * and the list adapter. A list tap starts getLocation, which saves lat/lng through Utils and calls
 * Location(), which starts getTimeZone, whose completion sets the result and finishes the
 * activity. The fields check, placecheck, str_placecheck and place are shared by the watcher and
 * getPlaces to discard late responses and to chain follow-up searches.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.PickupLocationAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.LogUtils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support.Utils;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils.ConstantMethod;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManualActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Suggestion texts backing the list; getPlaces refills it, and the clear button and an emptied
     * field clear it, so list positions in onItemClick index straight into it.
     */
    ArrayList<String> arr_description = new ArrayList<>();
    EditText pl_address;
    ListView pl_searchlist;
    ImageView pl_close;
    PickupLocationAdapter adapter;
    boolean bn_hint = false;
    boolean bn_value = false;
    /**
     * Built by getLocation and handed to setResult by getTimeZone, so the caller only receives it
     * after the time zone lookup ends.
     */
    Intent returnIntent;
    Activity activity;
    /**
     * True while the search field is empty; getPlaces reads it so a response that arrives after
     * the field was cleared does not repopulate the list.
     */
    boolean check = false;
    String drop = "";
    /**
     * Read once here in onCreate and not refreshed, so a connection change while the screen is
     * open does not change which branch the search and item click take.
     */
    boolean networkCheck = false;
    String place = "", request = "";
    String vehicleType = "", value = "";
    ImageView iv_back;
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.pl_close:
                // setText("") also fires the watcher's empty-text branch, which sets check and
                // clears the list; the lines below repeat that for the case where the adapter
                // exists.
                pl_address.setText("");
                pl_close.setVisibility(View.INVISIBLE);
                arr_description.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
        ConstantMethod.BottomNavigationColor(ManualActivity.this);

        activity = this;
        iv_back  = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // Only this single reading decides whether the searches run or a no-connection toast is
        // shown.
        networkCheck = Utils.getInstance(ManualActivity.this).isOnline();
        pl_address = findViewById(R.id.pl_address);
        pl_close = findViewById(R.id.pl_close);
        pl_searchlist = findViewById(R.id.pl_searchlist);

        pl_close.setOnClickListener(this);

        pl_address.addTextChangedListener(new PlaceSearchTextWatcher());

        pl_searchlist.setOnItemClickListener(this);
        pl_address.setOnClickListener(new ManualActivity.ShowKeyboardOnClickListener());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The description is URL-encoded because getLocation inserts it into a request URL as
            // a query value.
            String value = arr_description.get(position);
            String place = URLEncoder.encode(arr_description.get(position), "UTF-8");
            if (networkCheck) {
                new getLocation().execute(place);
            } else {
                Utils.getInstance(ManualActivity.this);
                Utils.Toast(ManualActivity.this, getString(R.string.lbl_no_connection));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This runs on the main thread before getLocation's onPostExecute can run, so drop is
        // already set when that callback puts it into the result intent.
        String value = arr_description.get(position);
        try {
            // Keeps the text before the first comma, e.g. "Paris, France" gives "Paris"; with no
            // comma indexOf returns -1, substring throws, and the catch keeps the whole text.
            drop = value.substring(0, value.indexOf(","));
        } catch (Exception e) {
            drop = value;
        }
    }
    /**
     * Last step of the chain: asks the time zone service for the saved coordinates, stores the
     * returned zone id, then finishes the activity with returnIntent.
     */
    public class getTimeZone extends AsyncTask<String, Void, String> {
        StringBuilder result = new StringBuilder();
        double lat = 0.0;
        double lng = 0.0;

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {

                // Seconds since the epoch, the unit the time zone request takes as its timestamp.
                long timestamp = System.currentTimeMillis() / 1000;

                // The string resource is a format; lat, lng, the timestamp and Utils.TIMEZONE_URL
                // fill its placeholders in that order.
                URL url = new URL(getString(R.string.timezone_url, lat, lng, timestamp, Utils.TIMEZONE_URL));
                LogUtils.logInfo("url " + url);
                urlConnection = (HttpURLConnection) url.openConnection();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
            // Never null: on any failure this is the text read so far, often empty, and
            // onPostExecute's JSON parse then throws and is caught.
            return result.toString();
        }

        @Override
        protected void onPostExecute(String json) {
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // optString returns an empty string when the key is missing, so an error
                    // response stores "" under "timezone".
                    String timeZoneId = jsonObject.optString("timeZoneId");
                    LogUtils.logInfo("timeZoneId " + timeZoneId);
                    Utils.getInstance(ManualActivity.this).saveString("timezone", timeZoneId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPostExecute(json);
            }
            // Runs whether or not the parse succeeded, so once getTimeZone is started the activity
            // always closes with RESULT_OK.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        @Override
        protected void onPreExecute() {
            // Parses the coordinates getLocation just saved; this needs the saves to happen before
            // Location() starts this task, as they do there.
            lat = Double.parseDouble(Utils.getInstance(ManualActivity.this).loadString(Utils.USER_LAT));
            lng = Double.parseDouble(Utils.getInstance(ManualActivity.this).loadString(Utils.USER_LNG));
            super.onPreExecute();
        }
    }
    class PlaceSearchTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {


        }

        /**
         * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
         */
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                check = false;
                try {
                    // Stored in a field rather than just passed, because getPlaces compares it on
                    // completion to decide whether the text moved on while it ran.
                    place = URLEncoder.encode(s.toString(), "UTF-8");
                    Log.d("placecheck", placecheck + " networkCheck: " + networkCheck);
                    // While a request is in flight placecheck is true and keystrokes only update
                    // place; getPlaces' completion then starts the follow-up search itself.
                    if (!placecheck) {
                        if (networkCheck) {
                            new getPlaces().execute(place);
                        } else {
                            Utils.getInstance(ManualActivity.this);
                            Utils.Toast(ManualActivity.this, getString(R.string.lbl_no_connection));
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                pl_close.setVisibility(View.VISIBLE);
            } else {
                check = true;
                arr_description.clear();
                // The adapter stays null until the first suggestions arrive, so the resulting
                // NullPointerException is swallowed here.
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
                pl_close.setVisibility(View.INVISIBLE);
            }

        }
    }
    /**
     * Asks the input method to show the keyboard for the search field whenever the field is
     * tapped.
     */
    class ShowKeyboardOnClickListener implements View.OnClickListener {

        public void onClick(View view) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(pl_address,
                    InputMethodManager.SHOW_IMPLICIT);
        }
    }
    /**
     * True from a getPlaces onPreExecute until a completion finds no newer text, blocking new
     * searches from the watcher meanwhile.
     */
    boolean placecheck = false;
    /**
     * The encoded text recorded at the previous getPlaces completion, compared with place to
     * decide on a follow-up request.
     */
    String str_placecheck = "";

    public class getPlaces extends AsyncTask<String, Void, String> {
        StringBuilder result = new StringBuilder();

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                // params[0] is the already encoded search text; it and Utils.SERVER_KEY fill the
                // placeholders of the place_url format.
                URL url = new URL(getString(R.string.place_url, params[0], Utils.SERVER_KEY));
                urlConnection = (HttpURLConnection) url.openConnection();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
            super.onPostExecute(json);
            if (json != null) {
                // Cleared before parsing, so a failed or non-JSON response leaves an empty
                // suggestion list.
                arr_description.clear();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = new JSONArray(jsonObject.optString("predictions"));

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        arr_description.add(object.optString("description"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A new adapter is built on every response rather than notifying the old one,
                // since arr_description is the same list object either way.
                if (check) {
                    arr_description.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter = new PickupLocationAdapter(ManualActivity.this, arr_description);
                    pl_searchlist.setAdapter(adapter);
                }

                // Search again if the text changed while this request was running
                if (str_placecheck.equals(place)) {
                    placecheck = false;
                }else{
                    new getPlaces().execute(place);
                }
                // Trace: str_placecheck starts as "", so the first completion for "ab" sees ""
                // differ from "ab" and fires one more search for "ab"; that one completes with
                // both equal to "ab" and placecheck becomes false.
                str_placecheck = place;

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the main thread before the request starts, so the watcher sees it for every
            // keystroke typed during the request.
            placecheck = true;
        }
    }

    /**
     * Resolves a picked suggestion to coordinates, fills returnIntent, saves lat/lng, then
     * continues with Location().
     */
    public class getLocation extends AsyncTask<String, Void, String> {

        StringBuilder result = new StringBuilder();

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(getString(R.string.locationurl, params[0]));
                urlConnection = (HttpURLConnection) url.openConnection();

                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
            super.onPostExecute(json);
            if (json != null) {
                // The keyboard is hidden as soon as any response arrives, even if parsing it fails
                // below.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pl_address.getWindowToken(), 0);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray results = new JSONArray(jsonObject.optString("results"));
                    // Only the first result is used; an empty results array throws JSONException
                    // here, and since Location() is then skipped the activity stays open.
                    JSONObject firstResult = results.getJSONObject(0);
                    JSONObject geometry = new JSONObject(firstResult.optString("geometry"));
                    JSONObject location = new JSONObject(geometry.optString("location"));
                    LogUtils.logInfo("location " + location);
                    returnIntent = new Intent();
                    // When request is not "one", the drop label is added to the result as well;
                    // both branches save the same lat/lng strings.
                    if (request.equals("one")) {

                        returnIntent.putExtra("lat", location.optString("lat"));
                        returnIntent.putExtra("lng", location.optString("lng"));
                        Utils.getInstance(activity).saveString(Utils.USER_LAT, location.optString("lat"));
                        Utils.getInstance(activity).saveString(Utils.USER_LNG, location.optString("lng"));

                    }else {
                        returnIntent.putExtra("lat", location.optString("lat"));
                        returnIntent.putExtra("lng", location.optString("lng"));
                        returnIntent.putExtra("drop", drop);
                        Utils.getInstance(activity).saveString(Utils.USER_LAT, location.optString("lat"));
                        Utils.getInstance(activity).saveString(Utils.USER_LNG, location.optString("lng"));

                    }

                    // Must follow the saves above, because Location() and getTimeZone read the
                    // coordinates back from Utils rather than taking them as arguments.
                    Location();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reverse-geocodes the saved coordinates on the calling thread into city, state, country and
     * sub-locality, then starts getTimeZone.
     */
    public void Location() {
        try {
            Geocoder geocoder = new Geocoder(ManualActivity.this, Locale.ENGLISH);

            // At most one address is requested; an empty list skips the loop and leaves the
            // previously saved address fields unchanged.
            List<Address> addressList = geocoder.getFromLocation(
                    Double.parseDouble(Utils.getInstance(ManualActivity.this).loadString(Utils.USER_LAT)),
                    Double.parseDouble(Utils.getInstance(ManualActivity.this).loadString(Utils.USER_LNG)), 1);
            for (Address address : addressList) {
                LogUtils.logInfo(address.getLocality() + " city " + address.getAdminArea() + " state " + address.getCountryName() + "");
                if (address != null) {
                    String city = address.getLocality();
                    String country = address.getCountryName();
                    String state = address.getAdminArea();
                    String street = address.getSubLocality();

                    Utils.getInstance(ManualActivity.this).saveString(Utils.USER_CITY, city);
                    Utils.getInstance(ManualActivity.this).saveString(Utils.USER_STATE, state);
                    Utils.getInstance(ManualActivity.this).saveString(Utils.USER_COUNTRY, country);
                    Utils.getInstance(ManualActivity.this).saveString(Utils.USER_STREET, street);

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a geocoder I/O failure the four address fields are reset to empty strings so old
            // values from an earlier place are not kept.
            Utils.getInstance(ManualActivity.this).saveString(Utils.USER_CITY, "");
            Utils.getInstance(ManualActivity.this).saveString(Utils.USER_STATE, "");
            Utils.getInstance(ManualActivity.this).saveString(Utils.USER_STREET,"");
            Utils.getInstance(ManualActivity.this).saveString(Utils.USER_COUNTRY, "");
        }
        // Started after both the success and the I/O failure paths, so the result is still
        // delivered when geocoding fails.
        new getTimeZone().execute();
    }

}
