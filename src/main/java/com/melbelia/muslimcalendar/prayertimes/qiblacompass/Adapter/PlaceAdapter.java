/*
 * Shows place entries in a list, with each row holding a title, a description and an image loaded
 * through Glide, and hands a tapped row's three values back to the hosting screen. The constructor
 * casts the context it receives to OnDetailedClick, so the host must implement that interface or
 * creating the adapter throws a ClassCastException. Binding reads the list given at construction
 * by position, and the click listener reads the same list again when the row is tapped. The list
 * and its order therefore must not change unless the adapter is notified.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.MuslimPlacesActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Interface.OnDetailedClick;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.ViewHolder> {
    private final Context mContext ;
    /**
     * The callback is taken from the context once, in the constructor, and every view holder's
     * click listener shares it.
     */
    OnDetailedClick onDetailedClick;
    /**
     * The field keeps a reference to the caller's list rather than a copy, so edits made by the
     * caller appear here after a notify call.
     */
    private final  List<MuslimPlacesActivity.Place_model> mRecyclerViewItems;

    public PlaceAdapter(Context mContext, List<MuslimPlacesActivity.Place_model> mRecyclerViewItems) {
        this.mContext = mContext;
        this.mRecyclerViewItems = mRecyclerViewItems;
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same item_favourite layout whatever viewType is passed, and
        // attachToRoot is false so RecyclerView can attach the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txt_title.setText(mRecyclerViewItems.get(position).getTitle());
        holder.txt_description.setText(mRecyclerViewItems.get(position).getDescription());
        // Glide loads the image asynchronously and ties the request to the target view, so a
        // recycled row's earlier request is replaced by this one.
        Glide.with(mContext).load(mRecyclerViewItems.get(position).getImage()).into(holder.iv_image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title,txt_description;
        ImageView iv_image;
        private View view;

        /**
         * The listener is set once per holder rather than on each bind, and it looks up the
         * position when the tap happens, so the values it sends belong to the row shown at that
         * moment.
         */
        ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_description = itemView.findViewById(R.id.txt_description);
            iv_image = itemView.findViewById(R.id.iv_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDetailedClick.DetailedClick(mRecyclerViewItems.get(getAdapterPosition()).getTitle(),mRecyclerViewItems.get(getAdapterPosition()).getDescription(),mRecyclerViewItems.get(getAdapterPosition()).getImage());
                }
            });
        }
    }
}
