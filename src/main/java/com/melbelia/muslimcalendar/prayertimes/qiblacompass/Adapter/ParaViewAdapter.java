/*
 * Shows the verses of one para, one item_sura_paraview row per HomeActivity.QuranData.Verse. Each
 * row fills four text views from its verse: the para's Hindi name and its name, the Hindi meaning,
 * and the Arabic verse text. The ViewHolder looks the views up once, and onBindViewHolder refills
 * them whenever a row is shown or reused. The list is held by reference, and its size sets the row
 * count.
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

public class ParaViewAdapter extends RecyclerView.Adapter<ParaViewAdapter.ViewHolder> {
    ArrayList<HomeActivity.QuranData.Verse> paraVerses;
    Context context;
    public ParaViewAdapter(ArrayList<HomeActivity.QuranData.Verse> paraVerses, Context context) {
        this.paraVerses = paraVerses;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return paraVerses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All four views are set on each bind, so a recycled row shows only the current verse. The
        // para names repeat on every row because each verse carries them.
        holder.txt_name_hindi.setText(paraVerses.get(position).getParaNameHindi());
        holder.txt_name_uddu.setText(paraVerses.get(position).getParaName());
        holder.txt_content_hindi.setText(paraVerses.get(position).getMeaningHindi());
        // txt_content_uddu receives getArabicAyat.
        holder.txt_content_uddu.setText(paraVerses.get(position).getArabicAyat());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sura_paraview, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name_hindi, txt_name_uddu,txt_content_hindi, txt_content_uddu;
        ViewHolder(View itemView) {
            super(itemView);
            txt_name_hindi = itemView.findViewById(R.id.txt_name_hindi);
            txt_name_uddu = itemView.findViewById(R.id.txt_name_uddu);
            txt_content_hindi = itemView.findViewById(R.id.txt_content_hindi);
            txt_content_uddu = itemView.findViewById(R.id.txt_content_uddu);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}
