/*
 * Shows a fixed array of titles as a clickable list, one item_gusl_view row per string. Tapping a
 * row records its index in the static pos field and starts GuslViewActivity with the tapped title
 * as the "title" extra. Because pos is static, every GuslAdapter instance shares it, and it keeps
 * the last tapped index until the next tap.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.GuslViewActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

public class GuslAdapter extends RecyclerView.Adapter<GuslAdapter.ViewHolder> {
    /**
     * Holds 0 until a row is tapped, then the index of the most recent tap.
     */
    public static int pos=0;
    private final Context mContext;
    String[] strings ;
    public GuslAdapter(Context context, String[] titles) {
        mContext = context;
        strings = titles;
    }

    @Override
    public int getItemCount() {
        return strings.length;
    }

    @Override
    public int getItemViewType(int position) {
        return strings.length;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        holder.gsl_type.setText(strings[position]);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gusl_view, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView  gsl_type;
        private View view;
        ViewHolder(View itemView) {
            super(itemView);
            gsl_type = itemView.findViewById(R.id.gsl_type);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos=getAdapterPosition();
                    Intent intent=new Intent(mContext, GuslViewActivity.class);
                    intent.putExtra("title",strings[getAdapterPosition()]);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
