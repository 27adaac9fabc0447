/*
 * Lists surahs, with each row showing the surah's label in the form nameHindi(name) and its verse
 * count, and opens SuraParaViewActivity for the surah that is tapped. The surah list and the
 * tapped index are stored in static fields, so they outlive any single adapter and can be reached
 * without a reference to one. On a tap, the index is stored in pos before the activity starts. The
 * intent itself carries only a title and a para extra set to "no".
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.HomeActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.SuraParaViewActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.ArrayList;

public class SuraAdapter extends RecyclerView.Adapter<SuraAdapter.ViewHolder> {

    /**
     * Because this field is static, each new adapter overwrites it, and any static reader sees the
     * list from the adapter created most recently.
     */
    public static ArrayList<HomeActivity.QuranData.Surah> suraList;
    Context context;
    /**
     * Holds the index within suraList of the row tapped last, and only the click listener sets it.
     */
    public static int pos;

    public SuraAdapter(ArrayList<HomeActivity.QuranData.Surah> suraList, Context context) {
        this.suraList = suraList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sura_para, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return suraList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // For a surah whose suraNameHindi is A and whose suraName is B, the row reads A(B).
        viewHolder.txt_name.setText(suraList.get(position).suraNameHindi + "(" + suraList.get(position).suraName + ")");
        // The count is turned into a String first, because setText(int) would look the number up
        // as a string resource id.
        viewHolder.txt_count.setText(suraList.get(position).verses.size() + "");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name, txt_count;

        ViewHolder(View view) {
            super(view);

            txt_name = view.findViewById(R.id.txt_name);
            txt_count = view.findViewById(R.id.txt_count);

            // The listener is attached once per holder, and it reads the position again on each
            // tap so that recycled rows open the surah they currently show.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SuraParaViewActivity.class);
                    // The title uses the same nameHindi(name) format as the row label, so the
                    // opened screen shows the same text as the tapped row.
                    intent.putExtra("title", suraList.get(getAdapterPosition()).suraNameHindi + "(" + suraList.get(getAdapterPosition()).suraName + ")");
                    intent.putExtra("para", "no");
                    pos = getAdapterPosition();
                    context.startActivity(intent);
                }
            });
        }
    }
}
