/*
 * Builds a vertical list of the suras from data HomeActivity already holds. onCreateView inflates
 * the list layout and gives the RecyclerView a linear layout. It then wraps
 * HomeActivity.quranData.getSurahs() in a new SuraAdapter, which it also publishes through a
 * static field.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.HomeActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.SuraAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

/**
 * Lists the suras of HomeActivity.quranData, which must be loaded before this view is built.
 */
public class SuraFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Replaced each time the view is built, so code reaching it statically sees the adapter of the
     * latest view, and null before the first.
     */
    public static SuraAdapter suraAdapter;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = getLayoutInflater().inflate(R.layout.fragment_para, container, false);
        recyclerView = rootView.findViewById(R.id.rv_para);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Reads the static quranData at view time; if it is still null here, getSurahs throws.
        suraAdapter = new SuraAdapter(HomeActivity.quranData.getSurahs(), getContext());
        recyclerView.setAdapter(suraAdapter);

        return rootView;
    }
}
