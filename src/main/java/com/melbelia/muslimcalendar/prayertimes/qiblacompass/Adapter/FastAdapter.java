/*
 * Lists FastActivity.Fast entries in a RecyclerView using the item_fast layout. Each row has three
 * text views, filled in onBindViewHolder from the entry at the bound position: getid goes into
 * txt_title, gettitle into txt_arabic_name and getdetails into txt_pronoun. The ViewHolder finds
 * these views once, when the row is inflated, and rows carry no click handling.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.FastActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.List;

public class FastAdapter extends RecyclerView.Adapter<FastAdapter.ViewHolder> {
    private final Context mContext;
    private final List<FastActivity.Fast> mRecyclerViewItems;
    public FastAdapter(Context context, List<FastActivity.Fast> mRecyclerViewItems) {
        mContext = context;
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
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        holder.txt_title.setText(mRecyclerViewItems.get(position).getid());
        holder.txt_arabic_name.setText(mRecyclerViewItems.get(position).gettitle());
        holder.txt_pronoun.setText(mRecyclerViewItems.get(position).getdetails());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title, txt_arabic_name, txt_pronoun;
        ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_arabic_name = itemView.findViewById(R.id.txt_arabic_name);
            txt_pronoun = itemView.findViewById(R.id.txt_pronoun);
        }
    }
}
