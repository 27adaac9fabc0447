/*
 * Lists Quran paras as clickable rows. Each row shows a name built from the first verse of a
 * HomeActivity.QuranData.Chapter and the number of verses in that chapter. The list and the last
 * tapped index live in static fields, so they are shared across instances and stay set after the
 * adapter is gone. A tap stores the index in pos and starts SuraParaViewActivity with the row's
 * title and a "para" extra of "yes".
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

public class ParaAdapter extends RecyclerView.Adapter<ParaAdapter.ViewHolder> {
    /**
     * Static and overwritten by each new ParaAdapter, so it holds the list from the most recently
     * built adapter.
     */
    public static ArrayList<HomeActivity.QuranData.Chapter> paraGroups;
    Context context;
    /**
     * Stays -1 until a row is tapped.
     */
    public static int pos=-1;
    public ParaAdapter(ArrayList<HomeActivity.QuranData.Chapter> paraGroups, Context context) {
        this.paraGroups = paraGroups;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return paraGroups.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each chapter needs at least one verse, because get(0) throws IndexOutOfBoundsException
        // on an empty verse list. A first verse with Hindi name "X" and name "Y" gives the label
        // "X(Y)".
        holder.txt_name.setText(paraGroups.get(position).getVerses().get(0).getParaNameHindi()+"("+paraGroups.get(position).getVerses().get(0).getParaName()+")");
        holder.txt_count.setText(paraGroups.get(position).getVerses().size()+"");

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sura_para, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_count;
        ViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_count = itemView.findViewById(R.id.txt_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,SuraParaViewActivity.class);
                    intent.putExtra("title",paraGroups.get(getAdapterPosition()).getVerses().get(0).getParaNameHindi()+"("+paraGroups.get(getAdapterPosition()).getVerses().get(0).getParaName()+")");
                    intent.putExtra("para","yes");
                    // pos is set before startActivity, so it already holds this index when the new
                    // activity starts.
                    pos=getAdapterPosition();
                    context.startActivity(intent);
                }
            });
        }
    }

}
