/*
 * Shows images supplied as an array of Integer values, loading each one through Glide, and opens
 * ImageViewActivity with the tapped value. The array's length sets the item count. The same array
 * is read by position both when a row binds and when a row is tapped. Every row uses the
 * item_wallpaper layout.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.ImageViewActivity;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    Context context;
    /**
     * Each element is passed to Glide.load, which treats an Integer as a drawable resource id, and
     * the same element is sent as the "image" extra on a tap.
     */
    Integer[] imgPath;

    public WallpaperAdapter(Context context, Integer[] imgPath) {
        this.context = context;
        this.imgPath = imgPath;
    }

    @Override
    public int getItemCount() {
        return imgPath.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Glide loads the image asynchronously and replaces any earlier request on this recycled
        // ImageView.
        Glide.with(context).load(imgPath[position]).into(holder.iv_wallpaper);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_wallpaper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_wallpaper = itemView.findViewById(R.id.iv_wallpaper);

            // The position is read at tap time rather than bind time, so the value sent matches
            // the row shown when it is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageViewActivity.class);
                    intent.putExtra("image", imgPath[getAdapterPosition()]);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is
                    // not an Activity; without it, such a call throws.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }


}
