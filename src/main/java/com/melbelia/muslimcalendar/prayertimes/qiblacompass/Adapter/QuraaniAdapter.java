/*
 * Lists QuraaniActivity.Quraani items, and each row fills four text views from the values of
 * getid, getqurani_arab, getqurani_hindi and getdesc for its position. Rows only display data and
 * have no click handling. The adapter keeps a reference to the list it was given, so the caller
 * must notify the adapter after changing that list, or rows may show stale or out-of-range
 * entries.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.QuraaniActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.List;

public class QuraaniAdapter extends RecyclerView.Adapter<QuraaniAdapter.ViewHolder> {
    private final Context mContext ;
    private final  List<QuraaniActivity.Quraani> mRecyclerViewItems;

    public QuraaniAdapter(Context mContext, List<QuraaniActivity.Quraani> mRecyclerViewItems) {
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
        // Every row uses the item_quraani layout, and attachToRoot is false because RecyclerView
        // attaches the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quraani, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each of the four text views takes the matching getter's value for this position, and the
        // calls do not depend on one another's order.
        holder.txt_title.setText(mRecyclerViewItems.get(position).getid());
        holder.txt_arabic_name.setText(mRecyclerViewItems.get(position).getqurani_arab());
        holder.txt_pronoun.setText(mRecyclerViewItems.get(position).getqurani_hindi());
        holder.txt_meaning.setText(mRecyclerViewItems.get(position).getdesc());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title,txt_arabic_name,txt_pronoun,txt_meaning;
        /**
         * The view lookups run once per holder, so later binds only set text and do not search the
         * layout again.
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
