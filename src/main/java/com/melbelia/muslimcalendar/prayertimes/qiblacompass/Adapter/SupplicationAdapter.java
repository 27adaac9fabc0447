/*
 * Lists SupplicationActivity.Dua items, and each row shows a dua's name, Arabic text,
 * pronunciation and meaning in four text views. Rows are inflated from item_kalme_six and have no
 * click handling. Data moves in one direction only: each bind reads the list by position. Because
 * the list is held by reference, the caller must notify the adapter after editing it.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.SupplicationActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.List;

public class SupplicationAdapter extends RecyclerView.Adapter<SupplicationAdapter.ViewHolder> {
    private final Context mContext ;
    private final  List<SupplicationActivity.Dua> mRecyclerViewItems;

    public SupplicationAdapter(Context mContext, List<SupplicationActivity.Dua> mRecyclerViewItems) {
        this.mContext = mContext;
        this.mRecyclerViewItems = mRecyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRecyclerViewItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is used for every row, whatever viewType is passed, and attachToRoot is
        // false so RecyclerView can attach the view.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kalme_six, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The four getters fill the four text views in the same order the holder looks them up:
        // name, Arabic text, pronunciation and meaning.
        holder.txt_title.setText(mRecyclerViewItems.get(position).getdua_name());
        holder.txt_arabic_name.setText(mRecyclerViewItems.get(position).getdua_arab());
        holder.txt_pronoun.setText(mRecyclerViewItems.get(position).getdua_pronounce());
        holder.txt_meaning.setText(mRecyclerViewItems.get(position).getdua_meaning());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title,txt_arabic_name,txt_pronoun,txt_meaning;
        /**
         * Looking the views up once per holder means a recycled row only needs its text replaced
         * when it is bound again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_arabic_name = itemView.findViewById(R.id.txt_arabic_name);
            txt_pronoun = itemView.findViewById(R.id.txt_pronoun);
            txt_meaning = itemView.findViewById(R.id.txt_meaning);
        }
    }
}
