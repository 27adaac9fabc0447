/*
 * Shows a list of Ninty_Nine_Model entries in a RecyclerView, one item_name row per entry.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its four text views once.
 * onBindViewHolder then copies the entry at the bound position into those views each time a row is
 * shown or reused. The list passed in is held by reference, must not be null, and its size sets
 * the row count.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Model.Ninty_Nine_Model;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.List;

public class AllahNameAdapter extends RecyclerView.Adapter<AllahNameAdapter.ViewHolder> {
    private final Context mContext;
    private final List<Ninty_Nine_Model> mRecyclerViewItems;
    public AllahNameAdapter(Context context, List<Ninty_Nine_Model> mRecyclerViewItems) {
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

        holder.txt_name.setText(mRecyclerViewItems.get(position).getTxt_name());
        holder.txt_name_urdu.setText(mRecyclerViewItems.get(position).getTxt_name_urdu());
        holder.txt_description.setText(mRecyclerViewItems.get(position).getTxt_description());
        // Appending an empty string makes the count a String, so the CharSequence overload of
        // setText is used; an int passed directly would be read as a string resource id.
        holder.txt_count.setText(mRecyclerViewItems.get(position).getCount()+"");

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_name_urdu, txt_count;
        private View view;
        TextView txt_description;
        /**
         * Caches the views found in item_name so that binding does not search the layout again for
         * every reused row.
         */
        ViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_name_urdu = itemView.findViewById(R.id.txt_name_urdu);
            txt_description = itemView.findViewById(R.id.txt_description);
            txt_count = itemView.findViewById(R.id.txt_count);
        }
    }

}
