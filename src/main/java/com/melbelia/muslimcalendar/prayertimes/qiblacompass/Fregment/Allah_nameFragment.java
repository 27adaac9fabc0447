/*
 * Shows a scrolling list built from a JSON asset of names. onCreateView stores the activity as
 * context, which loadJSONFromAsset needs for its preference lookup, then parses each array entry
 * into a Ninty_Nine_Model and hands the list to a new AllahNameAdapter. The "en" flag in the
 * "prefs" shared preferences picks the asset, so its value when the view is created decides which
 * file is shown.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.AllahNameAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Model.Ninty_Nine_Model;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Allah_nameFragment extends Fragment {
    /**
     * Public and static, so the adapter from the most recently created view stays reachable from
     * other classes.
     */
    public static AllahNameAdapter allahNameAdapter;
    String[] Array_list;
    Context context;

    List<Ninty_Nine_Model> ninty_nine_models = new ArrayList<>();
    RecyclerView recyclerView;
    View rootView;

    /**
     * Reads the whole chosen asset into one UTF-8 string and returns null when opening or reading
     * fails; context must already be set, as onCreateView does first.
     */
    public String loadJSONFromAsset() {
        String json;
        SharedPreferences sharedPref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String filename = "";
        String filename1 = "names.json";
        String filename2 = "names_en.json";
        // When "en" is true the file is names.json; otherwise, including when the key is absent,
        // it is names_en.json.
        if (sharedPref.getBoolean("en", false)) {
            filename = filename1;
        } else {
            filename = filename2;
        }
        try {
            InputStream is = getActivity().getAssets().open(filename);
            // Sizes the buffer from available(), taking that as the full asset length so that one
            // read fills it.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = getLayoutInflater().inflate(R.layout.fragment_paigambar_name, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Starts a fresh list each time the view is rebuilt, so returning to this fragment does
        // not append the entries twice.
        ninty_nine_models = new ArrayList<>();

        try {
            JSONArray res = new JSONArray(loadJSONFromAsset());

            for (int i = 0; i < res.length(); i++) {
                JSONObject entry = res.getJSONObject(i);
                Ninty_Nine_Model ninty_nine_model = new Ninty_Nine_Model(entry.getString("hindi_name"), entry.getString("meaning"), entry.getString("urdu_name"), entry.getInt("id"));
                ninty_nine_models.add(ninty_nine_model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        allahNameAdapter = new AllahNameAdapter(getContext(), ninty_nine_models);
        recyclerView.setAdapter(allahNameAdapter);
        return rootView;
    }


}
