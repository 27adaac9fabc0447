/*
 * Binds a list of Hadees_Model items to item_hadees rows in a RecyclerView. onCreateViewHolder
 * inflates a row, its ViewHolder looks up the two TextViews once, and onBindViewHolder fills them
 * for a position. The list is kept by reference, so the caller's later changes show only after a
 * notify call.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Model.Hadees_Model;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.List;

/**
 * one item_hadees row per Hadees_Model: its meaning, then its Arabic text
 */
public class HadeesAdapter extends RecyclerView.Adapter<HadeesAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Held as given. getItemCount reads its current size on every call.
     */
    private final List<Hadees_Model> mRecyclerViewItems;

    public HadeesAdapter(Context context, List<Hadees_Model> mRecyclerViewItems) {
        mContext = context;
        this.mRecyclerViewItems = mRecyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // txt_name holds the asset's "meaning", txt_name_urdu its "hadis_arab"
        holder.txt_name.setText(mRecyclerViewItems.get(position).getTxt_name());
        holder.txt_name_urdu.setText(mRecyclerViewItems.get(position).getTxt_name_urdu());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hadees, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_name_urdu;

        ViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_name_urdu = itemView.findViewById(R.id.txt_name_urdu);
        }
    }
}
