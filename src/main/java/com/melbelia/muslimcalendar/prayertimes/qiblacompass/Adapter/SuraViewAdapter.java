/*
 * Lists the verses of one surah, and each row fills four text views from a Verse: the surah's
 * Hindi name, its name, the Hindi meaning and the Arabic verse text. The list passed in is kept by
 * reference and read by position on each bind, so the caller must notify the adapter after
 * changing it. Rows are inflated from item_sura_paraview, and every row uses that layout.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.HomeActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.ArrayList;

public class SuraViewAdapter extends RecyclerView.Adapter<SuraViewAdapter.ViewHolder> {

    /**
     * The field keeps a reference to the caller's list rather than a copy, so a bind reads
     * whatever the list holds at that moment.
     */
    ArrayList<HomeActivity.QuranData.Verse> verseList;
    Context context;

    public SuraViewAdapter(ArrayList<HomeActivity.QuranData.Verse> verseList, Context context) {
        this.verseList = verseList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A single layout serves all rows, and attachToRoot is false so that RecyclerView can add
        // the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sura_paraview, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return verseList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The getters map to the views as follows: txt_name_uddu gets getSuraName and
        // txt_content_uddu gets getArabicAyat. Where each value appears on screen depends on the
        // layout ids, not on the getter names.
        viewHolder.txt_name_hindi.setText(verseList.get(position).getSuraNameHindi());
        viewHolder.txt_name_uddu.setText(verseList.get(position).getSuraName());
        viewHolder.txt_content_hindi.setText(verseList.get(position).getMeaningHindi());
        viewHolder.txt_content_uddu.setText(verseList.get(position).getArabicAyat());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name_hindi, txt_name_uddu, txt_content_hindi, txt_content_uddu;

        ViewHolder(View view) {
            super(view);

            // The four views are looked up once per holder, so each later bind only replaces their
            // text.
            txt_name_hindi = view.findViewById(R.id.txt_name_hindi);
            txt_name_uddu = view.findViewById(R.id.txt_name_uddu);
            txt_content_hindi = view.findViewById(R.id.txt_content_hindi);
            txt_content_uddu = view.findViewById(R.id.txt_content_uddu);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
