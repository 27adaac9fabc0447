/*
 * Lists Quran chapter data in a RecyclerView. The chapter list comes straight from HomeActivity's
 * static quranData and goes to a new ParaAdapter, whose instance is also kept in a static field.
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
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter.ParaAdapter;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.ArrayList;

public class ParaFragment extends Fragment {
    ArrayList<HomeActivity.QuranData.Chapter> chapters;
    RecyclerView recyclerView;
    public static ParaAdapter paraAdapter;
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = getLayoutInflater().inflate(R.layout.fragment_para, container, false);
        recyclerView = rootView.findViewById(R.id.rv_para);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        chapters = new ArrayList<>();
        // Replaces the empty list from the line above with a reference to
        // HomeActivity.quranData.chapters itself, so the adapter shows that shared list; quranData
        // must already be set, or this throws NullPointerException.
        chapters = HomeActivity.quranData.chapters;

        paraAdapter = new ParaAdapter(chapters, getContext());
        recyclerView.setAdapter(paraAdapter);

        return rootView;
    }


}
