/*
 * Lists MuslimFestivalsActivity.Fest_model entries as rows with a title, a description and an
 * image loaded by Glide. The context given to the constructor doubles as the click target: it is
 * cast to OnDetailedClick, and a tap on a row passes that entry's title, description and image to
 * DetailedClick. Data flows from the list into each row in onBindViewHolder, and back out through
 * the listener that is set up once per ViewHolder.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.MuslimFestivalsActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Interface.OnDetailedClick;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.List;

public class FestivalAdapter extends RecyclerView.Adapter<FestivalAdapter.ViewHolder> {
    private final Context mContext;
    private final List<MuslimFestivalsActivity.Fest_model> mRecyclerViewItems;
    OnDetailedClick onDetailedClick;
    public FestivalAdapter(Context context, List<MuslimFestivalsActivity.Fest_model> mRecyclerViewItems) {
        mContext = context;
        this.mRecyclerViewItems = mRecyclerViewItems;
        // The context must implement OnDetailedClick, because any other context makes this cast
        // throw ClassCastException while the adapter is being built.
        onDetailedClick = (OnDetailedClick) mContext;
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

        holder.txt_title.setText(mRecyclerViewItems.get(position).getTitle());
        holder.txt_description.setText(mRecyclerViewItems.get(position).getDescription());
        // Glide is tied to mContext, so image loads follow that context's lifecycle. Loading into
        // a recycled row's ImageView replaces that view's earlier request.
        Glide.with(mContext)
                .load(mRecyclerViewItems.get(position).getImage())
                .into(holder.iv_image);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        private View view;
        ImageView iv_image;
        TextView txt_description;
        ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_description = itemView.findViewById(R.id.txt_description);
            iv_image = itemView.findViewById(R.id.iv_image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's place in the list at tap time rather than
                    // the position it was first bound at, so the three values match the entry the
                    // row shows when it is tapped.
                    onDetailedClick.DetailedClick(mRecyclerViewItems.get(getAdapterPosition()).getTitle(), mRecyclerViewItems.get(getAdapterPosition()).getDescription(), mRecyclerViewItems.get(getAdapterPosition()).getImage());
                }
            });
        }
    }

}
