/*
 * Lists Kalme6Activity.Kalima entries in a RecyclerView, one item_kalme_six row per entry. Each
 * row holds four text views, looked up once in the ViewHolder. They are filled from getTxt_title,
 * getTxt_arabic_name, getTxt_pronoun and getTxt_meaning of the entry at the bound position. Rows
 * carry no click handling, and the list given to the constructor is kept by reference and must
 * stay non-null.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.Kalme6Activity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

import java.util.List;

public class KalmeSixAdapter extends RecyclerView.Adapter<KalmeSixAdapter.ViewHolder> {
    Animation push_animation;
    int is_allah=0;
    private final Context mContext;
    private final List<Kalme6Activity.Kalima> mRecyclerViewItems;
    public KalmeSixAdapter(Context context, List<Kalme6Activity.Kalima> mRecyclerViewItems) {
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
        // Binding sets all four views on every call, so a reused row does not keep text from the
        // entry it showed before.
        holder.txt_title.setText(mRecyclerViewItems.get(position).getTxt_title());
        holder.txt_arabic_name.setText(mRecyclerViewItems.get(position).getTxt_arabic_name());
        holder.txt_pronoun.setText(mRecyclerViewItems.get(position).getTxt_pronoun());
        holder.txt_meaning.setText(mRecyclerViewItems.get(position).getTxt_meaning());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for its layout params; the RecyclerView adds the row to
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kalme_six, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title,txt_arabic_name,txt_meaning,txt_pronoun;
        ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_arabic_name = itemView.findViewById(R.id.txt_arabic_name);
            txt_pronoun = itemView.findViewById(R.id.txt_pronoun);
            txt_meaning = itemView.findViewById(R.id.txt_meaning);
        }
    }

}
